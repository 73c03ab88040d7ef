/*
 * Serializable request body that carries the task's new state as a plain string.
 */
package ru.x5.mrm.expirationDate.data.api

import kotlinx.serialization.Serializable

@Serializable
class ExpirationDateTaskUpdateStateRequest(
    val state: String
)
