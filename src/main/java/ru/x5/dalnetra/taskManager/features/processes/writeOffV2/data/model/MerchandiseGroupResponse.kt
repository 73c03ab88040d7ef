/*
 * Serializable merchandise group tree node; every field is optional, and child groups nest the
 * same type recursively.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.data.model

import kotlinx.serialization.Serializable

@Serializable
data class MerchandiseGroupResponse(
    val id: String? = null,
    val name: String? = null,
    val parentGroupId: String? = null,
    val childGroups: List<MerchandiseGroupResponse>? = emptyList()
)
