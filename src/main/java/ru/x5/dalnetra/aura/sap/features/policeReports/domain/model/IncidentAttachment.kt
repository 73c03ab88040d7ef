/*
 * Pairs a photo encoded as a Base64 string with its file name and subject.
 */
package ru.x5.dalnetra.aura.sap.features.policeReports.domain.model

data class IncidentAttachment(
    val photoBase64: String,
    val photoName: String,
    val subject: SubjectPhoto,
)
