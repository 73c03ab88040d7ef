/*
 * Runs the incomings filter flow as a stack of child screens. The stack starts on the main filter
 * screen and pushes the scanner, one of four number selectors or the supplier search on request. A
 * child returns its result by popping itself; the pop callback then finds the main filter
 * component, now active again, and posts an intent to it. A filter cache is created when the
 * lifecycle is created and cleared on destroy. Back and final results leave the flow through
 * onRoute.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.doOnCreate
import com.arkivanov.essenty.lifecycle.doOnDestroy
import kotlinx.serialization.Serializable
import org.koin.core.scope.Scope
import ru.x5.aura.mgk.common.utils.eventbus.MessageEventBus
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsFilter
import ru.x5.aura.mgk.features.incomings.domain.usecase.ClearFilterCacheUseCase
import ru.x5.aura.mgk.features.incomings.domain.usecase.CreateFilterCacheUseCase
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.DefaultIncomingsFilterMainComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.main.IncomingsFilterMainComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultOrderNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultPalletNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultTnNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.DefaultTtnNumberFilterComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.selector.common.SelectorFilterComponent
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.DefaultSupplierSearchComponent
import ru.x5.aura.mgk.features.movementsparticipants.presentation.components.supplier.search.SupplierSearchComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope

/**
 * Root of the filter flow. incomingsFilter is handed unchanged to the main screen as its starting
 * filter. onRoute tells the parent to leave, either plainly or with a finished filter.
 */
internal class DefaultIncomingsFilterRootComponent(
    componentContext: ComponentContext,
    private val incomingsFilter: IncomingsFilter,
    private val onRoute: (IncomingsFilterRootComponent.Route) -> Unit
) : IncomingsFilterRootComponent, KoinScopeComponent, ComponentContext by componentContext {

    /**
     * The use cases below are resolved lazily from this scope by inject, so neither is looked up
     * until the first lifecycle callback calls it.
     */
    override val scope: Scope by componentScope()

    private val createFilterCacheUseCase: CreateFilterCacheUseCase by scope.inject()
    private val clearFilterCacheUseCase: ClearFilterCacheUseCase by scope.inject()

    init {
        // Creation and clearing of the cache are tied to this component's lifecycle, so the cache
        // lives only as long as the filter flow.
        lifecycle.doOnCreate { createFilterCacheUseCase() }

        // Если компонент уже уничтожен, кэш очищается сразу
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            clearFilterCacheUseCase()
        } else {
            // Registers the clear for a later destroy, pairing it with the create above.
            lifecycle.doOnDestroy { clearFilterCacheUseCase() }
        }
    }


    /**
     * Single source of navigation commands for the child stack. Every push and pop in this class
     * goes through it.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * FilterMain is the initial and bottom entry. Configs are written with Config.serializer so
     * the stack can be saved and rebuilt. With handleBackButton, system back pops pushed children,
     * while a stack holding only FilterMain leaves back to the parent.
     */
    override val stack =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.FilterMain,
            handleBackButton = true,
            childFactory = ::child,
        )

    /**
     * Created on first access and reused after that, so every reader gets the same bus.
     */
    override val eventBus: MessageEventBus by lazy { MessageEventBus() }

    /**
     * Pops the top child when there is one. The callback gets isPopped false when only FilterMain
     * is left. For example, [FilterMain, FilterTtnNumber] pops back to FilterMain, while
     * [FilterMain] sends Route.Back to the parent.
     */
    override fun onBackClicked() {
        navigation.pop { isPopped ->
            if (!isPopped) {
                onRoute(IncomingsFilterRootComponent.Route.Back)
            }
        }
    }

    /**
     * Child factory for the stack. The when is exhaustive over the sealed Config, so each new
     * config needs its own branch here and a matching Child wrapper.
     */
    private fun child(config: Config, componentContext: ComponentContext): IncomingsFilterRootComponent.Child =
        when (config) {
            is Config.FilterMain -> IncomingsFilterRootComponent.Child.FilterMain(
                createFilterMainComponent(config, componentContext)
            )

            is Config.FilterScanner -> IncomingsFilterRootComponent.Child.FilterScanner(
                createScannerComponent(componentContext)
            )

            is Config.FilterTtnNumber -> IncomingsFilterRootComponent.Child.FilterTtnNumber(
                createTtnNumberFilterComponent(config, componentContext)
            )

            is Config.FilterOrderNumber -> IncomingsFilterRootComponent.Child.FilterOrderNumber(
                createOrderNumberFilterComponent(config, componentContext)
            )

            is Config.FilterPalletNumber -> IncomingsFilterRootComponent.Child.FilterPalletNumber(
                createPalletNumberFilterComponent(config, componentContext)
            )

            is Config.FilterTnNumber -> IncomingsFilterRootComponent.Child.FilterTnNumber(
                createTnNumberFilterComponent(config, componentContext)
            )

            is Config.FilterSupplier -> IncomingsFilterRootComponent.Child.FilterSupplier(
                createSupplierFilterComponent(config, componentContext)
            )
        }

    /**
     * Back and BackWithResult from the main screen go straight to the parent without touching the
     * stack. Every other route pushes a child. Selector routes carry isArchive and the current
     * selection into the pushed config, while the supplier route takes no arguments.
     */
    private fun createFilterMainComponent(
        config: Config.FilterMain,
        componentContext: ComponentContext
    ): IncomingsFilterMainComponent =
        DefaultIncomingsFilterMainComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is IncomingsFilterMainComponent.Route.Back -> onRoute(IncomingsFilterRootComponent.Route.Back)

                    is IncomingsFilterMainComponent.Route.BackWithResult -> onRoute(
                        IncomingsFilterRootComponent.Route.BackWithResult(
                            route.filter
                        )
                    )

                    is IncomingsFilterMainComponent.Route.PluScanner -> goToScanner()
                    is IncomingsFilterMainComponent.Route.TtnNumberFilter -> goToTtnNumberFilter(
                        route.isArchive,
                        route.selected
                    )

                    is IncomingsFilterMainComponent.Route.OrderNumberFilter -> goToOrderNumberFilter(
                        route.isArchive,
                        route.selected
                    )

                    is IncomingsFilterMainComponent.Route.PalletNumberFilter -> goToPalletNumberFilter(
                        route.isArchive,
                        route.selected
                    )

                    is IncomingsFilterMainComponent.Route.TnNumberFilter -> goToTnNumberFilter(
                        route.isArchive,
                        route.selected
                    )

                    is IncomingsFilterMainComponent.Route.SupplierFilter -> goToSupplierFilter()
                }
            },
            initialFilter = incomingsFilter,
        )

    /**
     * The scanner uses default ScannerSettings and simply pops on back.
     */
    private fun createScannerComponent(componentContext: ComponentContext): ScannerComponent =
        DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = ScannerSettings(),
            onResult = { barcodes ->
                // Each scanned code is added to the PLU filter, in scan order.
                navigation.pop {
                    // Runs only after the pop, when FilterMain is active again, so the lookup
                    // finds the main component. Three scanned codes give three AddPlu intents. If
                    // the active child is not FilterMain, the results are dropped.
                    getFilterMainComponent()?.let { main ->
                        barcodes.forEach { main.postIntent(IncomingsFilterMainComponent.Intent.AddPlu(it.value)) }
                    }
                }
            },
        )

    /**
     * The scanner config has no data; results return only through onResult.
     */
    private fun goToScanner() =
        navigation.push(Config.FilterScanner)

    /**
     * isArchive and selected are stored in the config, not captured in a closure, so a rebuilt
     * stack recreates the selector with the same arguments.
     */
    private fun goToTtnNumberFilter(
        isArchive: Boolean,
        selected: String?
    ) = navigation.push(Config.FilterTtnNumber(isArchive, selected))

    private fun goToOrderNumberFilter(
        isArchive: Boolean,
        selected: String?
    ) = navigation.push(Config.FilterOrderNumber(isArchive, selected))

    private fun goToPalletNumberFilter(
        isArchive: Boolean,
        selected: String?
    ) = navigation.push(Config.FilterPalletNumber(isArchive, selected))

    private fun goToTnNumberFilter(
        isArchive: Boolean,
        selected: String?
    ) = navigation.push(Config.FilterTnNumber(isArchive, selected))

    /**
     * The supplier search is always opened with no type and an empty prerequisites list, whatever
     * the current filter holds.
     */
    private fun goToSupplierFilter() =
        navigation.push(Config.FilterSupplier(null, listOf()))

    /**
     * Returns null whenever the top of the stack is not FilterMain. Callers use it inside pop
     * callbacks, after the child has been removed.
     */
    private fun getFilterMainComponent(): IncomingsFilterMainComponent? {
        return (stack.active.instance as? IncomingsFilterRootComponent.Child.FilterMain)?.component
    }

    /**
     * TTN selector: plain back only pops. A result pops first and then sends UpdateTtnNumber with
     * the chosen value, which may be null, to the main screen.
     */
    private fun createTtnNumberFilterComponent(
        config: Config.FilterTtnNumber,
        componentContext: ComponentContext,
    ): SelectorFilterComponent =
        DefaultTtnNumberFilterComponent(
            componentContext = componentContext,
            isArchive = config.isArchive,
            selected = config.selected,
            onRoute = { route ->
                when (route) {
                    is SelectorFilterComponent.Route.Back -> navigation.pop()
                    is SelectorFilterComponent.Route.BackWithResult -> navigation.pop {
                        // The intent is posted after the pop, so it reaches FilterMain as the
                        // active child.
                        getFilterMainComponent()?.postIntent(IncomingsFilterMainComponent.Intent.UpdateTtnNumber(route.selected))
                    }
                }
            },
        )

    /**
     * Same pattern as the TTN selector; the result becomes UpdateOrderNumber.
     */
    private fun createOrderNumberFilterComponent(
        config: Config.FilterOrderNumber,
        componentContext: ComponentContext,
    ): SelectorFilterComponent =
        DefaultOrderNumberFilterComponent(
            componentContext = componentContext,
            isArchive = config.isArchive,
            selected = config.selected,
            onRoute = { route ->
                when (route) {
                    is SelectorFilterComponent.Route.Back -> navigation.pop()
                    is SelectorFilterComponent.Route.BackWithResult -> navigation.pop {
                        getFilterMainComponent()?.postIntent(IncomingsFilterMainComponent.Intent.UpdateOrderNumber(route.selected))
                    }
                }
            },
        )

    /**
     * Same pattern; the result becomes UpdatePalletNumber on the main screen.
     */
    private fun createPalletNumberFilterComponent(
        config: Config.FilterPalletNumber,
        componentContext: ComponentContext,
    ): SelectorFilterComponent =
        DefaultPalletNumberFilterComponent(
            componentContext = componentContext,
            isArchive = config.isArchive,
            selected = config.selected,
            onRoute = { route ->
                when (route) {
                    is SelectorFilterComponent.Route.Back -> navigation.pop()
                    is SelectorFilterComponent.Route.BackWithResult -> navigation.pop {
                        getFilterMainComponent()?.postIntent(IncomingsFilterMainComponent.Intent.UpdatePalletNumber(route.selected))
                    }
                }
            },
        )

    /**
     * Same pattern; the result becomes UpdateTnNumber on the main screen.
     */
    private fun createTnNumberFilterComponent(
        config: Config.FilterTnNumber,
        componentContext: ComponentContext,
    ): SelectorFilterComponent =
        DefaultTnNumberFilterComponent(
            componentContext = componentContext,
            isArchive = config.isArchive,
            selected = config.selected,
            onRoute = { route ->
                when (route) {
                    is SelectorFilterComponent.Route.Back -> navigation.pop()
                    is SelectorFilterComponent.Route.BackWithResult -> navigation.pop {
                        getFilterMainComponent()?.postIntent(IncomingsFilterMainComponent.Intent.UpdateTnNumber(route.selected))
                    }
                }
            },
        )

    /**
     * The config's type and prerequisites become the search's supplierTypeFilter and
     * prerequisites. A chosen supplier is delivered as SetSupplier after popping back to the main
     * screen.
     */
    private fun createSupplierFilterComponent(
        config: Config.FilterSupplier,
        componentContext: ComponentContext,
    ): SupplierSearchComponent =
        DefaultSupplierSearchComponent(
            supplierTypeFilter = config.type,
            prerequisites = config.prerequisites,
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is SupplierSearchComponent.Route.Back -> navigation.pop()
                    is SupplierSearchComponent.Route.BackWithResult -> navigation.pop {
                        getFilterMainComponent()?.postIntent(IncomingsFilterMainComponent.Intent.SetSupplier(route.selected))
                    }
                }
            }
        )

    /**
     * One entry per child screen. Each entry is serializable so it can be saved in the stack
     * state, and the data classes compare by value.
     */
    @Serializable
    internal sealed interface Config {

        // The selector configs share one shape: the archive flag and the currently selected value,
        // if any.
        @Serializable
        data class FilterTtnNumber(
            val isArchive: Boolean,
            val selected: String?
        ) : Config

        @Serializable
        data class FilterOrderNumber(
            val isArchive: Boolean,
            val selected: String?
        ) : Config

        @Serializable
        data class FilterPalletNumber(
            val isArchive: Boolean,
            val selected: String?
        ) : Config

        @Serializable
        data class FilterTnNumber(
            val isArchive: Boolean,
            val selected: String?
        ) : Config

        // type null and an empty prerequisites list are what goToSupplierFilter always pushes.
        @Serializable
        data class FilterSupplier(
            val type: Supplier.Type?,
            val prerequisites: List<Supplier.Prerequisites>
        ) : Config

        // Initial bottom entry. Onward navigation out of it goes through the parent, not through a
        // pop.
        @Serializable
        data object FilterMain : Config

        // Carries no arguments; the scanner's output is handled by the onResult callback built in
        // createScannerComponent.
        @Serializable
        data object FilterScanner : Config

    }
}
