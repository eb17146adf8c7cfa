/*
 * Builds payment receipts for a client's selected invoices and feeds the payment screen its banks,
 * bank accounts, client visit, document count and two date labels. onCreate loads the client's
 * visit and, when there are invoices, the lookup lists and today's date. createVoucherByInvoices
 * reads the invoice list held in listCxcInvoice, so that list must be filled first. It then saves
 * the receipt header and its per-invoice detail rows, writes an audit entry and a history record,
 * and runs the caller's callback. Two independent Calendar objects, moved a day at a time, drive
 * the SelectedDate and SelectedDateTrans labels.
 */
package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.utils.showSuccessMessage
import com.example.app_delivery_mvvm.common.utils.showWarningMessageMainContext
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import com.example.app_delivery_mvvm.domain.liquidationCase.GetLiquidationUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.PaymentMethodUseCase
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.BankAccountDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CntrecenDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcBankDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.CxcInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DetailForVoucher
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.MethodVoucher
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.VoucherInvoicesDomain
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class PaymentMethodActivityViewModel @Inject constructor(
    private val getBankAndAccountUseCase: PaymentMethodUseCase,
    private val getLiquidationUseCase: GetLiquidationUseCase,
    private val getHistoryUseCase: HistoryUseCase,
) : ViewModel() {

    val errorMessageShow = ErrorMessageShow()

    /**
     * Both calendars start at the current time and are only shifted by the next/preview methods,
     * so the two dates can be moved separately.
     */
    val calendar = Calendar.getInstance()
    val calendarTrans = Calendar.getInstance()

    val SelectedDate = MutableLiveData<String>()
    val SelectedDateTrans = MutableLiveData<String>()

    /**
     * No method in this class writes this list; createVoucherByInvoices and reloadBalance only
     * read it and treat a null value as no invoices.
     */
    val listCxcInvoice = MutableLiveData<List<CxcInvoiceDomain>>()
    val countDocument = MutableLiveData<Int>()
    val totalBalanceDocuments = MutableLiveData<Double>()

    val bankList = MutableLiveData<List<CxcBankDomain>>()
    val bankAccountList = MutableLiveData<List<BankAccountDomain>>()

    /**
     * Kept private and mutable; screens observe it through clientVisit. createVoucherByInvoices
     * reads its id for the history entry and falls back to 0 when no visit was found.
     */
    private val _clientVisit = MutableLiveData<ClientVisitDomain?>()
    val clientVisit: LiveData<ClientVisitDomain?> = _clientVisit

    /**
     * The voucher's assigned id is passed as identificator, and the fixed "R" code is passed along
     * with the document.
     */
    suspend fun addHistory(context: Context,document: InvoiceDomain,identificator: Int,idLiquidacion: Int,clientVisitId: Int){
        getHistoryUseCase.addHistory(context,document,"R",identificator,idLiquidacion,clientVisitId)
    }

    /**
     * Works in a fixed order: find the collector, build detail rows, serialize the payment
     * methods, save the header, audit, save the details, record history, then report. runnable
     * runs only after the whole sequence succeeds. Any exception shows an error dialog instead,
     * and steps already saved stay saved.
     */
    suspend fun createVoucherByInvoices(
        context: Context,
        cxcInvoice: CxcInvoiceDomain,
        methodVouchers: MethodVoucher,
        client: ClientDomain,
        cntrecen: CntrecenDomain,
        idLiquidacion: Int,
        note: String,
        runnable: Runnable
    ){
        try {
            val gsonM = Gson()
            val detailVouchers = mutableListOf<DetailForVoucher>()
            val ciaCodigo = cxcInvoice.ciaCodigo


            // When the company has no delivery record, the one stored in the database is used
            // instead.
            val repartidor = getLiquidationUseCase.getDeliveryByCompany(ciaCodigo) ?: getLiquidationUseCase.getDeliveryFromDataBase()
            // A null collector code leaves cobrador null, so the method stops below and saves
            // nothing.
            val cobrador = repartidor.cobradorCodigo?.let {
                getBankAndAccountUseCase.getCobradorByCode(it)
            }

            // Validar que exista cobrador
            if (cobrador == null) {
                showWarningMessageMainContext(
                    "No se encontró un cobrador para el repartidor: ${repartidor.repNombre}",
                    context,
                    true
                )
                return
            }

            // A missing seller code is looked up as an empty string. A null result later becomes
            // empty seller fields.
            val vendedor = getBankAndAccountUseCase.getSeller(repartidor.vendedorCodigo ?: "")
            // Keeps the last invoice looked up; it is used for the history entry
            var invoiceYouAreCreatingVoucher: InvoiceDomain? = null
            // For each invoice, the new balance is the current balance minus the amount being
            // paid, e.g. 1000 - 400 = 600. The invoice key joins the trimmed type and code, e.g.
            // "FT" and "123" give "FT123". The sequence prefers the invoice's own value, then the
            // looked-up invoice's value, then 0.
            listCxcInvoice.value?.forEach { cxeInvoice ->
                val nuevoBalance =  cxeInvoice.factBalance - cxeInvoice.balanceApagar
                val codigoFactura = "${cxeInvoice.factTipo.trim()}${cxeInvoice.factCodigo.trim()}"
                invoiceYouAreCreatingVoucher = getLiquidationUseCase.getFilterInvoice(cxeInvoice.ciaCodigo,codigoFactura)
                detailVouchers.add(DetailForVoucher(
                    movCodigo = codigoFactura,
                    movSecuencia = cxeInvoice.movSecuencia ?: invoiceYouAreCreatingVoucher?.movSecuencia ?: 0,
                    numcen = cxeInvoice.numcen,
                    pagare = cxeInvoice.factPagare,
                    balance = cxeInvoice.factBalance,
                    montoPago = cxeInvoice.balanceApagar,
                    montoDescuento =  0.0,
                    porcientoDescuento = 0.0,
                    balanceAnterior =  cxeInvoice.factBalance,
                    nuevoBalance = nuevoBalance,
                    montoFactura = invoiceYouAreCreatingVoucher?.movMonto ?: 0.0
                ))
            }

            // return@forEach only moves to the next element, so the loop keeps going, but one
            // invoice marked notLiquidation is enough to set the flag. This has to run before the
            // JSON below so the flag is serialized.
            listCxcInvoice.value?.forEach { cxeInvoice ->
                if (cxeInvoice.notLiquidation){
                    methodVouchers.addedFromMobileApp = true
                    return@forEach
                }
            }

            val jsonString = gsonM.toJson(methodVouchers)

            // The unique code is the formatted current timestamp followed by the trimmed collector
            // code and company code.
            val codigoUnico = GlobalDataProvider.formatterKey.format(Date()) + cobrador.cobrCodigo.trim() + cxcInvoice.ciaCodigo.trim()

            // Phone, then mobile, then contact name fill the contact, or an empty string. The
            // amount sums the three methods, e.g. cash 500, cheque 0 and transfer 300 give 800.
            val newVoucher = VoucherInvoicesDomain(
                id = 0,
                codigoUnico = codigoUnico,
                ciaCodigo = ciaCodigo,
                idCierre = idLiquidacion,
                numcen = cntrecen.numecen,

                clieCodigo = client.clieCodigo,
                clieNombre = client.clieNombre,
                clieDireccion = client.clieDireccion,
                clieContacto = client.clieTelefonos ?: client.clieCelular ?: client.clieContacto ?: "",

                vendCodigo = vendedor?.vendCodigo ?: "",
                vendNombre = vendedor?.vendNombre ?: "",
                cobrCodigo = cobrador.cobrCodigo,

                fecha = GlobalDataProvider.dateFormat.format(Date()).toString(),
                hora = GlobalDataProvider.formatterHour.format(Date()).toString(),
                monto = methodVouchers.efectivo.monto + methodVouchers.cheque.monto + methodVouchers.transferencia.monto,
                mora = 0.0,
                metodosPago = jsonString,
                anulado = false,

                motivoAnulacion = "",
                note = note,
                latitud = GlobalDataProvider.deliveryLatitud,
                longitud = GlobalDataProvider.deliveryLongitud,

                jsonFile = false,
                imageFile = false,
                codigoUnicoServer = false,
                uriPdfFile = null
            )

            // The returned id is reused for every detail row, the audit document code and the
            // history entry.
            val assignId = getBankAndAccountUseCase.SaveVoucher(newVoucher)

            // The method label lists only methods with a positive amount, e.g. cash 500 and
            // transfer 300 give "Efectivo + Transferencia". When all amounts are zero the label is
            // empty.
            Audit.created(
                s = Audit.Snapshot(
                    uniqueId = newVoucher.codigoUnico,
                    type   = "COBRO",
                    ref   = Audit.refOf(newVoucher.codigoUnico, idLiquidacion),
                    docCode   = "REC-${assignId.id}",
                    amount       = newVoucher.monto,
                    clientCode  = newVoucher.clieCodigo,
                    clientName  = newVoucher.clieNombre,
                    method        = listOfNotNull(
                        "Efectivo".takeIf { methodVouchers.efectivo.monto > 0.0 },
                        "Cheque".takeIf { methodVouchers.cheque.monto > 0.0 },
                        "Transferencia".takeIf { methodVouchers.transferencia.monto > 0.0 }
                    ).joinToString(" + "),
                    liquidationId = idLiquidacion
                ),
                title     = "Cobro REC-${assignId.id} creado",
                payload = gsonM.toJson(detailVouchers)
            )

            // Each row is tied to the saved header by both the assigned id and the header's unique
            // code.
            val detailVouchersEntity = detailVouchers.mapTo(mutableListOf()) {
                VoucherDetailDomain(
                    id = assignId.id,
                    codigoCobro = newVoucher.codigoUnico,
                    idCierre = idLiquidacion,
                    movCodigo = it.movCodigo,
                    movSecuencia = it.movSecuencia,
                    numcen = it.numcen,
                    pagare = it.pagare,
                    balance = it.balance,
                    montoPago = it.montoPago,
                    montoDescuento = it.montoDescuento,
                    porcientoDescuento = it.porcientoDescuento,
                    balanceAnterior = it.balanceAnterior,
                    nuevoBalance = it.nuevoBalance,
                    montoFactura = it.montoFactura
                )
            }

            // The list is empty when listCxcInvoice was null or empty, and then no detail save is
            // attempted.
            if (detailVouchersEntity.size > 0){
                getBankAndAccountUseCase.SaveDetailVoucher(detailVouchersEntity)
            }

            // Only the invoice from the last loop iteration gets a history entry.
            if (invoiceYouAreCreatingVoucher != null){
                addHistory(context,invoiceYouAreCreatingVoucher!!,assignId.id,idLiquidacion,clientVisit.value?.id ?: 0)
            }

            showSuccessMessage("Recibo creado con exito",context)
            runnable.run()
        }catch (e: Exception){
            // An exception without a message shows the text "null".
            errorMessageShow.showErrorDialog(context,e.message.toString())
        }
    }

    suspend fun getCntrecenForDb(): List<CntrecenDomain> {
        return getBankAndAccountUseCase.getCntrecen()
    }

    /**
     * Two lookups in sequence: the company first, then the configuration for its code.
     */
    suspend fun getConfiguration(): ConfigurationUserDomain {
        val company = getBankAndAccountUseCase.getCompany()
        return getLiquidationUseCase.getConfiguration(company.ciaCodigo)
    }

    /**
     * The visit is posted even for an empty invoice list; the other values are posted only when
     * invoices exist. postValue delivers on the main thread later, so observers do not see the
     * values right after this returns.
     */
    suspend fun onCreate(context: Context,client: ClientDomain,cxcInvoice: List<CxcInvoiceDomain>) {

        _clientVisit.postValue(getHistoryUseCase.getVisitByClient(client.ciaCodigo,client.clieCodigo))

        if (cxcInvoice.isEmpty()) {
            return
        }
        countDocument.postValue(cxcInvoice.size)
        bankList.postValue(getBankAndAccountUseCase.getAllBank())
        bankAccountList.postValue(getBankAndAccountUseCase.getAllAccountBank())
        SelectedDate.postValue(GlobalDataProvider.dateFormat.format(Date()))
        SelectedDateTrans.postValue(GlobalDataProvider.dateFormat.format(Date()))
    }

    fun reloadBalance(): Double{
        // Non-positive amounts count as zero, e.g. 400, -50 and 0 sum to 400. A null list gives
        // 0.0.
        return listCxcInvoice.value?.sumOf { if (it.balanceApagar > 0.0) it.balanceApagar else 0.0 }  ?: 0.0
    }

    /**
     * Calendar.add rolls over month and year boundaries, so the next day after the last day of a
     * month is the first of the following month.
     */
    fun nextCalendar(){
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        updateDateInView()
    }

    fun nextCalendarTrans(){
        calendarTrans.add(Calendar.DAY_OF_YEAR, 1)
        updateDateInViewTrans()
    }

    fun previewCalendar(){
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        updateDateInView()
    }

    fun previewCalendarTrans(){
        calendarTrans.add(Calendar.DAY_OF_YEAR, -1)
        updateDateInViewTrans()
    }

    /**
     * Assigns value directly, so it must be called on the main thread, unlike the postValue calls
     * in onCreate.
     */
    fun updateDateInView() {
        SelectedDate.value = GlobalDataProvider.dateFormat.format(calendar.time)
    }

    fun updateDateInViewTrans() {
        SelectedDateTrans.value = GlobalDataProvider.dateFormat.format(calendarTrans.time)
    }
}
