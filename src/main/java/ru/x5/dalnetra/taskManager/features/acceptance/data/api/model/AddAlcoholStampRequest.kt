/*
 * Request body that sends one alcohol stamp string and a nullable box id.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class AddAlcoholStampRequest(
    val value: String,
    val boxId: Long?,
)
