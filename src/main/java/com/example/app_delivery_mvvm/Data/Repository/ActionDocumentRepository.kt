/*
 * Serves the delivery and return screens of one invoice from the local database only, with no
 * network calls. It reads and writes delivery invoices and their lines, reads invoice lines joined
 * to their products, and reads the invoice's returns. Every read maps rows to domain objects.
 * getProductFilter also rounds each line price to the number of decimal places the caller passes.
 */
package com.example.app_delivery_mvvm.Data.Repository

import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.CompanyDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.DetailDeliveryInvoiceDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.InvoiceDetailDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ProductDao
import com.example.app_delivery_mvvm.Data.database.dao.liquidationDao.ReturnDao
import com.example.app_delivery_mvvm.domain.model.liquidationModel.*
import java.math.BigDecimal
import java.math.RoundingMode
import javax.inject.Inject

class ActionDocumentRepository @Inject constructor(
    private val detailDeliveryInvoiceDao: DetailDeliveryInvoiceDao,
    private val deliveryInvoiceDao: DeliveryInvoiceDao,
    private val productDao: ProductDao,
    private val invoiceDetailDao: InvoiceDetailDao,
    private val returnDao: ReturnDao,
    private val companyDao: CompanyDao
) {
    /**
     * Returns null when the invoice has no delivery row for that company.
     */
    suspend fun getProductByDeliveryInvoice(movSecuencia: Int, ciaCodigo: String) =
        deliveryInvoiceDao.getProductByDeliveryInvoice(movSecuencia, ciaCodigo)?.toDomain()

    suspend fun insertDeliveryInvoice(item: DeliveryInvoiceDomain) = deliveryInvoiceDao.insertDeliveryInvoice(item.toEntity())

    suspend fun insertDetailDeliveryInvoice(list: List<DetailDeliveryInvoiceDomain>) =
        detailDeliveryInvoiceDao.insertDetailDeliveryInvoice(list.map { it.toEntity() })

    suspend fun deleteUnitDeliveryInvoice(movSecuencia: Int, idLiquidacion: Int, ciaCodigo: String) =
        deliveryInvoiceDao.deleteUnitDeliveryInvoice(movSecuencia, idLiquidacion, ciaCodigo)

    /** The invoice's lines with their product, prices rounded to the company's decimal places. */
    suspend fun getProductFilter(movCodigo: String, movTransaccion: String, ciaCodigo: String, numcen: String, placesDecimal: Int) =
        invoiceDetailDao.getDetailForInvoice(movCodigo, movTransaccion, ciaCodigo, numcen).map {
            // The price is rounded only in the copy handed back, never in the stored row.
            // BigDecimal(Double) keeps the double's exact binary value before HALF_UP rounding is
            // applied. So 1.125 with 2 places gives 1.13, but 1.005, which is stored just below
            // that value, gives 1.0.
            it.copy(itemPrecio = BigDecimal(it.itemPrecio).setScale(placesDecimal, RoundingMode.HALF_UP).toDouble())
                .toDomain(productDao.getProduct(it.ciaCodigo, it.prodReferencia)?.toDomain())
        }

    suspend fun getAllInvoiceReturn(movSecuencia: Int, ciaCodigo: String, deliveryId: Int, isFull: Boolean) =
        returnDao.getAllInvoiceReturn(movSecuencia, ciaCodigo, deliveryId, isFull).map { it.toDomain() }
}
