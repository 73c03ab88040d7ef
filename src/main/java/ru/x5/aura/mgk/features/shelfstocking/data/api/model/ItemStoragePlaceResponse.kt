/*
 * Serializable storage place whose four fields, location, zone, section and numeric shelf, are all
 * nullable, so any of them may be absent.
 */
package ru.x5.aura.mgk.features.shelfstocking.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemStoragePlaceResponse(
    val location: String?,
    val zone: String?,
    val section: String?,
    val shelf: Int?,
)
