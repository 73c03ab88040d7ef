/*
 * Immutable holder of a product identified only by its non-null PLU.
 */
package ru.x5.mrm.innerMarking.data.model

data class DataProductInfo(
    val plu: String
)
