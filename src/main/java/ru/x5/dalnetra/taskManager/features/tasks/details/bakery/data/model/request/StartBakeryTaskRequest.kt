/*
 * Serializable body with one state string, encoded by kotlinx.serialization under the key state.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.model.request

import kotlinx.serialization.Serializable

@Serializable
data class StartBakeryTaskRequest(val state: String)
