/*
 * Holds one item's details decoded from JSON by kotlinx.serialization, where plu is the only field
 * that cannot be null.
 */
package ru.x5.mrm.inventory.local.v2.data.model.api.gk

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key barcode fills barcodes and newPlu fills isNewPlu, the only field that has a default and
 * becomes null when the key is missing.
 */
@Serializable
class LocalInventoryItemInformationResponse(

    val plu: String,

    val name: String?,

    val categoryId: String?,

    val categoryName: String?,

    @SerialName("barcode")
    val barcodes: List<String>?,

    val measures: String?,

    val netWeight: Float?,

    @SerialName("newPlu")
    val isNewPlu: Boolean? = null,

    )
