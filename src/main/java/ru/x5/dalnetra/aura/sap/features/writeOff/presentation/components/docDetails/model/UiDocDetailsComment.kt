/*
 * One shown comment; authorName may be null, while text is always present.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.model

data class UiDocDetailsComment(
    val authorName: String?,
    val text: String,
)
