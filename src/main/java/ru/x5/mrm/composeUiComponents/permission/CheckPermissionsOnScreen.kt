/*
 * Requests the given permissions each time the host lifecycle reaches ON_START and passes the
 * latest result to the nonGrantedPermissions slot. The result is kept in remembered state, so each
 * recomposition calls the slot with it.
 */
package ru.x5.mrm.composeUiComponents.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

@Composable
fun CheckPermissionsOnScreen(
    permissions: List<String>,
    nonGrantedPermissions: @Composable (List<String>?) -> Unit
) {
    // Null means no request has finished yet, and the slot receives null until one does.
    var nonGrantedPermissionsState by remember {
        mutableStateOf<List<String>?>(null)
    }

    val permissionsRequestState = rememberPermissionRequestState(permissions)

    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(Unit) {
        // Request the permissions again every time the screen is started
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // The request runs in a coroutine on the lifecycle scope. The keys of the map
                // given to the first callback become the non-granted list, and the second callback
                // sets it to an empty list.
                lifecycleOwner.lifecycleScope.launch {
                    permissionsRequestState.requestPermissions(
                        { nonGrantedPermissionsState = it.keys.toList() },
                        { nonGrantedPermissionsState = emptyList() }
                    )
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            // Removing the observer on dispose stops new requests once the composable leaves
            // composition.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    nonGrantedPermissions(nonGrantedPermissionsState)
}
