/*
 * Decodes a titled row of counts from JSON.
 */
package ru.x5.mrm.statistic.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Key code fills type; total is a String, unlike the Int counts.
 */
@Serializable
data class CheckShelfResponse(
    val title: String,

    @SerialName("code")
    val type: String,

    val total: String,

    val checked: Int,

    @SerialName("put_on_shelf")
    val putOnShelf: Int,

    @SerialName("mark_set")
    val markSet: Int,

    val overdue: Int
)
