/*
 * Merchandise group that nests further groups through childGroups, with every field optional and
 * defaulted.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

data class MerchandiseGroup(
    val id: String? = null,
    val name: String? = null,
    val parentGroupId: String? = null,
    val childGroups: List<MerchandiseGroup> = emptyList()
)
