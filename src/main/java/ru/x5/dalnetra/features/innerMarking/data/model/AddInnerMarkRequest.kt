/*
 * Serializable request body carrying a mark id, an article, a document number and two dates kept
 * as plain strings.
 */
package ru.x5.dalnetra.features.innerMarking.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Kotlin property names differ from the JSON keys where SerialName is set; for example, plu is
 * serialized as article.
 */
@Serializable
@Deprecated("")
class AddInnerMarkRequest(
    @SerialName("article")
    val plu: String,
    @SerialName("intMarkId")
    val mark: String,
    val documentNumber: String,
    @SerialName("shelfLifeDateTime")
    val expirationDate: String,
    val productionDate: String
)
