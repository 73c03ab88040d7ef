/*
 * Declares the seal control permission kinds, including a pallet acceptance button.
 */
package ru.x5.mrm.userPermission.permissions.sealControl

enum class SealControlPermissionType {

    SEAL_CONTROLS_V2,
    PALLET_ACCEPTANCE_SEAL_CONTROL_BUTTON
}
