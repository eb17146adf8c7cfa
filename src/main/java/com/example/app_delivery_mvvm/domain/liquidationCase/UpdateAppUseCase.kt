package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.UpdateRepository
import javax.inject.Inject

class UpdateAppUseCase @Inject constructor(private val repository: UpdateRepository) {
    /** The company server and code secret that [serial] is registered to. */
    suspend operator fun invoke(serial: String) = repository.getHostCompany(serial)
}
