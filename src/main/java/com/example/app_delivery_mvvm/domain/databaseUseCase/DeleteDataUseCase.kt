package com.example.app_delivery_mvvm.domain.databaseUseCase

import com.example.app_delivery_mvvm.Data.DeleteDataBaseRepository
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase

import javax.inject.Inject

// Caso de uso que expone las operaciones de borrado de la base local.
// Los borrados totales y de liquidaciones distintas pasan primero por
// AuditReconcileUseCase y quedan registrados en la auditoría.
class DeleteDataUseCase @Inject constructor(
    private val repository: DeleteDataBaseRepository,
    private val auditReconcile: AuditReconcileUseCase
) {

    /**
     * WARN when any row was removed and INFO when the count is zero; the count is returned
     * unchanged.
     */
    fun deleteOldData(): Int {
        val cant = repository.deleteOldData()
        Audit.log(
            "SISTEMA", "LIMPIEZA_24H",
            "Limpieza automática de datos con más de 24 h",
            result = if (cant > 0) "WARN" else "INFO",
            detail = "$cant filas eliminadas",
            origin = "AUTO"
        )
        return cant
    }

    /**
     * Reconciliation and the audit entry both run before the repository delete, so they happen
     * while the data is still present.
     */
    suspend fun onDeleteAll() {
        // Se reconcilia la auditoría antes de borrar todo el equipo.
        auditReconcile.run()
        Audit.openDeleted("BORRADO_TOTAL", "Se borraron todos los datos del equipo")
        repository.onDeleteAll()
    }

    /**
     * Same order as onDeleteAll; the ids reach the audit entry and the repository unchanged,
     * including an empty list.
     */
    suspend fun onDeleteDisting(ids: List<Int>) {
        auditReconcile.run()
        Audit.openDeleted(
            "LIMPIEZA_DISTINTAS",
            "Se borraron las liquidaciones distintas a las activas",
            ids
        )
        repository.onDeleteDistingData(ids)
    }

    // Orquestador de la limpieza por liquidación: vouchers se borra PRIMERO
    // y la información de facturas y liquidaciones ÚLTIMO.
    suspend fun onDeleteByLiquidation(ids: List<Int>){

        // Each call finishes before the next starts; unlike the other deletes, nothing is
        // reconciled or audited here.
        onDeleteVoucherByLiquidation(ids)
        onDeleteReturnByLiquidation(ids)
        onDeleteDeliveryByLiquidation(ids)
        onDeleteInvoiceAndLiquidationInfo(ids)

    }

    suspend fun onDeleteDeliveryByLiquidation(idsLiquidation: List<Int>){
        repository.onDeleteDeliveryByLiquidation(idsLiquidation)
    }

    suspend fun onDeleteInvoiceAndLiquidationInfo(idsLiquidation:List<Int>){
        repository.onDeleteInvoiceAndLiquidationInfo(idsLiquidation)

    }
    suspend fun onDeleteVoucherByLiquidation(idsLiquidation: List<Int>){
        repository.onDeleteVoucherByLiquidation(idsLiquidation)
    }
    suspend fun onDeleteReturnByLiquidation(idsLiquidation: List<Int>){
        repository.onDeleteReturnByLiquidation(idsLiquidation)

    }

}
