/*
 * Supplies the payment screen. Bank, account and Cntrecen lists and receipt saving go through
 * BankAndAccountRepository. Company, collector and seller lookups go through
 * LiquidationRepository.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.LiquidationRepository
import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain
import javax.inject.Inject

class PaymentMethodUseCase @Inject constructor(
    private val bankAndAccountRepository: BankAndAccountRepository,
    private val liquidationRepository: LiquidationRepository
) {
    suspend fun getAllBank() = bankAndAccountRepository.getAllBank()

    suspend fun getAllAccountBank() = bankAndAccountRepository.getAllAccountBank()

    suspend fun getCntrecen() = bankAndAccountRepository.getCntrecen()

    suspend fun getCompany() = liquidationRepository.getCompany()

    /**
     * Looks up a collector by code, as getSeller below does for sellers.
     */
    suspend fun getCobradorByCode(code: String) = liquidationRepository.getCobradorByCode(code)

    suspend fun getSeller(code: String) = liquidationRepository.getSeller(code)

    suspend fun getVoucherForClient(clieCodigo: String) = bankAndAccountRepository.getVoucherForClient(clieCodigo)

    /**
     * The receipt header and its lines are saved by two separate calls, this one and
     * SaveDetailVoucher, and nothing here ties them into one transaction.
     */
    suspend fun SaveVoucher(item: VoucherInvoicesDomain) = bankAndAccountRepository.saveVoucher(item)

    suspend fun SaveDetailVoucher(list: List<VoucherDetailDomain>) = bankAndAccountRepository.saveDetailVoucher(list)
}
