/*
 * Holds the screen-ready fields of one document. createdAt is an already formatted date string or
 * null, comment is null when there is none, and assets, author and signers are passed straight
 * from the domain model.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.model

import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetailsAsset
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocDetailsSigner
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus

data class UiDocDetails(
    val documentNum: String,
    val createdAt: String?,
    val status: DocStatus,
    val comment: UiDocDetailsComment?,
    val assets: List<DocDetailsAsset>,
    val author: String,
    val signers: List<DocDetailsSigner>,
)
