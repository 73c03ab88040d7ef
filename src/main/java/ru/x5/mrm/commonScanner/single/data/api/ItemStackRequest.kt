/*
 * Serializable request body describing one stack of an item, where only id must be passed and
 * three fields map to snake_case JSON keys.
 */
package ru.x5.mrm.commonScanner.single.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and all but id default to null, so a caller sets only the fields it
 * needs.
 */
@Serializable
class ItemStackRequest(
    val id: String?,
    @SerialName("date_expire")
    val dateExpire: String? = null,
    val quantity: Float? = null,
    @SerialName("status_task")
    val statusTask: String? = null,
    @SerialName("is_checked")
    val isChecked: Boolean? = null
)
