/*
 * Serializable status entry for markdown request items, with its color held as an Int.
 */
package ru.x5.dalnetra.mrm_una.bridge.configuration.model.api

import kotlinx.serialization.Serializable

@Serializable
class MarkdownRequestItemStatusResponse (
    val id : Int,
    val name: String,
    val color: Int,
)
