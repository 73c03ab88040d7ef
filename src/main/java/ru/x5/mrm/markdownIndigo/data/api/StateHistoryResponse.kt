/*
 * Maps JSON status to integer statusId and keeps datetime as the raw string date.
 */
package ru.x5.mrm.markdownIndigo.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StateHistoryResponse(
    @SerialName("status")
    val statusId: Int,
    @SerialName("datetime")
    val date: String
)
