/*
 * Request body that sends a list of alcohol stamp strings and a nullable box id.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class AddAlcoholSetStampRequest(
    val stamps: List<String>,
    val boxId: Long?,
)
