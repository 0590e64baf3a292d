/*
 * Implements PhotoDao with performSuspending, so each call suspends the coroutine instead of
 * blocking a thread. Writes run as transactions, and the read runs on a read-only connection. Rows
 * hold a uri string and a jobId long, mapped to and from PhotoEntity. Each query prepares its own
 * statement, binds its single argument to placeholder 1 and closes the statement in finally.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.PhotoEntity

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class PhotoDao_Impl(
  __db: RoomDatabase,
) : PhotoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPhotoEntity: EntityInsertAdapter<PhotoEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPhotoEntity = object : EntityInsertAdapter<PhotoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `PhotoEntity` (`uri`,`jobId`) VALUES (?,?)"

      // uri goes to placeholder 1 and jobId to placeholder 2, matching the column list.
      protected override fun bind(statement: SQLiteStatement, entity: PhotoEntity) {
        statement.bindText(1, entity.uri)
        statement.bindLong(2, entity.jobId)
      }
    }
  }

  /**
   * One transaction covers the whole list; a row clashing with a stored one on a unique constraint
   * replaces it.
   */
  public override suspend fun insertAll(entities: List<PhotoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPhotoEntity.insert(_connection, entities)
  }

  public override suspend fun getAllForJob(jobId: Long): List<PhotoEntity> {
    val _sql: String = "SELECT * FROM PhotoEntity WHERE jobId =?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // A job with no photos yields an empty list. A jobId with three stored rows yields three
        // PhotoEntity items, in the order SQLite returns them.
        _stmt.bindLong(_argIndex, jobId)
        val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
        val _columnIndexOfJobId: Int = getColumnIndexOrThrow(_stmt, "jobId")
        val _result: MutableList<PhotoEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PhotoEntity
          val _tmpUri: String
          _tmpUri = _stmt.getText(_columnIndexOfUri)
          val _tmpJobId: Long
          _tmpJobId = _stmt.getLong(_columnIndexOfJobId)
          _item = PhotoEntity(_tmpUri,_tmpJobId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteAllFor(jobId: Long): Unit {
    val _sql: String = "DELETE FROM PhotoEntity WHERE jobId =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Every row with this jobId is removed, and a jobId with no rows changes nothing.
        _stmt.bindLong(_argIndex, jobId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun delete(uri: String): Unit {
    val _sql: String = "DELETE FROM PhotoEntity WHERE uri =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Matching compares the uri as an exact text value, so only rows whose stored string is
        // identical are removed.
        _stmt.bindText(_argIndex, uri)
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
