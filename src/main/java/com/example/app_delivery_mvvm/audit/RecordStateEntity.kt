/*
 * Maps each row of the Room table record_state to a record keyed by the string unique_id, with its
 * type, ref, document code, amount, client, optional method and liquidation details. The row also
 * keeps a creation time, a state, an attempt count, the last error and two optional timestamps; a
 * new entity starts at zero attempts with those last three left null.
 */
package com.example.app_delivery_mvvm.audit

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Separate indexes on liquidation_id, state, created_at and ref let filtering or ordering by any
 * one of these columns use an index instead of scanning the table.
 */
@Entity(
    tableName = "record_state",
    indices = [
        Index(value = ["liquidation_id"]),
        Index(value = ["state"]),
        Index(value = ["created_at"]),
        Index(value = ["ref"])
    ]
)
data class RecordStateEntity(

    @PrimaryKey
    @ColumnInfo(name = "unique_id")
    val uniqueId: String,

    val type: String,
    val ref: String,

    @ColumnInfo(name = "doc_code")
    val docCode: String,

    val amount: Double,

    @ColumnInfo(name = "client_code")
    val clientCode: String,

    @ColumnInfo(name = "client_name")
    val clientName: String,

    val method: String?,

    @ColumnInfo(name = "liquidation_id")
    val liquidationId: Int,

    @ColumnInfo(name = "liquidation_info")
    val liquidationInfo: String?,

    @ColumnInfo(name = "created_at")
    val createdAt: Long,

    val state: String,

    val attempts: Int = 0,

    @ColumnInfo(name = "last_error")
    val lastError: String? = null,

    @ColumnInfo(name = "last_attempt_at")
    val lastAttemptAt: Long? = null,

    @ColumnInfo(name = "sent_at")
    val sentAt: Long? = null
)
