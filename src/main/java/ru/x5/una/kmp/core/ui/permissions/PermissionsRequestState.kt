package ru.x5.una.kmp.core.ui.permissions

import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.RequestCanceledException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.una.kmp.utils.platform.PlatformType
import ru.x5.una.kmp.utils.platform.platformType

/**
 * Class to request permissions
 *
 * @property permissionsController [PermissionsController] to request permission
 * @property coroutineScope [CoroutineScope] to launch permissions request
 * @property permissions list of permission to request
 */
class PermissionsRequestState(
    private val permissionsController: PermissionsController,
    private val coroutineScope: CoroutineScope,
    private val permissions: List<Permission>,
) {
    /**
     * Launches permission request dialog
     *
     * @param onAllGranted invokes when all permissions granted
     * @param onNotGranted invokes when permission denied.
     * Map of permissions that user dismissed to permit, true - if permanently denied, false soft denied
     */
    fun launchPermissionsRequest(
        onAllGranted: () -> Unit,
        onNotGranted: (Map<Permission, Boolean>) -> Unit
    ) {
        // Callbacks run inside this launched coroutine, so they use coroutineScope's context, and
        // nothing is called back if the scope is cancelled first.
        coroutineScope.launch {
            val revokedPermissions = mutableMapOf<Permission, Boolean>()
            // Permissions are asked one at a time, in list order. A denial does not stop the
            // remaining requests.
            permissions.forEach { permission ->
                try {
                    // A normal return means the permission is granted. Exceptions not caught below
                    // end the coroutine without either callback.
                    permissionsController.providePermission(permission)
                } catch (deniedAlways: DeniedAlwaysException) {
                    // true means permanently denied
                    revokedPermissions[permission] = true
                } catch (denied: DeniedException) {
                    // false means soft denied
                    revokedPermissions[permission] = false
                } catch (canceled: RequestCanceledException) {
                    // A cancelled request counts as a soft denial only on Android. Elsewhere it is
                    // ignored, so it can still end in onAllGranted.
                    if (platformType == PlatformType.ANDROID)
                        revokedPermissions[permission] = false
                }
            }
            // An empty permissions list always ends in onAllGranted.
            if (revokedPermissions.isNotEmpty())
                onNotGranted.invoke(revokedPermissions)
            else onAllGranted.invoke()
        }
    }
}
