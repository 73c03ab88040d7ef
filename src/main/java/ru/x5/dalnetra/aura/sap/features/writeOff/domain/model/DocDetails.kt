/*
 * Holds the full data of one write-off document: its status, optional timestamps, comments, asset
 * lines, author and signers.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.model

import kotlinx.datetime.LocalDateTime

class DocDetails(
    val documentNum: String,
    val createdAt: LocalDateTime?,
    val cancelledAt: LocalDateTime?,
    val status: DocStatus,
    val comment: DocDetailsComment?,
    val autoCancellationComment: String?,
    val assets: List<DocDetailsAsset>,
    val author: String,
    val signers: List<DocDetailsSigner>,
)
