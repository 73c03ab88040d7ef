/*
 * Domain status per plu: fact and plan counts available and prohibited for sale, plus nullable
 * photo URLs.
 */
package ru.x5.mrm.digitalMarking.domain.model

class StatusCis(
    val plu: String,
    val name: String,
    val availableForSaleFact: Int,
    val availableForSalePlan: Int,
    val prohibitedForSaleFact: Int,
    val prohibitedForSalePlan: Int,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
)
