/*
 * Serializable response holding one state string, compared by value as a data class.
 */
package ru.x5.mrm.top.data.api

import kotlinx.serialization.Serializable

@Serializable
data class ChangeStateResponse(val state: String)
