/*
 * Runs the VPN lock screen as a Decompose MVI component that starts from a default State, records
 * screen lifecycle telemetry and analytics, and blocks back navigation by the user. On creation it
 * collects the use case's boolean flow and calls onBack whenever that flow reports false, so the
 * flow decides when the screen is left. Intents are ignored and coroutine failures are only
 * logged.
 */
package ru.x5.dalnetra.features.vpnLock.presentation.components.screen

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.features.vpnLock.domain.useCase.ShouldShowVpnLockScreenUseCase
import ru.x5.dalnetra.features.vpnLock.presentation.components.analytics.VpnLockScreenAnalytics
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultVpnLockComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : DefaultScreenMviComponent<
        VpnLockComponent.Intent,
        VpnLockComponent.State,
        VpnLockComponent.Effect,
        VpnLockComponent.Route
>(
    componentContext,
    VpnLockComponent.State(),
    {},
), VpnLockComponent {

    private val screenTelemetry by inject<ScreenLifecycleTelemetryTraceRecorder>()

    init {
        // Tags the telemetry trace with the runtime class of this component.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    private val shouldShowVpnLockScreenUseCase by inject<ShouldShowVpnLockScreenUseCase>()

    private val analytics by inject<VpnLockScreenAnalytics> {
        parametersOf(Screen.VpnLock)
    }

    init {
        preventUserBackNavigation()
        setupLifecycleAnalyticEvents { analytics }
        lifecycle.subscribe(object : Lifecycle.Callbacks {
            override fun onCreate() {
                // Unsubscribing inside the callback makes it run only once, so a single collector
                // is launched.
                lifecycle.unsubscribe(this)

                // Leave the lock screen as soon as it no longer has to be shown
                launch {
                    shouldShowVpnLockScreenUseCase()
                        .collect { shouldShowVpnLockScreen ->
                            if (!shouldShowVpnLockScreen) {
                                // Collection goes on after this, so every later false value calls
                                // onBack again.
                                onBack()
                            }
                        }
                }
            }
        })
    }

    // If the use-case flow fails here, the collection ends with only this log entry and onBack is
    // not called.
    override fun onCoroutineException(throwable: Throwable) {
        Logger.e("DefaultVpnLockComponent CoroutineException", throwable)
    }

    // No intent changes state or triggers a route, so the State stays the default passed to the
    // constructor.
    override fun handleIntent(intent: VpnLockComponent.Intent) {}
}
