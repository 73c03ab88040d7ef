/*
 * Fixed set of two seal-control permission kinds, told apart by constant.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.model

internal enum class SealControlPermissionType {
    SEAL_CONTROLS_V2,
    PALLET_ACCEPTANCE_SEAL_CONTROL_BUTTON,
}
