package ru.x5.mrm.userPermission.model

/**
 * A permission the user holds, by its name (for example "SEAL_CONTROLS_V2").
 */
data class UserPermission(val value: String)
