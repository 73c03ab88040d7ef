/*
 * Checks or requests a fixed list of permissions through a moko PermissionsController, using
 * coroutines launched on the given scope and reporting results through callbacks. checkPermissions
 * only reads the grant status. launchPermissionsRequest walks the list in order and asks only for
 * permissions not yet granted. It collects every failure into a map whose value marks a permanent
 * denial. Callbacks are invoked from inside the launched coroutine.
 */
package ru.x5.dalnetra.platform.core.permissions

import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionState
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.RequestCanceledException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.platform

class PermissionsRequestState(
    private val permissionsController: PermissionsController,
    private val coroutineScope: CoroutineScope,
    private val permissions: List<Permission>,
) {

    /**
     * Stops at the first permission that is not granted and reports false, skipping the rest; an
     * empty list reports true.
     */
    fun checkPermissions(onResult: (Boolean) -> Unit) {
        coroutineScope.launch {
            permissions.forEach { permission ->
                if (!permissionsController.isPermissionGranted(permission)) {
                    onResult(false)
                    return@launch
                }
            }

            onResult(true)
            return@launch
        }
    }

    fun launchPermissionsRequest(
        onAllGranted: () -> Unit,
        onNotGranted: (Map<Permission, Boolean>) -> Unit,
    ) {
        coroutineScope.launch {
            // Value is true when the permission is denied permanently
            val revokedPermissions = mutableMapOf<Permission, Boolean>()

            // Permissions are handled one after another, each suspending call finishing before the
            // next starts, so list order is prompt order.
            permissions.forEach { permission ->
                val permissionState = try {
                    permissionsController.getPermissionState(permission)
                } catch (ex: DeniedAlwaysException) {
                    revokedPermissions[permission] = true
                    return@forEach
                } catch (ex: DeniedException) {
                    revokedPermissions[permission] = false
                    return@forEach
                } catch (ex: RequestCanceledException) {
                    // A canceled request counts as a non-permanent denial only on Android;
                    // elsewhere the permission stays out of the map and can still lead to
                    // onAllGranted.
                    if (platform.type == PlatformType.ANDROID) {
                        revokedPermissions[permission] = false
                    }
                    return@forEach
                }

                if (permissionState != PermissionState.Granted) {
                    // A permanently denied permission is recorded without calling
                    // providePermission.
                    if (permissionState == PermissionState.DeniedAlways) {
                        revokedPermissions[permission] = true
                        return@forEach
                    }

                    // If providePermission returns normally, the permission is left out of the map
                    // and counts as granted.
                    try {
                        permissionsController.providePermission(permission)
                    } catch (ex: DeniedAlwaysException) {
                        revokedPermissions[permission] = true
                    } catch (ex: DeniedException) {
                        revokedPermissions[permission] = false
                    } catch (ex: RequestCanceledException) {
                        if (platform.type == PlatformType.ANDROID) {
                            revokedPermissions[permission] = false
                        }
                    }
                }
            }

            // For example, camera granted and location denied always gives
            // onNotGranted({location=true}); an empty list gives onAllGranted.
            if (revokedPermissions.isNotEmpty()) {
                onNotGranted(revokedPermissions)
            } else {
                onAllGranted()
            }
        }
    }

    /**
     * Opens the app settings screen through the controller, where the user can change permissions
     * themselves.
     */
    fun openAppSettings() {
        permissionsController.openAppSettings()
    }
}
