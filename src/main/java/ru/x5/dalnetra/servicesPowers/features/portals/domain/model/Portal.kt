package ru.x5.dalnetra.servicesPowers.features.portals.domain.model

/**
 * A support portal stored on the device: its shown name and the address it opens.
 */
data class Portal(
    val name: String,
    val url: String,
)
