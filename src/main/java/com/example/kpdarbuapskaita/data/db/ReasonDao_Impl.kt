/*
 * Stores and reads reason entries in the `reasons` table through the held RoomDatabase. The batch
 * insert and the delete of every row run through performBlocking as writable calls inside a
 * transaction. The full read and the lookup by id run read-only and without one. Each query
 * prepares a statement, resolves the id and reason columns by name, steps through the rows to
 * build ReasonEntry objects, and closes the statement in a finally block. One insert adapter holds
 * the SQL and bindings; it is built at construction and reused by each insert call.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.ReasonEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class ReasonDao_Impl(
  __db: RoomDatabase,
) : ReasonDao {
  private val __db: RoomDatabase

  /**
   * Built once in init, so each insert reuses the same SQL and binding code.
   */
  private val __insertAdapterOfReasonEntry: EntityInsertAdapter<ReasonEntry>
  init {
    this.__db = __db
    // INSERT OR REPLACE: a row with a matching id is removed and rewritten, so the last insert of
    // an id wins.
    this.__insertAdapterOfReasonEntry = object : EntityInsertAdapter<ReasonEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `reasons` (`id`,`reason`) VALUES (?,?)"

      // Binding order must match the column list above: id at 1, reason at 2.
      protected override fun bind(statement: SQLiteStatement, entity: ReasonEntry) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.reason)
      }
    }
  }

  /**
   * The whole list is written in one transaction within this single call. An empty list writes no
   * row.
   */
  public override fun insert(reasonEntry: List<ReasonEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfReasonEntry.insert(_connection, reasonEntry)
  }

  public override fun getReasonsList(): List<ReasonEntry> {
    val _sql: String = "select * from `reasons`"
    // Without an ORDER BY, the rows come in SQLite's order. An empty table yields an empty list.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the column order of select * does not matter. A missing
        // column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _result: MutableList<ReasonEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: ReasonEntry
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfReason)
          _item = ReasonEntry(_tmpId,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        // The finally block closes the statement even if a lookup or the mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * If no row matches, this throws rather than returning null, so lookups of unknown ids must be
   * guarded by the caller.
   */
  public override fun getReason(id: Long): ReasonEntry {
    val _sql: String = "select * from `reasons` where `id` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters count from 1, so the id fills the only placeholder.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfReason: Int = getColumnIndexOrThrow(_stmt, "reason")
        val _result: ReasonEntry
        // Only the first matching row is read.
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfReason)
          _result = ReasonEntry(_tmpId,_tmpTitle)
        } else {
          // error throws IllegalStateException carrying this message.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.ReasonEntry'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllReasons(): Unit {
    val _sql: String = "delete from `reasons`"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // DELETE returns no rows, so a single step completes it.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, so no type converters are declared for this DAO.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
