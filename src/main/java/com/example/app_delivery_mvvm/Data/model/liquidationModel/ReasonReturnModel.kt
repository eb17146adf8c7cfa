/*
 * A return reason as the server sends it: its id and description.
 */
package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class ReasonReturnModel(val tipoDevId: Int, val descripcion: String)
