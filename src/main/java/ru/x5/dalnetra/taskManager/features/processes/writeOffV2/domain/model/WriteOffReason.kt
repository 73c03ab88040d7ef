/*
 * A serializable write-off reason with a required code and an optional name.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.domain.model

import kotlinx.serialization.Serializable

/**
 * As a data class, two reasons are equal when both code and name match.
 */
@Serializable
data class WriteOffReason(
    val code: String,
    val name: String?,
)
