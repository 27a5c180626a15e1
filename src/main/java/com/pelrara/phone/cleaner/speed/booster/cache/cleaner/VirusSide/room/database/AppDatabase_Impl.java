package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.database;

import f6.g51;

import task.c0_2;
import task.h_2;
import task.p_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import ra.MalwareDao;

@SuppressWarnings({"deprecation", "unchecked", "rawtypes"})
public final class AppDatabase_Impl extends AppDatabase {
    public volatile g51 malwareDaoHolder;
    @Override
    public final m1.c_2 f(final h_2 config) {
        // Schema version 1; the identity hash must match the one stored in room_master_table, or
        // Room treats the schema as changed.
        final c0_2 _openCallback = new c0_2(config, new c0_2.a_2(1) {
            @Override
            public void a(final m1.b_2 db) {
                final n1.c_2 _db = (n1.c_2) db;
                // sha256 is the primary key, so a second row with the same hash conflicts instead
                // of adding a duplicate.
                _db.k("CREATE TABLE IF NOT EXISTS `malware_table` (`Package` TEXT, `MalFamily` TEXT, `sha256` TEXT NOT NULL, PRIMARY KEY(`sha256`))");
                _db.k("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row id 42 holds the schema identity hash Room checks when the database opens.
                _db.k("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7ec4caa73b927cf30aaed33df040ae87')");
            }

            @Override
            public void b(final m1.b_2 db) {
                final n1.c_2 _db = (n1.c_2) db;
                // Destructive path: the malware table is dropped and all stored rows are lost.
                _db.k("DROP TABLE IF EXISTS `malware_table`");
                final List _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void c(final m1.b_2 db) {
                final List _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        Objects.requireNonNull(AppDatabase_Impl.this.g.get(_i));
                    }
                }
            }

            @Override
            public void d(final m1.b_2 db) {
                // The open database is saved before the callbacks run, so they can already use it.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.o(db);
                final List _callbacks = AppDatabase_Impl.this.g;
                if (_callbacks != null) {
                    for (int _i = 0, _size = _callbacks.size(); _i < _size; _i++) {
                        AppDatabase_Impl.this.g.get(_i).a(db);
                    }
                }
            }

            @Override
            public void e() {
            }

            @Override
            public void f(final m1.b_2 db) {
                com.bumptech.glide.manager.b_2.c(db);
            }

            @Override
            public c0_2.b_2 g(final m1.b_2 db) {
                final HashMap<String, k1.a_2.a_3> _columnsMalwareTable = new HashMap<String, k1.a_2.a_3>(3);
                _columnsMalwareTable.put("Package", new k1.a_2.a_3("Package", "TEXT", false, 0, null, 1));
                _columnsMalwareTable.put("MalFamily", new k1.a_2.a_3("MalFamily", "TEXT", false, 0, null, 1));
                // Only sha256 is non-null and primary key position 1; the other columns are
                // nullable.
                _columnsMalwareTable.put("sha256", new k1.a_2.a_3("sha256", "TEXT", true, 1, null, 1));
                final HashSet<k1.a_2.b_2> _foreignKeysMalwareTable = new HashSet<k1.a_2.b_2>(0);
                final HashSet<k1.a_2.d_2> _indicesMalwareTable = new HashSet<k1.a_2.d_2>(0);
                final k1.a_2 _infoMalwareTable = new k1.a_2("malware_table", _columnsMalwareTable, _foreignKeysMalwareTable, _indicesMalwareTable);
                final k1.a_2 _existingMalwareTable = k1.a_2.a(db, "malware_table");
                if (!_infoMalwareTable.equals(_existingMalwareTable)) {
                    return new c0_2.b_2(false, "malware_table(com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.room.model.malware_table).\n"
                            + " Expected:\n" + _infoMalwareTable + "\n"
                            + " Found:\n" + _existingMalwareTable);
                }
                return new c0_2.b_2(true, null);
            }
        }, "7ec4caa73b927cf30aaed33df040ae87", "e1da65c05733fd0b0839cdd7221bf0b9");
        final m1.c_2.b_2.a_2 _builder = m1.c_2.b_2.a(config.a);
        _builder.b = config.b;
        _builder.c = _openCallback;
        final m1.c_2.b_2 _finalConfig = _builder.a();
        final m1.c_2 _helper = config.c.a(_finalConfig);
        return _helper;
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> k() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // No type converters are needed for the DAO.
        _typeConvertersMap.put(MalwareDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final p_2 e() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Only malware_table is tracked for invalidation; there are no views or shadow tables.
        return new p_2(this, _shadowTablesMap, _viewTables, "malware_table");
    }


    @Override
    public final List<j1.a_2> g(
            final Map<Class<Object>, Object> autoMigrationSpecs) {
        // No auto-migrations are defined, so migrations must be supplied elsewhere.
        final List<j1.a_2> _autoMigrations = Arrays.asList(new j1.a_2[0]);
        return _autoMigrations;
    }

    @Override
    public final Set<Class<Object>> j() {
        final Set<Class<Object>> _autoMigrationSpecs = new HashSet<Class<Object>>();
        return _autoMigrationSpecs;
    }

    @Override
    public final MalwareDao malwareDao() {
        // Double-checked lazy init: the volatile field lets the fast path skip the lock, and the
        // second check inside the lock makes sure only one DAO is created.
        if (malwareDaoHolder != null) {
            return malwareDaoHolder;
        } else {
            synchronized(this) {
                if(malwareDaoHolder == null) {
                    malwareDaoHolder = new g51(this, 7);
                }
                return malwareDaoHolder;
            }
        }
    }
}
