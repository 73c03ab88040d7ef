/*
 * Pairs a column's schema item with an index and a descending-order flag.
 */
package io.github.evvenex.internal.domain.database

data class SortColumn(
    val index: Int,
    val schemaItem: SchemaItem,
    val isDescending: Boolean,
)
