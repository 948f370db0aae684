package valtario.calculator.pro.data.source.local;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ChangeTracker;
import unnamed.DaoFactories;
import unnamed.DaoProvider;
import unnamed.HistoryDao;
import unnamed.HistoryOpenHelperDelegate;
import unnamed.LazyValue;
import unnamed.OpenHelper;
import unnamed.ReflectionHelper;

public final class HistoryDatabase_Impl extends HistoryDatabase {
    public final LazyValue historyDaoLazy;

    public HistoryDatabase_Impl() {
        DaoProvider provider = new DaoProvider(14, this);
        // The DAO is built on the first historyDao() call and then reused for later calls.
        historyDaoLazy = new LazyValue(provider);
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap specs) {
        // No auto migrations are declared, so an empty list is returned.
        return new ArrayList<>();
    }

    @Override
    public final ChangeTracker createInvalidationTracker() {
        LinkedHashMap shadowTables = new LinkedHashMap<>();
        LinkedHashMap viewTables = new LinkedHashMap<>();
        // Only the History table is tracked for changes; no shadow or view tables are mapped.
        return new ChangeTracker(this, shadowTables, viewTables, "History");
    }

    @Override
    public final OpenHelper createOpenDelegate() {
        return new HistoryOpenHelperDelegate(this);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap converters = new LinkedHashMap<>();
        // The HistoryDao class is the only key registered here.
        converters.put(ReflectionHelper.getKotlinClass(HistoryDao.class), DaoFactories.EMPTY);
        return converters;
    }

    @Override
    public final HistoryDao historyDao() {
        return (HistoryDao) historyDaoLazy.getValue();
    }
}
