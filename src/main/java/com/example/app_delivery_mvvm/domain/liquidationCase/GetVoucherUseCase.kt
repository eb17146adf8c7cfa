/*
 * Injects a BankAndAccountRepository but declares no methods, so it performs no work.
 */
package com.example.app_delivery_mvvm.domain.liquidationCase

import com.example.app_delivery_mvvm.Data.Repository.BankAndAccountRepository
import javax.inject.Inject

class GetVoucherUseCase @Inject constructor(
    private val bankAndAccountRepository: BankAndAccountRepository
)
