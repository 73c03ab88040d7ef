/*
 * Serializable wrapper around one nullable cis string, which has no default value.
 */
package ru.x5.mrm.gk.model.markdown

import kotlinx.serialization.Serializable

@Serializable
class MarkdownFakeCisResponse(
    val cis: String?
)
