package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import javax.inject.Inject

class ReloadAmountForInvoiceUseCase @Inject constructor(
    private val bankAndAccountRepository: BankAndAccountRepository,
    private val liquidationRepository: LiquidationRepository
) {
    /** What the client has already collected on the invoice movCodigo (receipts not cancelled). */
    suspend fun ReloadAmount(clieCodigo: String, movCodigo: String) = bankAndAccountRepository.getAmountPaid(clieCodigo, movCodigo)
}
