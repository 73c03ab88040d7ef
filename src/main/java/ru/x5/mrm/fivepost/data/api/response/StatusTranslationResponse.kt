/*
 * Serializable pair of a key string and its value string.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class StatusTranslationResponse(
    val key: String,
    val value: String
)
