/*
 * Runs RoadSideDao's SQL on the held RoomDatabase through performBlocking, using read-write
 * transactional connections for writes and read-only ones for reads. One adapter, built in init,
 * serves every insert and binds key, title and shorthand as text. Both reads map rows into
 * RoadSideEntry the same way, but getRoadSide expects a match and fails when there is none.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.example.kpdarbuapskaita.data.db.entity.RoadSideEntry

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class RoadSideDao_Impl(
  db: RoomDatabase,
) : RoadSideDao {
  private val db: RoomDatabase

  private val insertAdapterOfRoadSideEntry: EntityInsertAdapter<RoadSideEntry>
  init {
    this.db = db
    this.insertAdapterOfRoadSideEntry = object : EntityInsertAdapter<RoadSideEntry>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `road_sides` (`key`,`title`,`shorthand`) VALUES (?,?,?)"

      // All three fields are bound as text with no null branch, which matches the non-null reads
      // below.
      protected override fun bind(statement: SQLiteStatement, entity: RoadSideEntry) {
        statement.bindText(1, entity.key)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.shorthand)
      }
    }
  }

  /**
   * The list is written by one adapter call within a single transaction; under INSERT OR REPLACE,
   * a uniqueness conflict replaces the old row instead of failing the insert.
   */
  public override fun insert(roadSideEntry: List<RoadSideEntry>): Unit = performBlocking(db, false, true) { _connection ->
    insertAdapterOfRoadSideEntry.insert(_connection, roadSideEntry)
  }

  public override fun getRoadSidesList(): List<RoadSideEntry> {
    val _sql: String = "SELECT * FROM road_sides"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Lookup by name makes the column order of SELECT * irrelevant; a missing column throws.
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShorthand: Int = getColumnIndexOrThrow(_stmt, "shorthand")
        val _result: MutableList<RoadSideEntry> = mutableListOf()
        while (_stmt.step()) {
          val _item: RoadSideEntry
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpShorthand: String
          _tmpShorthand = _stmt.getText(_columnIndexOfShorthand)
          _item = RoadSideEntry(_tmpKey,_tmpTitle,_tmpShorthand)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRoadSide(key: String): RoadSideEntry {
    // key is backquoted because KEY is an SQL keyword.
    val _sql: String = "SELECT * FROM road_sides WHERE `key` = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The caller's key fills the single placeholder, so it is never spliced into the SQL text.
        _stmt.bindText(_argIndex, key)
        val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfShorthand: Int = getColumnIndexOrThrow(_stmt, "shorthand")
        val _result: RoadSideEntry
        // Only one step is taken. If several rows share the key, only the first is returned. If
        // nothing matches, for example with an unknown key, error throws IllegalStateException
        // instead of returning null.
        if (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfKey)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpShorthand: String
          _tmpShorthand = _stmt.getText(_columnIndexOfShorthand)
          _result = RoadSideEntry(_tmpKey,_tmpTitle,_tmpShorthand)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.example.kpdarbuapskaita.`data`.db.entity.RoadSideEntry'.")
        }
        _result
      } finally {
        // finally closes the statement on the error path as well.
        _stmt.close()
      }
    }
  }

  public override fun deleteAllRoadSides() {
    val _sql: String = "DELETE FROM road_sides"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because all three columns are plain text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
