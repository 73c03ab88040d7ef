/*
 * Declares the main screen permission kind, one constant.
 */
package ru.x5.mrm.userPermission.permissions.una

enum class UnaPermissionType {

    MAIN_SCREEN_UNA
}
