/*
 * Turns device network changes, backend probe results, app backend successes and lifecycle
 * commands into one ConnectivityState and a matching diagnostics snapshot. Public methods and
 * background jobs only enqueue SupervisorEvent values into an unbounded channel. One coroutine
 * drains that channel in order and is the only place RuntimeState is replaced, so decisions are
 * made one at a time. Each probe runs in its own job tagged with a generation number, and its
 * result comes back as an event that is dropped if the generation is stale. While the network is
 * unvalidated, or a validated network still needs confirmation, a retry loop schedules further
 * probes with delays from config.probeRetryDelaysMs. Start must come before network or probe
 * events have any effect, and Stop and Close reset everything to Unknown.
 */
package ru.x5.dalnetra.platform.core.connectivity.internal

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

import ru.x5.dalnetra.platform.core.connectivity.BackendSignalReceiver
import ru.x5.dalnetra.platform.core.connectivity.BackendSignalSource
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityConfig
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityDiagnostics
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityState
import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.NetworkAvailability
import ru.x5.dalnetra.platform.core.connectivity.NetworkTransport
import ru.x5.dalnetra.platform.core.connectivity.NetworkValidationState
import ru.x5.dalnetra.platform.core.connectivity.ProbeResult
import ru.x5.dalnetra.platform.core.connectivity.toProbeMode

/**
 * Serves both as the public supervisor API and as the receiver of app backend signals. The clock
 * supplies the milliseconds used for grace deadlines and state timestamps. When onClose is given,
 * Close calls it instead of cancelling the control coroutine.
 */
internal class DefaultConnectivitySupervisor(
    private val scope: CoroutineScope,
    private val networkMonitor: DeviceNetworkMonitor,
    private val backendProbe: BackendProbe,
    private val config: ConnectivityConfig,
    private val clock: MonotonicClock = MonotonicClock.monotonic(),
    private val onClose: (() -> Unit)? = null,
) : ConnectivitySupervisor, BackendSignalReceiver {
    private val logger = Logger.withTag("x5ConnectivityLib")

    /**
     * The channel is unbounded, so trySend never fails for lack of capacity. It fails only after
     * the channel is closed, which happens when the control job completes.
     */
    private val events = Channel<SupervisorEvent>(Channel.UNLIMITED)
    /**
     * The probe host and mode are computed once from config and reused in the initial diagnostics
     * and in every reset.
     */
    private val probeHost = config.probeStrategy.host
    private val probeMode = config.probeStrategy.toProbeMode()

    /**
     * Only transitionTo and resetToUnknownState write this, and both run inside the control
     * coroutine.
     */
    private val _state = MutableStateFlow<ConnectivityState>(ConnectivityState.Unknown())
    override val state: StateFlow<ConnectivityState> = _state.asStateFlow()

    /**
     * These initial values must match the snapshot that resetToUnknownState restores, so that a
     * reset looks the same as a fresh instance.
     */
    private val _diagnostics = MutableStateFlow(
        ConnectivityDiagnostics(
            probeHost = probeHost,
            probeMode = probeMode,
            isMonitoring = false,
            networkAvailability = NetworkAvailability.Unavailable,
            networkTransport = NetworkTransport.None,
            validation = NetworkValidationState.Unsupported,
            state = ConnectivityState.Unknown(),
            stateTimestampMs = null,
            lastProbeResult = null,
            lastBackendSignalSource = null,
            appSuccessGraceUntilMs = null,
            keepProbeLoopActive = false,
            nextProbeDelayMs = null,
            retryStageIndex = null,
        ),
    )
    override val diagnostics: StateFlow<ConnectivityDiagnostics> = _diagnostics.asStateFlow()

    /**
     * The whole record is replaced with copies rather than changed in place. Launched jobs never
     * read it; they only send events. All reads and writes therefore happen on the control loop.
     */
    private var runtime = RuntimeState()

    // Single consumer of the event channel: all state changes happen sequentially here.
    private val controlJob = scope.launch(start = CoroutineStart.UNDISPATCHED) {
        // The loop ends only when the channel is closed or the job is cancelled. Each event is
        // fully handled before the next one is received.
        for (event in events) {
            log("got event $event")
            handleEvent(event)
        }
    }.also { job ->
        job.invokeOnCompletion { cause ->
            events.close(cause)
        }
    }

    /**
     * Each public command only enqueues an event and returns at once, so state and diagnostics
     * reflect the command only after the control loop has processed it.
     */
    override fun start() {
        submitCommand(SupervisorEvent.Start)
    }

    override fun stop() {
        submitCommand(SupervisorEvent.Stop)
    }

    override fun close() {
        submitCommand(SupervisorEvent.Close)
    }

    override fun runBackendProbeNow() {
        submitCommand(SupervisorEvent.RunBackendProbeNow)
    }

    override fun onBackendRequestSucceeded() {
        submitCommand(SupervisorEvent.AppBackendRequestSucceeded)
    }

    /**
     * Transport failures are logged at debug level and change no state, no diagnostics and no
     * probe loop.
     */
    override fun onBackendRequestTransportFailure(cause: Throwable) {
        logger.d(cause) { "Ignoring app backend transport failure signal in v1" }
    }

    /**
     * The when is exhaustive over the sealed interface, so adding a new event type means adding a
     * branch here.
     */
    private fun handleEvent(event: SupervisorEvent) {
        when (event) {
            SupervisorEvent.Start -> handleStart()
            SupervisorEvent.Stop -> handleStop()
            SupervisorEvent.Close -> handleClose()
            is SupervisorEvent.DeviceNetworkChanged -> handleDeviceNetworkChanged(event.state)
            SupervisorEvent.RunBackendProbeNow -> handleRunBackendProbeNow()
            SupervisorEvent.AppBackendRequestSucceeded -> handleAppBackendRequestSucceeded()
            SupervisorEvent.ScheduledProbeReady -> handleScheduledProbeReady()
            is SupervisorEvent.ProbeCompleted -> handleProbeCompleted(event)
        }
    }

    /**
     * A second Start while monitoring is ignored. Network updates are collected in a separate job,
     * and each emission is turned into a DeviceNetworkChanged event so it is handled on the
     * control loop rather than in the collector.
     */
    private fun handleStart() {
        if (runtime.isMonitoring) {
            return
        }

        updateDiagnostics { current -> current.copy(isMonitoring = true) }
        log("Monitoring started")
        runtime = runtime.copy(
            isMonitoring = true,
            monitoringJob = scope.launch {
                // The collector only calls the non-suspending submitInternalEvent, so in practice
                // it forwards every emitted value.
                networkMonitor.state.collectLatest { deviceNetworkState ->
                    submitInternalEvent(SupervisorEvent.DeviceNetworkChanged(deviceNetworkState))
                }
            },
        )
    }

    /**
     * The jobs are cancelled and diagnostics cleared, but the control loop keeps running, so a
     * later Start can resume monitoring.
     */
    private fun handleStop() {
        resetToUnknownState()
        log("Monitoring stopped")
    }

    /**
     * Ignored when not monitoring or when no network is available. Otherwise it clears the retry
     * stage, grace and last results, then starts a fresh probe that replaces any probe in flight.
     */
    private fun handleRunBackendProbeNow() {
        if (!runtime.isMonitoring || !runtime.currentDeviceNetworkState.isAvailable) {
            return
        }

        log("Probe loop cleared: manual reprobe")
        resetProbeState(clearLastProbeResult = true, clearLastBackendSignalSource = true)
        publishLoopDiagnostics()
        startProbe(reason = "manual", replaceInFlight = true)
    }

    /**
     * An accepted app success counts as proof the backend is reachable. It always ends in Healthy,
     * but whether the probe loop keeps running depends on validation.
     */
    private fun handleAppBackendRequestSucceeded() {
        if (!runtime.isMonitoring || !runtime.currentDeviceNetworkState.isAvailable) {
            return
        }

        if (!shouldAcceptAppBackendRequestSucceeded()) {
            return
        }

        // On an unvalidated or unsupported network the loop keeps probing even after the success.
        // On a validated network the loop stops.
        val keepProbeActive = when (runtime.currentDeviceNetworkState.validation) {
            NetworkValidationState.Unvalidated -> true
            NetworkValidationState.Unsupported -> true
            NetworkValidationState.Validated -> false
        }
        // An existing timer is reused, so a burst of app successes does not keep pushing the next
        // probe back. Otherwise a probe is scheduled after the first retry delay.
        // probeRetryDelaysMs must be non-empty, because first() throws on an empty list.
        val nextScheduledJob = if (keepProbeActive) {
            runtime.scheduledProbeJob ?: scope.launch {
                delay(config.probeRetryDelaysMs.first())
                submitInternalEvent(SupervisorEvent.ScheduledProbeReady)
            }
        } else {
            null
        }
        // The current retry stage is kept when there is one; otherwise the stage starts at 0.
        val nextRetryStageIndex = if (keepProbeActive) runtime.retryStageIndex ?: 0 else null
        val nextProbeDelay = if (keepProbeActive) {
            runtime.nextProbeDelayMs ?: config.probeRetryDelaysMs.first()
        } else {
            null
        }
        // Example: with nowMs at 10000 and a grace of 5000, the deadline is 15000. Until then a
        // probe failure does not downgrade Healthy. Each accepted success moves the deadline
        // forward.
        val nextGraceUntil = if (keepProbeActive && config.appSuccessGracePeriodMs > 0) {
            nowMs() + config.appSuccessGracePeriodMs
        } else {
            null
        }

        // Bumping the generation below makes any result from the cancelled probe that is already
        // queued fail the generation check and be ignored.
        runtime.probeJob?.cancel()
        if (!keepProbeActive) {
            runtime.scheduledProbeJob?.cancel()
        }
        runtime = runtime.copy(
            probeJob = null,
            scheduledProbeJob = nextScheduledJob,
            probeGeneration = runtime.probeGeneration + 1L,
            lastBackendSignalSource = BackendSignalSource.AppRequestSuccess,
            appSuccessGraceUntilMs = nextGraceUntil,
            retryStageIndex = nextRetryStageIndex,
            nextProbeDelayMs = nextProbeDelay,
            awaitingValidatedConfirmation = false,
        )
        updateDiagnostics { current ->
            current.copy(
                lastBackendSignalSource = BackendSignalSource.AppRequestSuccess,
                appSuccessGraceUntilMs = nextGraceUntil,
                keepProbeLoopActive = keepProbeActive,
                retryStageIndex = nextRetryStageIndex,
                nextProbeDelayMs = nextProbeDelay,
            )
        }
        log("Backend signal -> app request success")
        transitionTo(ConnectivityState.Healthy(transport = runtime.currentDeviceNetworkState.transport))
    }

    /**
     * Under NoNetwork the success is ignored. Under Healthy it is accepted only when the network
     * is validated and a probe confirmation is still pending, so the success serves as that
     * confirmation. From NoServerLink or Unknown it is always accepted. Repeated successes while
     * already Healthy are therefore dropped.
     */
    private fun shouldAcceptAppBackendRequestSucceeded(): Boolean {
        return when (state.value) {
            is ConnectivityState.NoNetwork -> false
            is ConnectivityState.Healthy -> {
                runtime.currentDeviceNetworkState.validation == NetworkValidationState.Validated &&
                    runtime.awaitingValidatedConfirmation
            }

            is ConnectivityState.NoServerLink -> true
            is ConnectivityState.Unknown -> true
        }
    }

    /**
     * Without onClose, cancelling controlJob closes the channel through invokeOnCompletion. After
     * that, every later command is logged as dropped.
     */
    private fun handleClose() {
        resetToUnknownState()
        log("Monitoring closed")
        if (onClose != null) {
            onClose.invoke()
        } else {
            controlJob.cancel()
        }
    }

    /**
     * A fired timer clears its own job and delay before probing. If a probe is still running, it
     * is left alone, and its completion reschedules the loop through reconcileLoopAfterProbe.
     */
    private fun handleScheduledProbeReady() {
        if (!runtime.isMonitoring || !runtime.currentDeviceNetworkState.isAvailable) {
            return
        }

        runtime = runtime.copy(
            scheduledProbeJob = null,
            nextProbeDelayMs = null,
        )
        publishLoopDiagnostics()

        if (runtime.probeJob?.isActive == true) {
            return
        }

        startProbe(reason = "scheduled", replaceInFlight = false)
    }

    /**
     * Ignored until Start. The new state and diagnostics are recorded before the change is
     * classified, so the handlers below see the new state.
     */
    private fun handleDeviceNetworkChanged(deviceNetworkState: DeviceNetworkState) {
        if (!runtime.isMonitoring) {
            return
        }

        val previousDeviceNetworkState = runtime.currentDeviceNetworkState
        runtime = runtime.copy(currentDeviceNetworkState = deviceNetworkState)
        updateDiagnostics { current ->
            current.copy(
                networkAvailability = if (deviceNetworkState.isAvailable) {
                    NetworkAvailability.Available
                } else {
                    NetworkAvailability.Unavailable
                },
                networkTransport = deviceNetworkState.transport,
                validation = deviceNetworkState.validation,
            )
        }
        log("OS network -> $deviceNetworkState")

        // The order of checks matters: loss of network wins, then regaining it, then a transport
        // change, then a validation change. Only one handler runs per event, so a transport change
        // that also changes validation is handled as a transport change alone.
        when {
            !deviceNetworkState.isAvailable -> {
                handleNoNetwork()
            }

            !previousDeviceNetworkState.isAvailable -> {
                handleNetworkAvailable()
            }

            previousDeviceNetworkState.transport != deviceNetworkState.transport -> {
                handleTransportChanged()
            }

            previousDeviceNetworkState.validation != deviceNetworkState.validation -> {
                handleValidationChanged(
                    previousValidation = previousDeviceNetworkState.validation,
                    currentValidation = deviceNetworkState.validation,
                )
            }

            else -> Unit
        }
    }

    private fun handleProbeCompleted(event: SupervisorEvent.ProbeCompleted) {
        // Results of superseded probes are ignored.
        if (event.generation != runtime.probeGeneration) {
            return
        }

        // A result that arrives after Stop, or while there is no network, changes nothing.
        if (!runtime.isMonitoring || !runtime.currentDeviceNetworkState.isAvailable) {
            return
        }

        // The previous result is captured before it is overwritten, because
        // determineNextRetryStageIndex needs it to detect a drop from success to failure.
        val previousProbeResult = runtime.lastProbeResult
        runtime = runtime.copy(
            probeJob = null,
            lastProbeResult = event.result,
            lastBackendSignalSource = event.result.toBackendSignalSource(),
            awaitingValidatedConfirmation = false,
        )
        // The grace deadline itself is not changed here; it is only copied into diagnostics.
        updateDiagnostics { current ->
            current.copy(
                lastProbeResult = event.result,
                lastBackendSignalSource = event.result.toBackendSignalSource(),
                appSuccessGraceUntilMs = runtime.appSuccessGraceUntilMs,
            )
        }
        log("Probe result (${event.reason}) -> ${event.result}")

        when (val probeResult = event.result) {
            is ProbeResult.Success -> {
                transitionTo(
                    ConnectivityState.Healthy(
                        transport = runtime.currentDeviceNetworkState.transport,
                    ),
                )
            }

            is ProbeResult.Failure -> {
                // When the failure is suppressed the state stays Healthy, but the retry loop is
                // still reconciled below.
                if (shouldSuppressProbeFailureDowngrade()) {
                    log("Probe failure downgrade suppressed by recent app success grace")
                } else {
                    transitionTo(
                        ConnectivityState.NoServerLink(
                            transport = runtime.currentDeviceNetworkState.transport,
                        ),
                    )
                }
            }
        }

        reconcileLoopAfterProbe(previousProbeResult, event.result)
    }

    /**
     * Losing the network cancels the probe and the timer, wipes all probe state and bumps the
     * generation, so results still in flight are discarded.
     */
    private fun handleNoNetwork() {
        runtime.probeJob?.cancel()
        runtime.scheduledProbeJob?.cancel()
        runtime = runtime.copy(
            probeJob = null,
            scheduledProbeJob = null,
            probeGeneration = runtime.probeGeneration + 1L,
            lastProbeResult = null,
            lastBackendSignalSource = null,
            appSuccessGraceUntilMs = null,
            retryStageIndex = null,
            nextProbeDelayMs = null,
            awaitingValidatedConfirmation = false,
        )
        updateDiagnostics { current ->
            current.copy(
                lastProbeResult = null,
                lastBackendSignalSource = null,
                appSuccessGraceUntilMs = null,
                keepProbeLoopActive = false,
                retryStageIndex = null,
                nextProbeDelayMs = null,
            )
        }
        log("Probe loop cleared: no network")
        transitionTo(ConnectivityState.NoNetwork())
    }

    /**
     * Regaining the network always starts from a clean loop, with an immediate probe that replaces
     * any probe in flight.
     */
    private fun handleNetworkAvailable() {
        log("Probe loop cleared: network available")
        resetProbeState(clearLastProbeResult = true, clearLastBackendSignalSource = true)
        publishLoopDiagnostics()
        startProbe(reason = "network available", replaceInFlight = true)
    }

    /**
     * The transport in a Healthy or NoServerLink state is updated first, so the state does not
     * report the old transport while the new probe runs.
     */
    private fun handleTransportChanged() {
        updateStateTransport(runtime.currentDeviceNetworkState.transport)
        log("Probe loop cleared: transport changed")
        resetProbeState(clearLastProbeResult = true, clearLastBackendSignalSource = true)
        publishLoopDiagnostics()
        startProbe(reason = "transport changed", replaceInFlight = true)
    }

    private fun handleValidationChanged(
        previousValidation: NetworkValidationState,
        currentValidation: NetworkValidationState,
    ) {
        when {
            // On a downgrade from Validated, the signal source, grace and retry stage are cleared,
            // the timer is cancelled and a probe starts at once. lastProbeResult is kept.
            previousValidation == NetworkValidationState.Validated &&
                currentValidation != NetworkValidationState.Validated -> {
                runtime = runtime.copy(
                    lastBackendSignalSource = null,
                    appSuccessGraceUntilMs = null,
                    retryStageIndex = null,
                    nextProbeDelayMs = null,
                    awaitingValidatedConfirmation = false,
                )
                updateDiagnostics { current ->
                    current.copy(
                        lastBackendSignalSource = null,
                        appSuccessGraceUntilMs = null,
                    )
                }
                cancelScheduledProbe()
                log("Validation downgraded -> immediate probe")
                publishLoopDiagnostics()
                startProbe(reason = "validation downgraded", replaceInFlight = true)
            }

            // On an upgrade to Validated, no probe starts. awaitingValidatedConfirmation keeps
            // shouldKeepProbeLoopActive true and lets an app success under Healthy be accepted.
            // The existing timer stays, so the next scheduled probe acts as the confirmation.
            previousValidation != NetworkValidationState.Validated &&
                currentValidation == NetworkValidationState.Validated -> {
                runtime = runtime.copy(
                    appSuccessGraceUntilMs = null,
                    awaitingValidatedConfirmation = true,
                )
                updateDiagnostics { current -> current.copy(appSuccessGraceUntilMs = null) }
                log("Validation upgraded -> awaiting probe confirmation")
                publishLoopDiagnostics()
            }

            else -> {
                // Any other change, for example from Unvalidated to Unsupported, only ends the
                // grace period.
                runtime = runtime.copy(appSuccessGraceUntilMs = null)
                updateDiagnostics { current -> current.copy(appSuccessGraceUntilMs = null) }
                publishLoopDiagnostics()
            }
        }
    }

    /**
     * With replaceInFlight false, a running probe is left alone. Otherwise the old job is
     * cancelled and the generation goes up. Example: probe 4 is running when a manual probe
     * starts, so the new probe gets 5, and a result from 4 that was already queued fails the check
     * in handleProbeCompleted.
     */
    private fun startProbe(reason: String, replaceInFlight: Boolean) {
        if (!runtime.currentDeviceNetworkState.isAvailable) {
            return
        }
        if (!replaceInFlight && runtime.probeJob?.isActive == true) {
            return
        }

        val generation = runtime.probeGeneration + 1L
        runtime.probeJob?.cancel()

        log("Probe started ($reason)")
        runtime = runtime.copy(
            probeGeneration = generation,
            probeJob = scope.launch {
                // The generation is captured in the job, so each job reports the generation it
                // started with. If the job is cancelled during probe(), no completion event is
                // sent.
                val result = backendProbe.probe()
                submitInternalEvent(
                    SupervisorEvent.ProbeCompleted(
                        generation = generation,
                        reason = reason,
                        result = result,
                    ),
                )
            },
        )
    }

    /**
     * Either stops the loop, once the validated path is confirmed healthy, or replaces the timer
     * with one for the next stage's delay.
     */
    private fun reconcileLoopAfterProbe(previousProbeResult: ProbeResult?, currentProbeResult: ProbeResult) {
        val keepActive = shouldKeepProbeLoopActive()
        if (!keepActive) {
            runtime.scheduledProbeJob?.cancel()
            runtime = runtime.copy(
                scheduledProbeJob = null,
                retryStageIndex = null,
                nextProbeDelayMs = null,
            )
            log("Probe loop cleared: validated path is healthy")
            publishLoopDiagnostics()
            return
        }

        val nextRetryStageIndex = determineNextRetryStageIndex(previousProbeResult, currentProbeResult)
        val nextDelayMs = config.probeRetryDelaysMs[nextRetryStageIndex]
        runtime.scheduledProbeJob?.cancel()
        runtime = runtime.copy(
            scheduledProbeJob = scope.launch {
                delay(nextDelayMs)
                submitInternalEvent(SupervisorEvent.ScheduledProbeReady)
            },
            retryStageIndex = nextRetryStageIndex,
            nextProbeDelayMs = nextDelayMs,
        )
        log("Probe loop scheduled: stage=$nextRetryStageIndex delayMs=$nextDelayMs keepActive=true")
        publishLoopDiagnostics()
    }

    // Restarts from the first stage after a success-to-failure drop, otherwise advances up to the last stage.
    private fun determineNextRetryStageIndex(
        previousProbeResult: ProbeResult?,
        currentProbeResult: ProbeResult,
    ): Int {
        // Example: with three delays, lastIndex is 2, and repeated failures go through stages 0,
        // 1, 2, 2. A Success followed by a Failure goes back to 0, while consecutive Successes
        // keep advancing. An empty delay list would make the index lookup throw.
        val lastIndex = config.probeRetryDelaysMs.lastIndex
        return when {
            previousProbeResult is ProbeResult.Success &&
                currentProbeResult is ProbeResult.Failure -> 0
            runtime.retryStageIndex == null -> 0
            else -> minOf(runtime.retryStageIndex!! + 1, lastIndex)
        }
    }

    /**
     * On any available network that is not validated, the loop stays alive. On a validated network
     * it stays alive only until confirmation, or while the last backend signal was a probe
     * failure.
     */
    private fun shouldKeepProbeLoopActive(): Boolean {
        if (!runtime.currentDeviceNetworkState.isAvailable) {
            return false
        }

        return when (runtime.currentDeviceNetworkState.validation) {
            NetworkValidationState.Unvalidated -> true
            NetworkValidationState.Unsupported -> true
            NetworkValidationState.Validated -> {
                runtime.awaitingValidatedConfirmation ||
                    runtime.lastBackendSignalSource == BackendSignalSource.ProbeFailure
            }
        }
    }

    /**
     * Suppression applies only while Healthy, within the grace deadline, and on an unvalidated or
     * unsupported network. On a validated network a probe failure always downgrades.
     */
    private fun shouldSuppressProbeFailureDowngrade(): Boolean {
        if (!isAppSuccessGraceActive() || state.value !is ConnectivityState.Healthy) {
            return false
        }

        return when (runtime.currentDeviceNetworkState.validation) {
            NetworkValidationState.Unvalidated -> true
            NetworkValidationState.Unsupported -> true
            NetworkValidationState.Validated -> false
        }
    }

    /**
     * The comparison is strict, so at exactly the deadline the grace has ended. A null deadline
     * means there is no grace.
     */
    private fun isAppSuccessGraceActive(): Boolean {
        val graceUntil = runtime.appSuccessGraceUntilMs ?: return false
        return nowMs() < graceUntil
    }

    /**
     * Always clears the grace, retry stage, delay and confirmation flag, and bumps the generation.
     * Every caller in this class passes true for both flags.
     */
    private fun resetProbeState(
        clearLastProbeResult: Boolean,
        clearLastBackendSignalSource: Boolean,
    ) {
        runtime.probeJob?.cancel()
        runtime.scheduledProbeJob?.cancel()
        runtime = runtime.copy(
            probeJob = null,
            scheduledProbeJob = null,
            probeGeneration = runtime.probeGeneration + 1L,
            lastProbeResult = if (clearLastProbeResult) null else runtime.lastProbeResult,
            lastBackendSignalSource = if (clearLastBackendSignalSource) null else runtime.lastBackendSignalSource,
            appSuccessGraceUntilMs = null,
            retryStageIndex = null,
            nextProbeDelayMs = null,
            awaitingValidatedConfirmation = false,
        )
        if (clearLastProbeResult) {
            updateDiagnostics { current -> current.copy(lastProbeResult = null) }
        }
        if (clearLastBackendSignalSource) {
            updateDiagnostics { current -> current.copy(lastBackendSignalSource = null) }
        }
        updateDiagnostics { current -> current.copy(appSuccessGraceUntilMs = null) }
    }

    /**
     * Only the timer and its delay are cleared. The retry stage in runtime is left as it is.
     */
    private fun cancelScheduledProbe() {
        runtime.scheduledProbeJob?.cancel()
        runtime = runtime.copy(scheduledProbeJob = null, nextProbeDelayMs = null)
        publishLoopDiagnostics()
    }

    /**
     * keepProbeLoopActive is recomputed from runtime rather than stored, so this must run after
     * every runtime change that affects the loop, or diagnostics go stale.
     */
    private fun publishLoopDiagnostics() {
        updateDiagnostics { current ->
            current.copy(
                keepProbeLoopActive = shouldKeepProbeLoopActive(),
                retryStageIndex = runtime.retryStageIndex,
                nextProbeDelayMs = runtime.nextProbeDelayMs,
            )
        }
    }

    /**
     * Only states that carry a transport are updated. Unknown and NoNetwork are left unchanged.
     */
    private fun updateStateTransport(transport: NetworkTransport) {
        when (val current = state.value) {
            is ConnectivityState.Healthy ->
                transitionTo(current.copy(transport = transport))
            is ConnectivityState.NoServerLink ->
                transitionTo(current.copy(transport = transport))
            else -> Unit
        }
    }

    /**
     * A state equal to the current one is skipped, so stateTimestampMs marks the last real change
     * rather than the last call.
     */
    private fun transitionTo(state: ConnectivityState) {
        if (_state.value == state) {
            return
        }

        _state.value = state
        val stateTimestamp = nowMs()
        updateDiagnostics { current ->
            current.copy(
                state = state,
                stateTimestampMs = stateTimestamp,
            )
        }
        log("ExternalState -> $state")
    }

    private fun log(message: String) {
        logger.d { message }
    }

    /**
     * RuntimeState is rebuilt from defaults but the generation keeps increasing, so results from
     * probes started before the reset never match. The state is written directly, without a
     * timestamp or a log line.
     */
    private fun resetToUnknownState() {
        runtime.monitoringJob?.cancel()
        runtime.scheduledProbeJob?.cancel()
        runtime.probeJob?.cancel()
        runtime = RuntimeState(probeGeneration = runtime.probeGeneration + 1L)
        _state.value = ConnectivityState.Unknown()
        _diagnostics.value = ConnectivityDiagnostics(
            probeHost = probeHost,
            probeMode = probeMode,
            isMonitoring = false,
            networkAvailability = NetworkAvailability.Unavailable,
            networkTransport = NetworkTransport.None,
            validation = NetworkValidationState.Unsupported,
            state = ConnectivityState.Unknown(),
            stateTimestampMs = null,
            lastProbeResult = null,
            lastBackendSignalSource = null,
            appSuccessGraceUntilMs = null,
            keepProbeLoopActive = false,
            nextProbeDelayMs = null,
            retryStageIndex = null,
        )
    }

    /**
     * The compare-and-set loop retries if the value changed between the read and the write. The
     * transform may therefore run more than once, and it must have no side effects.
     */
    private fun updateDiagnostics(transform: (ConnectivityDiagnostics) -> ConnectivityDiagnostics) {
        while (true) {
            val current = _diagnostics.value
            val updated = transform(current)
            if (_diagnostics.compareAndSet(current, updated)) {
                return
            }
        }
    }

    /**
     * trySend does not suspend. A failure is only logged, and the command is lost.
     */
    private fun submitCommand(event: SupervisorEvent) {
        val result = events.trySend(event)
        result
            .onFailure {
                logger.w {
                    "Dropped command $event: supervisor actor is dead"
                }
            }
    }

    /**
     * This is internal rather than private, so code elsewhere in the module can also inject
     * events.
     */
    internal fun submitInternalEvent(event: SupervisorEvent) {
        val result = events.trySend(event)
        result
            .onFailure {
                logger.w {
                    "Dropped internal event $event: supervisor actor is dead"
                }
            }
    }

    private fun nowMs(): Long = clock.elapsedMs()

    /**
     * ProbeCompleted carries the generation used to filter out stale results and the reason used
     * only in logs.
     */
    internal sealed interface SupervisorEvent {
        data object Start : SupervisorEvent
        data object Stop : SupervisorEvent
        data object Close : SupervisorEvent
        data object RunBackendProbeNow : SupervisorEvent
        data object AppBackendRequestSucceeded : SupervisorEvent
        data object ScheduledProbeReady : SupervisorEvent
        data class DeviceNetworkChanged(val state: DeviceNetworkState) : SupervisorEvent
        data class ProbeCompleted(
            val generation: Long,
            val reason: String,
            val result: ProbeResult,
        ) : SupervisorEvent
    }

    /**
     * The defaults mean a disconnected network, monitoring off and generation 0. These are the
     * values that resetToUnknownState restores, apart from the generation.
     */
    private data class RuntimeState(
        val currentDeviceNetworkState: DeviceNetworkState = DeviceNetworkState.Disconnected,
        val isMonitoring: Boolean = false,
        val monitoringJob: Job? = null,
        val probeJob: Job? = null,
        val scheduledProbeJob: Job? = null,
        val probeGeneration: Long = 0,
        val lastProbeResult: ProbeResult? = null,
        val lastBackendSignalSource: BackendSignalSource? = null,
        val appSuccessGraceUntilMs: Long? = null,
        val retryStageIndex: Int? = null,
        val nextProbeDelayMs: Long? = null,
        val awaitingValidatedConfirmation: Boolean = false,
    )

}

/**
 * The resulting source feeds shouldKeepProbeLoopActive, where a ProbeFailure keeps the loop
 * running on a validated network.
 */
private fun ProbeResult.toBackendSignalSource(): BackendSignalSource {
    return when (this) {
        is ProbeResult.Success -> BackendSignalSource.ProbeSuccess
        is ProbeResult.Failure -> BackendSignalSource.ProbeFailure
    }
}
