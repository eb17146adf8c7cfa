package com.example.app_delivery_mvvm.Data.model.liquidationModel

/** One page of clients of a company; the client codes go with the first page only, the server keeps them. */
data class RequestCountsModel(
    val page: Int,
    val pageSize: Int,
    val ciaRcxc: String,
    val clients: List<String>,
    val extraClients: List<String>?
)
