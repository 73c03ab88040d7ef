/*
 * Fixed ids 0 to 3 for the supplier, product, dates and barcode chips.
 */
@file:JvmName("FilterChipKt")

package ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.model

internal const val SUPPLIER_CHIP_ID = 0

internal const val PRODUCT_CHIP_ID = 1

internal const val DATES_CHIP_ID = 2

internal const val BARCODE_CHIP_ID = 3
