package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/** How the last download of the clients went. */
@Entity(tableName = "syncronize")
data class SyncronizeEntity(
    @PrimaryKey val id: Int = 1,
    @ColumnInfo(name = "sync_client") val syncClient: Boolean,
    @ColumnInfo(name = "sync_item_client") val syncItemClient: Int,
    @ColumnInfo(name = "total_item_client") val totalItemClient: Int,
    @ColumnInfo(name = "sync_duration_client") val syncDurationClient: Long,
    @ColumnInfo(name = "error_message_client") val errorMessageClient: String?
)
