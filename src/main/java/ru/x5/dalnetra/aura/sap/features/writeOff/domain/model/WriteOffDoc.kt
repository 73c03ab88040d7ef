/*
 * Summary of a document for lists: an asset count and a comment flag instead of full contents.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.domain.model

import kotlinx.datetime.LocalDateTime

class WriteOffDoc(
    val number: String,
    val status: DocStatus,
    val assetsCount: Int,
    val createdAt: LocalDateTime?,
    val hasComment: Boolean,
    val author: String?,
)
