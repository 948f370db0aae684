package unnamed;

/**
 * The app's languages: label as listed, code as LanguageHelper knows it. Stored by name.
 */
public enum AppLanguage {
    ENGLISH("English", "en"),
    CHINESE("中文", "zh"),
    POLISH("Polski", "pl"),
    PORTUGUESE("Português", "pt"),
    RUSSIAN("Русский", "ru"),
    SPANISH("Español", "es"),
    KOREAN("한국어", "ko"),
    FRENCH("Français", "fr"),
    GERMAN("Deutsch", "de"),
    JAPANESE("日本語", "ja"),
    VIETNAMESE("Tiếng Việt", "vi"),
    MALAY("Bahasa Melayu", "ms"),
    HINDI("हिन्दी", "hi"),
    ITALIAN("Italiano", "it");

    public final String label;
    public final String code;

    AppLanguage(String label, String code) {
        this.label = label;
        this.code = code;
    }
}
