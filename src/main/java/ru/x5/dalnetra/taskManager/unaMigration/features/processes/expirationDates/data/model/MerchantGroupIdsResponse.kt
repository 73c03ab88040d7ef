/*
 * Decodes one merchant group record from JSON; each field defaults to null, so absent keys decode
 * as null.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only isUserCategory is renamed, reading the snake_case key is_user_category.
 */
@Serializable
data class MerchantGroupIdsResponse(
    val code: String? = null,
    val id: Int? = null,
    @SerialName("is_user_category") val isUserCategory: Boolean? = null,
    val name: String? = null
)
