/*
 * Serializable holder pairing an article with a production date kept as a string; either may be
 * null.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionsProductionDateRequest(
    val article: String?,
    val productionDate: String?
)
