package com.example.app_delivery_mvvm.domain.databaseUseCase

/** Built by the sync screen around its DatabaseReplacementUseCase. */
class DatabaseManagerHelper(private val databaseReplacementUseCase: DatabaseReplacementUseCase)
