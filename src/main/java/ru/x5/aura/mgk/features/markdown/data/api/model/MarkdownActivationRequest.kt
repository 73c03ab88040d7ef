/*
 * Serializable request for activating markdowns by id, with a printer name and copy count.
 */
package ru.x5.aura.mgk.features.markdown.data.api.model

import kotlinx.serialization.Serializable

@Serializable
data class MarkdownActivationRequest(
    val markdownIds: List<Long>,
    val printerName: String,
    val copies: Int
)
