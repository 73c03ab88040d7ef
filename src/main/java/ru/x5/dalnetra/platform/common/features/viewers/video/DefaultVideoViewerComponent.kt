/*
 * Drives the video viewer screen on top of the shared MVI screen base. The state is built once
 * from the given uri and title, screen lifecycle telemetry is hooked up at construction, and the
 * back-click intent is turned into the Back route handed to onRoute.
 */
package ru.x5.dalnetra.platform.common.features.viewers.video

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultVideoViewerComponent(
    componentContext: ComponentContext,
    uri: String,
    title: String,
    onRoute: (VideoViewerComponent.Route) -> Unit
) : DefaultScreenMviComponent<VideoViewerComponent.Intent, VideoViewerComponent.State, VideoViewerComponent.Effect, VideoViewerComponent.Route>(
    componentContext,
    VideoViewerComponent.State(uri, title),
    onRoute
), VideoViewerComponent {

    /**
     * Resolved lazily from Koin, so the first access in init is where resolution happens and where
     * a missing binding would fail.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Passing this::class tags the telemetry with the runtime class of this component.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    override fun handleIntent(intent: VideoViewerComponent.Intent) {
        // Intent is sealed, so a new Intent subtype needs its own branch here before this
        // compiles.
        when (intent) {
            VideoViewerComponent.Intent.BackClick -> route(VideoViewerComponent.Route.Back)
        }
    }
}
