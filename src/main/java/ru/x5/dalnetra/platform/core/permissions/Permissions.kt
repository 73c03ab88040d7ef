package ru.x5.dalnetra.platform.core.permissions

import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.camera.CameraPermission
import dev.icerock.moko.permissions.gallery.GalleryPermission
import dev.icerock.moko.permissions.microphone.RecordAudioPermission
import dev.icerock.moko.permissions.notifications.RemoteNotificationPermission

/**
 * Utility class to abstract common types of permissions.
 *
 * Could be passed directly to any API that requires specific type of permission.
 */
public object Permissions {
    /**
     * Each getter returns the same moko instance on every call, so callers can compare these
     * values directly.
     */
    public val CAMERA: Permission
        get() = CameraPermission

    public val GALLERY: Permission
        get() = GalleryPermission

    /**
     * string() has no case for this permission and falls back to the generic description.
     */
    public val NOTIFICATIONS: Permission
        get() = RemoteNotificationPermission

    public val RECORD_AUDIO: Permission
        get() = RecordAudioPermission
}
