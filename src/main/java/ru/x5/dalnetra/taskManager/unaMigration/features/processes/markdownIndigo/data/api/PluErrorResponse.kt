/*
 * Serializable pairing of a product PLU with the error text reported for it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.data.api

import kotlinx.serialization.Serializable

@Serializable
class PluErrorResponse(
	val plu: String,
	val error: String,
)
