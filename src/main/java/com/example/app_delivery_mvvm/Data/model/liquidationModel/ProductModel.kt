package com.example.app_delivery_mvvm.Data.model.liquidationModel

data class ProductModel(val ciaCodigo: String, val prodCodigo: String, val prodReferencia: String, val prodNombre: String, val recno: Int?)

data class UnitsModel(val ciaCodigo: String, val idUnidad: Int, val unidNombre: String, val unidFraccionada: Boolean?)

/** How many base units one unit of a product holds. */
data class UnitDetailModel(val ciaCodigo: String, val prodReferencia: String, val idUnidad: Int, val factor: Double)
