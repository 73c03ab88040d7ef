/*
 * Serializable shape of one roll cage inside a server response; only id and status are required.
 */
package ru.x5.mrm.rollcages.palletSort.data.api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key category3 is bound to the property ui3, a string list that may be null.
 */
@Serializable
class RollCageResponse(
    @SerialName("id")
    val id: String,
    @SerialName("number")
    val number: String?,
    @SerialName("category")
    val category: String?,
    @SerialName("status")
    val status: String,
    @SerialName("category3")
    val ui3: List<String>?,
    @SerialName("action")
    val action: String?
)
