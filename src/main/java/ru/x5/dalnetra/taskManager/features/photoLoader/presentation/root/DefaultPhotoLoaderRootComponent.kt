/*
 * Hosts the photo loader screen. It accepts only a TaskManagerRoute.PhotoLoader route and builds a
 * Decompose child stack that starts with one PhotoLoader entry holding that route's paths. Route
 * events from the child are passed to the caller's openCamera or onBack callbacks. A back press
 * pops the top entry, and calls onBack instead once only the root entry is left.
 */
package ru.x5.dalnetra.taskManager.features.photoLoader.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.DefaultPhotoLoaderComponent
import ru.x5.dalnetra.taskManager.features.photoLoader.presentation.component.PhotoLoaderComponent

class DefaultPhotoLoaderRootComponent(
    componentContext: ComponentContext,
    route: TaskManagerRoute,
    private val openCamera: () -> Unit,
    private val onBack: () -> Unit
) : PhotoLoaderRootComponent, ComponentContext by componentContext {

    private val navigation = StackNavigation<Config>()
    /**
     * Any other route type throws while the component is being built, so callers must pass the
     * PhotoLoader route.
     */
    private val photoRoute = (route as? TaskManagerRoute.PhotoLoader) ?: throw Exception("")

    /**
     * The Config serializer lets the stack be saved and restored. handleBackButton makes Decompose
     * pop entries on system back while there is more than one entry.
     */
    override val stack: Value<ChildStack<*, PhotoLoaderRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.PhotoLoader(photoRoute.paths),
        handleBackButton = true,
        childFactory = ::child
    )

    override fun onBackClicked() {
        // The transformer pops only when the stack is deeper than one. For example, size 2 becomes
        // 1 and the flow stays open, while size 1 stays 1, so onComplete sees no shrink and calls
        // onBack.
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { newStack, oldStack ->
                // Nothing was popped: leave the root
                if (newStack.size >= oldStack.size) onBack()
            }
        )
    }

    /**
     * Configs must be serializable to match Config.serializer(). The only variant keeps the paths
     * list so the child can be rebuilt after restore.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data class PhotoLoader(
            val paths: List<String>
        ) : Config
    }

    private fun photoLoaderComponent(
        componentContext: ComponentContext,
        config: Config.PhotoLoader
    ): DefaultPhotoLoaderComponent =
        DefaultPhotoLoaderComponent(
            componentContext = componentContext,
            paths = config.paths,
            onRoute = {
                when (it) {
                    is PhotoLoaderComponent.Route.OnBack -> onBack()
                    is PhotoLoaderComponent.Route.OpenCameraAndBack -> openCamera()
                }
            }
        )

    /**
     * The stack calls this factory for each config. It wraps a new component, built with that
     * entry's own context, in the matching Child.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): PhotoLoaderRootComponent.Child = when (config) {
        is Config.PhotoLoader -> PhotoLoaderRootComponent.Child.PhotoLoader(
            photoLoaderComponent(
                componentContext = componentContext,
                config = config
            )
        )
    }
}
