/*
 * Static helpers that build and query LocaleList and LocaleSpan objects. They also provide a
 * blocking executor shutdown that waits for termination and keeps the caller's interrupt status.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class LocaleUtils {
	public static Locale firstLocale(LocaleList localeList) {
		return localeList.get(0);
	}

	public static boolean equalsLocaleList(Object other, LocaleList localeList) {
		return localeList.equals(other);
	}

	public static LocaleList createLocaleList(Locale[] locales) {
		return new LocaleList(locales);
	}

	public static LocaleSpan createLocaleSpan(LocaleList localeList) {
		return new LocaleSpan(localeList);
	}

	// Shuts the executor down and waits until it terminates; the common pool is left alone above API 23.
	public static void shutdownAndAwait(ExecutorService service) {
		// At API 23 or below, the common pool is shut down like any other executor.
		if (Build.VERSION.SDK_INT <= 23 || service != ForkJoinPool.commonPool()) {
			boolean terminated = service.isTerminated();
			if (!terminated) {
				service.shutdown();
				boolean interrupted = false;
				// Waits in one-day slices; if awaitTermination returns false, the loop simply
				// waits again.
				while (!terminated) {
					try {
						terminated = service.awaitTermination(1L, TimeUnit.DAYS);
					} catch (InterruptedException e) {
						// Only the first interrupt escalates to shutdownNow. Later interrupts are
						// swallowed and waiting continues.
						if (!interrupted) {
							service.shutdownNow();
							interrupted = true;
						}
					}
				}
				if (interrupted) {
					// Restores the interrupt flag that the caught exception cleared, so callers
					// still see it.
					Thread.currentThread().interrupt();
				}
			}
		}
	}
}
