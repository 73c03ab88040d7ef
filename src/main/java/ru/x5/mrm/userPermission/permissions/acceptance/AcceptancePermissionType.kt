/*
 * Declares the two pallet acceptance permission values, direct and DC.
 */
package ru.x5.mrm.userPermission.permissions.acceptance

enum class AcceptancePermissionType {
    PALLET_ACCEPTANCE_DIRECT,
    PALLET_ACCEPTANCE_DC
}
