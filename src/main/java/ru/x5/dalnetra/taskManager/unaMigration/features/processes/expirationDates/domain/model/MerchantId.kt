/*
 * Serializable category tree node in which code, id, name and the user-category flag are required,
 * and child groups nest, defaulting to empty.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class MerchantId(
    val code: String,
    val id: String,
    val isUserCategory: Boolean,
    val name: String,
    val childGroups: List<MerchantId> = emptyList()
)
