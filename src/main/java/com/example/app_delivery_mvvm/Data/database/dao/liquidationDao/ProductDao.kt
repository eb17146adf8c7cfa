/*
 * Room access to the product catalogue: a bulk upsert, a lookup by company and product reference,
 * and a wipe of every row.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ProductEntity

@Dao
interface ProductDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<ProductEntity>)

    /**
     * (cia_codigo, prod_referencia) is the table's primary key, so at most one row matches. The
     * result is null when the product is not stored.
     */
    @Query("SELECT * FROM product WHERE cia_codigo = :ciaCodigo AND prod_referencia = :prodReferencia")
    suspend fun getProduct(ciaCodigo: String, prodReferencia: String): ProductEntity?

    @Query("DELETE FROM product")
    suspend fun deleteAll()
}
