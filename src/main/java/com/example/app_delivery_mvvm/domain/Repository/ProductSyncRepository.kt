/*
 * Gets ProductCase and ClientUseCase by constructor injection and holds both privately; no other
 * members are declared.
 */
package com.example.app_delivery_mvvm.domain.Repository

import com.example.app_delivery_mvvm.domain.liquidationCase.ClientUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductCase
import javax.inject.Inject

class ProductSyncRepository @Inject constructor(private val productCase: ProductCase, private val clientUseCase: ClientUseCase)
