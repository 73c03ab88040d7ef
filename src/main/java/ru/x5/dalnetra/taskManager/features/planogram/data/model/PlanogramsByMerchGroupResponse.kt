/*
 * Decoded id and name pair; as a data class, instances compare equal by both fields.
 */
package ru.x5.dalnetra.taskManager.features.planogram.data.model

import kotlinx.serialization.Serializable

@Serializable
data class PlanogramsByMerchGroupResponse(val id: Int, val name: String)
