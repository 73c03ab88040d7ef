/*
 * Serializable request identifying an excise stamp by article, rank and number, all required.
 */
package ru.x5.mrm.gk.model.markdown

import kotlinx.serialization.Serializable

@Serializable
class MarkdownRestoreExciseStampRequest(
    val article: String,
    val rank: String,
    val number: String
)
