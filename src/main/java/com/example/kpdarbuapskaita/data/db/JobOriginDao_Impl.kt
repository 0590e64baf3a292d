/*
 * Implements JobOriginDao over a RoomDatabase for the job_origins table, mapping each row's key
 * and title to a JobOriginEntry. Writes go through performBlocking as writable transactions, and
 * reads go through read-only calls without a transaction. Every method blocks its calling thread
 * until the database work finishes. Each query prepares its own statement and closes it in a
 * finally block, so a failed step or a missing column still releases it. One insert adapter is
 * built in init and reused by every insert call.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.JobOriginEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class JobOriginDao_Impl(
  __db: RoomDatabase,
) : JobOriginDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfJobOriginEntry: EntityInsertAdapter<JobOriginEntry>
  init {
    this.__db = __db
    // The adapter holds the upsert SQL and its binding: key goes to placeholder 1 and title to
    // placeholder 2, in the same order as the column list.
    this.__insertAdapterOfJobOriginEntry = object : EntityInsertAdapter<JobOriginEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `job_origins` (`key`,`title`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: JobOriginEntry) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.title)
      }
    }
  }

  /**
   * The whole list is written inside one transaction. An entry that clashes with a stored row on a
   * unique constraint replaces that row instead of failing, and an empty list writes nothing.
   */
  public override fun insert(jobOriginEntry: List<JobOriginEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfJobOriginEntry.insert(_connection, jobOriginEntry)
  }

  public override fun getJobOriginsList(): List<JobOriginEntry> {
    val _sql: String = "select * from `job_origins`"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name because select * returns columns in table order;
        // a missing column throws before any row is read.
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: MutableList<JobOriginEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobOriginEntry
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _item = JobOriginEntry(_tmpKey,_tmpTitle)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getJobOrigin(key: String): JobOriginEntry {
    val _sql: String = "select * from `job_origins` where `key` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _result: JobOriginEntry
        // Only the first row is read. If the key matches nothing, error throws
        // IllegalStateException instead of returning null, so getJobOrigin("x") on an empty table
        // fails.
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          _result = JobOriginEntry(_tmpKey,_tmpTitle)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.JobOriginEntry'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllJobOrigins(): Unit {
    val _sql: String = "delete from `job_origins`"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the delete, and its result is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
