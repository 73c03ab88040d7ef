/*
 * Request for a single stamp number, with an article and a box id that defaults to null.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcohol.data

import kotlinx.serialization.Serializable

@Serializable
class StampRequest(
    val number: String?,
    val boxId: Int? = null,
    val article: String?
)
