/*
 * Defines the Room row for the audit_log table, with one row per recorded event. Each row holds
 * category, action, result and title, optional record, liquidation, client, user and location
 * data, the device and app version, and two hash strings. Room builds separate indexes on the
 * created_at, category, record_id and liquidation_id columns.
 */
package com.example.app_delivery_mvvm.audit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Tabla audit_log. El campo [seq] autoincrementa; [prevHash] y [hash] guardan
 * los hashes asociados a cada evento.
 */
@Entity(
    tableName = "audit_log",
    indices = [
        Index(value = ["created_at"]),
        Index(value = ["category"]),
        Index(value = ["record_id"]),
        Index(value = ["liquidation_id"])
    ]
)
/**
 * Leaving seq at its default of 0 lets Room assign the next key on insert. Nullable fields may be
 * stored as NULL, while prevHash and hash must always be given.
 */
data class AuditEventEntity(
    @PrimaryKey(autoGenerate = true)
    val seq: Long = 0,

    @ColumnInfo(name = "created_at")
    val createdAt: Long,

    val category: String,

    val action: String,

    val result: String,

    val title: String,

    val detail: String?,

    val origin: String,

    @ColumnInfo(name = "liquidation_id")
    val liquidationId: Int?,

    @ColumnInfo(name = "liquidation_info")
    val liquidationInfo: String?,

    @ColumnInfo(name = "record_type")
    val recordType: String?,

    @ColumnInfo(name = "record_id")
    val recordId: String?,

    @ColumnInfo(name = "client_code")
    val clientCode: String?,

    val payload: String?,

    @ColumnInfo(name = "user_name")
    val userName: String?,

    @ColumnInfo(name = "device_id")
    val deviceId: String,

    @ColumnInfo(name = "app_version")
    val appVersion: String,

    val network: String?,

    val lat: Double?,

    val lng: Double?,

    @ColumnInfo(name = "prev_hash")
    val prevHash: String,

    val hash: String
)
