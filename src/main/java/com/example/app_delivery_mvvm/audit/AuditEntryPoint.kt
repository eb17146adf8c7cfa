package com.example.app_delivery_mvvm.audit

import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.LiquidationDao
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Punto de entrada de Hilt para que la capa audit/ obtenga el DAO de liquidaciones
 * desde el SingletonComponent.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AuditEntryPoint {
    /**
     * Lets audit code fetch LiquidationDao from the singleton component without constructor
     * injection.
     */
    fun liquidationDao(): LiquidationDao
}
