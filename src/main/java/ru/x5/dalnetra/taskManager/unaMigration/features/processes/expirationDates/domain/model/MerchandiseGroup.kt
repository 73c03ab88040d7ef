/*
 * Models a merchandise group as a tree node: every field is optional, and children nest
 * recursively.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.domain.model

data class MerchandiseGroup(
    val id: String? = null,
    val name: String? = null,
    val parentGroupId: String? = null,
    val childGroups: List<MerchandiseGroup> = emptyList(),
)
