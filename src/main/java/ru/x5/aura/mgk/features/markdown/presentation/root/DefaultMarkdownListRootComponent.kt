package ru.x5.aura.mgk.features.markdown.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.MerchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.merchandiseGroupSelectorComponent
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownCreator
import ru.x5.aura.mgk.features.markdown.domain.model.MarkdownFilter
import ru.x5.aura.mgk.features.markdown.presentation.components.creation.DefaultMarkdownCreationComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.creation.MarkdownCreationComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.filter.DefaultMarkdownFilterComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.filter.MarkdownFilterComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.list.DefaultMarkdownListComponent
import ru.x5.aura.mgk.features.markdown.presentation.components.list.MarkdownListComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.DefaultPrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Stack-based root for the markdown list flow. Child screens report results through routes, and
 * the root relays them to the list or filter component held in the fields below.
 */
class DefaultMarkdownListRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit
) : MarkdownListRootComponent, ComponentContext by componentContext {

    // Declared before the stack: the initial child is created while the stack is built
    private var filterComponent: MarkdownFilterComponent? = null
    internal var listComponent: MarkdownListComponent? = null

    private val navigation = StackNavigation<Config>()

    /**
     * With handleBackButton, system back pops pushed children; on the single root child it is left
     * unconsumed.
     */
    override val stack: Value<ChildStack<*, MarkdownListRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.List,
        handleBackButton = true,
        childFactory = ::child
    )

    override fun onBackClicked() {
        // Pop fails only when the root List child is alone on the stack, so leaving this screen is
        // handed to the owner.
        navigation.pop { success -> if (!success) onBack() }
    }

    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): MarkdownListRootComponent.Child {
        return when (config) {
            Config.List -> MarkdownListRootComponent.Child.List(
                createListComponent(componentContext)
            )
            is Config.Filter -> MarkdownListRootComponent.Child.Filter(
                createFilterComponent(componentContext, config.filter)
            )
            is Config.GroupSelector -> MarkdownListRootComponent.Child.GroupSelector(
                createGroupSelectorComponent(componentContext, config.selectedIds)
            )
            is Config.Creation -> MarkdownListRootComponent.Child.Creation(
                createCreationComponent(componentContext, config.creator)
            )
            Config.Scanner -> MarkdownListRootComponent.Child.Scanner(
                createScannerComponent(componentContext)
            )
            // Shares Child.Scanner with Scanner but returns to Creation without refreshing the
            // list; the scanned code is dropped.
            Config.CreationScanner -> MarkdownListRootComponent.Child.Scanner(
                createCreationScannerComponent(componentContext)
            )
            Config.PrintSettings -> MarkdownListRootComponent.Child.PrintSettings(
                createPrintSettingsComponent(componentContext)
            )
        }
    }

    private fun createListComponent(componentContext: ComponentContext): MarkdownListComponent {
        val component = DefaultMarkdownListComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // List is the root child, so its back exits the whole flow instead of popping.
                    MarkdownListComponent.Route.Back -> onBack()
                    MarkdownListComponent.Route.OpenScanner -> navigation.push(Config.Scanner)
                    MarkdownListComponent.Route.OpenPrintSettings -> navigation.push(Config.PrintSettings)
                    is MarkdownListComponent.Route.OpenFilter -> navigation.push(Config.Filter(route.filter))
                    is MarkdownListComponent.Route.OpenCreation -> navigation.push(Config.Creation(route.creator))
                }
            }
        )
        // Kept so later screens can post results to the list; refreshed whenever the factory
        // recreates the list child, including after state restoration.
        listComponent = component
        return component
    }

    private fun createFilterComponent(
        componentContext: ComponentContext,
        filter: MarkdownFilter
    ): MarkdownFilterComponent {
        val component = DefaultMarkdownFilterComponent(
            componentContext = componentContext,
            filter = filter,
            onRoute = { route ->
                when (route) {
                    MarkdownFilterComponent.Route.Back -> navigation.pop()
                    is MarkdownFilterComponent.Route.OpenGroupSelector ->
                        navigation.push(Config.GroupSelector(route.selectedIds))
                    is MarkdownFilterComponent.Route.ApplyResult -> {
                        // The filter is sent to the list before popping. The list is still lower
                        // in the stack, so the reference points at the live instance.
                        listComponent?.postIntent(
                            MarkdownListComponent.Intent.ApplyFilter(route.filter)
                        )
                        navigation.pop()
                    }
                }
            }
        )
        // Kept so the group selector, pushed above the filter, can hand its selection back without
        // going through navigation.
        filterComponent = component
        return component
    }

    private fun createGroupSelectorComponent(
        componentContext: ComponentContext,
        selectedIds: List<String>
    ): MerchandiseGroupSelectorComponent = merchandiseGroupSelectorComponent(
        componentContext = componentContext,
        selectedIds = selectedIds.toSet(),
        onComplete = { groups ->
            filterComponent?.applyGroups(
                ids = groups.map { it.id },
                names = groups.map { it.name }
            )
            navigation.pop()
        },
        onBack = { navigation.pop() }
    )

    private fun createCreationComponent(
        componentContext: ComponentContext,
        creator: MarkdownCreator
    ): MarkdownCreationComponent = DefaultMarkdownCreationComponent(
        componentContext = componentContext,
        creator = creator,
        onRoute = { route ->
            when (route) {
                MarkdownCreationComponent.Route.Back -> navigation.pop()
                is MarkdownCreationComponent.Route.Created -> navigation.pop {
                    // Runs in the pop callback, which ignores the success flag, so the refresh is
                    // posted even if the pop did nothing.
                    listComponent?.postIntent(MarkdownListComponent.Intent.RefreshList)
                }
                MarkdownCreationComponent.Route.OpenScanner ->
                    navigation.push(Config.CreationScanner)
                MarkdownCreationComponent.Route.OpenPrintSettings ->
                    navigation.push(Config.PrintSettings)
            }
        }
    )

    private fun createPrintSettingsComponent(
        componentContext: ComponentContext
    ): PrintSettingsRootComponent = DefaultPrintSettingsRootComponent(
        componentContext = componentContext,
        onBack = { navigation.pop() }
    )

    private fun createScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = { navigation.pop() },
        settings = ScannerSettings(),
        onCodeScanned = { _ ->
            navigation.pop {
                // The scanned code is discarded; a scan only closes the scanner and reloads the
                // list.
                listComponent?.postIntent(MarkdownListComponent.Intent.RefreshList)
            }
        }
    )

    private fun createCreationScannerComponent(
        componentContext: ComponentContext
    ): ScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = { navigation.pop() },
        settings = ScannerSettings(),
        onCodeScanned = { _ -> navigation.pop() }
    )

    /**
     * Every config must stay serializable because the stack is saved and restored through
     * Config.serializer().
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object List : Config

        @Serializable
        data class Filter(val filter: MarkdownFilter) : Config

        // Qualified because the nested Config.List object shadows the List type inside Config.
        @Serializable
        data class GroupSelector(val selectedIds: kotlin.collections.List<String>) : Config

        @Serializable
        data class Creation(val creator: MarkdownCreator) : Config

        @Serializable
        data object Scanner : Config

        @Serializable
        data object CreationScanner : Config

        @Serializable
        data object PrintSettings : Config
    }
}
