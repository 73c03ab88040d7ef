/*
 * Declares a single no-argument call for showing the another-device error.
 */
package ru.x5.mrm.base.delegates

interface AnotherDeviceErrorDelegate {

    fun showError()
}
