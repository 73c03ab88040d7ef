/*
 * Runs the force-update screen as an MVI component. The starting state takes its title and
 * description from the given UiForceUpdateInfo. The only intent, a press of the update button,
 * logs the click and posts an effect to open the update URI. On creation, the component connects
 * telemetry, back-navigation handling and screen analytics to its lifecycle.
 */
package ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnResume
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import ru.x5.dalnetra.aura.common.analytics.decompose.setupLifecycleAnalyticEvents
import ru.x5.dalnetra.aura.common.analytics.model.Screen
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.analytics.ForceUpdateScreenAnalytics
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent.Effect
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent.Intent
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent.Route
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.component.ForceUpdateScreenComponent.State
import ru.x5.dalnetra.aura.common.features.forceupdate.presentation.model.UiForceUpdateInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultForceUpdateScreenComponent(
    componentContext: ComponentContext,
    private val forceUpdateInfo: UiForceUpdateInfo
) : ForceUpdateScreenComponent,
    DefaultScreenMviComponent<Intent, State, Effect, Route>(
        componentContext,
        State(
            title = forceUpdateInfo.title,
            description = forceUpdateInfo.description
        ),
        { }
    ) {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()
    // Koin's inject is lazy, so this analytics object is created on first use, with
    // Screen.HardUpdate as its source.
    val analytics: ForceUpdateScreenAnalytics by inject { parametersOf(Screen.HardUpdate) }

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
        // This is called in init, so it applies from the moment the component is created.
        preventUserBackNavigation()
        setupLifecycleAnalyticEvents { analytics }
        // Because isOneTime is true, content-ready is sent only on the first resume, not each time
        // the screen resumes again.
        doOnResume(isOneTime = true) { analytics.contentReady() }
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            Intent.UpdateButtonClicked -> {
                // The same URI is used for the analytics event and for the effect, so the logged
                // value always matches the one that is opened.
                val updateUri = forceUpdateInfo.updateUri
                analytics.updateButtonClick(updateUri)
                postEffect(Effect.OpenUri(updateUri))
            }
        }
    }
}
