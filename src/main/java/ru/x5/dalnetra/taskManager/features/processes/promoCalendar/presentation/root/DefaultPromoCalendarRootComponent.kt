/*
 * Runs the promo calendar flow as a Decompose child stack. The list screen sits at the root, and
 * its routes push the filter, print, layout and gallery screens; the filter screen can also push a
 * category selector. A screen returns its result by popping itself off the stack and then posting
 * an intent to whichever child is active afterwards: categories go to the filter, and filters and
 * layouts go to the list. The pendingFilter field passes the list's current filters to the next
 * filter screen, so it has to be set before Config.Filter is pushed.
 */
package ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable

import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.CategoriesSelectorComponent
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.DefaultCategoriesSelectorComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.DefaultPrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.DefaultLayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutsSelectionParams
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.mapper.LayoutMapperFromUi
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.domain.model.PromoCalendarFilters
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.DefaultPromoCalendarFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.filter.component.PromoCalendarFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.DefaultPromoCalendarListComponent
import ru.x5.dalnetra.taskManager.features.processes.promoCalendar.presentation.list.component.PromoCalendarListComponent

/**
 * Implements the root component. The parent's onBack is called only when back is pressed with
 * nothing left to pop, or when the filter screen closes empty.
 */
@Deprecated("")
class DefaultPromoCalendarRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : PromoCalendarRootComponent, ComponentContext by componentContext {

    /**
     * Every screen change in this class goes through this navigation, and nothing else writes the
     * stack.
     */
    private val navigation = StackNavigation<Config>()
    /**
     * The stack holds Config entries, and their serializer lets the stack be saved and restored.
     * It starts with only MainList, and the system back button pops a child while more than one
     * entry is on the stack.
     */
    override val stack: Value<ChildStack<*, PromoCalendarRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.MainList,
            handleBackButton = true,
            childFactory = ::createChild,
        )

    /**
     * Every child's back route calls this method, so each back press moves one step down. For
     * example, [MainList, Filter] becomes [MainList], but [MainList] cannot pop, so the callback
     * gets false.
     */
    override fun onBackClicked() {
        // Nothing left to pop: leave the whole flow
        navigation.pop { success ->
            if (!success) {
                onBack()
            }
        }
    }

    /**
     * childStack calls this for each entry it creates or restores, passing that config's fields to
     * its factory. The when covers the sealed Config exhaustively, so a new Config needs a branch
     * here.
     */
    private fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): PromoCalendarRootComponent.Child {
        return when(config) {
            is Config.MainList -> PromoCalendarRootComponent.Child.List(listComponent(componentContext))
            is Config.Filter -> PromoCalendarRootComponent.Child.Filter(filterComponent(componentContext, config.isFirstScreen))
            is Config.Categories -> PromoCalendarRootComponent.Child.Categories(categoriesComponent(componentContext, config.allIds, config.selectedIds))
            is Config.Print -> PromoCalendarRootComponent.Child.Print(printComponent(componentContext, config.params))
            is Config.Layouts -> PromoCalendarRootComponent.Child.Layouts(layoutsComponent(componentContext, config.params))
            is Config.Gallery -> PromoCalendarRootComponent.Child.Gallery(galleryComponent(componentContext, config.photos, config.index))
        }
    }

    private fun listComponent(componentContext: ComponentContext) = DefaultPromoCalendarListComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                // The list is the root, so this usually fails to pop and falls through to onBack.
                PromoCalendarListComponent.Route.Back -> onBackClicked()
                is PromoCalendarListComponent.Route.Filter -> {
                    // This is written before the push because the filter child, and its initial
                    // filters, are built during pushNew.
                    pendingFilter = route.filters
                    // pushNew adds the screen only when an equal config is not already on top, so
                    // a repeated filter route with the same isFirstScreen does nothing.
                    navigation.pushNew(Config.Filter(route.isFirstScreen))
                }

                is PromoCalendarListComponent.Route.PrintAll -> {
                    // The print parameters are stored in the config, so they must be serializable
                    // for the stack to be saved.
                    navigation.pushNew(Config.Print(route.params))
                }

                is PromoCalendarListComponent.Route.LayoutSettings -> {
                    navigation.pushNew(Config.Layouts(route.params))
                }

                is PromoCalendarListComponent.Route.Gallery -> {
                    navigation.pushNew(Config.Gallery(route.photos, route.index))
                }
            }

        }
    )

    /**
     * Only the list's Filter route writes this value, and it is read each time a filter child is
     * built. While it is null, the filter screen starts from PromoCalendarFilters().
     */
    private var pendingFilter: PromoCalendarFilters? = null
    /**
     * Back pops one step, while CloseEmpty calls the parent's onBack directly and leaves the whole
     * flow, however deep the stack is.
     */
    private fun filterComponent(componentContext: ComponentContext, isFirstScreen: Boolean) = DefaultPromoCalendarFilterComponent(
        componentContext = componentContext,
        initialFilters = pendingFilter ?: PromoCalendarFilters(),
        isFirstScreen = isFirstScreen,
        onRoute = {route ->
            when(route) {
                is PromoCalendarFilterComponent.Route.Back -> onBackClicked()
                is PromoCalendarFilterComponent.Route.CloseEmpty -> onBack()
                is PromoCalendarFilterComponent.Route.Categories -> {
                    // The id lists are kept in the config so that the selector can be rebuilt
                    // after the stack is restored.
                    navigation.push(Config.Categories(route.allCategoryIds, route.selectedCategoryIds))
                }
                is PromoCalendarFilterComponent.Route.Apply -> {
                    val filter = route
                    // The new top is read only after a successful pop. With [MainList, Filter],
                    // popping leaves the list active, and it receives ApplyFilter. If some other
                    // screen is on top, the filters are dropped.
                    navigation.pop { popped ->
                        if (popped) {
                            stack.active.instance.let {
                                if(it is PromoCalendarRootComponent.Child.List) {
                                    it.component.postIntent(PromoCalendarListComponent.Intent.ApplyFilter(filter.filters))
                                }
                            }
                        }
                    }
                }

            }
        }
    )

    /**
     * Builds a multi-choice selector limited to allIds, with selectedIds already checked.
     */
    private fun categoriesComponent(componentContext: ComponentContext, allIds: List<Int>, selectedIds: List<Int>) = DefaultCategoriesSelectorComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when(route) {
                CategoriesSelectorComponent.Route.Back -> {
                    // Возвращаемся на предыдущий экран
                    onBackClicked()
                }
                is CategoriesSelectorComponent.Route.BackWithResult -> {
                    // The filter screen only gets the chosen categories if it is the active child
                    // after the pop, which it is when Categories sits directly above Filter.
                    navigation.pop{popped ->
                        if(popped) {
                            stack.active.instance.let {
                                if(it is PromoCalendarRootComponent.Child.Filter) {
                                    it.component.postIntent(PromoCalendarFilterComponent.Intent.CategoriesSelected(route.selectedCategories))
                                }
                            }
                        }
                    }
                }
            }
        },
        selectedCategoryIds = selectedIds,
        categoriesRange = allIds,
        isMultiChoice = true,
    )

    /**
     * Wraps the shared price-tag print flow so that both a finished print and its back action pop
     * this screen.
     */
    private fun printComponent(componentContext: ComponentContext, params: PrintPriceTagParams) = DefaultPrintPriceTagRootComponent(
        componentContext = componentContext,
        initialConfig = DefaultPrintPriceTagRootComponent.Config.PrintPriceTag(
            params = params,
        ),
        onPrintResult = {
            onBackClicked()
        },
        onBack = this::onBackClicked,
    )

    /**
     * The layout selector returns its choice through onResult. That result is mapped and handed to
     * the list.
     */
    private fun layoutsComponent(componentContext: ComponentContext, params: LayoutsSelectionParams) = DefaultLayoutSelectionComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when(route) {
                is LayoutSelectionComponent.Route.Back -> { onBackClicked() }
                is LayoutSelectionComponent.Route.PrintSettings -> {}
            }
        },
        params = params,
        onResult = {
            onBackClicked()
            val instance = stack.active.instance
            if(instance is PromoCalendarRootComponent.Child.List) {
                // stack.active is read right after onBackClicked, so it is already the screen
                // beneath the selector. The layout reaches the list only if that screen is the
                // list.
                instance.component.postIntent(PromoCalendarListComponent.Intent.SelectedLayout(
                    LayoutMapperFromUi(it)
                ))
            }
        },
    )

    /**
     * Opens the photo viewer on the given list starting at index. Its only route, Back, pops it.
     */
    private fun galleryComponent(componentContext: ComponentContext, photos: List<String>, index: Int) = DefaultPhotoViewerComponent(
        componentContext = componentContext,
        photos = photos,
        index = index,
        onRoute = { route ->
            when(route) {
                PhotoViewerComponent.Route.Back -> {
                    onBackClicked()
                }
            }
        },
    )



    /**
     * Each config's fields are all that is saved for its screen, and data-class equality is what
     * pushNew compares against the top entry.
     */
    @Serializable
    internal sealed interface Config {
        @Serializable
        data object MainList : Config

        @Serializable
        data class Filter(val isFirstScreen: Boolean): Config

        @Serializable
        data class Categories(val allIds: List<Int>, val selectedIds: List<Int>): Config

        @Serializable
        data class Print(val params: PrintPriceTagParams): Config

        @Serializable
        data class Layouts(val params: LayoutsSelectionParams): Config

        @Serializable
        data class Gallery(val photos: List<String>, val index: Int): Config
    }
}
