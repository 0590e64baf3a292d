/*
 * Implements UsedMaterialDao over the usedMaterials table, turning each row's id, jobId and
 * quantity into a UsedMaterialEntry. Inserts share one EntityInsertAdapter, set up in init, that
 * binds the three fields to an INSERT OR REPLACE. The three reads prepare a select, find the
 * columns by name and map rows the same way; they differ only in the WHERE clause and in returning
 * one row or a list. performBlocking wraps every call, with reads read-only and writes in a
 * transaction, and each statement is closed in finally.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.UsedMaterialEntry

import kotlin.reflect.KClass

/**
 * DAO implementation for usedMaterials; every call runs blocking through performBlocking.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL")
public class UsedMaterialDao_Impl(
        __db: RoomDatabase,
    ) : UsedMaterialDao {
        /**
         * Database passed to every performBlocking call; it is assigned once in init.
         */
        private val __db: RoomDatabase

        /**
         * Holds the insert SQL and its binding; it is created once and used by every insert call.
         */
        private val __insertAdapterOfUsedMaterialEntry: EntityInsertAdapter<UsedMaterialEntry>
        init {
            this.__db = __db
            this.__insertAdapterOfUsedMaterialEntry = object : EntityInsertAdapter<UsedMaterialEntry>()
                    {
                // Unlike the tasksMaterials insert, id is bound as given with no nullif, so an id
                // of 0 is stored as 0. Because of OR REPLACE, a row that clashes on a key is
                // replaced.
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `usedMaterials` (`id`,`jobId`,`quantity`) VALUES (?,?,?)"

                // The bind order must match the column list: id, jobId, quantity. id and jobId are
                // non-null Longs bound directly, while quantity is bound as NULL when absent.
                protected override fun bind(statement: SQLiteStatement, entity: UsedMaterialEntry) {
                    statement.bindLong(1, entity.id)
                    statement.bindLong(2, entity.jobId)
                    val _tmpQuantity: Double? = entity.quantity
                    if (_tmpQuantity == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindDouble(3, _tmpQuantity)
                    }
                }
            }
        }

        /**
         * Stores the list in one write transaction, with read-only false and in-transaction true,
         * and replaces any conflicting rows.
         */
        public override fun insert(usedMaterialEntry: List<UsedMaterialEntry>): Unit =
            performBlocking(__db, false, true) { _connection ->
                __insertAdapterOfUsedMaterialEntry.insert(_connection, usedMaterialEntry)
            }

        /**
         * Returns every row with no ORDER BY; an empty table gives an empty list.
         */
        public override fun getUsedMaterialsList(): List<UsedMaterialEntry> {
            val _sql: String = "select * from `usedMaterials`"
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Positions are resolved by name before stepping, so the column order of
                    // select * does not matter and a missing column throws at once.
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
                    val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                    val _result: MutableList<UsedMaterialEntry> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: UsedMaterialEntry
                        val _tmpId: Long
                        // id and jobId are read without isNull because the entry holds them as
                        // non-null Longs; only quantity can come back null.
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpJobId: Long
                        _tmpJobId = _stmt.getLong(_columnIndexOfJobId)
                        val _tmpQuantity: Double?
                        if (_stmt.isNull(_columnIndexOfQuantity)) {
                            _tmpQuantity = null
                        } else {
                            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
                        }
                        _item = UsedMaterialEntry(_tmpId,_tmpJobId,_tmpQuantity)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Looks up one row by id. Only the first result is used, and an id with no row throws an
         * IllegalStateException through error().
         */
        public override fun getUsedMaterial(id: Long): UsedMaterialEntry {
            val _sql: String = "select * from `usedMaterials` where `id` = ?"
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The id is bound to the only ? before the statement is stepped.
                    _stmt.bindLong(_argIndex, id)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
                    val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                    val _result: UsedMaterialEntry
                    if (_stmt.step()) {
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpJobId: Long
                        _tmpJobId = _stmt.getLong(_columnIndexOfJobId)
                        val _tmpQuantity: Double?
                        if (_stmt.isNull(_columnIndexOfQuantity)) {
                            _tmpQuantity = null
                        } else {
                            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
                        }
                        _result = UsedMaterialEntry(_tmpId,_tmpJobId,_tmpQuantity)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.UsedMaterialEntry'.")
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Collects all rows for one jobId, for example every material recorded against job 12. An
         * unknown jobId gives an empty list rather than an error.
         */
        public override fun getJobUsedMaterials(jobId: Long): List<UsedMaterialEntry> {
            val _sql: String = "select * from `usedMaterials` where `jobId` = ?"
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    _stmt.bindLong(_argIndex, jobId)
                    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                    val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
                    val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
                    val _result: MutableList<UsedMaterialEntry> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: UsedMaterialEntry
                        val _tmpId: Long
                        _tmpId = _stmt.getLong(_columnIndexOfId)
                        val _tmpJobId: Long
                        _tmpJobId = _stmt.getLong(_columnIndexOfJobId)
                        val _tmpQuantity: Double?
                        if (_stmt.isNull(_columnIndexOfQuantity)) {
                            _tmpQuantity = null
                        } else {
                            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity)
                        }
                        _item = UsedMaterialEntry(_tmpId,_tmpJobId,_tmpQuantity)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Clears the whole table inside a write transaction; a single step() carries out the
         * delete.
         */
        public override fun deleteAllUsedMaterials(): Unit =
            performBlocking(__db, false, true) { _connection ->
                val _sql: String = "delete from `usedMaterials`"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }

        /**
         * Removes only the rows with the given jobId and leaves the rows of other jobs in place.
         */
        public override fun deleteJobUsedMaterials(jobId: Long): Unit =
            performBlocking(__db, false, true) { _connection ->
                val _sql: String = "delete from `usedMaterials` where jobId = ?"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The jobId is bound to the only ? before step() runs the delete.
                    _stmt.bindLong(_argIndex, jobId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }

        public companion object {
            /**
             * This DAO needs no type converters, so the list is empty.
             */
            public fun getRequiredConverters(): List<KClass<*>> = emptyList()
        }
    }
