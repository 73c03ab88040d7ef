/*
 * Serializable set record with found, not-found and required stamp counts, none defaulted.
 */
package ru.x5.mrm.gk.model.alcohol

import kotlinx.serialization.Serializable

@Serializable
class SetResponse(
    val number: Long,
    val foundStampsCount: Int,
    val notFoundStampsCount: Int,
    val requiredStamps: Int
)
