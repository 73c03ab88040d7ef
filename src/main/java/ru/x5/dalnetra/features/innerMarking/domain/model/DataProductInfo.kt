/*
 * Wraps a single required PLU string for a product.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

@Deprecated("")
data class DataProductInfo(
    val plu: String,
)
