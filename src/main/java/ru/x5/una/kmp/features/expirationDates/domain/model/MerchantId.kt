/*
 * Serializable merchant entry with code, id, name, a user-category flag and a selection flag.
 */
package ru.x5.una.kmp.features.expirationDates.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MerchantId(
    val code: String,
    val id: String,
    val isUserCategory: Boolean,
    val isSelected: Boolean,
    val name: String,
)
