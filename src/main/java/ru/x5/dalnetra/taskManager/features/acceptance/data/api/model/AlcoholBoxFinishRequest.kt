/*
 * Serializable body holding a nullable expiration date-time string for finishing an alcohol box.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
internal class AlcoholBoxFinishRequest(
    val expirationDateTime: String?
)
