/*
 * Serializable query result that pairs a list of schema items with the list of result rows.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
data class QueryResponse(
    val schema: List<SchemaItem>,
    val rows: List<RowItem>
)
