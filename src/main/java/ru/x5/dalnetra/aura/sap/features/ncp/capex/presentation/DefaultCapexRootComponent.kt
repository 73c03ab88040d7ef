/*
 * Hosts the capex flow as a navigation stack with a main screen at the bottom and photo viewers
 * pushed on top of it. The main screen's routes either push a viewer configuration carrying a
 * title, an image list and a start index, or ask to go back. The main screen's back and the
 * viewer's back both go through one back handler. That handler pops one screen when more than one
 * is stacked and otherwise hands control to the parent's onBack callback.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer.DefaultCatalogPhotoViewerComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.DefaultMainComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.MainComponent

internal class DefaultCapexRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : CapexRootComponent, KoinComponent, ComponentContext by componentContext {

    /**
     * Placed before the navigation and stack properties, so it runs before childStack builds the
     * initial Main child.
     */
    init {
        setupCapexScope()
    }

    private val navigation = StackNavigation<Config>()

    /**
     * Starts with Main alone and is restored through the Config serializer; handleBackButton lets
     * the system back button pop pushed screens from this same stack.
     */
    override val stack: Value<ChildStack<*, CapexRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Main,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    /**
     * Pops only when something sits above the root. With [Main, ImageViewer] the result is [Main]
     * and onBack is not called; with [Main] alone the size is unchanged, so onBack leaves the
     * flow.
     */
    override fun onBackClicked() {
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { newStack, oldStack ->
                // Nothing left to pop inside this root: leave it entirely
                val actuallyPopped = newStack.size < oldStack.size
                if (!actuallyPopped) {
                    onBack()
                }
            },
        )
    }

    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): CapexRootComponent.Child =
        when (config) {
            Config.Main -> CapexRootComponent.Child.Main(mainComponent(componentContext))
            is Config.ImageViewer -> CapexRootComponent.Child.ImageViewer(
                imageViewerComponent(config, componentContext),
            )
        }

    private fun mainComponent(componentContext: ComponentContext): MainComponent =
        DefaultMainComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Main is only ever the bottom entry, so when the stack holds just Main this
                    // exits through onBack.
                    MainComponent.Route.Back -> onBackClicked()
                    is MainComponent.Route.ImageViewer -> navigation.push(
                        Config.ImageViewer(
                            title = route.title,
                            images = route.images,
                            initialIndex = route.initialIndex,
                        )
                    )
                }
            },
        )

    /**
     * The viewer's back goes through onBackClicked, so it pops this viewer and returns to the
     * screen beneath.
     */
    private fun imageViewerComponent(
        config: Config.ImageViewer,
        componentContext: ComponentContext,
    ): DefaultCatalogPhotoViewerComponent =
        DefaultCatalogPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.images,
            initialIndex = config.initialIndex,
            title = config.title,
            onBack = ::onBackClicked,
        )

    /**
     * Each config is written into saved state, so every ImageViewer field must stay serializable;
     * the viewer is rebuilt from these fields on restore.
     */
    @Serializable
    private sealed interface Config {
        @Serializable
        data object Main : Config

        @Serializable
        class ImageViewer(
            val title: String,
            val images: List<String>,
            val initialIndex: Int,
        ) : Config
    }
}
