/*
 * Checks and requests runtime permissions through whichever moko PermissionsController is
 * currently bound, suspending callers until one is bound. The controller is held as a binding in a
 * StateFlow: bind swaps in a new binding and disposes the old one, and unbind clears it only if it
 * still wraps the given controller. Each public call waits for a non-null binding and runs inside
 * that binding's use scope, so disposing a binding cancels any operation still running against it.
 */
package ru.x5.dalnetra.platform.core.permissions

import dev.icerock.moko.permissions.DeniedAlwaysException
import dev.icerock.moko.permissions.DeniedException
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionState
import dev.icerock.moko.permissions.PermissionsController
import dev.icerock.moko.permissions.RequestCanceledException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import ru.x5.dalnetra.platform.core.utils.PlatformType
import ru.x5.dalnetra.platform.core.utils.getPlatform

public class PermissionsRequestInteractor {

    /**
     * Null while no controller is bound; every public call suspends until bind stores a binding
     * here.
     */
    private val permissionsController =
        MutableStateFlow<PermissionsControllerBinding?>(null)

    /**
     * Проверка наличия разрешений
     */
    public suspend fun checkPermissions(
        permissions: List<Permission>
    ): Boolean = withPermissionsController { binding ->
        permissions.all { permission -> binding.isPermissionGranted(permission) }
    }

    /**
     * Запрос разрешений
     *
     * @return Непредоставленные разрешения: `true` — заблокированы согласно [dev.icerock.moko.permissions.PermissionState], `false` — отклонены
     */
    public suspend fun requestPermissions(
        permissions: List<Permission>
    ): Map<Permission, Boolean> = withPermissionsController { binding ->
        buildMap {
            // Granted permissions are left out of the map, DeniedAlways is reported as true
            // without prompting, and any other state triggers a prompt whose failure decides the
            // value; for example, a permission denied once throws DeniedException and maps to
            // false.
            for (permission in permissions) {
                try {
                    when (binding.getPermissionState(permission)) {
                        PermissionState.Granted -> Unit
                        PermissionState.DeniedAlways -> put(permission, true)
                        else -> binding.providePermission(permission)
                    }
                } catch (_: DeniedAlwaysException) {
                    put(permission, true)
                } catch (_: DeniedException) {
                    put(permission, false)
                } catch (_: RequestCanceledException) {
                    // On Android a cancelled prompt counts as denied (false); on other platforms
                    // the permission is left out, just like a granted one.
                    if (getPlatform().type == PlatformType.ANDROID) {
                        put(permission, false)
                    }
                }
            }
        }
    }

    /**
     * Открытие системного окна настроек и прав приложения на уровне Android / iOS
     */
    public suspend fun openAppSettings(): Unit = withPermissionsController { binding ->
        binding.openAppSettings()
    }

    internal fun bind(permissionsController: PermissionsController) {
        val suspendController = PermissionsControllerBinding(permissionsController)

        val oldController = this.permissionsController.value
        // Binding the same controller again is a no-op, so its current binding and running
        // operations are kept.
        if (oldController?.controller == permissionsController) return

        // The new binding is published before the old one is disposed, so new calls pick it up
        // while operations still using the old binding get cancelled.
        this.permissionsController.value = suspendController

        oldController?.dispose()
    }

    internal fun unbind(permissionsController: PermissionsController) {
        // Retries when a concurrent bind replaces the value between the read and compareAndSet; a
        // binding for a different controller is never cleared.
        while (true) {
            val previousController = this.permissionsController.value ?: return
            if (previousController.controller != permissionsController) return
            previousController.dispose()
            if (this.permissionsController.compareAndSet(previousController, null)) {
                return
            }
        }
    }

    private suspend fun <T> withPermissionsController(
        block: suspend (PermissionsControllerBinding) -> T
    ): T {
        // Takes the binding current at this moment; a later rebind cancels the call rather than
        // moving it to the new controller.
        val controller = permissionsController.filterNotNull().first()
        return controller.use(block)
    }

    private class PermissionsControllerBinding(val controller: PermissionsController) {

        /**
         * Standalone job that only dispose cancels; it is not a child of any caller's coroutine.
         */
        private val lifetime = Job()

        fun dispose() {
            lifetime.cancel()
        }

        suspend fun isPermissionGranted(permission: Permission): Boolean = use { it.controller.isPermissionGranted(permission) }

        suspend fun getPermissionState(permission: Permission): PermissionState = use { it.controller.getPermissionState(permission) }

        suspend fun providePermission(permission: Permission) = use { it.controller.providePermission(permission) }

        suspend fun openAppSettings() = use { it.controller.openAppSettings() }

        /**
         * Nested calls (the public wrapper, then each binding method) each open their own scope
         * and handler.
         */
        suspend fun <T> use(block: suspend (PermissionsControllerBinding) -> T): T = coroutineScope {
            val operation = checkNotNull(coroutineContext[Job])
            // Cancel the running operation once this binding is disposed
            val disposalHandle = lifetime.invokeOnCompletion {
                operation.cancel()
            }
            try {
                // If the binding was already disposed, the completion handler has already
                // cancelled this scope, so this throws before block starts.
                coroutineContext.ensureActive()
                block(this@PermissionsControllerBinding)
            } finally {
                // Removes the handler so finished operations do not pile up on the long-lived
                // lifetime job.
                disposalHandle.dispose()
            }
        }
    }
}
