/*
 * Handles a failed shift update. Client request errors get a dialog launched on the given scope.
 * Unknown errors pass their throwable to the legacy error handler.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.network.aura.error.legacyUnaErrorHandler
import ru.x5.dalnetra.features.editshift.data.error.LegacyHandledError

internal fun DefaultEmployeeProfileComponent.handleUpdateShiftError(
    error: LegacyHandledError,
    scope: CoroutineScope,
) {
    // Loading is cleared first, so both branches leave the screen idle.
    updateState {
        it.copy(
            isLoading = false,
        )
    }

    when (error) {
        is LegacyHandledError.ClientRequestUnknown -> scope.launch {
            showUpdateShiftError(error)
        }

        is LegacyHandledError.Unknown -> legacyUnaErrorHandler(error.throwable)
    }
}
