package unnamed;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/** State of the radix screen: the base being typed in and the number in the four bases. */
public final class RadixViewModel extends BaseViewModel {
    public final NumberBaseConverter converter;
    // Starts on DECIMAL: the decimal field has focus when the screen opens.
    public final MutableLiveData<NumberBase> selectedBase = new MutableLiveData<>(NumberBase.DECIMAL);
    public final MutableLiveData<NumberValue> binaryValue = new MutableLiveData<>();
    public final MutableLiveData<NumberValue> octalValue = new MutableLiveData<>();
    public final MutableLiveData<NumberValue> decimalValue = new MutableLiveData<>();
    public final MutableLiveData<NumberValue> hexValue = new MutableLiveData<>();

    public RadixViewModel(Application application, NumberBaseConverter converter) {
        super(application);
        this.converter = converter;
    }
}
