/*
 * Holds a named database and its tables as one serializable value.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
data class DatabaseWrapped(
    val tables: List<Table>,
    val name: String,
)
