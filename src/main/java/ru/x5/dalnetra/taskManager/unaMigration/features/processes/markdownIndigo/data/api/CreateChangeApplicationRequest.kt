/*
 * Serializable request body carrying the list of product items sent when creating or changing an
 * application.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.Serializable

@Serializable
data class CreateChangeApplicationRequest(
	val items: List<CreateChangeApplicationProductRequest>,
)
