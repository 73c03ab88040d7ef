package ru.x5.dalnetra.platform.core.connectivity.testing

import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.NetworkTransport
import ru.x5.dalnetra.platform.core.connectivity.NetworkValidationState
import ru.x5.dalnetra.platform.core.connectivity.ProbeFailureReason
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult
import ru.x5.dalnetra.platform.core.connectivity.internal.DeviceNetworkState

/**
 * Тестовый controller для управляемой симуляции transport и probe outcomes.
 */
public class SimulatedConnectivityController(
    public val supervisor: ConnectivitySupervisor,
    private val simulation: SimulationState,
) {
    /** Имитирует отсутствие сетевого сигнала устройства. */
    public fun setNetworkUnavailable() {
        // StateFlow drops a value equal to the current one, so setting the same state twice sends
        // collectors nothing new.
        simulation.deviceNetworkState.value = DeviceNetworkState.Disconnected
    }

    /** Имитирует наличие сети и задаёт transport/validation. */
    public fun setNetworkAvailable(
        transport: NetworkTransport = NetworkTransport.Wifi,
        validation: NetworkValidationState = NetworkValidationState.Unsupported,
    ) {
        simulation.deviceNetworkState.value = DeviceNetworkState(
            isAvailable = true,
            transport = transport,
            validation = validation,
        )
    }

    /** Завершает текущий или ожидаемый probe успехом. */
    public fun completeProbeSuccess(detail: String = "93.184.216.34") {
        completeProbe(ProbeResult.Success(detail = detail))
    }

    /** Завершает текущий или ожидаемый probe ошибкой. */
    public fun completeProbeFailure(
        reason: ProbeFailureReason = ProbeFailureReason.Timeout,
        detail: String? = null,
    ) {
        completeProbe(ProbeResult.Failure(reason = reason, detail = detail))
    }

    /** Сбрасывает тестовое состояние управлемой симуляции. */
    public fun reset() {
        simulation.deviceNetworkState.value = DeviceNetworkState.Disconnected
        simulation.queuedProbeResult = null
        // Cancelling makes a probe that is still waiting fail instead of hanging. Its own finally
        // block then clears the slot only if the slot still holds that deferred.
        simulation.pendingProbeResult?.cancel()
        simulation.pendingProbeResult = null
    }

    /**
     * Единая точка завершения probe.
     *
     * Если probe уже ожидается, результат попадёт в него. Если probe ещё не стартовал,
     * результат сохранится для следующего probe и не будет потерян.
     */
    private fun completeProbe(result: ProbeResult) {
        // complete() returns false when the pending deferred has already completed; in that case,
        // or when no probe is pending, the result is queued for the next probe.
        if (simulation.pendingProbeResult?.complete(result) != true) {
            // Only one result is kept, so a later call replaces an earlier unconsumed one.
            simulation.queuedProbeResult = result
        }
    }
}
