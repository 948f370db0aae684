/*
 * Answers a settings-screen request for one option by reading its stored value from
 * SettingsRepository and posting it on the events LiveData. Each dispatch call posts exactly one
 * SettingsEvent; since setValue is used, dispatch must run on the main thread.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Loads each setting on request and hands it to the settings screen as an event.
 */
public final class SettingsViewModel extends AndroidViewModel {
    public final SettingsRepository repository;
    public final MutableLiveData<SettingsEvent> events = new MutableLiveData<>();

    public SettingsViewModel(Application application, SettingsRepository repository) {
        super(application);
        this.repository = repository;
    }

    public final void dispatch(SettingsOption option) {
        Object value;
        switch (option) {
            case ROUNDING:
                // Rounding alone gets its own event type instead of SettingLoaded.
                events.setValue(new DigitRoundingUpdated(repository.getRoundingDigits()));
                return;
            case CLEAR_HISTORY:
                value = repository.isAutoClearHistory();
                break;
            case LANGUAGE:
                value = repository.getLanguage();
                break;
            case THEME:
                value = repository.getTheme();
                break;
            case STARTUP:
                value = repository.getStartupProgram();
                break;
            case PERCENTAGE:
                value = repository.getPercentMode();
                break;
            case PRIORITY:
                value = repository.getOperationPriority();
                break;
            case FORMAT:
                value = repository.getNumberFormat();
                break;
            // MATERIAL3 is the only constant left for this branch, so it reads the Material 3
            // flag.
            default:
                value = repository.isMaterial3();
                break;
        }
        // value is boxed; for LANGUAGE it is null when the system language is followed.
        events.setValue(new SettingLoaded(option, value));
    }
}
