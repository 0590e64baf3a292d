/*
 * Runs the activeTasks queries that ActiveTaskDao declares against a RoomDatabase, and each call
 * blocks the caller until its statement finishes. Every method prepares an SQLite statement, binds
 * its arguments by 1-based index, steps it, and closes it in a finally block, so a failed step
 * still releases the statement. Writes ask for a writable connection inside a transaction, and
 * getActiveTask asks for a read-only one without a transaction. Null start or stop strings are
 * stored as SQL NULL and come back as null.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.ActiveTaskEntry

import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ActiveTaskDao_Impl(
  __db: RoomDatabase,
) : ActiveTaskDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert; INSERT OR REPLACE overwrites any conflicting row.
   */
  private val __insertAdapterOfActiveTaskEntry: EntityInsertAdapter<ActiveTaskEntry>
  init {
    this.__db = __db
    this.__insertAdapterOfActiveTaskEntry = object : EntityInsertAdapter<ActiveTaskEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `activeTasks` (`id`,`started_at`,`stopped_at`) VALUES (?,?,?)"

      // Binds id to the first placeholder and the two nullable strings to the second and third,
      // matching the column list in createQuery.
      protected override fun bind(statement: SQLiteStatement, entity: ActiveTaskEntry) {
        statement.bindLong(1, entity.id)
        val _tmpStarted_at: String? = entity.started_at
        // A null start time is bound as SQL NULL, not as an empty string.
        if (_tmpStarted_at == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpStarted_at)
        }
        val _tmpStopped_at: String? = entity.stopped_at
        if (_tmpStopped_at == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpStopped_at)
        }
      }
    }
  }

  public override fun insert(activeTaskEntry: ActiveTaskEntry): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfActiveTaskEntry.insert(_connection, activeTaskEntry)
  }

  public override fun getActiveTask(): ActiveTaskEntry? {
    val _sql: String = "select * from `activeTasks`"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so this throws if any of the three is missing from the
        // result.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfStartedAt: Int = getColumnIndexOrThrow(_stmt, "started_at")
        val _columnIndexOfStoppedAt: Int = getColumnIndexOrThrow(_stmt, "stopped_at")
        val _result: ActiveTaskEntry?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpStarted_at: String?
          if (_stmt.isNull(_columnIndexOfStartedAt)) {
            _tmpStarted_at = null
          } else {
            _tmpStarted_at = _stmt.getText(_columnIndexOfStartedAt)
          }
          val _tmpStopped_at: String?
          if (_stmt.isNull(_columnIndexOfStoppedAt)) {
            _tmpStopped_at = null
          } else {
            _tmpStopped_at = _stmt.getText(_columnIndexOfStoppedAt)
          }
          _result = ActiveTaskEntry(_tmpId, _tmpStarted_at, _tmpStopped_at)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllActiveTasks() {
    val _sql: String = "delete from `activeTasks`"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the delete over every row; no row count is returned.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteActiveTask(id: Long) {
    val _sql: String = "delete from `activeTasks` where `id` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun updateTaskStartTime(task_id: Long, started_at: String) {
    val _sql: String = "update `activeTasks` set `started_at` = ? where `id` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The new time fills the first placeholder and the id fills the second, the reverse of the
        // parameter order.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, started_at)
        _argIndex = 2
        _stmt.bindLong(_argIndex, task_id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like updateTaskStartTime but sets stopped_at; an id that does not exist updates nothing
   * and raises no error.
   */
  public override fun updateTaskStopTime(task_id: Long, stopped_at: String) {
    val _sql: String = "update `activeTasks` set `stopped_at` = ? where `id` = ?"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, stopped_at)
        _argIndex = 2
        _stmt.bindLong(_argIndex, task_id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty, because every column is a plain long or text value that needs no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
