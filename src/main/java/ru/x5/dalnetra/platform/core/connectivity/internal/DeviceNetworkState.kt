package ru.x5.dalnetra.platform.core.connectivity.internal

import ru.x5.dalnetra.platform.core.connectivity.NetworkTransport
import ru.x5.dalnetra.platform.core.connectivity.NetworkValidationState

/**
 * Минимальное состояние сети устройства для connectivity monitor
 *
 * @property isAvailable признак активной сети
 * @property transport активный transport, если его удалось определить.
 * @property validation статус OS-level validation, если он доступен
 */
data class DeviceNetworkState(
    val isAvailable: Boolean,
    val transport: NetworkTransport,
    val validation: NetworkValidationState,
) {

    /**
     * This is the shared no-network value. Validation is Unsupported rather than a failed result,
     * because there is no active network to check.
     */
    companion object {

        /** Явное состояние, когда активной сети нет */
        val Disconnected = DeviceNetworkState(
            isAvailable = false,
            transport = NetworkTransport.None,
            validation = NetworkValidationState.Unsupported,
        )
    }
}
