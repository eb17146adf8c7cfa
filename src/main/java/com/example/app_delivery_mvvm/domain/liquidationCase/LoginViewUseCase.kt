/*
 * Handles login in one call: the UserRequest goes unchanged to
 * LiquidationRepository.getUserAndCompany, and its result or its exception comes straight back.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.model.liquidationModel.UserRequest
import javax.inject.Inject

class LoginViewUseCase @Inject constructor(private val repository: LiquidationRepository) {
    suspend fun getUserAndCompany(user: UserRequest) = repository.getUserAndCompany(user)
}
