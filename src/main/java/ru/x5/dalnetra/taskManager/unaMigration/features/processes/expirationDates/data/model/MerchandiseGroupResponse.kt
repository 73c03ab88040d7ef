/*
 * Recursive merchandise group node, where each group can nest child groups of the same type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys are accepted; a missing childGroups becomes an empty
 * list, while an explicit null stays null.
 */
@Serializable
data class MerchandiseGroupResponse(
    val id: String? = null,
    val name: String? = null,
    val parentGroupId: String? = null,
    val childGroups: List<MerchandiseGroupResponse>? = emptyList()
)
