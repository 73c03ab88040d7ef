/*
 * Runs the introductory-task flow as a Decompose child stack. It opens on one task when an id is
 * given, and on the task list otherwise. Each Config turns into one Child in createChild. The list
 * and task children report routes to handleListRoute and handleTaskRoute, which push task, link,
 * gallery or PDF configs. All of these handlers share one StackNavigation. Only onBackClicked can
 * call onFinish, and it does so only once the stack is down to a single entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.root.IntroductoryTaskRootComponent.Child
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.DefaultPdfViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.DefaultIntroductoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.DefaultIntroductoryTaskListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.webview.IntroductoryTaskLinkComponent

class DefaultIntroductoryTaskRootComponent(
    componentContext: ComponentContext,
    private val taskId: String? = null,
    private val onFinish: () -> Unit,
) : IntroductoryTaskRootComponent, ComponentContext by componentContext {

    /**
     * This is the only navigation source, so every push and pop made by the handlers and child
     * callbacks changes the stack that `stack` exposes.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * When a taskId is given, the task becomes the root with no list below it, so pressing back
     * from that task finishes the flow instead of showing the list.
     */
    private val initialConfig = if (taskId != null)
        Config.Task(taskId)
    else
        Config.List

    /**
     * With a null serializer, configurations are not saved, so after recreation the stack starts
     * again from initialConfig. Because handleBackButton is true, system back pops children while
     * more than one entry is on the stack.
     */
    private val _stack = childStack(
        source = navigation,
        serializer = null,
        initialConfiguration = initialConfig,
        handleBackButton = true,
        childFactory = ::createChild
    )

    override val stack: Value<ChildStack<*, Child>> = _stack

    // Pops the top screen; if there is nothing left to pop, the whole flow is finished.
    override fun onBackClicked() {
        // The flow ends when the transformer leaves the size unchanged. For example, [List, Task]
        // becomes [List], and since 1 < 2, onFinish is not called. A stack of just [List] is kept,
        // and since 1 >= 1, onFinish runs.
        navigation.navigate(
            transformer = { stack -> if (stack.size > 1) stack.dropLast(1) else stack },
            onComplete = { newStack, oldStack -> if (newStack.size >= oldStack.size) onFinish() }
        )
    }

    @Serializable
    sealed interface Config {
        @Serializable
        data object List : Config

        @Serializable
        data class Task(val taskId: String) : Config

        @Serializable
        data class Link(val url: String) : Config

        /**
         * Holds the whole photo list and the starting index, and both are passed to the viewer
         * unchanged.
         */
        @Serializable
        data class Gallery(val photos: kotlin.collections.List<String>, val index: Int) : Config

        @Serializable
        data class PdfViewer(val uri: String, val title: String) : Config
    }

    /**
     * childStack calls this for every config that enters the stack. List and Task children send
     * their routes back into this class. Link, Gallery and PdfViewer children pop directly instead
     * of going through onBackClicked, so closing them never finishes the flow. The gallery and PDF
     * callbacks ignore every route except Back.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): Child = when (config) {
        is Config.List -> Child.TaskList(
            DefaultIntroductoryTaskListComponent(
                componentContext,
                ::handleListRoute
            ),
        )

        is Config.Task -> Child.Task(
            DefaultIntroductoryTaskComponent(
                componentContext,
                config.taskId,
                ::handleTaskRoute,
            ),
        )

        is Config.Link -> Child.Link(
            IntroductoryTaskLinkComponent(
                componentContext,
                config.url,
                onBack = { navigation.pop() },
            )
        )

        is Config.Gallery -> Child.Gallery(
            DefaultPhotoViewerComponent(
                componentContext = componentContext,
                photos = config.photos,
                index = config.index,
                onRoute = { if (it == PhotoViewerComponent.Route.Back) navigation.pop() }
            )
        )

        is Config.PdfViewer -> Child.PdfViewer(
            DefaultPdfViewerComponent(
                componentContext = componentContext,
                uri = config.uri,
                title = config.title,
                onRoute = { if (it == PdfViewerComponent.Route.Back) navigation.pop() }
            )
        )
    }

    /**
     * Back goes through onBackClicked, so on a root [List] it finishes the flow. OpenTask pushes a
     * Task config, and because pushNew compares configs, the same task already on top is not
     * pushed twice.
     */
    private fun handleListRoute(route: IntroductoryTaskListComponent.Route) {
        when (route) {
            IntroductoryTaskListComponent.Route.Back -> {
                onBackClicked()
            }

            is IntroductoryTaskListComponent.Route.OpenTask ->
                navigation.pushNew(
                    configuration = Config.Task(route.taskId)
                )
        }
    }

    private fun handleTaskRoute(
        route: IntroductoryTaskComponent.Route,
    ) {
        // Back behaves like the list's Back. The three screen routes each push the matching viewer
        // config on top of the task, copying the route's fields as they are.
        when (route) {
            IntroductoryTaskComponent.Route.Back -> {
                onBackClicked()
            }

            is IntroductoryTaskComponent.Route.WebViewScreen -> {
                navigation.pushNew(
                    configuration = Config.Link(
                        url = route.url,
                    )
                )
            }

            is IntroductoryTaskComponent.Route.GalleryScreen -> {
                // route.photoIndex becomes the gallery's starting index.
                navigation.pushNew(
                    configuration = Config.Gallery(
                        photos = route.photos,
                        index = route.photoIndex,
                    )
                )
            }

            is IntroductoryTaskComponent.Route.PdfViewerScreen -> {
                navigation.pushNew(
                    configuration = Config.PdfViewer(
                        uri = route.uri,
                        title = route.title,
                    )
                )
            }
        }
    }
}
