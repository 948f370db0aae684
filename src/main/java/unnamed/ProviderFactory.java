package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Map;

import valtario.calculator.pro.data.source.local.HistoryDatabase;

// Two-argument function bodies, chosen by kind.
public final class ProviderFactory implements yh0 {
    /**
     * Selects which body e runs. Values 0 to 28 each have their own case, and any other value,
     * negatives included, falls to the default that builds a SettingsRepository.
     */
    public final int kind;

    public ProviderFactory(int kind) {
        this.kind = kind;
    }

    /**
     * Callers must pass argument types that match the selected kind. Every case casts p1 or p2 and
     * fails with ClassCastException on a mismatch.
     */
    @Override
    public final Object e(Object p1, Object p2) {
        // Stays null unless case 10 finds a non-empty saved map.
        Map map = null;
        switch (this.kind) {
            case 0:
                String text = (String) p1;
                gy element = (gy) p2;
                // An empty accumulator returns the element alone, so the result never starts with
                // a separator. For example, "" and X give "X", and "A" and B give "A, B".
                if (text.length() == 0) {
                    String str = element.toString();
                    return str;
                }
                StringBuilder sb = new StringBuilder();
                sb.append(text);
                sb.append(", ");
                sb.append(element);
                return sb.toString();
            case 1:
                pi0 composer = (pi0) p1;
                Integer i = (Integer) p2;
                // The composer gets bit 0 of i and whether its low two bits differ from 2. For
                // example, i = 2 passes 0 and false, and i = 3 passes 1 and true. When O returns
                // false, no icon is emitted and R() runs instead.
                if (composer.O(i.intValue() & 1, (i.intValue() & 3) != 2)) {
                    // Built only when up0.x is still null, then stored there, so later calls reuse
                    // the same icon.
                    km0 clearAllIcon = up0.x;
                    if (clearAllIcon == null) {
                        jm0 builder = new jm0("Filled.ClearAll");
                        int fillType = tc2.a;
                        q02 fill = new q02(uq.b);
                        u90 pathBuilder = new u90(15, false);
                        ArrayList nodes = (ArrayList) pathBuilder.e;
                        pathBuilder.r(5.0f, 13.0f);
                        pathBuilder.q(14.0f);
                        pathBuilder.x(-2.0f);
                        nodes.add(new df1(5.0f, 11.0f));
                        pathBuilder.x(2.0f);
                        pathBuilder.p();
                        pathBuilder.r(3.0f, 17.0f);
                        pathBuilder.q(14.0f);
                        pathBuilder.x(-2.0f);
                        nodes.add(new df1(3.0f, 15.0f));
                        pathBuilder.x(2.0f);
                        pathBuilder.p();
                        pathBuilder.r(7.0f, 7.0f);
                        pathBuilder.x(2.0f);
                        pathBuilder.q(14.0f);
                        nodes.add(new df1(21.0f, 7.0f));
                        nodes.add(new df1(7.0f, 7.0f));
                        pathBuilder.p();
                        jm0.a(builder, nodes, fill);
                        clearAllIcon = builder.b();
                        up0.x = clearAllIcon;
                    }
                    gm0.a(clearAllIcon, "Clear All", null, 0L, composer, 48, 12);
                } else {
                    composer.R();
                }
                return nb2.a;
            case 2:
                pi0 composer2 = (pi0) p1;
                Integer i2 = (Integer) p2;
                if (composer2.O(i2.intValue() & 1, (i2.intValue() & 3) != 2)) {
                    // Unlike the other icon cases, the tint here is read from the composer's
                    // current br.a value (field w) rather than passed as 0L.
                    gm0.a(dj2.o(), "Delete", null, ((zq) composer2.j(br.a)).w, composer2, 48, 4);
                } else {
                    composer2.R();
                }
                return nb2.a;
            case 3:
                pi0 composer3 = (pi0) p1;
                Integer i3 = (Integer) p2;
                if (composer3.O(i3.intValue() & 1, (i3.intValue() & 3) != 2)) {
                    // Same lazy build and reuse as above, cached in hm0.e.
                    km0 removeIcon = hm0.e;
                    if (removeIcon == null) {
                        jm0 builder2 = new jm0("Filled.Remove");
                        int fillType2 = tc2.a;
                        q02 fill2 = new q02(uq.b);
                        // These nodes are listed directly rather than through a u90 builder. The
                        // capacity of 32 is only the initial size.
                        ArrayList nodes2 = new ArrayList<>(32);
                        nodes2.add(new ef1(19.0f, 13.0f));
                        nodes2.add(new cf1(5.0f));
                        nodes2.add(new if1(-2.0f));
                        nodes2.add(new gf1(14.0f));
                        nodes2.add(new if1(2.0f));
                        nodes2.add(bf1.a);
                        jm0.a(builder2, nodes2, fill2);
                        removeIcon = builder2.b();
                        hm0.e = removeIcon;
                    }
                    gm0.a(removeIcon, "Decrease", null, 0L, composer3, 48, 12);
                } else {
                    composer3.R();
                }
                return nb2.a;
            case 4:
                pi0 composer4 = (pi0) p1;
                Integer i4 = (Integer) p2;
                if (composer4.O(i4.intValue() & 1, (i4.intValue() & 3) != 2)) {
                    km0 addIcon = h6.L;
                    if (addIcon == null) {
                        jm0 builder3 = new jm0("Filled.Add");
                        int fillType3 = tc2.a;
                        q02 fill3 = new q02(uq.b);
                        u90 pathBuilder3 = new u90(15, false);
                        ArrayList nodes3 = (ArrayList) pathBuilder3.e;
                        pathBuilder3.r(19.0f, 13.0f);
                        pathBuilder3.q(-6.0f);
                        pathBuilder3.x(6.0f);
                        pathBuilder3.q(-2.0f);
                        pathBuilder3.x(-6.0f);
                        nodes3.add(new cf1(5.0f));
                        pathBuilder3.x(-2.0f);
                        pathBuilder3.q(6.0f);
                        nodes3.add(new jf1(5.0f));
                        pathBuilder3.q(2.0f);
                        pathBuilder3.x(6.0f);
                        pathBuilder3.q(6.0f);
                        pathBuilder3.x(2.0f);
                        pathBuilder3.p();
                        jm0.a(builder3, nodes3, fill3);
                        addIcon = builder3.b();
                        h6.L = addIcon;
                    }
                    gm0.a(addIcon, "Increase", null, 0L, composer4, 48, 12);
                } else {
                    composer4.R();
                }
                return nb2.a;
            case 5:
                iy acc = (iy) p1;
                gy element2 = (gy) p2;
                // If acc holds nothing once element2's key is removed, element2 is returned on its
                // own.
                iy result = element2;
                iy removed = acc.u(element2.getKey());
                ba0 empty = ba0.e;
                // Merge the element in, keeping a ky element of key r80.A outermost.
                if (removed != empty) {
                    r80 outerKey = r80.A;
                    ky outerElement = (ky) removed.o(outerKey);
                    // With no r80.A element in what remains, element2 is paired directly with the
                    // remainder.
                    if (outerElement == null) {
                        result = new rr(element2, removed);
                    } else {
                        iy left = removed.u(outerKey);
                        // If the r80.A element was all that remained, it wraps element2 alone.
                        if (left == empty) {
                            result = new rr(outerElement, result);
                        } else {
                            rr combined = new rr(element2, left);
                            result = new rr(outerElement, combined);
                        }
                    }
                }
                return result;
            case 6:
                // Cases 6 and 7 run the same body.
                iy coroutineContext = (iy) p1;
                gy element3 = (gy) p2;
                return coroutineContext.l(element3);
            case 7:
                iy coroutineContext2 = (iy) p1;
                gy element4 = (gy) p2;
                return coroutineContext2.l(element4);
            case 8:
                Boolean duplicateOnly = (Boolean) p1;
                // The result is discarded, but the call still throws NullPointerException when p1
                // is null. The first argument is returned unchanged.
                duplicateOnly.booleanValue();
                return duplicateOnly;
            case 9:
                rv0 holder = (rv0) p2;
                // Order is fixed: holder.e.b first, holder.e.c second.
                Integer[] numArr = new Integer[2];
                numArr[0] = Integer.valueOf(((le1) holder.e.b).g());
                numArr[1] = Integer.valueOf(((le1) holder.e.c).g());
                return qp1.E(numArr);
            case 10:
                Map savedMap = ((vv0) p2).d();
                // An empty saved map is turned into null, so callers never receive an empty map
                // from this case.
                if (!savedMap.isEmpty()) {
                    map = savedMap;
                }
                return map;
            case 11:
                ct1 scope11 = (ct1) p1;
                // Dependencies are looked up in the scope by class. A null second argument passes
                // no parameters.
                return new SettingsViewModel(sn0.d(scope11), (SettingsRepository) scope11.b(an1.a(SettingsRepository.class), null));
            case 12:
                ct1 scope12 = (ct1) p1;
                je1 parameters12 = (je1) p2;
                Application application = sn0.d(scope12);
                // PreferenceStore must come from the call's parameters, not the scope. If it is
                // missing, y20 is thrown with the type name. The same parameters are passed on to
                // the ConverterRepository lookup.
                Object value12 = parameters12.a(an1.a(PreferenceStore.class));
                if (value12 == null) {
                    throw new y20("No value found for type '" + jr0.a(an1.a(PreferenceStore.class)) + '\'');
                }
                return new ConverterViewModel(application, (PreferenceStore) value12, (ConverterRepository) scope12.b(an1.a(ConverterRepository.class), new ScopeLambda(20, parameters12)));
            case 13:
                ct1 scope13 = (ct1) p1;
                return new HistoryViewModel(sn0.d(scope13), (HistoryRepository) scope13.b(an1.a(HistoryRepository.class), null), (SettingsRepository) scope13.b(an1.a(SettingsRepository.class), null));
            case 14:
                ct1 scope14 = (ct1) p1;
                return new CalculatorViewModel(sn0.d(scope14), (HistoryRepository) scope14.b(an1.a(HistoryRepository.class), null));
            case 15:
                ct1 scope15 = (ct1) p1;
                return new PreferencesViewModel(sn0.d(scope15), (HistoryRepository) scope15.b(an1.a(HistoryRepository.class), null));
            case 16:
                ct1 scope16 = (ct1) p1;
                return new FormatViewModel(sn0.d(scope16), (NumberBaseConverter) scope16.b(an1.a(NumberBaseConverter.class), null));
            case 17:
                ct1 scope17 = (ct1) p1;
                return new ThemeViewModel(sn0.d(scope17), (ThemeStore) scope17.b(an1.a(ThemeStore.class), null));
            case 18:
                ct1 scope18 = (ct1) p1;
                return new LocaleViewModel(sn0.d(scope18), (LocaleStore) scope18.b(an1.a(LocaleStore.class), null));
            case 19:
                ct1 scope19 = (ct1) p1;
                return new ConversionViewModel(sn0.d(scope19), (ListStore) scope19.b(an1.a(ListStore.class), null));
            case 20:
                ct1 scope20 = (ct1) p1;
                return new DisplayViewModel(sn0.d(scope20), (ListStore) scope20.b(an1.a(ListStore.class), null));
            case 21:
                ct1 scope21 = (ct1) p1;
                return new HistoryListViewModel(sn0.d(scope21), (ListStore) scope21.b(an1.a(ListStore.class), null));
            case 22:
                ct1 scope22 = (ct1) p1;
                // The database is created on first use while holding HistoryDatabase.cache. After
                // that, HistoryDatabase.instance is reused without locking.
                Lock lock = HistoryDatabase.cache;
                Context app = sn0.d(scope22);
                HistoryDatabase instance = HistoryDatabase.instance;
                if (instance == null) {
                    synchronized (lock) {
                        // Built from the application context, not from the context the scope
                        // returns.
                        Context appContext = app.getApplicationContext();
                        if (t22.b0("history_database")) {
                            throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                        }
                        instance = (HistoryDatabase) new np1(appContext).a();
                        HistoryDatabase.instance = instance;
                    }
                }
                // Hands out the DAO, not the database itself.
                return instance.historyDao();
            case 23:
                ct1 scope23 = (ct1) p1;
                return new HistoryRepository((HistoryDataSource) scope23.b(an1.a(HistoryDataSource.class), null));
            case 24:
                return new ListStore();
            case 25:
                return new NumberBaseConverter();
            case 26:
                return new ThemeStore();
            case 27:
                ct1 scope27 = (ct1) p1;
                HistoryDataSource dao = (HistoryDataSource) scope27.b(an1.a(HistoryDataSource.class), null);
                return new LocaleStore(dao);
            case 28:
                // Same rule as case 12: PreferenceStore must be among the parameters, or y20 is
                // thrown.
                je1 parameters28 = (je1) p2;
                Object value28 = parameters28.a(an1.a(PreferenceStore.class));
                if (value28 == null) {
                    throw new y20("No value found for type '" + jr0.a(an1.a(PreferenceStore.class)) + '\'');
                }
                return new ConverterRepository((PreferenceStore) value28);
            default:
                return new SettingsRepository();
        }
    }
}
