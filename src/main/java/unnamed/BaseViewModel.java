package unnamed;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Base of the screen view models: uiState carries each state or event to the screen.
 */
public abstract class BaseViewModel extends AndroidViewModel {
    public final MutableLiveData<Object> uiState = new MutableLiveData<>();

    public BaseViewModel(Application application) {
        super(application);
    }
}
