/*
 * Serializable holder pairing an article with a nullable list of affordance strings.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionsProductionDateResponse(
    val article: String?,
    val affordances: List<String>?
)
