// Stand-in for moko-permissions' camera, gallery, microphone and notifications modules (only the
// core module is served for Android): each permission names the Android permissions it stands for.
package dev.icerock.moko.permissions.camera

import android.Manifest
import android.content.Context
import android.os.Build
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.PermissionState

/** A permission that needs nothing beyond the Android permissions it names. */
internal class ManifestPermissionDelegate(private val permissions: () -> List<String>) : PermissionDelegate {
    override fun getPermissionStateOverride(applicationContext: Context): PermissionState? =
        if (permissions().isEmpty()) PermissionState.Granted else null

    override fun getPlatformPermission(): List<String> = permissions()
}

object CameraPermission : Permission {
    override val delegate: PermissionDelegate = ManifestPermissionDelegate { listOf(Manifest.permission.CAMERA) }
}

val Permission.Companion.CAMERA: Permission get() = CameraPermission

internal val galleryPermissions: () -> List<String> = {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        listOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
    } else {
        listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
    }
}

internal val notificationPermissions: () -> List<String> = {
    // before Android 13 posting notifications needs no runtime permission
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS) else emptyList()
}
