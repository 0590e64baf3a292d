/*
 * Moves the schema from version 8 to 9 by dropping the api_key table, then runs AutoMigration8_9's
 * post-migration hook; without IF EXISTS, a missing table makes it throw.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class WorkAccountingDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
  private val callback: AutoMigrationSpec = AutoMigration8_9()

  override fun migrate(connection: SQLiteConnection) {
    connection.execSQL("DROP TABLE `api_key`")
    callback.onPostMigrate(connection)
  }
}
