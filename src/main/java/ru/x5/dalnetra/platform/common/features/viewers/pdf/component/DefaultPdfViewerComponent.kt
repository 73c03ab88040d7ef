/*
 * Runs the PDF viewer screen on the MVI base class, seeded with a State built from the given uri,
 * title and target page. On creation it starts recording screen lifecycle telemetry. Its only
 * intent, the back click, becomes a Back route handed to onRoute.
 */
package ru.x5.dalnetra.platform.common.features.viewers.pdf.component

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

@Deprecated("")
class DefaultPdfViewerComponent(
    componentContext: ComponentContext,
    uri: String,
    title: String? = null,
    targetPage: Int? = null,
    onRoute: (PdfViewerComponent.Route) -> Unit,
) : PdfViewerComponent, DefaultScreenMviComponent<PdfViewerComponent.Intent, PdfViewerComponent.State, PdfViewerComponent.Effect, PdfViewerComponent.Route>(
    componentContext,
    PdfViewerComponent.State(
        uri = uri,
        title = title,
        targetPage = targetPage
    ),
    onRoute
) {
    /**
     * Koin resolves this lazily on first access, which happens in init.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * The when covers every member of the sealed Intent, so a new intent will not compile until it
     * is handled here.
     */
    override fun handleIntent(intent: PdfViewerComponent.Intent) {
        when (intent) {
            PdfViewerComponent.Intent.BackClick -> route(PdfViewerComponent.Route.Back)
        }
    }
}
