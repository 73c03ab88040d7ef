/*
 * Serializable record pairing a product PLU with an optional CIS code and an optional expiration
 * date.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model

import kotlinx.datetime.LocalDate
import kotlinx.serialization.Serializable

@Deprecated("")
@Serializable
data class MarkedProductWithExpirationDate(
    val plu: String,
    val cis: String?,
    val expirationDate: LocalDate?
)
