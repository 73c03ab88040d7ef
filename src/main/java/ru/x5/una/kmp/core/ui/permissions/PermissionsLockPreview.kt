/*
 * Design-time preview of the permissions lock screen for the camera and gallery permissions, shown
 * inside the app theme.
 */
package ru.x5.una.kmp.core.ui.permissions

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA
import dev.icerock.moko.permissions.gallery.GALLERY
import ru.x5.una.kmp.ui.theme.UnaTheme

@Preview
@Composable
private fun PermissionLockPanelPreview() {
    UnaTheme {
        // The empty lambdas keep the preview inert: the settings click does nothing and the
        // navigation slot renders nothing.
        PermissionsLock(
            permissions = listOf(
                Permission.CAMERA,
                Permission.GALLERY,
            ),
            onSettingsClick = {},
            modifier = Modifier.fillMaxSize(),
            navigationIcon = {},
        )
    }
}
