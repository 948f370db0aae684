package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * MainActivity's state: the screen shown and the events sent back to the activity.
 */
public final class MainViewModel extends AndroidViewModel {
    public final HistoryRepository repository;
    public final SettingsRepository settingsRepository;
    public final MutableLiveData<Object> events = new MutableLiveData<>();
    public Screens screen;

    public MainViewModel(Application application, HistoryRepository repository, SettingsRepository settingsRepository) {
        super(application);
        this.repository = repository;
        this.settingsRepository = settingsRepository;
        this.screen = StandardScreen.INSTANCE;
    }

    public final void send(Object event) {
    }
}
