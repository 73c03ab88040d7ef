/*
 * Declares device registration as a suspending call returning nothing.
 */
package ru.x5.mrm.configuration.device

interface DeviceRepository {
    suspend fun registerDevice()
}
