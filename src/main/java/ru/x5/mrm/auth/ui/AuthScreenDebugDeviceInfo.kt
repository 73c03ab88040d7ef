/*
 * Shows one simple dialog listing the device's Android ID and installation ID, read from
 * DeviceInfoProvider and displayed through the supplied UiMessageHostState; being suspend, it must
 * be called from a coroutine.
 */
package ru.x5.mrm.auth.ui

import ru.x5.mrm.composeUiComponents.message.UiMessageHostState
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.una.providers.device.provider.DeviceInfoProvider

private suspend fun showDeviceInfo(
    deviceInfoProvider: DeviceInfoProvider,
    uiMessageHostState: UiMessageHostState
) {

    uiMessageHostState.show(
        UiMessage.SimpleDialog(
            message = "Android ID:\n" +
                    "${deviceInfoProvider.getAndroidId()}\n\n" +
                    "Installation ID:\n" +
                    deviceInfoProvider.getInstallationId()
        )
    )


}
