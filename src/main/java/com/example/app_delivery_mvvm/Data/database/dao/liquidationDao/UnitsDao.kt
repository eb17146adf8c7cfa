/*
 * Room access to measurement units: a bulk upsert, a lookup that checks a unit against the units
 * linked to a product, and a wipe.
 */
package com.example.app_delivery_mvvm.Data.database.dao.liquidationDao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.UnitsEntity

/**
 * getItemUnitProduct joins unit_detail on company and unit id, so it returns null when the unit
 * exists but is not linked to the product. LIMIT 1 keeps the result to one row even if the join
 * matches several.
 */
@Dao
interface UnitsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(list: List<UnitsEntity>)

    /** The unit idUnidad of a product, if the product is sold in it. */
    @Query("SELECT units.* FROM units INNER JOIN unit_detail ON unit_detail.cia_codigo = units.cia_codigo AND unit_detail.id_unidad = units.id_unidad WHERE units.cia_codigo = :ciaCodigo AND unit_detail.prod_referencia = :prodReferencia AND units.id_unidad = :idUnidad LIMIT 1")
    suspend fun getItemUnitProduct(ciaCodigo: String, prodReferencia: String, idUnidad: Int): UnitsEntity?

    @Query("DELETE FROM units")
    suspend fun deleteAll()
}
