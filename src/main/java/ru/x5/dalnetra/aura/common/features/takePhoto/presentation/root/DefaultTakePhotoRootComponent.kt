/*
 * Hosts a Decompose stack with the camera screen at the bottom and, on request, a photo viewer
 * pushed over it. Child routes are translated here. Back from either child goes through
 * onBackClicked, which pops the viewer or, when only the camera is left, reports Back upward.
 * Photos finished on the camera go to the parent as BackWithResult.
 */
package ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.DefaultTakePhotoComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.TakePhotoComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent

/**
 * The camera screen with the photos viewer pushed over it. Leaving the camera, or finishing it
 * with the taken photos, is reported to the parent through [onRoute].
 */
@Deprecated(message = "")
class DefaultTakePhotoRootComponent(
    componentContext: ComponentContext,
    private val params: TakePhotoParams,
    private val onRoute: (TakePhotoRootComponent.Route) -> Unit,
) : TakePhotoRootComponent, ComponentContext by componentContext {

    /**
     * Only source of stack changes; push and pop calls on it are applied to stack below.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Starts with the camera alone. The Config serializer lets the stack save and restore its
     * configurations. With handleBackButton set, the system back button pops the viewer while one
     * is open.
     */
    override val stack: Value<ChildStack<*, TakePhotoRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.TakePhoto,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    /**
     * Closes the viewer when it is open, otherwise leaves the camera.
     */
    override fun onBackClicked() {
        // pop cannot remove the last configuration, so isSuccess is false exactly when only the
        // camera is on the stack; only that case is reported to the parent.
        navigation.pop { isSuccess ->
            if (!isSuccess) onRoute(TakePhotoRootComponent.Route.Back)
        }
    }

    /**
     * Each child gets its own ComponentContext from the stack, and children reach navigation and
     * onRoute only through the route lambdas built here.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): TakePhotoRootComponent.Child =
        when (config) {
            is Config.TakePhoto -> TakePhotoRootComponent.Child.TakePhoto(
                DefaultTakePhotoComponent(componentContext, params) { route ->
                    when (route) {
                        is TakePhotoComponent.Route.Back -> onBackClicked()
                        is TakePhotoComponent.Route.PhotoViewer -> navigation.push(Config.PhotosViewer(route.photos, route.photoIndex))
                        // The parent receives the photos in the route itself; it sends nothing back.
                        is TakePhotoComponent.Route.BackWithResult -> onRoute(
                            TakePhotoRootComponent.Route.BackWithResult(photos = route.photos, onResult = {})
                        )
                    }
                }
            )

            is Config.PhotosViewer -> TakePhotoRootComponent.Child.PhotosViewerChild(
                DefaultPhotoViewerComponent(componentContext, config.photos, config.index) { route ->
                    when (route) {
                        // Uses the same pop, so back in the viewer closes it and shows the camera
                        // again.
                        PhotoViewerComponent.Route.Back -> onBackClicked()
                    }
                }
            )
        }

    /**
     * The stack stores these configurations. PhotosViewer keeps the photo list and the index it
     * opened at, so a restored viewer shows the same photo.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data object TakePhoto : Config

        @Serializable
        data class PhotosViewer(val photos: List<String>, val index: Int) : Config
    }
}
