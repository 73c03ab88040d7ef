/*
 * Holds a single PLU string and nothing else.
 */
package ru.x5.dalnetra.features.innerMarking.domain.model

@Deprecated("")
data class ProductInfo(
    val plu: String
)
