package com.example.app_delivery_mvvm.domain.model.liquidationModel

import com.example.app_delivery_mvvm.Data.model.liquidationModel.SaveResult

/** The answer to a send of receipts: data_list holds each receipt held by uniqueId and idLiquidacion. */
typealias SaveResultVoucher = SaveResult
