/*
 * Serializable reply holding a single message string, which is never null.
 */
package ru.x5.mrm.fivepost.data.api.response

import kotlinx.serialization.Serializable

@Serializable
data class RemoveParcelFromBagResponse(
    val message: String
)
