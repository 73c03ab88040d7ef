/*
 * Implements the attachment-choice screen by turning each intent directly into a route for the
 * base component, which receives the onRoute callback. It also starts screen lifecycle telemetry
 * once, when the component is built.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.comments.presentation.bottomSheet

import com.arkivanov.decompose.ComponentContext
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.DefaultScreenMviComponent

class DefaultAddAttachmentComponent(
    componentContext: ComponentContext,
    onRoute: (AddAttachmentComponent.Route) -> Unit
) : DefaultScreenMviComponent<AddAttachmentComponent.Intent, AddAttachmentComponent.State, AddAttachmentComponent.Effect, AddAttachmentComponent.Route>(
    componentContext,
    AddAttachmentComponent.State,
    onRoute
), AddAttachmentComponent {
    /**
     * Koin's inject delegate resolves this lazily, so the first access, in init, triggers the
     * lookup.
     */
    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // Passing this::class ties the recorded trace to the concrete component type.
        observeScreenLifecycle(screenTelemetry, componentContext, this::class)
    }

    /**
     * The when is exhaustive over the sealed Intent, so an intent added without a branch fails to
     * compile; for example, Intent.File yields Route.ResultFile.
     */
    override fun handleIntent(intent: AddAttachmentComponent.Intent) {
        when (intent) {
            is AddAttachmentComponent.Intent.Photo -> route(AddAttachmentComponent.Route.ResultPhoto)
            is AddAttachmentComponent.Intent.File -> route(AddAttachmentComponent.Route.ResultFile)
            is AddAttachmentComponent.Intent.Back -> route(AddAttachmentComponent.Route.Back)
        }
    }

}
