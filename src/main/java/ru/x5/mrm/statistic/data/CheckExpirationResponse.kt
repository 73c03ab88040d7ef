/*
 * Carries integer counts decoded by kotlinx.serialization from a JSON object.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case keys to camelCase properties; with no defaults, a missing key fails
 * decoding.
 */
@Serializable
data class CheckExpirationResponse(
    val processed: Int,

    @SerialName("to_process")
    val toProcess: Int,

    val markdown: Int,

    @SerialName("markdown_processed")
    val markdownProcessed: Int,

    @SerialName("write_off")
    val writeOff: Int,

    @SerialName("write_off_processed")
    val writeOffProcessed: Int,

    @SerialName("stack_created")
    val stackCreated: Int,

    val deleted: Int
)
