/*
 * Serializable request carrying several positions with shared print and origin settings.
 */
package ru.x5.mrm.gk.model.markdown

import kotlinx.serialization.Serializable

private const val ORIGIN_MRM = "MRM"
private const val DEFAULT_COPIES = 1

/**
 * Only positions has no default and must be given.
 */
@Serializable
class MarkdownPluralRequest(
    val origin: String = ORIGIN_MRM,
    val printerName: String = "",
    val printCopies: Int = DEFAULT_COPIES,
    val inActiveMarkdownStatus: Boolean = false,
    val positions: List<MarkdownItemRequest>
)
