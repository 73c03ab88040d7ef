/*
 * Serializable status details pairing a non-null code with a non-null comment string.
 */
package ru.x5.mrm.gk.model.rslStatus

import kotlinx.serialization.Serializable

@Serializable
class RslStatusDetailsResponse(
    val code: String,
    val comment: String
)
