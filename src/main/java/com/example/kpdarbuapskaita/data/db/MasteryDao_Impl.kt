/*
 * Stores and reads mastery entries in the `masteries` table through the held RoomDatabase. The
 * writes (the batch insert and the delete of every row) run through performBlocking as writable
 * calls inside a transaction. The full read and the lookup by id run read-only and without one.
 * Each query prepares a statement, resolves its columns by name, steps through the rows to build
 * MasteryEntry objects, and closes the statement in a finally block. The insert SQL and its
 * bindings sit in one adapter, built at construction and reused by every insert call.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.MasteryEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class MasteryDao_Impl(
  __db: RoomDatabase,
) : MasteryDao {
  private val __db: RoomDatabase

  /**
   * Built once in init, so each insert reuses the same SQL and binding code.
   */
  private val __insertAdapterOfMasteryEntry: EntityInsertAdapter<MasteryEntry>
  init {
    this.__db = __db
    // INSERT OR REPLACE: a row with a matching id is removed and rewritten, so the last insert of
    // an id wins.
    this.__insertAdapterOfMasteryEntry = object : EntityInsertAdapter<MasteryEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `masteries` (`id`,`title`) VALUES (?,?)"

      // Binding order must match the column list above: id at 1, title at 2.
      protected override fun bind(statement: SQLiteStatement, entity: MasteryEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.title)
      }
    }
  }

  /**
   * The whole list is written in one transaction within this single call. An empty list writes no
   * row.
   */
  public override fun insert(masteryEntry: List<MasteryEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMasteryEntry.insert(_connection, masteryEntry)
  }

  public override fun getMasteriesList(): List<MasteryEntry> {
    val _sql: String = "select * from `masteries`"
    // There is no ORDER BY, so the list follows SQLite's row order. An empty table gives an empty
    // list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looking columns up by name makes the mapping independent of the column order of select
        // *. A column that is absent throws here, before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<MasteryEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: MasteryEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = MasteryEntry(_tmpId,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even when a column lookup or the row mapping
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * If no row matches, this throws rather than returning null, so lookups of unknown ids must be
   * guarded by the caller.
   */
  public override fun getMastery(id: Long): MasteryEntry {
    val _sql: String = "select * from `masteries` where `id` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters count from 1, so the id fills the only placeholder.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MasteryEntry
        // Only the first matching row is read.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _result = MasteryEntry(_tmpId,_tmpTitle)
        } else {
          // error throws IllegalStateException with this message.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.MasteryEntry'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllMasteries(): Unit {
    val _sql: String = "delete from `masteries`"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no rows, so one step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, so this DAO declares no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
