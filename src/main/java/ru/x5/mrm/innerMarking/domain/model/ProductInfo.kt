/*
 * Wraps a single non-null plu string.
 */
package ru.x5.mrm.innerMarking.domain.model

data class ProductInfo(
    val plu: String
)
