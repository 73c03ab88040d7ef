package ru.x5.mrm.returnAndRelocation.shipmentRequests.data

/**
 * @property isEGAIS маркируется как ЕГАИС.
 * @property isHonestSign маркируется как Честный Знак.
 */
data class DataItemExtended(
    val isEGAIS: Boolean,
    val isHonestSign: Boolean
)
