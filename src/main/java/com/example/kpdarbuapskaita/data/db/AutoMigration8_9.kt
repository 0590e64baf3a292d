/*
 * Marks two column renames for a Room automatic migration, so the data in the old columns carries
 * over instead of being dropped.
 */
package com.example.kpdarbuapskaita.data.db

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec

@RenameColumn(
    tableName = "status",
    fromColumnName = "argument",
    toColumnName = "statement_param"
)

@RenameColumn(
    tableName = "activeTasks",
    fromColumnName = "completed",
    toColumnName = "started_at"
)
class AutoMigration8_9 : AutoMigrationSpec
