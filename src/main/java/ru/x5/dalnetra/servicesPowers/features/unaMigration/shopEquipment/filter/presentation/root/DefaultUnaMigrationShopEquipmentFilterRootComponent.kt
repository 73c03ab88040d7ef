/*
 * Runs the shop equipment filter flow with Decompose. A child stack holds only the main filter
 * screen, and a single slot holds either a categories sheet or a statuses sheet. The filter screen
 * sends routes to open a sheet, go back or finish. A sheet's result is passed back to the filter
 * screen as an intent once the sheet is dismissed. The incoming route filter is mapped field by
 * field into the domain filter to seed the screen, and the finished domain filter is mapped back
 * into the route type for the caller.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.slot.navigate
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.UnaMigrationDefaultShopEquipmentFilterComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.UnaMigrationShopEquipmentFilterComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationDefaultEquipmentCategoriesComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories.UnaMigrationEquipmentCategoriesComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses.UnaMigrationDefaultEquipmentStatusesComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses.UnaMigrationEquipmentStatusesComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.domain.model.UnaMigrationEquipmentFilter

/**
 * A null initialRouteFilter starts the screen with no initial filter. onBack is called only when
 * the stack cannot pop. onFilterSelected receives null when the finish route carries no filter.
 */
class DefaultUnaMigrationShopEquipmentFilterRootComponent(
    componentContext: ComponentContext,
    private val initialRouteFilter: SapRoute.UnaMigrationEquipmentFilter?,
    private val onBack: () -> Unit,
    private val onFilterSelected: (SapRoute.UnaMigrationEquipmentFilter?) -> Unit
) : UnaMigrationShopEquipmentFilterRootComponent, ComponentContext by componentContext {

    /**
     * Nothing in this class pushes a second config, so the stack always holds just Config.Filter
     * and pop from it fails.
     */
    private val navigation = StackNavigation<Config>()
    override val stack: Value<ChildStack<*, UnaMigrationShopEquipmentFilterRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            handleBackButton = true,
            initialConfiguration = Config.Filter,
            childFactory = ::child
        )

    /**
     * The slot holds at most one sheet, and navigate replaces whichever sheet is open. The key
     * names the slot's saved state, so it must stay unique among this context's children.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()
    override val bottomSheetSlot: Value<ChildSlot<*, UnaMigrationShopEquipmentFilterRootComponent.BottomSheetChild>> =
        childSlot(
            source = bottomSheetNavigation,
            key = "bottomSheetSlot",
            serializer = BottomSheetConfig.serializer(),
            handleBackButton = true,
            childFactory = ::bottomSheetChild
        )

    /**
     * This is recomputed from the constructor argument on every call, so the filter child gets the
     * caller's filter each time it is created. A null route filter yields a null initial filter.
     */
    private fun getInitialFilter() = initialRouteFilter?.let {
        UnaMigrationEquipmentFilter(
            chosenStatuses = it.chosenStatuses,
            startDate = it.startDate,
            endDate = it.endDate,
            chosenCategoriesIds = it.chosenCategoriesIds,
            chosenCategoriesNames = it.chosenCategoriesNames
        )
    }

    /**
     * The filter screen's Back route also lands here. Because the stack has only its root entry,
     * the pop fails and control reaches onBack.
     */
    override fun onBackClicked() {
        // Leave the whole flow when there is nothing left to pop
        navigation.pop { isSuccess ->
            if (!isSuccess) onBack()
        }
    }

    /**
     * The when is exhaustive over the one Config subtype, so adding a config forces a new branch
     * here.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): UnaMigrationShopEquipmentFilterRootComponent.Child = when (config) {
        is Config.Filter -> UnaMigrationShopEquipmentFilterRootComponent.Child.Filter(
            component = filter(componentContext)
        )
    }

    /**
     * Each sheet's callback either just closes the slot on Back, or on Result closes it and
     * forwards the selection to the filter screen.
     */
    private fun bottomSheetChild(
        config: BottomSheetConfig,
        componentContext: ComponentContext
    ): UnaMigrationShopEquipmentFilterRootComponent.BottomSheetChild = when (config) {
        is BottomSheetConfig.Categories -> UnaMigrationShopEquipmentFilterRootComponent.BottomSheetChild.Categories(
            UnaMigrationDefaultEquipmentCategoriesComponent(
                componentContext = componentContext,
                initialChosenCategories = config.initialChosenCategories
            ) { route ->
                when (route) {
                    is UnaMigrationEquipmentCategoriesComponent.Route.Back -> {
                        // Back discards the sheet's selection; the filter screen is left
                        // unchanged.
                        bottomSheetNavigation.dismiss()
                    }

                    is UnaMigrationEquipmentCategoriesComponent.Route.Result -> {
                        // The intent is posted from dismiss's completion callback, so the slot is
                        // already cleared. If the active stack child is not Filter, the as? cast
                        // gives null and the ?. chain posts nothing.
                        bottomSheetNavigation.dismiss {
                            (stack.value.active.instance as? UnaMigrationShopEquipmentFilterRootComponent.Child.Filter)?.component?.postIntent(
                                UnaMigrationShopEquipmentFilterComponent.Intent.ApplyCategoryFilter(
                                    chosenCategories = route.chosenCategories,
                                    categoryFilterTitle = route.categoryFilterTitle
                                )
                            )
                        }
                    }
                }
            }
        )

        is BottomSheetConfig.Statuses -> UnaMigrationShopEquipmentFilterRootComponent.BottomSheetChild.Statuses(
            UnaMigrationDefaultEquipmentStatusesComponent(
                componentContext = componentContext,
                initialChosenStatuses = config.initialChosenStatuses,
            ) { route ->
                when (route) {
                    is UnaMigrationEquipmentStatusesComponent.Route.Back -> {
                        // Same as the categories Back branch: the slot closes and no statuses are
                        // applied.
                        bottomSheetNavigation.dismiss()
                    }

                    is UnaMigrationEquipmentStatusesComponent.Route.Result -> {
                        // Mirrors the categories result. ApplyStatusFilter carries the chosen
                        // status list and the title built by the sheet.
                        bottomSheetNavigation.dismiss {
                            (stack.value.active.instance as? UnaMigrationShopEquipmentFilterRootComponent.Child.Filter)?.component?.postIntent(
                                UnaMigrationShopEquipmentFilterComponent.Intent.ApplyStatusFilter(
                                    chosenStatuses = route.chosenStatuses,
                                    statusFilterTitle = route.statusFilterTitle
                                )
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds the filter screen and turns its routes into stack, slot or caller actions.
     */
    private fun filter(componentContext: ComponentContext): UnaMigrationShopEquipmentFilterComponent =
        UnaMigrationDefaultShopEquipmentFilterComponent(
            componentContext = componentContext,
            initialFilter = getInitialFilter()
        ) { route ->
            when (route) {
                // Back is matched by equality rather than is, since it is a single object.
                UnaMigrationShopEquipmentFilterComponent.Route.Back -> {
                    onBackClicked()
                }

                is UnaMigrationShopEquipmentFilterComponent.Route.OpenCategoriesBottomSheet -> {
                    // The sheet is seeded with the ids currently chosen on the filter screen. For
                    // example, chosen [3, 7] opens the sheet with 3 and 7 preselected. Because the
                    // list lives in the config, it is saved with the slot state.
                    bottomSheetNavigation.navigate {
                        BottomSheetConfig.Categories(route.chosenCategories)
                    }
                }

                is UnaMigrationShopEquipmentFilterComponent.Route.OpenStatusesBottomSheet -> {
                    bottomSheetNavigation.navigate {
                        BottomSheetConfig.Statuses(route.chosenStatuses)
                    }
                }

                is UnaMigrationShopEquipmentFilterComponent.Route.Finish -> {
                    // A non-null domain filter is copied field by field into the route type. A
                    // null filter calls onFilterSelected(null).
                    onFilterSelected(
                        route.filter?.let { filter ->
                            SapRoute.UnaMigrationEquipmentFilter(
                                chosenStatuses = filter.chosenStatuses,
                                startDate = filter.startDate,
                                endDate = filter.endDate,
                                chosenCategoriesIds = filter.chosenCategoriesIds,
                                chosenCategoriesNames = filter.chosenCategoriesNames
                            )
                        }
                    )
                }
            }
        }

    /**
     * Serializable so the stack can save and restore its configuration.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object Filter : Config
    }

    /**
     * Sheet configs keep the initial selections as Int lists, so a restored sheet reopens with the
     * same preselection.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        @Serializable
        data class Statuses(val initialChosenStatuses: List<Int>) : BottomSheetConfig

        @Serializable
        data class Categories(val initialChosenCategories: List<Int>) : BottomSheetConfig
    }
}
