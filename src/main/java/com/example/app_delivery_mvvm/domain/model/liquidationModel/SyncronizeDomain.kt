/*
 * Converts the progress of the client download between its database row and the domain model.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.SyncronizeEntity

/** How the download of the clients goes; filled in while it runs. */
data class SyncronizeDomain(
    var syncClient: Boolean = false,
    var syncItemClient: Int = 0,
    var totalItemClient: Int = 0,
    var syncDurationClient: Long = 0,
    var errorMessageClient: String? = null
)

fun SyncronizeEntity.toDomain() =
    SyncronizeDomain(syncClient, syncItemClient, totalItemClient, syncDurationClient, errorMessageClient)

/**
 * Every entity built here gets 1 as its first argument, so each save names the same progress row.
 */
fun SyncronizeDomain.toEntity() =
    SyncronizeEntity(1, syncClient, syncItemClient, totalItemClient, syncDurationClient, errorMessageClient)
