/*
 * Describes the JSON body for one item stack, with Kotlin names mapped to snake_case keys and id
 * as its only required field.
 */
package ru.x5.mrm.qualityHour.data.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field but id defaults to null, so with a default Json these fields are left out unless
 * set.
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
    val isChecked: Boolean? = null,
    @SerialName("is_removed")
    val isRemoved: Boolean? = null,
    @SerialName("without_changes")
    val withoutChanges: Boolean? = null
)
