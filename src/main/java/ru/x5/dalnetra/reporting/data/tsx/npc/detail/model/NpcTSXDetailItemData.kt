/*
 * Serializable row of a nullable name, value and delta, read with kotlinx.serialization.
 */
package ru.x5.dalnetra.reporting.data.tsx.npc.detail.model

import kotlinx.serialization.Serializable

@Serializable
data class NpcTSXDetailItemData(
    val name: String?,
    val value: Double?,
    val delta: Double?,
)
