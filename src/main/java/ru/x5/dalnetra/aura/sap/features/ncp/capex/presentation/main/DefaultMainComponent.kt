/*
 * Hosts the capex main screen as a Decompose pages container whose children are section
 * components, one per Config. On create, it resolves once and lazily whether the user holds the
 * approver permission. Approvers get a single Orders page in coordination mode, while everyone
 * else gets Categories, Orders and Cart and also triggers cart loading. The section list in state
 * is rebuilt from the live pages and re-emitted whenever cart info changes. Section routes become
 * main routes or page switches, and an order-created outcome moves selection to Orders and
 * forwards a notice to it.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main

import ru.x5.dalnetra.platform.core.ui.decompose.mvi.NoEffect
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.children.ChildNavState
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.pages.Pages
import com.arkivanov.decompose.router.pages.PagesNavigation
import com.arkivanov.decompose.router.pages.childPages
import com.arkivanov.decompose.router.pages.navigate
import com.arkivanov.decompose.router.pages.select
import com.arkivanov.decompose.router.stack.popToFirst
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnCreate
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicesPowers.common.utils.toStateFlow
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.CapexPermission
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.model.hasPermission
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.repository.CartRepository
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.CartComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.DefaultSectionComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent

class DefaultMainComponent(
    componentContext: ComponentContext,
    onRoute: (MainComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<MainComponent.Intent, MainComponent.State, NoEffect, MainComponent.Route>(
    componentContext = componentContext,
    initialState = MainComponent.State(),
    onRoute = onRoute,
), MainComponent {

    init {
        // Sits in an init block above the property declarations, so it runs before any of them is
        // initialised; the inject delegates are lazy and resolve only on first access, after this
        // call.
        connectCapexScope()
    }

    private val cartRepository: CartRepository by inject()
    private val userInfoStorage: UserInfoStorage by inject()
    private val analytics: MainAnalytics by inject()

    private val pagesNavigation = PagesNavigation<Config>()
    /**
     * Starts with no items until setupNavigation navigates. Page configs are saved and restored
     * through the Config serializer.
     */
    override val pages: Value<ChildPages<*, SectionComponent>> =
        childPages(
            source = pagesNavigation,
            serializer = Config.serializer(),
            pageStatus = ::getDefaultPageStatus,
            childFactory = ::createChild
        )

    /**
     * LAZY start means the storage read begins on the first await. setupNavigation and loadCart
     * both await this same Deferred, so the permission check runs at most once and both share its
     * result.
     */
    private val isApproverDeferred: Deferred<Boolean> = async(start = CoroutineStart.LAZY) {
        userInfoStorage.get()
            .hasPermission(CapexPermission.AURA_CAPEX_CAN_WORK_AS_APPROVER)
    }

    init {
        lifecycle.doOnCreate {
            launch {
                setupNavigation()
            }
        }
        // Not wrapped in doOnCreate. It collects pages from construction on, so state sections
        // stay empty until setupNavigation fills the pages.
        launch {
            subscribeToSections()
        }
        lifecycle.doOnCreate {
            launch {
                loadCart()
            }
        }
    }

    suspend fun getIsApprover(): Boolean = isApproverDeferred.await()

    /**
     * Logs the exception, then shows an error snackbar built by errorHandler; dismissing it calls
     * hideSnackbar.
     */
    override fun onException(exception: Exception) {
        Logger.e(messageString = "onException", throwable = exception, tag = "DefaultMainComponent")
        launch {
            errorHandler(exception).showErrorSnackbar(
                onDismiss = ::hideSnackbar
            )
        }
    }

    private suspend fun subscribeToSections() {
        runCatching {
            // Children whose instance is null are skipped, so only live sections reach state.
            val sections = pages
                .toStateFlow()
                .map { pages -> pages.items.mapNotNull { it.instance?.section } }

            // The cart value is discarded. Combining only makes the same sections re-emit whenever
            // cartInfo changes, and combine emits nothing until both flows have produced a value.
            sections
                .combine(cartRepository.cartInfo) { sections, _ -> sections }
                .collect { sections ->
                    updateState { it.copy(sections = sections) }
                }

        }.onFailure { throwable ->
            Logger.e("", throwable)
            // runCatching also catches cancellation; ensureActive rethrows it when this coroutine
            // was cancelled. Any other failure is only logged and ends the collection.
            if (throwable is CancellationException) currentCoroutineContext().ensureActive()
        }
    }

    private suspend fun loadCart() {
        val isApprover = getIsApprover()
        // для согласующих не нужно подгружать данные
        if (isApprover) return
        // Runs both loads in parallel and returns only after both finish; a failure in one cancels
        // the other and propagates out of loadCart.
        coroutineScope {
            launch { cartRepository.fetchCartItems() }
            launch { cartRepository.loadCartInfo() }
        }
    }

    private suspend fun setupNavigation() {
        val isApprover = getIsApprover()
        // Example: for an approver, pages is [Orders(true)] and the nav bar is hidden because the
        // count is 1. For anyone else, pages is Categories, Orders(false), Cart, with Orders at
        // index 1 and the nav bar shown.
        val pages = if (isApprover) {
            listOf(Config.Orders(isCoordination = isApprover))
        } else {
            listOf(
                Config.Categories,
                Config.Orders(isCoordination = isApprover),
                Config.Cart,
            )
        }
        // Index 0 becomes the resumed page and matches selectedSectionIndex below.
        pagesNavigation.navigate { Pages(items = pages, selectedIndex = 0) }
        updateState {
            it.copy(
                selectedSectionIndex = 0,
                isNavBarVisible = pages.count() > 1,
            )
        }
    }

    /**
     * Example: with selectedIndex 2, page 2 is RESUMED and pages 0 and 1 are CREATED. No page is
     * destroyed, so unselected sections keep their instances, which the instance lookups elsewhere
     * rely on.
     */
    private fun getDefaultPageStatus(index: Int, newPages: Pages<Config>) =
        when (index) {
            newPages.selectedIndex -> ChildNavState.Status.RESUMED
            else -> ChildNavState.Status.CREATED
        }

    override fun handleIntent(intent: MainComponent.Intent) {
        when (intent) {
            is MainComponent.Intent.SectionClick -> onSectionClick(intent)
        }
    }

    private fun onSectionClick(click: MainComponent.Intent.SectionClick) {
        // Chooses the analytics event from the section at the clicked index. An index with no page
        // or no instance sends no event, but the selection below still runs.
        when (pages.value.items.getOrNull(click.sectionIndex)?.instance?.section) {
            Section.Categories -> analytics.categoriesButtonClick()
            is Section.Orders -> analytics.orderRequestsButtonClick()
            is Section.Cart -> analytics.cartButtonClick()
            else -> Unit
        }
        setSectionActive(click.sectionIndex)
    }

    private fun setSectionActive(
        index: Int,
        onComplete: (new: Pages<Config>, old: Pages<Config>) -> Unit = { _, _ -> },
    ) {
        // State changes first, so the highlighted tab follows at once. onComplete is handed to
        // select and runs once the page switch completes.
        updateState { it.copy(selectedSectionIndex = index) }
        pagesNavigation.select(index, onComplete)
    }

    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): SectionComponent =
        when (config) {
            Config.Cart -> sectionComponent(
                componentContext = componentContext,
                section = Section.Cart(null, null)
            )

            Config.Categories -> sectionComponent(
                componentContext = componentContext,
                section = Section.Categories
            )

            is Config.Orders -> sectionComponent(
                componentContext = componentContext,
                section = Section.Orders(isCoordination = config.isCoordination)
            )
        }

    private fun sectionComponent(
        componentContext: ComponentContext,
        section: Section,
    ): SectionComponent {
        // Back and ImageViewer routes are passed up as MainComponent routes; the Cart route is
        // handled here by switching pages.
        val component = DefaultSectionComponent(
            section = section,
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    SectionComponent.Route.Back -> route(MainComponent.Route.Back)
                    is SectionComponent.Route.ImageViewer -> route(
                        MainComponent.Route.ImageViewer(
                            title = route.title,
                            images = route.images,
                            initialIndex = route.initialIndex
                        )
                    )

                    SectionComponent.Route.Cart -> {
                        // For approvers there is no Cart page, so the index is -1 and the route is
                        // ignored.
                        val cartSectionIndex =
                            pages.value.items.indexOfFirst { it.instance?.section is Section.Cart }

                        if (cartSectionIndex != -1) setSectionActive(cartSectionIndex)
                    }
                }
            }
        )
        // Each created child gets its own collector in this component's scope.
        subscribeToSectionOutcome(component.outcomingEvents)
        return component
    }

    private fun subscribeToSectionOutcome(events: Flow<SectionComponent.Outcome>) {
        launch {
            // Only OrderCreated is acted on; every other outcome is dropped.
            events.collect { outcome ->
                if (outcome is CartComponent.Outcome.OrderCreated) onOrderCreated(outcome = outcome)
            }
        }
    }

    private fun onOrderCreated(outcome: CartComponent.Outcome.OrderCreated) {
        // Looks the Orders page up by section type rather than a fixed index, because its position
        // differs between approvers (0) and others (1).
        val ordersSectionIndex =
            pages.value.items.indexOfFirst { it.instance?.section is Section.Orders }
        if (ordersSectionIndex > -1) {
            // Switches to Orders first; the follow-up runs in onComplete so it acts on the page
            // after selection.
            setSectionActive(
                index = ordersSectionIndex,
                onComplete = { _, _ ->
                    pages.value.items.getOrNull(ordersSectionIndex)?.instance?.let { section ->
                        section.navigation.popToFirst()
                        // If the active child is not Orders, the safe cast yields null and the
                        // message is dropped.
                        val message = OrdersComponent.Income.OrderJustCreated(outcome.multiple)
                        (section.stack.value.active.instance as? SectionComponent.Child.Orders)
                            ?.component?.sendIncomingEvent(message)
                    }
                }
            )
        }
    }

    /**
     * Serializable so the page list can be saved and restored by childPages; Orders carries its
     * coordination flag into the restored Section.Orders.
     */
    @Serializable
    internal sealed interface Config {

        @Serializable
        data object Categories : Config

        @Serializable
        data object Cart : Config

        @Serializable
        data class Orders(val isCoordination: Boolean) : Config
    }
}
