// Stand-in for moko-permissions' notifications module (not served for Android).
package dev.icerock.moko.permissions.notifications

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.camera.ManifestPermissionDelegate
import dev.icerock.moko.permissions.camera.notificationPermissions

object RemoteNotificationPermission : Permission {
    override val delegate: PermissionDelegate = ManifestPermissionDelegate(notificationPermissions)
}
