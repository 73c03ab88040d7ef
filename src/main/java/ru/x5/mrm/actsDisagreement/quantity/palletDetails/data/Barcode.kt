/*
 * Serializable holder for a net weight that stays null unless the payload supplies it.
 */
package ru.x5.mrm.actsDisagreement.quantity.palletDetails.data

import kotlinx.serialization.Serializable

@Serializable
class Barcode(
    val netWeight: Float? = null
)
