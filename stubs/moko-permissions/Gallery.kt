// Stand-in for moko-permissions' gallery module (not served for Android).
package dev.icerock.moko.permissions.gallery

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.camera.ManifestPermissionDelegate
import dev.icerock.moko.permissions.camera.galleryPermissions

object GalleryPermission : Permission {
    override val delegate: PermissionDelegate = ManifestPermissionDelegate(galleryPermissions)
}

val Permission.Companion.GALLERY: Permission get() = GalleryPermission
