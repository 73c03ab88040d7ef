/*
 * Serializable photo record for one plu, with a url and photos that may be null.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class ItemPhotosDto(
    val plu: String,
    val url: String,
    val photos: Photos?
)
