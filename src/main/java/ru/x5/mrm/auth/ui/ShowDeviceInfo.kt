/*
 * Shows the device's Android ID and installation ID, each under its own heading and separated by a
 * blank line, in a simple dialog through the given message host state.
 */
package ru.x5.mrm.auth.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.providers.device.provider.DeviceInfoProvider

fun showDeviceInfo(
    deviceInfoProvider: DeviceInfoProvider,
    uiMessageHostState: UiMessageHostState,
) {
    val androidIdString = "Android ID:\n" +
            "${deviceInfoProvider.androidId}\n\n" +
            "Installation ID:\n" +
            deviceInfoProvider.installationId

    uiMessageHostState.show(UiMessage.SimpleDialog(message = androidIdString))
}
