/*
 * Serializable data holding a returned quantity plus its reason's id and name.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.data.api.model

import kotlinx.serialization.Serializable

@Serializable
class IncomingPositionReturn(val quantity: Float, val reasonId: Int, val reasonName: String)
