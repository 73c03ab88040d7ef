/*
 * Serializable request payload carrying a list of integer employee identifiers.
 */
package ru.x5.mrm.assignStuff.data

import kotlinx.serialization.Serializable

@Serializable
data class AssignRequestBody(val employees: List<Int>)
