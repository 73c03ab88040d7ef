/*
 * Holds the task state string that the server returns after a state change.
 */
package ru.x5.mrm.oldPrice.data

import kotlinx.serialization.Serializable

@Serializable
class ChangeStateResponse(val state: String)
