/*
 * A data class describing one pallet of an arrival, linked to it by arrivalId, with a position
 * count, several state flags and weight figures. Registry weight, actual weight, the difference
 * flag and the violation name may be null, but minDiffWeight may not.
 */
package ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.searchPallet

data class Pallet(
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
