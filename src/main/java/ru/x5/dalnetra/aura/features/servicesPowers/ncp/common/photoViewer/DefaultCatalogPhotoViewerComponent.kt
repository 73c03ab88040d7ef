/*
 * Decompose component for a titled photo viewer screen. It starts screen telemetry on creation,
 * then builds a photo viewer child from the photo list and start index. That child's Back route is
 * mapped to the caller's onBack callback. A secondary constructor wraps a single photo.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.trace.observeScreenLifecycle

class DefaultCatalogPhotoViewerComponent(
    componentContext: ComponentContext,
    photos: List<String>,
    initialIndex: Int,
    override val title: String,
    onBack: () -> Unit,
) : CatalogPhotoViewerComponent,
    ComponentContext by componentContext,
    KoinComponent {

    private val screenTelemetry: ScreenLifecycleTelemetryTraceRecorder by inject()

    init {
        // The init block runs before the photoViewerComponent initializer below, because Kotlin
        // runs initializers in declaration order.
        screenTelemetry.observeScreenLifecycle(componentContext, this::class)
    }

    /**
     * The child is registered under a fixed key, so this component can hold only one child with
     * that key.
     */
    override val photoViewerComponent: PhotoViewerComponent = DefaultPhotoViewerComponent(
        componentContext = childContext("PhotoViewer"),
        photos = photos,
        index = initialIndex,
        onRoute = { route ->
            when (route) {
                PhotoViewerComponent.Route.Back -> onBack()
            }
        },
    )

    /**
     * Shows a single photo, starting at index 0.
     */
    constructor(
        componentContext: ComponentContext,
        photo: String,
        title: String,
        onBack: () -> Unit,
    ) : this(
        componentContext = componentContext,
        photos = listOf(photo),
        initialIndex = 0,
        title = title,
        onBack = onBack,
    )
}
