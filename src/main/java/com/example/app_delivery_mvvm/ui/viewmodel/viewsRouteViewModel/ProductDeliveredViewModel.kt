package com.example.app_delivery_mvvm.ui.viewmodel.viewsRouteViewModel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.app_delivery_mvvm.Data.provider.GlobalDataProvider
import com.example.app_delivery_mvvm.audit.Audit
import com.example.app_delivery_mvvm.common.utils.showWarningMessage
import com.example.app_delivery_mvvm.domain.exception.ErrorMessageShow
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientDocumentDetialUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ClientListOrderUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.HistoryUseCase
import com.example.app_delivery_mvvm.domain.liquidationCase.ProductDeliveredUseCase
import com.example.app_delivery_mvvm.domain.model.configurationByUser.ConfigurationUserDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.ClientVisitDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DetailDeliveryInvoiceDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.DetailReturnDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDetailDomain
import com.example.app_delivery_mvvm.domain.model.liquidationModel.InvoiceDomain
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class ProductDeliveredViewModel @Inject constructor(
    private val getClientDocumentDetialUseCase: ClientDocumentDetialUseCase,
    private val getProductDeliveredUseCase: ProductDeliveredUseCase,
    private val getHistoryUseCase: HistoryUseCase,
    private val getClientListOrderUseCase: ClientListOrderUseCase
): ViewModel() {

    fun ConfigInicialize(): ConfigurationUserDomain?{
        // This returns null until setConfig has stored a configuration.
        return if(configurationUser.isInitialized) configurationUser.value else null
    }
    private var searchJob: Job? = null
    val errorMessageShow = ErrorMessageShow()
    val productList = MutableLiveData<List<InvoiceDetailDomain>?>()

    val stateScreen = MutableLiveData(false)
    private val _configurationUser = MutableLiveData<ConfigurationUserDomain>()
    val configurationUser: LiveData<ConfigurationUserDomain> = _configurationUser

    private val _clientVisit = MutableLiveData<ClientVisitDomain>()
    val clientVisit: LiveData<ClientVisitDomain> = _clientVisit

    suspend fun LoadOptionForProduct(context: Context, item: InvoiceDetailDomain): Boolean{
        return try {

            // Returns false when the unit is not found, when it has no unidFraccionada value, or
            // when the lookup throws.
            getClientDocumentDetialUseCase.getItemUnitProduct(
                item.ciaCodigo, item.prodReferencia, item.idUnidad
            )?.unidFraccionada ?: false

        }catch (e: Exception){
            errorMessageShow.handleException(context, e)
            false
        }
    }



    /***Codigo para ordenar la lista***/

    fun OrderListProduct(reference: String?, listProduct: List<InvoiceDetailDomain>?){
        if(listProduct != null){
            // Booleans sort false before true, so the ascending sort puts rows matching each key
            // last and the reversal below brings them to the top: first a pending row whose
            // trimmed reference matches, then partial deliveries, then undelivered rows. The last
            // key only decides among rows that tie on the first three.
            val sortedList = listProduct.sortedWith(
                compareBy(
                    { it.prodReferencia.trim() == reference?.trim() && it.cantidadEntregada < (it.itemCantidad - it.cantidadDevolver) },//Primero se ponen si hay coincidencia con la referencia del producto que se pase.
                    { it.cantidadEntregada > 0.0 && it.cantidadEntregada < (it.itemCantidad - it.cantidadDevolver) },//Luego se ponen los productos con entrega parcial
                    { it.cantidadEntregada == 0.0 },// Luego se ponen los productos que no tiene entrega y debe estar arriba
                    { it.cantidadEntregada == it.itemCantidad - it.cantidadDevolver } // Los tachados (totalmente entregados) de último
                )
            )
            // postValue can be called off the main thread. Reversing the whole list also reverses
            // the original order of rows whose keys are equal.
            productList.postValue(sortedList.reversed()) // Invertir lista
        }
    }





    //TODO: Función para verificar la entrada o devolución del producto, para evitar enviar si hay pendiente.
    suspend fun VerifyDeliveryProduct(context: Context, document: InvoiceDomain, onLambda: Runnable){
        val items = productList.value
        if(items != null){
            for(item in items){
                val allReturCount = item.itemCantidad - item.cantidadDevolver
                //Este bloque sirve para verificar si enviamos o no sin entregar más devolución.
                if((item.returnDetailItem != null || !(item.cantidadDevolver > 0.0)) &&
                    item.cantidadEntregada == allReturCount){
                    continue

                }else {
                    showWarningMessage("Hay productos pendientes de entrega o devolver.", context)
                    return
                }
            }
            //TODO: Function for continue with the delivery process. Lambda.
            onLambda.run()
        }else{
            showWarningMessage("Hay productos pendientes de entrega o devolver.",context)
        }
    }//Termina la función para verificar.


    suspend fun addHistory(context: Context, document: InvoiceDomain, identificator: Int) {
        getHistoryUseCase.addHistory(
            context,
            document,
            "E",
            identificator,
            null,
            clientVisit.value?.id?:0 // Default is 0
        )

    }





    ///CheckAll Items///
    fun checkAllCount() {
        productList.value?.let {
            val updatedList = it.toMutableList()
            // map is used only for its side effect and its result is discarded. The rows are the
            // same objects as in the current value, so they change in place.
            updatedList.map {
                    item ->
                item.locationAction = 'G'
                // Every row is set to the full quantity left after returns, for example 10 − 2 =
                // 8.
                item.cantidadEntregada = item.itemCantidad - item.cantidadDevolver
                if(item.returnDetailItem != null){
                    item.selectAll = true
                }
            }
            // setValue must run on the main thread.
            productList.value = updatedList
        }
    }




    fun searchDebounced(text: String?, action: (String) -> Unit) {
        // Cancela la búsqueda anterior si aún no ha terminado
        searchJob?.cancel()
        // Each call cancels the previous job, so only text that stays unchanged for 400 ms reaches
        // action. The job is cancelled when the ViewModel is cleared.
        searchJob = viewModelScope.launch {
            delay(400) // espera en milisegundos antes de buscar
            // null text is passed on as an empty string.
            action(text ?: "")
        }
    }


    fun setConfig(config: ConfigurationUserDomain) {
        // This uses setValue, so it must be called on the main thread.
        _configurationUser.value = config
    }




    @SuppressLint("DefaultLocale")
    suspend fun onLoadProducts(document: InvoiceDomain, client: ClientDomain) {

        val clientCodigo = client.clieCodigo

        // Get visit for this code and set the clientVisit LiveData state
        val visit = getHistoryUseCase.getVisitByClient(document.ciaCodigo, clientCodigo)
        _clientVisit.postValue(visit)

        //Define delivery
        val delivery = getClientDocumentDetialUseCase.getDelivery()
        //get the configuration for the selected company document
        val configuration = getClientDocumentDetialUseCase.getConfiguration(document.ciaCodigo)
        // When no configuration exists, the previous one is kept.
        if (configuration != null) {
            setConfig(configuration)
        }

        //Get the company to aplic the decimal places
        val company = getClientListOrderUseCase.getCompanyByCode(document.ciaCodigo)
        val placesDecimal = company.ciaRdatos

        //get the detailInvoice Products
        val productList = getClientDocumentDetialUseCase.getProductFilter(document.movCodigo, document.movTransaccion, document.ciaCodigo, document.numcen, placesDecimal)
        // Cancelled returns are skipped. A null result skips the return step entirely.
        val allReturn = getClientDocumentDetialUseCase.getAllInvoiceReturn(document.movSecuencia, document.ciaCodigo, delivery.id, false)?.filter { !it.cancelada }
        //Get the HeaderModel for the delivery invoice if this was already delivery
        val productDeliveredModel = getProductDeliveredUseCase.getProductByDeliveryInvoice(document.movSecuencia, document.ciaCodigo)

        // Returning here leaves the productList LiveData with its previous value. The local
        // productList hides that property for the rest of this method.
        if(productList.isEmpty()) return


        if(allReturn != null){
            val all = mutableListOf<List<DetailReturnDomain>>()
            for(item in allReturn){
                all.add( getClientDocumentDetialUseCase.getDetailReturn(item.id, item.ciaCodigo) )
            }


            for(item in productList){
                // Return lines are matched on itemSerial and product code across all returns. Two
                // matching lines of 2 and 1 give cantidadDevolver = 3.
                val productReturnSelect = all.flatten().filter { it.itemSerial == item.itemSerial && (item.productItem?.prodCodigo ?: item.prodReferencia) == it.prodCodigo }
                //TODO: Acumula la cantidad de las devoluciones y lo envía al item del producto en el detalle.
                // esto se intenta hacer debido a que la devolución total (si está es superior a 0), si es igual a la cantidad del producto, el sistema no deja entregar una cantidad incorrecta.
                if(productReturnSelect.isNotEmpty()) {
                    //Se puede enviar una parte o todo.
                    val count = productReturnSelect.sumOf{ it.cantidad }
                    item.cantidadDevolver = count
                    item.returnDetailItem = productReturnSelect
                }
            }
        }

        if(productDeliveredModel != null){
            for(item in productList){
                //If all items is null in products, we can use to check the delivery of one product or invoice
                val  productDelivered = productDeliveredModel.detail?.find { it.itemSerial == item.itemSerial && (item.productItem?.prodCodigo ?: item.prodReferencia) == it.prodCodigo }
                if(productDelivered != null){
                    // Delivered quantities come from an earlier delivery of this invoice, if one
                    // exists. Otherwise they keep the value from getProductFilter.
                    item.cantidadEntregada = productDelivered.cantidad
                }
            }
        }
        // A null reference matches no row, so only the partial, undelivered and completed keys
        // decide the order.
        OrderListProduct(null, productList)
    }




    //determine whether total amount
    fun totalDeliveryAmount(): Double{
        var totalAmount = 0.0

        productList.value?.let {
            for(product in it){
                // Only "=" and "+" rows count; any other marker adds nothing. For "=", price 12.5
                // × 4 delivered = 50.0.
                if(product.itemMitbis.trim() == "="){
                    val mount = product.itemPrecio * product.cantidadEntregada
                    totalAmount += mount
                }else if(product.itemMitbis.trim() == "+"){
                    val itbis = product.itemItbisp
                    val mount = product.itemPrecio * product.cantidadEntregada
                    //Si este numero excede de 2 decimales se debe redondear, ya de por si utilizo un formateador.
                    val totalWithITBIS = mount + ((itbis * mount) / 100)

                    // Format to 2 decimal places for consistent precision
                    val total = String.format(Locale.US, "%.2f", totalWithITBIS).toDouble()
                    totalAmount += total
                }
            }
        }
        return totalAmount
    }
    //Termina la función para determinar cual es el monto total.


    @SuppressLint("DefaultLocale")
    suspend fun updateInvoiceSignature(
        context: Context,

        firma: String,
        document: InvoiceDomain,
        client: ClientDomain,
        returnLamnda: (ClientDomain) -> Unit


    ){
        // The invoice is marked as delivered before checking for an existing delivery, so it stays
        // marked even when this call returns early.
        try {

            val delivery = getProductDeliveredUseCase.getDelivery()

            /**Realiza el update en la factura**/
            //Se considera si el actualEntrega o entregado (true) debido a que se hará 1 entrega completa, no parcial.
            getProductDeliveredUseCase.updateInvoiceSignature(
                ciaCodigo = document.ciaCodigo.trim(),
                movSecuencia = document.movSecuencia,
                movCodigo = document.movCodigo.trim(),
                actualEntrega = document.numcen.trim(),
                entregado = true
            )

            /*******Validación para verificar si esta entrega ya exite**************/
            val createdDeliveryInvoice = getProductDeliveredUseCase.getProductByDeliveryInvoice(document.movSecuencia, document.ciaCodigo)
            // If a delivery already exists, nothing is inserted and returnLamnda is not called.
            if(createdDeliveryInvoice != null){
                showWarningMessage("Ya se a entregado esta factura.", context)
                return
            }

            val totalDelivery = totalDeliveryAmount()

            //Define delivery invoice model.
            val headerModel = DeliveryInvoiceDomain(
                document.movSecuencia,
                document.docLiquidation?.idLiquidacion?:0,
                "${document.docLiquidation?.idLiquidacion?:0}" +
                        "${document.movSecuencia}" +
                        "${(document.ciaCodigo).trim()}" +
                        GlobalDataProvider.formatterKey.format(Date()),
                document.ciaCodigo,
                client.clieCodigo,

                firma,
                false,

                GlobalDataProvider.dateFormat.format(Date()),
                GlobalDataProvider.formatterHour.format(Date()),
                GlobalDataProvider.deliveryLatitud,
                GlobalDataProvider.deliveryLongitud,
                delivery.id,
                totalDelivery,
                false,
                false,
                null
            )
            // The header is inserted before its details. If there are no details, it is deleted
            // again below.
            getProductDeliveredUseCase.insertDeliveryInvoice(headerModel)


            Audit.created(
                Audit.Snapshot(
                    uniqueId = headerModel.routCodigo,
                    type = "ENTREGA",
                    ref = Audit.refOf(headerModel.movSecuencia, headerModel.idLiquidacion),
                    docCode = "FAC-${headerModel.movSecuencia}",
                    amount = totalDelivery,
                    clientCode = client.clieCodigo,
                    clientName = client.clieNombre,
                    method = null, // Para entrega principal es null
                    liquidationId = headerModel.idLiquidacion
                ),
                title = "Entrega FAC-${headerModel.movSecuencia} creada"
            )

            //Get the history for the current client.

            addHistory(context, document, document.movSecuencia)

            // Crear lista de detalles de entrega desde productList
            val detailDeliverys = productList.value?.map { item ->
                DetailDeliveryInvoiceDomain(
                    routCodigo = headerModel.routCodigo,
                    movSecuencia = document.movSecuencia,
                    idLiquidacion = document.docLiquidation?.idLiquidacion?:0,
                    ciaCodigo = item.ciaCodigo,
                    movCodigo = item.movCodigo,
                    itemSerial = item.itemSerial,
                    prodReferencia = item.productItem?.prodCodigo ?: item.prodReferencia,
                    cantidad = item.cantidadEntregada,
                    itemPrecio = item.itemPrecio,
                    itemItbis = item.itemItbis,
                    detaUnidadMedida = item.itemUnidad?:"Sin unidad",
                    idUnidadMedidad = item.idUnidad,
                    id = null
                )
            }



            /***Realiza la inserción en la tabla detalle de entrega***/

            // Verificar si hay detalles de entrega para insertar
            if(detailDeliverys?.isNotEmpty() == true) {
                // Hay detalles válidos, proceder con la inserción
                getProductDeliveredUseCase.insertDetailDeliveryInvoice(detailDeliverys)

            } else {
                // No hay detalles, hacer rollback eliminando la factura
                getProductDeliveredUseCase.deleteUnitDeliveryInvoice(
                    headerModel.movSecuencia,
                    headerModel.idLiquidacion,
                    headerModel.ciaCodigo
                )

                // The cancellation is audited after the header has been removed, and returnLamnda
                // still runs afterwards.
                Audit.cancelled("ENTREGA", "FAC-${headerModel.movSecuencia}")
            }


            //Luego hay que colocar el el menú del cliente.
            returnLamnda(client)


        }catch (e: Exception){
            // Any failure shows a dialog, and returnLamnda is not called. A header stored without
            // its lines is removed again, so the delivery can be retried.
            getProductDeliveredUseCase.getProductByDeliveryInvoice(document.movSecuencia, document.ciaCodigo)
                ?.takeIf { it.detail.isNullOrEmpty() }
                ?.let { getProductDeliveredUseCase.deleteUnitDeliveryInvoice(it.movSecuencia, it.idLiquidacion, it.ciaCodigo) }
            errorMessageShow.showErrorDialog(context, e.message.toString())
        }
    }




}
