/*
 * Launches the permission request only while the stored permission state is still Initial, then
 * records Granted or Denied from the request's callbacks.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto

import androidx.compose.runtime.MutableState
import ru.x5.dalnetra.platform.core.permissions.PermissionsRequestState

/**
 * Запрос разрешений, если они ещё не запрашивались
 */
internal class TakePhotoComponentContentPermissionsRequest(
    private val permissionsRequestState: PermissionsRequestState,
    private val permissionsState: MutableState<TakePhotoPermissionsState>,
) {
    suspend operator fun invoke() {
        // Once a callback has set Granted or Denied, later calls skip the request.
        if (permissionsState.value == TakePhotoPermissionsState.Initial) {
            permissionsRequestState.launchPermissionsRequest(
                { permissionsState.value = TakePhotoPermissionsState.Granted },
                { permissionsState.value = TakePhotoPermissionsState.Denied },
            )
        }
    }
}
