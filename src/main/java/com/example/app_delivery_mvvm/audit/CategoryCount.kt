/*
 * Pairs a category name with its total count.
 */
package com.example.app_delivery_mvvm.audit

data class CategoryCount(val category: String, val total: Int)
