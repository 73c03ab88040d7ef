package ru.x5.una.features.permission

import android.Manifest
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * What the app needs [permission] for, as the user reads it; an unknown permission gets a general
 * text.
 */
@Composable
internal fun permissionDescription(permission: String): String = stringResource(
    when (permission) {
        Manifest.permission.CAMERA -> R.string.features_permission__permission_desc__camera
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE -> R.string.features_permission__permission_desc__storage_external
        else -> R.string.features_permission__permission_desc__unknown
    }
)
