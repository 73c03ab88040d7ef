package ru.x5.mrm.userPermission.data.model

/**
 * A stored permission name.
 */
data class DataUserPermission(val name: String)
