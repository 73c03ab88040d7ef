/*
 * Serializable box record; the JSON key "virtual" fills isVirtual, which defaults to false when
 * absent, and article defaults to null.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class BoxResponse(
    val id: Long,
    val number: String,
    val checkStatus: String,
    @SerialName("virtual")
    val isVirtual: Boolean = false,
    val article: String? = null
)
