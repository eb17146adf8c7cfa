package com.example.app_delivery_mvvm.ui.viewmodel.verticalMenuViewModel

import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.database.dao.PragmaDao
import com.example.app_delivery_mvvm.audit.AuditReconcileUseCase
import com.example.app_delivery_mvvm.domain.Repository.ClientSyncRepository
import com.example.app_delivery_mvvm.domain.Repository.DetailInvoiceRepository
import com.example.app_delivery_mvvm.domain.Repository.DetailUnitSyncRepository
import com.example.app_delivery_mvvm.domain.Repository.DocLiquidationRepository
import com.example.app_delivery_mvvm.domain.Repository.InvoiceAndSellerRepository
import com.example.app_delivery_mvvm.domain.Repository.ProductSyncRepository
import com.example.app_delivery_mvvm.domain.databaseUseCase.DeleteDataUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.DownloadSincronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.EmailUseCase.EmailServiceUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductCase
import com.example.app_delivery_mvvm.domain.liquidationCase.SyncronizeUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.UpdateAppUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SincronizeViewModel @Inject constructor(
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val getProductCase: ProductCase,
    private val syncronizeUseCase: SyncronizeUseCase,
    private val getEmailServiceUseCase: EmailServiceUseCase,
    private val clientSyncRepository: ClientSyncRepository,
    private val productSyncRepository: ProductSyncRepository,
    private val detailUnitSyncRepository: DetailUnitSyncRepository,
    private val docLiquidationRepository: DocLiquidationRepository,
    private val downloadSincronizeUseCase: DownloadSincronizeUseCase,
    private val invoiceAndSellerRepository: InvoiceAndSellerRepository,
    private val detailInvoiceRepository: DetailInvoiceRepository,
    private val getUpdateUseCase: UpdateAppUseCase,
    private val pragmaDao: PragmaDao,
    private val deleteDataBaseUseCase: DeleteDataUseCase,
    private val auditReconcile: AuditReconcileUseCase
) : ViewModel()
