/*
 * Serializable holder of an integer code and its name.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class PalletViolationResponse(val code: Int, val name: String)
