/*
 * Serializable photo record pairing an attachment string with its name and subject.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.data.model

import kotlinx.serialization.Serializable

@Serializable
class PhotoDto(
    val photoAttachment: String,
    val photoName: String,
    val subjectPhoto: String
)
