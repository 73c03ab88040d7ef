package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

/**
 * GK's answer to a saved actual quantity: the position's article and what may be done with it next.
 */
@Serializable
class IncomingPositionsActualQuantityResponse(
    val article: String?,
    val affordances: List<String>?
)
