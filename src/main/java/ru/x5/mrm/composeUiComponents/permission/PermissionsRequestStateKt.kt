/*
 * Creates a remembered PermissionsRequestState and runs its callbacks once the permission result
 * comes in. The Accompanist result callback only sets a flag. On the recomposition that follows,
 * the flag is checked, the matching callback runs and the flag is reset, so each result is handled
 * once.
 */
@file:JvmName("PermissionsRequestStateKt")

package ru.x5.mrm.composeUiComponents.permission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.google.accompanist.permissions.shouldShowRationale

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun rememberPermissionRequestState(permissions: List<String>): PermissionsRequestState {
    // Kept across recompositions, and true means a result has arrived but its callback has not run
    // yet.
    val permissionRequested = remember { mutableStateOf(false) }
    val multiplePermissionsState  = rememberMultiplePermissionsState(permissions, onPermissionsResult = { permissionRequested.value = true })
    // Remembered without keys, so if the permissions list changes, the first handler and the state
    // object it was built with are kept.
    val permissionRequestHandler  = remember {
        PermissionsRequestState(multiplePermissionsState)
    }

    if(permissionRequested.value ) {
        if (multiplePermissionsState.allPermissionsGranted){
            permissionRequestHandler.getAllGrantedCallback()?.invoke()
            permissionRequested.value = false
        }
        else if (multiplePermissionsState.allPermissionsGranted.not()){
            // Passes only the revoked permissions that are still not granted, each paired with its
            // rationale flag, for example a denied CAMERA whose rationale flag is true gives
            // CAMERA to true.
            permissionRequestHandler.getNonGrantedCallback()?.invoke(
                multiplePermissionsState.revokedPermissions
                    .filter { !it.status.isGranted }
                    .map { it.permission to it.status.shouldShowRationale }
                    .toMap()
            )
            permissionRequested.value = false
        }
    }
    return permissionRequestHandler
}
