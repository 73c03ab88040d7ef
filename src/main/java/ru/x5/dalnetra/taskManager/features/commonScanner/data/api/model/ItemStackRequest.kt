/*
 * Serializable item stack request body whose snake_case JSON keys are mapped to Kotlin properties
 * with SerialName.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner.data.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id has no default, so callers must pass it explicitly, even as null.
 */
@Serializable
class ItemStackRequest (
    val id: String?,
    @SerialName("date_expire")
    val dateExpire: String? = null,
    val quantity: Float? = null,
    @SerialName("status_task")
    val statusTask: String? = null,
    @SerialName("is_checked")
    val isChecked: Boolean? = null,
)
