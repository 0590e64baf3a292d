/*
 * Implements TaskStatusDao over the task_statuses table, mapping each row to a TaskStatusEntry
 * built from a key and a title. One EntityInsertAdapter, created in init, binds both fields into
 * an INSERT OR REPLACE for every insert. The read methods prepare a select, find the key and title
 * columns by name and build entries row by row. All work runs through performBlocking, with reads
 * read-only and writes in a transaction, and every prepared statement is closed in finally.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.TaskStatusEntry

import kotlin.reflect.KClass

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL")
public class TaskStatusDao_Impl(
        __db: RoomDatabase,
    ) : TaskStatusDao {
        private val __db: RoomDatabase

        /**
         * Reused by every insert call; because of OR REPLACE, a row that conflicts with an
         * incoming entry is removed before the new one is written.
         */
        private val __insertAdapterOfTaskStatusEntry: EntityInsertAdapter<TaskStatusEntry>
        init {
            this.__db = __db
            this.__insertAdapterOfTaskStatusEntry = object : EntityInsertAdapter<TaskStatusEntry>() {
                protected override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `task_statuses` (`key`,`title`) VALUES (?,?)"

                // Both columns are bound with bindText and no null branch, since key and title are
                // non-null strings.
                protected override fun bind(statement: SQLiteStatement, entity: TaskStatusEntry) {
                    statement.bindText(1, entity.key)
                    statement.bindText(2, entity.title)
                }
            }
        }

        /**
         * Stores the whole list in one write transaction, with read-only false and in-transaction
         * true.
         */
        public override fun insert(taskStatusEntry: List<TaskStatusEntry>): Unit =
            performBlocking(__db, false, true) { _connection ->
                __insertAdapterOfTaskStatusEntry.insert(_connection, taskStatusEntry)
            }

        /**
         * Returns all rows with no ORDER BY; an empty table gives an empty list.
         */
        public override fun getTaskStatusesList(): List<TaskStatusEntry> {
            val _sql: String = "select * from `task_statuses`"
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    // Positions are resolved by name before stepping, so a missing column throws
                    // before any row is mapped.
                    val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _result: MutableList<TaskStatusEntry> = mutableListOf()
                    while (_stmt.step()) {
                        val _item: TaskStatusEntry
                        val _tmpKey: String
                        // Both columns are read directly as text, because the entry's fields are
                        // non-null Strings.
                        _tmpKey = _stmt.getText(_columnIndexOfKey)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        _item = TaskStatusEntry(_tmpKey,_tmpTitle)
                        _result.add(_item)
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Reads the row for the given key. Only the first result is stepped, so any further
         * matches are ignored, and a key with no row throws an IllegalStateException through
         * error().
         */
        public override fun getTaskStatus(key: String): TaskStatusEntry {
            val _sql: String = "select * from `task_statuses` where `key` = ?"
            return performBlocking(__db, true, false) { _connection ->
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    var _argIndex: Int = 1
                    // The key is bound as text to the only ? before the statement is stepped.
                    _stmt.bindText(_argIndex, key)
                    val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
                    val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
                    val _result: TaskStatusEntry
                    if (_stmt.step()) {
                        val _tmpKey: String
                        _tmpKey = _stmt.getText(_columnIndexOfKey)
                        val _tmpTitle: String
                        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                        _result = TaskStatusEntry(_tmpKey,_tmpTitle)
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.TaskStatusEntry'.")
                    }
                    _result
                } finally {
                    _stmt.close()
                }
            }
        }

        /**
         * Empties task_statuses inside a write transaction; a single step() runs the delete.
         */
        public override fun deleteAllTaskStatuses(): Unit =
            performBlocking(__db, false, true) { _connection ->
                val _sql: String = "delete from `task_statuses`"
                val _stmt: SQLiteStatement = _connection.prepare(_sql)
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }

        public companion object {
            /**
             * No type converters are needed, so the list is empty.
             */
            public fun getRequiredConverters(): List<KClass<*>> = emptyList()
        }
    }
