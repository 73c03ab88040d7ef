/*
 * Immutable pair of boolean product flags, both required.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.domain.model.product

data class ItemExtended(
    val isEGAIS: Boolean,
    val isHonestSign: Boolean
)
