/*
 * Turns a moko Permission into a localized description for the user, read from Compose string
 * resources inside composition. Camera, gallery and record-audio each get their own text, and any
 * other permission gets a generic one.
 */
package ru.x5.dalnetra.platform.core.permissions

import androidx.compose.runtime.Composable
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CAMERA
import dev.icerock.moko.permissions.gallery.GALLERY
import dev.icerock.moko.permissions.microphone.RECORD_AUDIO
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.platform.core.permissions.generated.resources.Res
import ru.x5.dalnetra.platform.core.permissions.generated.resources.features_permission__permission_desc__camera
import ru.x5.dalnetra.platform.core.permissions.generated.resources.features_permission__permission_desc__gallery
import ru.x5.dalnetra.platform.core.permissions.generated.resources.features_permission__permission_desc__microphone
import ru.x5.dalnetra.platform.core.permissions.generated.resources.features_permission__permission_desc__unknown

/**
 * Has to be called from a composable because stringResource is composable. The when compares by
 * equality, so a permission not listed here, such as notifications, falls to the else branch.
 */
@Composable
public fun Permission.string(): String = when (this) {
    Permission.CAMERA ->
        stringResource(Res.string.features_permission__permission_desc__camera)

    Permission.GALLERY ->
        stringResource(Res.string.features_permission__permission_desc__gallery)

    Permission.RECORD_AUDIO ->
        stringResource(Res.string.features_permission__permission_desc__microphone)

    else ->
        stringResource(Res.string.features_permission__permission_desc__unknown)
}
