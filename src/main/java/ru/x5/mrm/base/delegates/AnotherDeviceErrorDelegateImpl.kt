/*
 * Shows the another-device error by handing the stored context to the router's matching open call.
 */
package ru.x5.mrm.base.delegates

import android.content.Context
import ru.x5.mrm.core.AppRouter

class AnotherDeviceErrorDelegateImpl(
    private val context: Context,
    private val router: AppRouter
) : AnotherDeviceErrorDelegate {

    override fun showError() {
        router.openAnotherDeviceError(context)
    }
}
