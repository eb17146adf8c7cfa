/*
 * Keeps the product lines of each return. Lines are inserted one per call with replace, read and
 * deleted per return and company, or removed by liquidation or in full. The by-liquidation delete
 * finds its rows through return_invoice. Once those returns are gone it matches nothing, and their
 * lines stay behind.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.DetailReturnEntity

@Dao
interface DetailReturnDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUniDetail(item: DetailReturnEntity)

    @Query("SELECT * FROM detail_return WHERE id_return_factura = :idReturn AND cia_codigo = :ciaCodigo")
    suspend fun getDetailReturn(idReturn: Int, ciaCodigo: String): List<DetailReturnEntity>

    @Query("DELETE FROM detail_return WHERE id_return_factura = :idReturn AND cia_codigo = :ciaCodigo")
    suspend fun deleteAllFromReturn(idReturn: Int, ciaCodigo: String)
    /** Run before the returns themselves are deleted. */
    @Query("DELETE FROM detail_return WHERE id_return_factura IN (SELECT id FROM return_invoice WHERE id_liquidacion IN (:ids))")
    suspend fun deleteDetailReturnByLiquidation(ids: List<Int>)
    @Query("DELETE FROM detail_return")
    suspend fun deleteAllDetailReturn()
}
