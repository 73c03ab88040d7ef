/*
 * PATCH body: the check-finished flag and an optional item count.
 */
package ru.x5.mrm.actsDisagreement.quantity.actPositionDetails.alcoholPackage.data

import kotlinx.serialization.Serializable

@Serializable
class BoxRequest(
    val checkFinished: Boolean,
    val itemsQuantity: Int?
)
