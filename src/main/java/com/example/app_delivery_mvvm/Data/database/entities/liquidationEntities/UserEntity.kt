/*
 * Room table of users keyed by identification string, with each user's name beside it.
 */
package com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user")
data class UserEntity(
    @PrimaryKey @ColumnInfo(name = "identificacion") val identificacion: String,
    @ColumnInfo(name = "nombre") val nombre: String
)
