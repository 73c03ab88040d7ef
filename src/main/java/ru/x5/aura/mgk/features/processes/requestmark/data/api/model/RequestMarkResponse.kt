/*
 * Holds one requested-mark record decoded from JSON by kotlinx.serialization, with property names
 * kept apart from JSON keys where they differ.
 */
package ru.x5.aura.mgk.features.processes.requestmark.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so the decoder by default expects every key to be present; only
 * the nullable properties accept a JSON null. Note that the JSON key "series" fills rank and
 * "creationDateTime" fills creationDate.
 */
@Serializable
internal data class RequestMarkResponse(
    // Ранг
    @SerialName("merchandiseGroupName") val merchandiseGroupName: String?,

    // Тип
    @SerialName("type") val type: String?,

    // Дата формирования
    @SerialName("creationDateTime") val creationDate: String,

    @SerialName("article") val article: String?,

    // Номер
    @SerialName("number") val number: String?,

    // Характеристика
    @SerialName("itemName") val itemName: String?,
    @SerialName("merchandiseGroupId") val merchandiseGroupId: String?,

    // Серия
    @SerialName("series") val rank: String?,
    @SerialName("uomCode") val uomCode: String?,

    // Кол-во. на остатке
    @SerialName("stock") val stock: Double?,

    // Статус
    @SerialName("status") val status: String,
    @SerialName("statusCode") val statusCode: String,

    @SerialName("dataMatrix") val dataMatrix: String,
    @SerialName("color") val color: String,
    @SerialName("action") val action: String,
    @SerialName("affordances") val affordances: List<String>?,
    @SerialName("priority") val priority: Int
)
