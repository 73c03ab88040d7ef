/*
 * Declares a suspending check that reports whether the device is rooted.
 */
package ru.x5.una.rootStatusProvider

interface RootChecker {
    suspend fun isDeviceRooted(): Boolean
}
