package com.example.app_delivery_mvvm.Data.database.dao

import androidx.room.Dao
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery

/** Runs PRAGMA statements such as "PRAGMA wal_checkpoint(FULL)" on the delivery database. */
@Dao
interface PragmaDao {
    @RawQuery
    suspend fun pragma(query: SupportSQLiteQuery): Int
}
