/*
 * Serializable summary of one table: its name plus its row and column counts.
 */
package io.github.evvenex.internal.domain.database

import kotlinx.serialization.Serializable

@Serializable
data class Table(
    val name: String,
    val rowCount: Int,
    val columnCount: Int,
)
