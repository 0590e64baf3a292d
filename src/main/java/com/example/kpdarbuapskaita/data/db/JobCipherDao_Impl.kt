/*
 * Implements JobCipherDao over the job_ciphers table of a RoomDatabase. One insert adapter is
 * built once and used for every write. Each query prepares a statement, finds the columns by name,
 * maps each row into a JobCipherEntry and closes the statement in a finally block. Every call runs
 * through performBlocking: reads run read-only and outside a transaction, and writes run inside a
 * transaction. The show_for_unplanned flag is stored as 1, 0 or NULL, and the id is set after
 * construction because the JobCipherEntry constructor does not take it.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.JobCipherEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class JobCipherDao_Impl(
  __db: RoomDatabase,
) : JobCipherDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insert. The column list in createQuery and the bind positions
   * in bind must stay in the same order, because positions 1 to 7 map to those columns one for
   * one.
   */
  private val __insertAdapterOfJobCipherEntry: EntityInsertAdapter<JobCipherEntry>
  init {
    this.__db = __db
    this.__insertAdapterOfJobCipherEntry = object : EntityInsertAdapter<JobCipherEntry>() {
      // OR REPLACE removes any existing row that clashes on a unique or primary key and then
      // writes the new one. nullif turns a bound id of 0 into NULL, so for example id 0 is written
      // as NULL, while id 5 overwrites the row that already has id 5.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `job_ciphers` (`cipher`,`title`,`unit`,`cipherNormalized`,`titleNormalized`,`show_for_unplanned`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))"

      protected override fun bind(statement: SQLiteStatement, entity: JobCipherEntry) {
        statement.bindText(1, entity.cipher)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.unit)
        // The two normalized columns are nullable, so a null value is bound as SQL NULL rather
        // than as text.
        val _tmpCipherNormalized: String? = entity.cipherNormalized
        if (_tmpCipherNormalized == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCipherNormalized)
        }
        val _tmpTitleNormalized: String? = entity.titleNormalized
        if (_tmpTitleNormalized == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTitleNormalized)
        }
        // The nullable Boolean becomes 1 for true, 0 for false and SQL NULL for null, and is bound
        // as a long.
        val _tmpShow_for_unplanned: Boolean? = entity.show_for_unplanned
        val _tmp: Int?
        _tmp = if (_tmpShow_for_unplanned == null) {
          null
        } else {
          if (_tmpShow_for_unplanned) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp.toLong())
        }
        // Bound last, to the nullif(?, 0) slot.
        statement.bindLong(7, entity.id)
      }
    }
  }

  /**
   * The whole list goes in within one write transaction. An empty list writes nothing.
   */
  public override fun insert(jobCipherEntry: List<JobCipherEntry>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfJobCipherEntry.insert(_connection, jobCipherEntry)
  }

  public override fun getJobCiphersList(): List<JobCipherEntry> {
    // Only rows whose flag equals 1 come back. Rows holding 0 or NULL are left out.
    val _sql: String = "select * from `job_ciphers` where `show_for_unplanned` = 1 "
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name, so the column order of select * does not matter. A
        // missing column throws before any row is read.
        val _columnIndexOfCipher: Int = getColumnIndexOrThrow(_stmt, "cipher")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCipherNormalized: Int = getColumnIndexOrThrow(_stmt, "cipherNormalized")
        val _columnIndexOfTitleNormalized: Int = getColumnIndexOrThrow(_stmt, "titleNormalized")
        val _columnIndexOfShowForUnplanned: Int = getColumnIndexOrThrow(_stmt, "show_for_unplanned")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: MutableList<JobCipherEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: JobCipherEntry
          val _tmpCipher: String
          // cipher, title and unit are read with getText and no null check, because the entity
          // declares them non-null.
          _tmpCipher = _stmt.getText(_columnIndexOfCipher)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpCipherNormalized: String?
          if (_stmt.isNull(_columnIndexOfCipherNormalized)) {
            _tmpCipherNormalized = null
          } else {
            _tmpCipherNormalized = _stmt.getText(_columnIndexOfCipherNormalized)
          }
          val _tmpTitleNormalized: String?
          if (_stmt.isNull(_columnIndexOfTitleNormalized)) {
            _tmpTitleNormalized = null
          } else {
            _tmpTitleNormalized = _stmt.getText(_columnIndexOfTitleNormalized)
          }
          val _tmpShow_for_unplanned: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfShowForUnplanned)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfShowForUnplanned).toInt()
          }
          _tmpShow_for_unplanned = _tmp?.let { it != 0 }
          _item = JobCipherEntry(_tmpCipher,_tmpTitle,_tmpUnit,_tmpCipherNormalized,_tmpTitleNormalized,_tmpShow_for_unplanned)
          // The id is assigned after the entity is built, since it is not a constructor argument.
          _item.id = _stmt.getLong(_columnIndexOfId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns exactly one entry for the given cipher, bound as the only parameter.
   */
  public override fun getJobCipher(cipher: String): JobCipherEntry {
    val _sql: String = "select * from `job_ciphers` where `cipher` = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, cipher)
        val _columnIndexOfCipher: Int = getColumnIndexOrThrow(_stmt, "cipher")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCipherNormalized: Int = getColumnIndexOrThrow(_stmt, "cipherNormalized")
        val _columnIndexOfTitleNormalized: Int = getColumnIndexOrThrow(_stmt, "titleNormalized")
        val _columnIndexOfShowForUnplanned: Int = getColumnIndexOrThrow(_stmt, "show_for_unplanned")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _result: JobCipherEntry
        // Only the first row is read. If several rows share the cipher, the rest are ignored.
        if (_stmt.step()) {
          val _tmpCipher: String
          _tmpCipher = _stmt.getText(_columnIndexOfCipher)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpCipherNormalized: String?
          if (_stmt.isNull(_columnIndexOfCipherNormalized)) {
            _tmpCipherNormalized = null
          } else {
            _tmpCipherNormalized = _stmt.getText(_columnIndexOfCipherNormalized)
          }
          val _tmpTitleNormalized: String?
          if (_stmt.isNull(_columnIndexOfTitleNormalized)) {
            _tmpTitleNormalized = null
          } else {
            _tmpTitleNormalized = _stmt.getText(_columnIndexOfTitleNormalized)
          }
          val _tmpShow_for_unplanned: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfShowForUnplanned)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfShowForUnplanned).toInt()
          }
          _tmpShow_for_unplanned = _tmp?.let { it != 0 }
          _result = JobCipherEntry(_tmpCipher,_tmpTitle,_tmpUnit,_tmpCipherNormalized,_tmpTitleNormalized,_tmpShow_for_unplanned)
          _result.id = _stmt.getLong(_columnIndexOfId)
        } else {
          // When no row matches, error() throws an IllegalStateException instead of returning
          // null, because the return type is non-null.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.JobCipherEntry'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Clears the whole table inside a write transaction. step() runs the statement once, and a
   * DELETE returns no rows.
   */
  public override fun deleteAllJobCiphers(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "delete from `job_ciphers`"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because the Boolean mapping is done inline and no type converters are
     * needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
