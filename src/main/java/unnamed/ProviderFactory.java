/*
 * Builds the objects of a Koin module as a single two-argument factory: each instance is created
 * with a kind, and invoke switches on it to construct view models, repositories, the history DAO
 * or plain helpers. View models receive the Android Application from the scope, plus dependencies
 * fetched with scope.get, so those dependencies must be resolvable from that scope. Kinds 12 and
 * 28 also read a ConverterType from the call's parameters. Any failure while resolving or
 * constructing surfaces as an exception from invoke.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.error.DefinitionParameterException;
import org.koin.ext.KClassExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import valtario.calculator.pro.data.source.local.HistoryDatabase;
import valtario.calculator.pro.models.CalcLoanDataManager;

// Two-argument function bodies, chosen by kind.
public final class ProviderFactory implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Selects the branch taken in invoke; it is fixed at construction, so a given instance builds
     * the same kind of object on every call.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Scope p1, ParametersHolder p2) {
        // Kinds 11 to 28 each have a case. Any other value, including values below 11, falls
        // through to default and yields a new SettingsRepository, so a wrong kind produces the
        // wrong object rather than an error.
        switch (this.kind) {
            case 11:
                Scope scope11 = p1;
                // Dependencies are resolved with no qualifier and no parameters, so each lookup
                // gets the scope's plain definition for that class.
                return new SettingsViewModel(ModuleExtKt.androidApplication(scope11), (SettingsRepository) scope11.get(JvmClassMappingKt.getKotlinClass(SettingsRepository.class), null, null));
            case 12:
                Scope scope12 = p1;
                ParametersHolder parameters12 = p2;
                Application application = ModuleExtKt.androidApplication(scope12);
                // ConverterType must come from the call's parameters, not the scope. If it is
                // missing, DefinitionParameterException is thrown with the type name. The same
                // parameters are passed on to the ConverterRepository lookup.
                Object value12 = parameters12.getOrNull(JvmClassMappingKt.getKotlinClass(ConverterType.class));
                if (value12 == null) {
                    throw rethrow(new DefinitionParameterException("No value found for type \'" + KClassExtKt.getFullName(JvmClassMappingKt.getKotlinClass(ConverterType.class)) + '\''));
                }
                return new ConverterViewModel(application, (ConverterType) value12, (ConverterRepository) scope12.get(JvmClassMappingKt.getKotlinClass(ConverterRepository.class), null, () -> parameters12));
            case 13:
                Scope scope13 = p1;
                // HistoryRepository is resolved first and SettingsRepository second; a missing
                // definition makes scope.get throw before the view model is created.
                return new MainViewModel(ModuleExtKt.androidApplication(scope13), (HistoryRepository) scope13.get(JvmClassMappingKt.getKotlinClass(HistoryRepository.class), null, null), (SettingsRepository) scope13.get(JvmClassMappingKt.getKotlinClass(SettingsRepository.class), null, null));
            case 14:
                Scope scope14 = p1;
                return new CalculatorViewModel(ModuleExtKt.androidApplication(scope14), (HistoryRepository) scope14.get(JvmClassMappingKt.getKotlinClass(HistoryRepository.class), null, null));
            case 15:
                Scope scope15 = p1;
                return new ScientificViewModel(ModuleExtKt.androidApplication(scope15), (HistoryRepository) scope15.get(JvmClassMappingKt.getKotlinClass(HistoryRepository.class), null, null));
            case 16:
                Scope scope16 = p1;
                return new RadixViewModel(ModuleExtKt.androidApplication(scope16), (NumberBaseConverter) scope16.get(JvmClassMappingKt.getKotlinClass(NumberBaseConverter.class), null, null));
            case 17:
                Scope scope17 = p1;
                return new LoanViewModel(ModuleExtKt.androidApplication(scope17), (CalcLoanDataManager) scope17.get(JvmClassMappingKt.getKotlinClass(CalcLoanDataManager.class), null, null));
            case 18:
                Scope scope18 = p1;
                return new TimeCalcViewModel(ModuleExtKt.androidApplication(scope18), (HistoryRepository) scope18.get(JvmClassMappingKt.getKotlinClass(HistoryRepository.class), null, null));
            case 19:
                Scope scope19 = p1;
                return new DateBetweenViewModel(ModuleExtKt.androidApplication(scope19), (DateCalculator) scope19.get(JvmClassMappingKt.getKotlinClass(DateCalculator.class), null, null));
            case 20:
                Scope scope20 = p1;
                return new DateAddSubtractModel(ModuleExtKt.androidApplication(scope20), (DateCalculator) scope20.get(JvmClassMappingKt.getKotlinClass(DateCalculator.class), null, null));
            case 21:
                Scope scope21 = p1;
                return new WorkdaysViewModel(ModuleExtKt.androidApplication(scope21), (DateCalculator) scope21.get(JvmClassMappingKt.getKotlinClass(DateCalculator.class), null, null));
            case 22:
                Scope scope22 = p1;
                // The database is created on first use while holding HistoryDatabase.LOCK. After
                // that, HistoryDatabase.INSTANCE is reused without locking.
                Object lock = HistoryDatabase.LOCK;
                Context app = ModuleExtKt.androidApplication(scope22);
                HistoryDatabase instance = HistoryDatabase.INSTANCE;
                if (instance == null) {
                    synchronized (lock) {
                        Context appContext = app.getApplicationContext();
                        if (StringsKt.isBlank("history_database")) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        // This re-read under the lock is what stops a second build. For example,
                        // threads A and B both see null above; A builds and stores the database,
                        // then B enters the lock, reads A's instance here and skips the build.
                        instance = HistoryDatabase.INSTANCE;
                        if (instance == null) {
                            // The database is built from the application context under the fixed
                            // name, and build() creates the instance that is then stored for later
                            // calls.
                            instance = Room.databaseBuilder(appContext, HistoryDatabase.class, "history_database").build();
                            HistoryDatabase.INSTANCE = instance;
                        }
                    }
                }
                // Returns the DAO rather than the database; the database itself stays in
                // HistoryDatabase.INSTANCE, where later invocations find it.
                return instance.historyDao();
            case 23:
                Scope scope23 = p1;
                return new HistoryRepository((HistoryDao) scope23.get(JvmClassMappingKt.getKotlinClass(HistoryDao.class), null, null));
            case 24:
                // Kinds 24 to 26 read neither scope nor parameters and construct a new object on
                // each invoke; whether that object is shared depends on how the definition is
                // registered.
                return new DateCalculator();
            case 25:
                return new NumberBaseConverter();
            case 26:
                return new CalcLoanDataManager();
            case 27:
                Scope scope27 = p1;
                HistoryDao dao = (HistoryDao) scope27.get(JvmClassMappingKt.getKotlinClass(HistoryDao.class), null, null);
                // Builds the same HistoryRepository as kind 23, fetching the DAO into a local
                // first.
                return new HistoryRepository(dao);
            case 28:
                // Same rule as case 12: ConverterType must be among the parameters, or
                // DefinitionParameterException is thrown.
                ParametersHolder parameters28 = p2;
                Object value28 = parameters28.getOrNull(JvmClassMappingKt.getKotlinClass(ConverterType.class));
                if (value28 == null) {
                    throw rethrow(new DefinitionParameterException("No value found for type \'" + KClassExtKt.getFullName(JvmClassMappingKt.getKotlinClass(ConverterType.class)) + '\''));
                }
                return new ConverterRepository((ConverterType) value28);
            default:
                return new SettingsRepository();
        }
    }

    /** Koin's exception is a checked one for Java: it is thrown without being declared. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally. The unchecked cast to T lets the exception pass the compiler,
        // and the RuntimeException return type exists only so call sites can write throw
        // rethrow(...) and end that branch.
        throw (T) thrown;
    }
}
