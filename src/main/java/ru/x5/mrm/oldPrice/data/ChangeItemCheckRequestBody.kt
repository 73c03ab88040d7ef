/*
 * Serializable body that sets an item's checked flag by id, sent as is_checked.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ChangeItemCheckRequestBody(
    val id: String,
    @SerialName("is_checked")
    val isChecked: Boolean,
)
