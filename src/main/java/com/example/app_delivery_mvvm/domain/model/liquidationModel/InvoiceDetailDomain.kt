/*
 * Reads invoice lines and their products from the database into domain models that then hold the
 * route's work on each line. The stored delivered and returned quantities are copied in, and the
 * product is attached only when one is passed. All other vars start at their defaults.
 */
package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.InvoiceDetailEntity
import com.example.app_delivery_mvvm.Data.database.entities.liquidationEntities.ProductEntity

/** A line of an invoice; the vars hold what is delivered or returned of it on the route. */
data class InvoiceDetailDomain(
    val ciaCodigo: String,
    val movCodigo: String,
    val prodReferencia: String,
    val idUnidad: Int,
    val itemSerial: Int,
    val itemCantidad: Double,
    val itemPrecio: Double,
    val itemItbis: Double,
    val itemItbisp: Double,
    val itemMitbis: String,
    val itemUnidad: String?,
    val productItem: ProductDomain?,
    var cantidadEntregada: Double = 0.0,
    var cantidadDevolver: Double = 0.0,
    var returnDetailItem: List<DetailReturnDomain>? = null,
    var locationAction: Char = ' ',
    var selectAll: Boolean = false,
    var motivoDev: ReasonReturnDomain? = null,
    var otroMotivo: String? = null,
    var imgMotivo: String? = null
)

data class ProductDomain(val prodCodigo: String, val recno: Int?)

fun ProductEntity.toDomain() = ProductDomain(prodCodigo, recno)

/**
 * cantidadEntregada and cantidadDevolver come from the row, while returnDetailItem,
 * locationAction, selectAll, motivoDev, otroMotivo and imgMotivo keep their defaults, so each
 * fresh read starts with no return detail or reason.
 */
fun InvoiceDetailEntity.toDomain(productItem: ProductDomain? = null) = InvoiceDetailDomain(
    ciaCodigo, movCodigo, prodReferencia, idUnidad, itemSerial, itemCantidad, itemPrecio,
    itemItbis, itemItbisp, itemMitbis, itemUnidad, productItem, cantidadEntregada, cantidadDevolver
)
