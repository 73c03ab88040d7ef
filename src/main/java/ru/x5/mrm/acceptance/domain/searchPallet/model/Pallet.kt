/*
 * One pallet of an arrival: registry and actual weights and hasDifference may be null, while the
 * minimum weight difference is always present.
 */
package ru.x5.mrm.acceptance.domain.searchPallet.model

data class Pallet  (
    val id: Long,
    val arrivalId: Long,
    val number: String,
    val positionsCount: Int,
    val hasDifference: Boolean?,
    val isConfirmed: Boolean,
    val violationTypeName: String?,
    val registryWeight: Float?,
    val actualWeight: Float?,
    val minDiffWeight: Float,
    val isExcess: Boolean,
    val isConfidential: Boolean
)
