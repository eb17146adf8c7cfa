package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import javax.inject.Inject

class SyncronizeUseCase @Inject constructor(
    private val repository: LiquidationRepository,
    private val bankAndAccountRepository: BankAndAccountRepository
)
