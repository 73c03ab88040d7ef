/*
 * Groups one position's identifiers and product name; cis and ean may be null.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data

class EnterProductionDateBottomSheetData(
    val positionId: String,
    val cis: String?,
    val ean: String?,
    val productName: String,
    val plu: String
)
