/*
 * Holds a decoded message string; as a plain class, it lacks data-class equality and copy.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
class BagOpenCheckResponse(
    val message: String
)
