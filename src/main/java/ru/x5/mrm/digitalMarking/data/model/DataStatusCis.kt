/*
 * Status for one plu, holding the response's four counts plus photo links that are null when no
 * photo matched.
 */
package ru.x5.mrm.digitalMarking.data.model

class DataStatusCis(
    val plu: String,
    val name: String,
    val availableForSaleFact: Int,
    val availableForSalePlan: Int,
    val prohibitedForSaleFact: Int,
    val prohibitedForSalePlan: Int,
    val photoUrl: String?,
    val fullSizePhotoUrl: String?
)
