// Stand-in for moko-permissions' microphone module (not served for Android).
package dev.icerock.moko.permissions.microphone

import android.Manifest
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionDelegate
import dev.icerock.moko.permissions.camera.ManifestPermissionDelegate

object RecordAudioPermission : Permission {
    override val delegate: PermissionDelegate = ManifestPermissionDelegate { listOf(Manifest.permission.RECORD_AUDIO) }
}

val Permission.Companion.RECORD_AUDIO: Permission get() = RecordAudioPermission
