/*
 * Serializable status response where no field has a default, so each must appear in the JSON and
 * none may be null.
 */
package ru.x5.mrm.digitalMarking.data.model

import kotlinx.serialization.Serializable

@Serializable
class StatusCisResponse(
    val plu: String,
    val name: String,
    val availableForSaleFact: Int,
    val availableForSalePlan: Int,
    val prohibitedForSaleFact: Int,
    val prohibitedForSalePlan: Int
)
