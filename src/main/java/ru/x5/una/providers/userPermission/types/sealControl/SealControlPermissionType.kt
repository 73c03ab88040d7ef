/*
 * Lists two permission constants, each matched by valueOf only through its exact spelling.
 */
package ru.x5.una.providers.userPermission.types.sealControl

enum class SealControlPermissionType {
    SEAL_CONTROL,
    SEAL_CONTROLS_V2,
}
