package ru.x5.dalnetra.platform.core.permissions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dev.icerock.moko.permissions.Permission
import dev.icerock.moko.permissions.PermissionsController

/**
 * Create and remember instance of [PermissionsRequestState].
 *
 * @param permissions Permissions that should be granted by user for the feature to be available
 * @return [PermissionsRequestState] for given set of [permissions]
 */
@Composable
public fun rememberPermissionsRequestState(
    permissions: List<Permission>
): PermissionsRequestState {
    // Throws IllegalArgumentException during composition when the list is empty.
    require(permissions.isNotEmpty()) {
        "Provide at least one permission to be requested"
    }
    val coroutineScope = rememberCoroutineScope()
    val permissionsControllerFactory = rememberPermissionsControllerFactory()
    // A new controller is created only when the factory instance changes.
    val permissionsController = remember(permissionsControllerFactory) {
        permissionsControllerFactory.createPermissionsController()
    }
    ProvideRequiredContext {
        BindEffect(permissionsController)
    }
    // Keyed on the controller and the permissions, so a changed permissions list is picked up.
    return remember(permissionsController, permissions) {
        PermissionsRequestState(
            permissionsController, coroutineScope, permissions
        )
    }
}

/**
 * Add [interactor] functionality to the composition in which it's called. Similar to [rememberPermissionsRequestState], but pushes state to an external interactor.
 *
 * @param interactor [PermissionsRequestInteractor] instance to attach to the composition
 */
@Composable
public fun BindPermissionsRequestInteractor(
    interactor: PermissionsRequestInteractor
) {
    val permissionsControllerFactory = rememberPermissionsControllerFactory()
    val permissionsController = remember(permissionsControllerFactory) {
        permissionsControllerFactory.createPermissionsController()
    }
    ProvideRequiredContext {
        BindEffect(permissionsController)
    }
    // When the interactor or controller changes, onDispose unbinds the old pair before the new
    // pair is bound.
    DisposableEffect(interactor, permissionsController) {
        interactor.bind(permissionsController)
        onDispose {
            interactor.unbind(permissionsController)
        }
    }
}
