/*
 * Serializable request pairing an article with a production date; both are nullable strings, and
 * no date format is checked here.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class IncomingPositionsProductionDateRequest(
    val article: String?,
    val productionDate: String?
)
