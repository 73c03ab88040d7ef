/*
 * Shows the shift update error as a dialog, using runBlocking to get the suspend-built alert
 * inside this non-suspend function.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.profile

import ru.x5.dalnetra.features.editshift.data.error.LegacyHandledError
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking

internal fun DefaultEmployeeProfileComponent.showUpdateShiftError(error: LegacyHandledError) {
    showDialog(
        runBlocking {
            updateShiftErrorAlert(error)
        },
    )
}
