package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.Serializable

/**
 * One page of the applications list; next and previous may be null.
 */
@Serializable
class ApplicationListResponse(
    val count: Int,
    val next: String?,
    val previous: String?,
    val results: List<ApplicationListItemResponse>
)
