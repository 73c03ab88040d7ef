/*
 * Forwards each error display request unchanged to the injected delegate and adds no logic of its
 * own.
 */
package ru.x5.una.providers.anotherDeviceError.provider

import ru.x5.mrm.base.delegates.AnotherDeviceErrorDelegate

internal class AnotherDeviceErrorProviderImpl(
    private val delegate: AnotherDeviceErrorDelegate
) : AnotherDeviceErrorProvider {
    override fun showError() {
        delegate.showError()
    }
}
