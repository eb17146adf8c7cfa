/*
 * Three suspend functions write an invoice to an ESC/POS printer for 2-inch paper. The header
 * writes the date, company, client, document number, seller, NCF, a large title and column
 * headings. The body writes one detail item in the same columns. The footer writes the totals, an
 * optional signature image and a signature line, then cuts the paper. A full ticket is the header,
 * then the body once per item, then the footer, all on the same EscPos instance.
 */
package com.example.app_delivery_mvvm.common.funtions.printers.invoices.TwoConnet

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast

import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.R
import com.example.app_delivery_mvvm.common.funtions.base64ToBitmap
import com.example.app_delivery_mvvm.common.funtions.centerText
import com.example.app_delivery_mvvm.common.funtions.totalDeliveryItbis
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CompanyDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.UnitsDomain
import com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel.CoffeeImageBitmap
import com.github.anastaciocintra.escpos.EscPos
import com.github.anastaciocintra.escpos.EscPosConst
import com.github.anastaciocintra.escpos.Style
import com.github.anastaciocintra.escpos.image.BitonalThreshold
import com.github.anastaciocintra.escpos.image.EscPosImage
import com.github.anastaciocintra.escpos.image.RasterBitImageWrapper

import kotlinx.coroutines.delay

/**
 * Funcion para esrcibir el formato en la impresora para facturas para las impresoras de 2 pulgadas
 * @param escpos La instancia de la impresora
 * @param item El detalle de la factura a escribir
 * @param unidades Las unidades del item
 * @param importeFormateado El importe formateado
 * @param descripcion El nombre del item
 */
suspend fun bodyInvoicePrinter2Connet(
    escpos: EscPos,
    item: InvoiceDetailDomain,
    unidades: UnitsDomain,
    importeFormateado: String,
    descripcion: String,
){
    // Font_C is the narrower font, which lets the 42-character rows below fit on this paper.
    val style = Style()
        .setBold(false)
        .setFontName(Style.FontName.Font_C)
    val normalTextStyle = Style().setBold(false)

    val formatter = GlobalDataProvider.continueDecimalFormat

    // The shown price covers one unit: the item price plus totalDeliveryItbis evaluated with a
    // quantity of 1.0.
    val precioFinal = item.itemPrecio + totalDeliveryItbis(item = item, cantidad = 1.0)

    val unidadNombre =  unidades.unidNombre.trim()
    // The unit name is centered in 10 characters and then right-aligned in a 14-character field. A
    // quantity-and-price string longer than 10 characters is not cut, so it pushes the unit name
    // further right.
    val cantUnidadFormat =  centerText(unidadNombre,10)
    val cantidadFormatted = "${item.itemCantidad} x ${formatter.format(precioFinal)}"
    escpos.write(style, "%-10s %14s\n".format(cantidadFormatted,cantUnidadFormat))
    escpos.write(style, "$descripcion\n")

    val codigoReferencia =  "REF:".plus(item.prodReferencia.trim())
    // Unlike the unit price above, this ITBIS uses the full quantity. For a quantity of 3 it is
    // the value totalDeliveryItbis returns for cantidad 3, not three times the one-unit figure
    // printed on the first line.
    val itbis =  formatter.format(totalDeliveryItbis(item = item, cantidad = item.itemCantidad))
    val importeFinalFormat = importeFormateado.trim()
    // The widths 14, 14 and 12 plus two spaces make 42 characters. This matches the headings
    // written at the end of the header.
    escpos.write(style, "%-14s %14s %12s\n".format(codigoReferencia, itbis, importeFinalFormat))

    escpos.write(normalTextStyle, "\n")
    // Flushing after each item sends it to the printer before the next call builds more data.
    escpos.flush()
}

/**
 * Funcion para esrcibir el footer para las impresoras de 2 pulgadas
 * @param escpos La instancia de la impresora
 * @param document La factura
 * @param context El contexto
 * @param signature La firma
 */
suspend fun footerInvoice2ConnetPrinter(
    escpos: EscPos,
    document: InvoiceDomain,
    context: Context,
    signature: String?
){
    val normalTextStyle = Style()
        .setBold(false)

    val bolduTextStyle = Style().setBold(true)

    val normalTextFontStyle = Style()
        .setBold(false)
        .setFontName(Style.FontName.Font_C)
    // 384 pixels is the target width of the signature bitmap. The height is set separately to 200
    // pixels below.
    val anchoImpresora80mm = 384

    // The delays between writes pace the output to the printer. They only suspend the coroutine
    // and do not block the thread.
    delay(500)
    escpos.write(normalTextStyle, "--------------------------------\n")
    val formatter = GlobalDataProvider.continueDecimalFormat
    val subTotal =  formatter.format(document.movBruto)
    val descuento = formatter.format(document.movDescuento)
    val itbis =  formatter.format(document.movItbis)
    val total = formatter.format(document.movMonto)
    // Each totals row is 42 characters wide: 10 + 1 + 31, or 12 + 1 + 29 for the longer discount
    // label.
    escpos.write(normalTextFontStyle, "%-10s %31s\n".format(context.getText(R.string.subTotal),subTotal))
    delay(300)
    escpos.write(normalTextFontStyle, "%-12s %29s\n".format(context.getText(R.string.discount),descuento))
    delay(300)
    escpos.write(normalTextFontStyle, "%-10s %31s\n".format(context.getText(R.string.itbis),itbis))
    delay(300)
    escpos.write(normalTextFontStyle, "%-10s %31s\n".format(context.getText(R.string.totalMayus),total))
    escpos.write(normalTextStyle, "--------------------------------\n")
    delay(300)
    escpos.flush()
    // A null signature becomes an empty string. Any input that yields no bitmap takes the Toast
    // branch, and the ticket still prints without an image.
    val firmaReporteBitmap = base64ToBitmap(signature ?: "")
    if (firmaReporteBitmap != null) {
        // Scaling to a fixed 384 by 200 ignores the original aspect ratio. The final false
        // argument turns off bilinear filtering.
        val resizedBitmap = Bitmap.createScaledBitmap(
            firmaReporteBitmap,
            anchoImpresora80mm, // Ancho ajustado
            200, // Altura ajustada
            false
        )
        val coffeeImage = CoffeeImageBitmap(resizedBitmap)
        val image = EscPosImage(coffeeImage, BitonalThreshold())
        val imageWrapper = RasterBitImageWrapper()
        // The raster image is centered. BitonalThreshold turns each pixel into black or white
        // before printing.
        escpos.write(imageWrapper.setJustification(EscPosConst.Justification.Center), image)
        escpos.write(normalTextStyle, "\n")
    } else {
        // Toast.makeText needs a thread with a Looper, so this branch expects the coroutine to run
        // on such a thread, normally the main one.
        Toast.makeText(context, context.getText(R.string.errorConverterSignature), Toast.LENGTH_SHORT).show()
    }
    delay(500)
    escpos.flush()
    escpos.write(normalTextStyle, "\n")

    escpos
        .write(
            bolduTextStyle,
            "%-10s %21s\n".format(
                context.getText(R.string.signaturePoint),
                ""
            )
        )

    escpos.write(normalTextStyle, "--------------------------------\n")
    // Feeding two lines and then making a full cut ends the ticket. Anything written after the
    // footer goes onto a new piece of paper.
    escpos.feed(2).cut(EscPos.CutMode.FULL)
}
/**
 * Funcion para esrcibir el header para las impresoras de 2 pulgadas
 * @param escpos La instancia de la impresora
 * @param company La empresa
 * @param client El cliente
 * @param document La factura
 * @param sellerName El nombre del vendedor
 * @param context El contexto
 */
suspend fun headerInvoicePrinter2Connet(
    escpos: EscPos,
    company: CompanyDomain?,
    client: ClientDomain?,
    document: InvoiceDomain,
    sellerName: String?,
    context: Context
){

    val heading = Style()
        .setFontSize(Style.FontSize._2, Style.FontSize._2)
        .setBold(true)
        .setJustification(EscPosConst.Justification.Center)
        .setFontName(Style.FontName.Font_A_Default)
    val normalTextStyle = Style()
        .setBold(false)

    val bolduTextStyle = Style().setBold(true)
    val normalTextFontStyle = Style()
        .setBold(false)
        .setFontName(Style.FontName.Font_C)
    // The date and time fields are padded to 19 and 10 characters, so the line keeps its layout
    // when the date string is shorter.
    val dateInvoice =  "%-19s %10s\n".format(document.movFecha, document.movDatetime)
    escpos.write(normalTextFontStyle, dateInvoice)
    // With a null company, the nullable concatenation prints the text "null". The client, address,
    // phone and seller fields below behave the same way through their templates.
    escpos.write(bolduTextStyle, company?.ciaNombre?.trim() + "\n")
    val clientInvoice = "${client?.clieCodigo?.trim()} - ${client?.clieNombre?.trim()}\n"
    escpos.write(normalTextFontStyle, clientInvoice)
    val clientDirection =  client?.clieDireccion?.trim() + "\n"
    escpos.write(normalTextFontStyle, clientDirection)
    val clientPhone = "${context.getText(R.string.phonePoint)} ${client?.clieTelefonos?.trim()}\n"
    escpos.write(normalTextFontStyle,clientPhone)
    val numberDocument = "${context.getText(R.string.numberPoint)} ${document.movCodigo.trim()}\n"
    escpos.write(normalTextFontStyle, numberDocument)
    escpos.write(normalTextFontStyle,"Vend: ${sellerName?.trim()}\n")
    val ncf =  "${context.getText(R.string.ncfPoint)} ${document.movNcf.trim()}\n\n"
    // The NCF line ends with a blank line, which separates the client block from the title.
    escpos.write(bolduTextStyle, ncf)

    delay(500)
    escpos
        .write(heading, context.getText(R.string.Invoice).toString() + "\n\n")

    // These 14/14/12 headings line up over the 42-character Font_C rows that the body writes.
    escpos.write(normalTextFontStyle, "%-14s %14s %12s\n".format("DESC", "ITBIS", "IMPORTE"))
    escpos.write(normalTextStyle, "--------------------------------\n")
}
