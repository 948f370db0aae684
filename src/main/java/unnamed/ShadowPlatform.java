/*
 * Chooses one PlatformImpl once, at class initialization. It uses LegacyPlatformImpl when
 * SdkVersion.value is known and below 34, and CurrentPlatformImpl otherwise, including when the
 * value is null.
 */
package unnamed;

public abstract class ShadowPlatform {
    private static final int MIN_SDK_TO_USE_CHROME_IMPL = 34;
    public static final PlatformImpl SHADOW_IMPL = createImpl();

    public ShadowPlatform() {}

    public ShadowPlatform(int i) {}

    private static PlatformImpl createImpl() {
        Integer sdkInt = SdkVersion.value;
        if (sdkInt != null && sdkInt < MIN_SDK_TO_USE_CHROME_IMPL) {
            return new LegacyPlatformImpl();
        }
        return new CurrentPlatformImpl();
    }
}
