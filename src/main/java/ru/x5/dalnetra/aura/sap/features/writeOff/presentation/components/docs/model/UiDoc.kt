/*
 * Holds one write-off document ready for display, with the creation date already formatted as
 * text.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.model

import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus

data class UiDoc(
    val number: String,
    val status: DocStatus,
    val dateCreated: String?,
    val assetsCount: Int,
    val hasComment: Boolean,
    val author: String?,
)
