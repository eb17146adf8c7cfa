package com.example.app_delivery_mvvm.ui.interfaces

/** How many records a sync step has to move (totalCount) and how many it moved (totalRegister). */
data class Counters(var totalCount: Int, var totalRegister: Int)
