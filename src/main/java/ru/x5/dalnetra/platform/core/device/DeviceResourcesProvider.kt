/*
 * A source of on-demand device resource readings; read may return null.
 */
package ru.x5.dalnetra.platform.core.device

interface DeviceResourcesProvider {
    fun read(): DeviceResourcesSnapshot?
}
