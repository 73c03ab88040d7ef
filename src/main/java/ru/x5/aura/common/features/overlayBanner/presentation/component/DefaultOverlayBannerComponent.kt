package ru.x5.aura.common.features.overlayBanner.presentation.component

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.aura.common.features.overlayBanner.domain.model.OverlayBannerType
import ru.x5.aura.common.features.overlayBanner.presentation.model.UiOverlayBannerState
import ru.x5.dalnetra.aura.common.features.overlayBanner.domain.OverlayBannerController
import ru.x5.dalnetra.platform.core.connectivity.ConnectivityState
import ru.x5.dalnetra.platform.core.connectivity.ConnectivitySupervisor
import ru.x5.dalnetra.platform.core.connectivity.isConnected
import ru.x5.dalnetra.platform.core.connectivity.onConnected
import ru.x5.dalnetra.platform.core.connectivity.onNoConnection
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.DefaultMviComponent

class DefaultOverlayBannerComponent(componentContext: ComponentContext) :
    DefaultMviComponent<OverlayBannerComponent.Intent, OverlayBannerComponent.State, OverlayBannerComponent.Effect>(
        componentContext,
        OverlayBannerComponent.State(),
    ),
    OverlayBannerComponent,
    KoinComponent {

    private val overlayBannerController: OverlayBannerController by inject()
    private val connectivitySupervisor: ConnectivitySupervisor by inject()

    private val logger = Logger.withTag(DefaultOverlayBannerComponent::class.simpleName.toString())

    init {
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                override fun onCreate() {
                    // Unsubscribing on the first onCreate means the banner observation is started
                    // only once for this component.
                    lifecycle.unsubscribe(this)
                    observeBannerController()
                }
            },
        )
    }

    override fun handleIntent(intent: OverlayBannerComponent.Intent) {
        when (intent) {
            // Only the local UI state is hidden. The next value from the controller or the
            // connectivity flow replaces it.
            OverlayBannerComponent.Intent.OnSwipe -> updateStateBy { it.copy(UiOverlayBannerState.Hidden) }
        }
    }

    override fun onCoroutineException(throwable: Throwable) {
        logger.e("CoroutineException", throwable)
        super.onCoroutineException(throwable)
    }

    private fun observeBannerController() {
        overlayBannerController.bannerState
            .flatMapLatest { type ->
                logger.d { "New overlayBanner type - $type" }
                // flatMapLatest cancels the previous connectivityFlow when the banner type
                // changes. That also cancels its pending hide job, which is a child of the
                // channelFlow.
                when (type) {
                    is OverlayBannerType.Connectivity -> connectivityFlow()
                    is OverlayBannerType.Hidden -> flowOf(UiOverlayBannerState.Hidden)
                }
            }
            .catch {
                logger.e(it) { "Exception in observeBannerController" }
                // After an upstream failure the banner is hidden and the flow completes, so no
                // further banner updates arrive.
                emit(UiOverlayBannerState.Hidden)
            }
            .onEach { uiState ->
                logger.d { "New overlayBanner state - $uiState" }
                updateStateBy { it.copy(uiState) }
            }
            .flowOn(Dispatchers.IO)
            .withLifecycle(lifecycle, Lifecycle.State.CREATED)
            .launchIn(this)
    }

    /**
     * Flow for displaying connectivity gap.
     *
     * This flow implements two scenarios:
     * - Display the absence of an Internet connection or the absence of a connection with the servers
     *   while there is no connection. The change to the "no connection" state is debounced
     *   (first transformLatest in the chain), so short drops of the connection are not shown.
     * - Display the "connection restored" state once the connection is established and hide it after
     *   [CONNECTIVITY_AUTO_HIDE_DELAY], counted from the moment the lifecycle is resumed.
     *   Nothing is shown if the first value is an established connection.
     */
    @Suppress("detekt.CyclomaticComplexMethod")
    private fun connectivityFlow(): Flow<UiOverlayBannerState> = channelFlow {
        // Flag to indicate collection of the first value
        var isFirstEmission = true

        // Job in which we hide connectivity restoration
        var scheduleHideJob: Job? = null

        // Function for starting the job of hiding the failover message
        fun scheduleHide() {
            // The hide job runs in the channelFlow scope, which is why channelFlow is used. This
            // lets it send from a separate coroutine, and it is cancelled together with the flow.
            scheduleHideJob?.cancel()
            scheduleHideJob = launch {
                delay(CONNECTIVITY_AUTO_HIDE_DELAY)
                send(UiOverlayBannerState.Hidden)
            }
        }

        // Schedules hiding of the connection restoration message once the lifecycle is resumed
        val scheduleHideCallback = object : Lifecycle.Callbacks {
            // The callback stays subscribed after onResume until the next connectivity state
            // change removes it.
            override fun onResume() {
                // Start the job that hides the connection restoration message
                scheduleHide()
            }
        }

        // Note that we debounce the change to the "no connection" state, but do not debounce
        // the change to the "connection established" state
        connectivitySupervisor.state
            .transformLatest { connectivityState ->
                val isConnected = connectivityState.isConnected

                if (!isConnected) {
                    // transformLatest cancels this delay when a newer state arrives. A drop
                    // shorter than CONNECTIVITY_LOST_CONNECTION_DEBOUNCE therefore never reaches
                    // the banner.
                    delay(CONNECTIVITY_LOST_CONNECTION_DEBOUNCE)
                }

                emit(connectivityState)
            }
            .transformLatest { connectivityState ->
                scheduleHideJob?.cancel()

                @Suppress("detekt.InjectDispatcher")
                withContext(Dispatchers.Main.immediate) {
                    // Removes a callback left by a previous "connected" state, so a later onResume
                    // cannot schedule a hide for a state that is no longer current.
                    lifecycle.unsubscribe(scheduleHideCallback)
                }

                // Don't show the connection restored message if the first value is the connection established
                if (isFirstEmission) {
                    // Only the very first state skips the "restored" banner. Every later connected
                    // state shows it.
                    isFirstEmission = false

                    connectivityState.onNoConnection {
                        emit(connectivityState.toNoConnectionUiState())
                    }

                    // An initial established connection emits nothing, so the current banner state
                    // is left as it is.
                    return@transformLatest
                }

                connectivityState.onNoConnection {
                    emit(connectivityState.toNoConnectionUiState())
                }.onConnected {
                    emit(UiOverlayBannerState.Connectivity.ConnectionRestored)

                    // The lifecycle is checked and subscribed to on the main thread
                    @Suppress("detekt.InjectDispatcher")
                    withContext(Dispatchers.Main.immediate) {
                        // When not resumed, hiding waits for onResume. This way the delay is
                        // counted only while the screen is resumed, and the user sees the message
                        // for the full delay.
                        if (lifecycle.state == Lifecycle.State.RESUMED) {
                            // If the lifecycle is in the RESUMED state,
                            // we can schedule hiding of the connection restoration message right away
                            scheduleHide()
                        } else {
                            // Otherwise hiding is scheduled on the next call to onResume.
                            // The callback is removed again on the next connectivity state change.
                            lifecycle.subscribe(scheduleHideCallback)
                        }
                    }
                }
            }
            .onCompletion {
                @Suppress("detekt.InjectDispatcher")
                withContext(NonCancellable + Dispatchers.Main.immediate) {
                    lifecycle.unsubscribe(scheduleHideCallback)
                }
            }
            .collect { send(it) }
    }

    /**
     * NoServerLink maps to ServerUnreachable. Every other state passed here maps to NoInternet.
     */
    private fun ConnectivityState.toNoConnectionUiState(): UiOverlayBannerState.Connectivity =
        when (this) {
            is ConnectivityState.NoServerLink -> UiOverlayBannerState.Connectivity.ServerUnreachable
            else -> UiOverlayBannerState.Connectivity.NoInternet
        }
}
