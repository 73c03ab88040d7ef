package ru.x5.dalnetra.platform.core.connectivity.internal

import kotlinx.coroutines.flow.Flow

/**
 * Платформенно-зависимый источник состояния сети устройства
 */
internal interface DeviceNetworkMonitor {

    /** Flow текущего состояния сети устройства */
    val state: Flow<DeviceNetworkState>
}
