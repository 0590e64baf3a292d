package com.example.kpdarbuapskaita.internals

import androidx.room.TypeConverter
import java.util.Date

class Converters {

    @TypeConverter
    fun fromTimeStamp(value: Long?): Date?{
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long?{
        return date?.time
    }

    @TypeConverter
    fun fromString(stringListString: String?): List<Long>? {
        // An empty list is stored as an empty string, which splits into one empty piece.
        return stringListString?.split(",")?.filter { it.isNotEmpty() }?.map { it.toLong() }
    }

    @TypeConverter
    fun toString(stringList: List<Long>?): String? {
        // Joins with commas and no spaces, for example [3, 7] becomes "3,7", the only form
        // fromString can split.
        return stringList?.joinToString(",")
    }
}
