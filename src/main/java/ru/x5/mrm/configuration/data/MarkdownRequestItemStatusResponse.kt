package ru.x5.mrm.configuration.data

import kotlinx.serialization.Serializable

/**
 * A markdown request item status from the dictionaries; color is the status type code.
 */
@Serializable
class MarkdownRequestItemStatusResponse(
    val id: Int,
    val name: String,
    val color: Int,
)
