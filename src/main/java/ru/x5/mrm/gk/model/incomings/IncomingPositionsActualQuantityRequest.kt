/*
 * Reports an article's actually counted quantity together with its production date.
 */
package ru.x5.mrm.gk.model.incomings

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionsActualQuantityRequest(
    val article: String?,
    val actualQuantity: Long?,
    val productionDate: String?
)
