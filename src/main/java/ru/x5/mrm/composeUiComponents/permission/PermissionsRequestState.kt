/*
 * Holds the two result callbacks for a multi-permission request and launches the system dialog.
 * The composable that creates this object later reads the callbacks back and runs the one that
 * matches the result.
 */
package ru.x5.mrm.composeUiComponents.permission

import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
class PermissionsRequestState(private val permissionsState: MultiplePermissionsState) {
    private var nonGrantedCallback: ((Map<String, Boolean>)->Unit) ?= null
    private var allGrantedCallback: (()->Unit) ?= null

    /**
     * Both callbacks are stored before the request launches, so the callbacks from the latest call
     * replace earlier ones and are the ones run for the result.
     */
    fun requestPermissions(nonGranted: (Map<String, Boolean>) -> Unit, allGranted: () -> Unit) {
        nonGrantedCallback = nonGranted
        allGrantedCallback = allGranted

        permissionsState.launchMultiplePermissionRequest()
    }

    fun getAllGrantedCallback(): (() -> Unit)? {
        return allGrantedCallback
    }

    fun setAllGrantedCallback(allGrantedCallback: (() -> Unit)?) {
        this.allGrantedCallback = allGrantedCallback
    }

    fun getNonGrantedCallback(): ((Map<String, Boolean>)->Unit)? {
        return nonGrantedCallback
    }

    fun setNonGrantedCallback(nonGrantedCallback: ((Map<String, Boolean>) -> Unit)?) {
        this.nonGrantedCallback = nonGrantedCallback
    }
}
