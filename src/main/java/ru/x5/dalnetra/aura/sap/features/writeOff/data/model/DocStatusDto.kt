/*
 * Decodes a status object whose name_en JSON field becomes the nameEn property.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class DocStatusDto(
    @SerialName("name_en") val nameEn: String,
)
