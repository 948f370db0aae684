/*
 * Configures the Koin container: invoke binds the Application as the Android context, then
 * registers each app type in one module under the root scope, with a ProviderFactory of a given
 * kind number as its builder. Singleton definitions give one shared instance per container, and
 * factory definitions build a new instance on each request. The module is handed to Koin only
 * after every definition is indexed.
 */
package unnamed;

import android.app.Application;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.KoinApplication;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;

import valtario.calculator.pro.models.CalcLoanDataManager;

/**
 * The app's container: the Application, then one definition per ProviderFactory kind. The
 * database, repositories and the main view model are singles; each screen gets a new view model.
 */
public final class ModuleLoader implements Function1<KoinApplication, Unit> {
    public final Application application;

    public ModuleLoader(Application application) {
        this.application = application;
    }

    @Override
    public final Unit invoke(KoinApplication koinApplication) {
        KoinExtKt.androidContext(koinApplication, application);
        // The false argument means the module is not created eagerly at start.
        Module module = new Module(false);
        define(module, SettingsViewModel.class, Kind.Factory, 11);
        define(module, ConverterViewModel.class, Kind.Factory, 12);
        define(module, MainViewModel.class, Kind.Singleton, 13);
        define(module, CalculatorViewModel.class, Kind.Factory, 14);
        define(module, ScientificViewModel.class, Kind.Factory, 15);
        define(module, RadixViewModel.class, Kind.Factory, 16);
        define(module, LoanViewModel.class, Kind.Factory, 17);
        define(module, TimeCalcViewModel.class, Kind.Factory, 18);
        define(module, DateBetweenViewModel.class, Kind.Factory, 19);
        define(module, DateAddSubtractModel.class, Kind.Factory, 20);
        define(module, WorkdaysViewModel.class, Kind.Factory, 21);
        define(module, HistoryDao.class, Kind.Singleton, 22);
        define(module, HistoryRepository.class, Kind.Singleton, 23);
        define(module, DateCalculator.class, Kind.Singleton, 24);
        define(module, NumberBaseConverter.class, Kind.Singleton, 25);
        define(module, CalcLoanDataManager.class, Kind.Singleton, 26);
        define(module, ConverterRepository.class, Kind.Factory, 28);
        // The settings repository uses kind -1, outside the numbering of 11 to 28 used by the
        // other definitions.
        define(module, SettingsRepository.class, Kind.Singleton, -1);
        koinApplication.modules(module);
        return Unit.INSTANCE;
    }

    /**
     * Builds a root-scope definition with no qualifier and no secondary types, so each type can be
     * looked up only by its own class.
     */
    private static void define(Module module, Class<?> type, Kind kind, int providerKind) {
        BeanDefinition definition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(),
                JvmClassMappingKt.getKotlinClass(type), null, new ProviderFactory(providerKind), kind, Collections.emptyList());
        // SingleInstanceFactory keeps the first instance it builds. Any other kind gets a
        // FactoryInstanceFactory, which builds anew on every request.
        module.indexPrimaryType(kind == Kind.Singleton ? new SingleInstanceFactory(definition) : new FactoryInstanceFactory(definition));
    }
}
