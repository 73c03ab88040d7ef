/*
 * Serializable request attaching an inner mark to an item; every field is required and non-null.
 */
package ru.x5.mrm.gk.model.innerMark

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class AddInnerMarkRequest(
    //Артикул позиции
    @SerialName("article")
    val plu: String,
    //Расшифровка маркировки позиции
    @SerialName("intMarkId")
    val mark: String,

    val documentNumber: String,

    @SerialName("shelfLifeDateTime")
    val expirationDate: String,

    val productionDate: String

)
