/*
 * Marks a liquidation as deleted in the audit store, with a fixed note.
 */
package com.example.app_delivery_mvvm.audit

internal suspend fun AuditDao.liquidationDeleted(id: Int) {
    markLiquidationDeleted(id, "Liquidación eliminada del equipo")
}
