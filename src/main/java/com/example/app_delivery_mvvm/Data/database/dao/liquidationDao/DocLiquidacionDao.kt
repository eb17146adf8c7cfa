/*
 * Links documents to liquidations. InvoiceDao and InvoiceDetailDao find a liquidation's invoices
 * through these rows, so their by-liquidation deletes must run before this table's rows are
 * deleted. VisitRepository maps an invoice sequence to its liquidation with the single-row lookup.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DocLiquidationEntity

@Dao
interface DocLiquidacionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDocLiquidation(list: List<DocLiquidationEntity>)

    @Query("SELECT * FROM docliquidation WHERE id_liquidacion = :idLiquidacion AND cia_codigo = :ciaCodigo")
    suspend fun getFilterDocLiquidation(idLiquidacion: Int, ciaCodigo: String): List<DocLiquidationEntity>
    /**
     * First match only; null when the document is in no liquidation.
     */
    @Query("SELECT * FROM docliquidation WHERE codigo_documento = :codigoDocumento LIMIT 1")
    suspend fun getDocLiquidationByDocument(codigoDocumento: Int): DocLiquidationEntity?

    @Query("DELETE FROM docliquidation WHERE id_liquidacion IN (:ids)")
    suspend fun deleteDocLiquidationByLiquidation(ids: List<Int>)
    @Query("DELETE FROM docliquidation")
    suspend fun deleteAllDocLiquidation()
}
