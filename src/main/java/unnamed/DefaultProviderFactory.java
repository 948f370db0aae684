package unnamed;

import kotlin.jvm.functions.Function0;

import valtario.calculator.pro.widgets.GalvitraButton;

/**
 * Each kind yields one default value: kind 17 the device's vibrator (GalvitraButton's lazy).
 */
final public class DefaultProviderFactory implements Function0<Object> {
    public final int kind;

	public DefaultProviderFactory(int kind) {
		this.kind = kind;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		switch (kind) {
			case 17:
				int size = GalvitraButton.STABILITY;
				return (CommonUtils.getVibrator());
			default:
				return (null);
		}
	}
}
