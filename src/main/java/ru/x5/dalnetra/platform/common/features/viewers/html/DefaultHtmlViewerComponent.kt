/*
 * Backs the HTML viewer screen by seeding the MVI state with the given markup and title. It starts
 * screen lifecycle telemetry on construction. Its only intent, a back click, becomes the Back
 * route, which the base component hands to the parent's onRoute callback.
 */
package ru.x5.dalnetra.platform.common.features.viewers.html

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

internal class DefaultHtmlViewerComponent(
    componentContext: ComponentContext,
    content: String,
    title: String,
    onRoute: (HtmlViewerComponent.Route) -> Unit,
) : DefaultScreenMviComponent<HtmlViewerComponent.Intent, HtmlViewerComponent.State, HtmlViewerComponent.Effect, HtmlViewerComponent.Route>(
    componentContext = componentContext,
    initialState = HtmlViewerComponent.State(content = content, title = title),
    onRoute = onRoute,
), HtmlViewerComponent {

    /**
     * Koin resolves this lazily, so the first access in init does the lookup, and a missing
     * binding makes construction throw.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Passes the runtime class, so the trace names this implementation rather than the
        // interface.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    override fun handleIntent(intent: HtmlViewerComponent.Intent) {
        when (intent) {
            HtmlViewerComponent.Intent.BackClick -> route(HtmlViewerComponent.Route.Back)
        }
    }
}
