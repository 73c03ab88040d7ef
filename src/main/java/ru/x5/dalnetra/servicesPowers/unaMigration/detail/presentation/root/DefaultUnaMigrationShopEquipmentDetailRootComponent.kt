/*
 * Hosts a Decompose child stack for one equipment item's detail flow. The stack starts on the
 * detail screen and pushes a photo gallery or print settings screen when the detail component
 * routes there. Each stack entry is a serializable Config, and child turns each one into its Child
 * wrapper with a freshly built component. Back requests from the children's routes go through
 * onBackClicked, which pops one entry or, when only the root entry is left, calls onBack so the
 * caller leaves this flow.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.DefaultUnaMigrationShopEquipmentDetailComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.UnaMigrationShopEquipmentDetailComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.UnaMigrationShopEquipmentDetailRootComponent.Child

/**
 * equipmentId only seeds the initial Detail entry; entries pushed later carry their own data from
 * the detail component's routes.
 */
class DefaultUnaMigrationShopEquipmentDetailRootComponent(
    componentContext: ComponentContext,
    private val equipmentId: String,
    private val onBack: () -> Unit,
) : UnaMigrationShopEquipmentDetailRootComponent, ComponentContext by componentContext {

    private val navigation = StackNavigation<Config>()

    /**
     * With handleBackButton set, the system back button pops entries through the library itself
     * rather than through onBackClicked.
     */
    override val stack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Detail(equipmentId),
        handleBackButton = true,
        childFactory = ::child,
    )

    override fun onBackClicked() {
        // The transformer never empties the stack. For example, [Detail, Gallery] becomes
        // [Detail], while [Detail] is returned unchanged, so the sizes stay equal and onComplete
        // calls onBack.
        navigation.navigate(
            transformer = { stack ->
                if (stack.size > 1) stack.dropLast(1) else stack
            },
            onComplete = { newStack, oldStack ->
                val isSuccess = newStack.size < oldStack.size

                // Nothing left to pop inside this root: leave it
                if (!isSuccess) {
                    onBack()
                }
            },
        )
    }

    private fun child(
        config: Config,
        componentContext: ComponentContext,
    ): Child {
        return when (config) {
            is Config.Detail -> createDetailChild(componentContext, config)
            is Config.Gallery -> createGalleryChild(componentContext, config)
            is Config.PrintSettings -> createPrintSettingsChild(componentContext, config)
        }
    }

    private fun createDetailChild(
        componentContext: ComponentContext,
        config: Config.Detail,
    ): Child.Detail {
        // A null equipmentId is replaced with an empty string for the component, while
        // Child.Detail below keeps the nullable value from the config.
        val component = DefaultUnaMigrationShopEquipmentDetailComponent(
            initialEquipmentId = config.equipmentId ?: "",
            componentContext = componentContext,
        ) { route ->
            when (route) {
                is UnaMigrationShopEquipmentDetailComponent.Route.Gallery -> {
                    val configuration = Config.Gallery(
                        photos = route.photos,
                        photoIndex = route.position,
                    )

                    // The push is skipped when the top entry already equals the new configuration,
                    // so a repeated tap does not stack duplicates. Because Gallery is a data
                    // class, the same photos and index count as equal.
                    navigation.navigate(
                        transformer = { stack ->
                            if (stack.last() == configuration) {
                                stack
                            } else {
                                stack + configuration
                            }
                        },
                        onComplete = { newStack, oldStack ->
                            if (newStack.size > oldStack.size) {
                            }
                        },
                    )
                }
                is UnaMigrationShopEquipmentDetailComponent.Route.OpenPrintSettings -> {
                    val configuration = Config.PrintSettings

                    // PrintSettings is a data object, so this check matches whenever print
                    // settings is already on top.
                    navigation.navigate(
                        transformer = { stack ->
                            if (stack.last() == configuration) {
                                stack
                            } else {
                                stack + configuration
                            }
                        },
                        onComplete = { newStack, oldStack ->
                            if (newStack.size > oldStack.size) {
                            }
                        },
                    )
                }
                // Back from the detail screen reuses onBackClicked; with detail as the only entry,
                // this ends in onBack.
                UnaMigrationShopEquipmentDetailComponent.Route.Back -> onBackClicked()
            }
        }

        return Child.Detail(config.equipmentId, component)
    }

    private fun createGalleryChild(
        componentContext: ComponentContext,
        config: Config.Gallery,
    ): Child.Gallery {
        // Photos and start index come from the Config, so a stack rebuilt from saved state reopens
        // on the same photo.
        val component = DefaultPhotoViewerComponent(
            componentContext = componentContext,
            photos = config.photos,
            index = config.photoIndex,
            onRoute = { route ->
                when (route) {
                    PhotoViewerComponent.Route.Back -> onBackClicked()
                }
            },
        )

        return Child.Gallery(component)
    }

    private fun createPrintSettingsChild(
        componentContext: ComponentContext,
        config: Config.PrintSettings,
    ): Child.PrintSettingsChild {
        // The print settings back callback pops this entry through onBackClicked, returning to
        // whatever screen is below it.
        val component = DefaultPrintSettingsRootComponent(
            componentContext = componentContext,
            onBack = { onBackClicked() },
        )

        return Child.PrintSettingsChild(component)
    }

    @Serializable
    internal sealed interface Config {
        @Serializable
        data class Detail(val equipmentId: String?) : Config

        @Serializable
        data class Gallery(
            val photos: List<String>,
            val photoIndex: Int,
        ) : Config

        @Serializable
        data object PrintSettings : Config
    }
}
