/*
 * Holds a price tag's PLU and product name, with an optional photo and layout type name.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.domain.model

data class PriceTag(
    val plu: String,
    val productName : String,
    val photo : String?,
    val layoutTypeName : String?
)
