/*
 * Maps an Android permission name to a localized label read from string resources, so it can only
 * be called from a composable.
 */
package ru.x5.mrm.composeUiComponents.permission

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import ru.x5.mrm.resources.R

@Composable
fun getPermissionString(permission: String): String {
    // Only CAMERA and WRITE_EXTERNAL_STORAGE have their own labels, and every other permission
    // string gets the unknown label.
    return when (permission) {
        android.Manifest.permission.CAMERA -> stringResource(R.string.camera)
        android.Manifest.permission.WRITE_EXTERNAL_STORAGE -> stringResource(R.string.storage_external)
        else -> stringResource(R.string.unknown)
    }
}
