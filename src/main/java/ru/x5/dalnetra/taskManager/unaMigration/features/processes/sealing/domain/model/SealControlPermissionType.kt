/*
 * Names the permissions that gate seal control features.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.domain.model

enum class SealControlPermissionType {
    SEAL_CONTROLS_V2,

    PALLET_ACCEPTANCE_SEAL_CONTROL_BUTTON
}
