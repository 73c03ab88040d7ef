/*
 * Holds one permission name plus an optional label, description and icon for display.
 */
package ru.x5.mrm.core.permission

import android.graphics.drawable.Drawable

internal data class PermissionInformation(
    val permission: String,
    val label: String? = null,
    val description: String? = null,
    val icon: Drawable? = null
)
