/*
 * Builds and remembers a permission request state for a non-empty list of permissions. It creates
 * a permissions controller from the library factory, binds it with BindEffect inside
 * ProvideRequiredContext, and pairs it with a composition-scoped coroutine scope and the requested
 * list.
 */
package ru.x5.una.kmp.core.ui.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.compose.BindEffect
import dev.icerock.moko.permissions.compose.rememberPermissionsControllerFactory

@Composable
fun rememberPermissionsRequestState(
    permissions: List<Permission>
): PermissionsRequestState {
    // An empty list throws IllegalArgumentException during composition.
    require(permissions.isNotEmpty()) {
        "Provide at least one permission to be requested"
    }

    // This scope is cancelled when the composable leaves the composition, so any work launched in
    // it stops then.
    val coroutineScope = rememberCoroutineScope()
    val factory = rememberPermissionsControllerFactory()
    // Keyed on the factory, so a new controller is made only when the factory changes.
    val controller = remember(factory) {
        factory.createPermissionsController()
    }

    ProvideRequiredContext {
        BindEffect(controller)
    }

    // Keyed on controller and permissions, so a changed permissions list is picked up.
    return remember(controller, permissions) {
        // List keys compare by equality, so a new list with the same elements in the same order
        // reuses this state.
        PermissionsRequestState(
            permissionsController = controller,
            coroutineScope = coroutineScope,
            permissions = permissions,
        )
    }
}
