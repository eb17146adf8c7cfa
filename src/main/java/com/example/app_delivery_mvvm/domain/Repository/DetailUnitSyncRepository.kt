/*
 * Gets SyncronizeUseCase and ProductCase by constructor injection and keeps both as private
 * properties; it declares nothing else.
 */
package com.example.app_delivery_mvvm.domain.Repository

import com.example.app_delivery_mvvm.domain.liquidationCase.ProductCase
import com.example.app_delivery_mvvm.domain.liquidationCase.SyncronizeUseCase
import javax.inject.Inject

class DetailUnitSyncRepository @Inject constructor(private val syncronizeUseCase: SyncronizeUseCase, private val productCase: ProductCase)
