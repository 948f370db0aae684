package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import valtario.calculator.pro.models.History;

/**
 * MainActivity's state: the screen shown and the events sent back to the activity.
 */
public final class MainViewModel extends AndroidViewModel {
    public final HistoryRepository repository;
    public final MutableLiveData<Object> events = new MutableLiveData<>();
    public Screens screen;
    /** The history shown in the dialog, while it is observed; each change is sent as a HistoryUpdate. */
    public LiveData<History[]> entries;
    public final Observer<History[]> entriesObserver = list -> events.setValue(new HistoryUpdate(list));

    public MainViewModel(Application application, HistoryRepository repository, SettingsRepository settingsRepository) {
        super(application);
        this.repository = repository;
        this.screen = settingsRepository.getStartupScreen();
    }

    public final void send(Object event) {
        if (event instanceof Nav) {
            // The history dialog opened: follow the entries of the screen shown.
            if (entries != null) {
                entries.removeObserver(entriesObserver);
            }
            entries = repository.getByFeature(feature());
            entries.observeForever(entriesObserver);
        }
    }

    /** The history feature of the screen shown; only the standard, scientific and time screens show history. */
    public final String feature() {
        return screen instanceof ScientificScreen ? HistoryRepository.FEATURE_SCIENTIFIC
                : screen instanceof TimeScreen ? HistoryRepository.FEATURE_TIME : HistoryRepository.FEATURE_STANDARD;
    }

    public final void delete(History item) {
        repository.delete(item);
    }

    public final void clear() {
        repository.clear(feature());
    }

    @Override
    protected final void onCleared() {
        if (entries != null) {
            entries.removeObserver(entriesObserver);
        }
    }
}
