/*
 * Serializable request body with a target state and an optional force flag.
 */
package ru.x5.mrm.assignStuff.data

import kotlinx.serialization.Serializable

@Serializable
class StatusRequestBody(
    val state: String,
    val force: Boolean?
)
