/*
 * Backs the photo viewer screen: it seeds the MVI state with a list of photo strings and a
 * starting index, starts screen lifecycle telemetry when it is built, and turns the back intent
 * into a Back route.
 */
package ru.x5.dalnetra.aura.common.features.viewers.photo.components

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent.Intent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent.Route
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent.State
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
@Suppress("DEPRECATION")
internal class DefaultPhotoViewerComponent(
    componentContext: ComponentContext,
    photos: List<String>,
    index: Int,
    private val onRoute: (Route) -> Unit,
) : DefaultScreenMviComponent<Intent, State, PhotoViewerComponent.Effect, Route>(
    componentContext,
    State(photos, index),
    onRoute,
), PhotoViewerComponent {

    /**
     * Single-photo form that wraps the photo in a one-element list with index 0, so the state
     * points at that photo.
     */
    constructor(
        componentContext: ComponentContext,
        photo: String,
        onRoute: (Route) -> Unit,
    ) : this(componentContext, listOf(photo), 0, onRoute)

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    /**
     * Runs at construction so lifecycle observation begins with the component; the recorder is
     * injected lazily and resolved on this first access.
     */
    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    override fun handleIntent(intent: Intent) {
        when (intent) {
            // BackClick is the only intent handled here; it is forwarded as Route.Back through
            // route().
            Intent.BackClick -> route(Route.Back)
        }
    }
}
