/*
 * Hosts one section of the capex feature as a Decompose child stack. The section passed in picks
 * the root screen, and children push more configurations onto the same navigation as the user goes
 * from categories to catalog to product, or from orders or coordination to order details to
 * product. Each child's route callback is turned here either into a stack change or into a route
 * passed up through onRoute, which in this code carries only Back, Cart and ImageViewer. Back from
 * any child goes through onBackClicked, and cart outcomes are re-emitted on this component's own
 * outcomingEvents flow.
 */
package ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.serialization.Serializable
import kotlin.coroutines.CoroutineContext
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.domain.interactor.EditOrderInteractor
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.connectCapexScope
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.CartComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.DefaultCartComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.CatalogComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.catalog.DefaultCatalogComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.CategoriesComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.DefaultCategoriesComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.DefaultOrdersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.OrdersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination.CoordinationComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.coordination.DefaultCoordinationComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.DefaultOrderDetailsComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.details.OrderDetailsComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.DefaultProductDetailsComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.productDetails.ProductDetailsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.EventsComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext
import ru.x5.dalnetra.platform.core.utils.coroutines.JobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.eagerlyExclusive
import ru.x5.dalnetra.platform.core.utils.coroutines.jobReference
import ru.x5.dalnetra.platform.core.utils.coroutines.launch

/**
 * ComponentContext members are delegated to the context passed in, so lifecycle, state keeping and
 * back handling come from the parent that creates this component.
 */
class DefaultSectionComponent(
    override val section: Section,
    componentContext: ComponentContext,
    private val onRoute: (SectionComponent.Route) -> Unit,
) : SectionComponent, KoinScopeComponent,
    CoroutineScopeComponent,
    EventsComponent.OutcomingEvents<SectionComponent.Outcome>,
    ComponentContext by componentContext {

    /**
     * Declared before the init block, so its delegate already exists when connectCapexScope runs
     * during construction.
     */
    override val scope: Scope by componentScope()

    /**
     * Context used by launch in subscribeToCartOutcome, so cart forwarding runs in this
     * component's own coroutine context.
     */
    override val coroutineContext: CoroutineContext = createCoroutineContext()

    init {
        // Runs during construction before the stack property below is initialised, and childStack
        // creates the initial child right away, so whatever this sets up is in place before the
        // first child is built.
        connectCapexScope()
    }

    /**
     * Single navigation source shared by all child route handlers and by onBackClicked; every push
     * and pop in this section goes through it.
     */
    override val navigation = StackNavigation<Config>()

    /**
     * One job slot reused by every subscribeToCartOutcome call, so each cart child created by
     * createChild launches its forwarding through the same reference.
     */
    private val cartOutcomeSubscriptionJob: JobReference<Job> = jobReference()

    /**
     * The serializer lets Decompose save and restore the configurations, and createChild rebuilds
     * each child from them. With handleBackButton set, system back pops the stack while it holds
     * more than one entry.
     */
    override val stack: Value<ChildStack<*, SectionComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = when (section) {
            // Example: Section.Orders with isCoordination true starts at Coordination, and with
            // false at Orders. Each section therefore has exactly one root configuration.
            Section.Categories -> Config.Categories
            is Section.Orders -> if (section.isCoordination) Config.Coordination else Config.Orders
            is Section.Cart -> Config.Cart
        },
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * Created with no replay and no extra buffer, so emit suspends until current collectors take
     * the value, and a value emitted with no collector is not kept.
     */
    override val outcomingEvents = MutableSharedFlow<SectionComponent.Outcome>()

    // Leaves the section when there is nothing left to pop
    override fun onBackClicked() {
        // Pops one entry but never the root, then compares sizes. Example: [Orders, OrderDetails]
        // becomes [Orders], 1 < 2, nothing else happens. With [Orders] the stack is unchanged, 1
        // == 1, and Route.Back is sent to the parent.
        navigation.navigate(
            transformer = {
                if (it.size > 1) it.dropLast(1) else it
            },
            onComplete = { newStack, oldStack ->
                val isPopped = newStack.size < oldStack.size
                if (!isPopped) onRoute(SectionComponent.Route.Back)
            }
        )
    }

    /**
     * Called by the child stack whenever a child for a configuration must be created, including
     * after restoring saved configurations. The when is exhaustive over the sealed Config, so a
     * new variant will not compile until it is mapped here.
     */
    private fun createChild(config: Config, componentContext: ComponentContext): SectionComponent.Child {
        return when (config) {
            Config.Categories -> SectionComponent.Child.Categories(categoriesComponent(componentContext))
            Config.Coordination -> SectionComponent.Child.Coordination(coordinationComponent(componentContext))
            Config.Orders -> SectionComponent.Child.Orders(ordersComponent(componentContext))
            Config.Cart -> SectionComponent.Child.Cart(cartComponent(componentContext))
            is Config.Catalog -> SectionComponent.Child.Catalog(
                catalogComponent(
                    config,
                    componentContext
                )
            )

            is Config.OrderDetails -> SectionComponent.Child.OrderDetails(
                orderDetailsComponent(
                    config,
                    componentContext
                )
            )

            is Config.ProductDetails -> SectionComponent.Child.ProductDetails(
                productDetailsComponent(
                    config,
                    componentContext
                )
            )
        }
    }

    /**
     * A Category route pushes a Catalog carrying the category's id and name. Back is handled by
     * this section's own back logic, not by the child.
     */
    private fun categoriesComponent(componentContext: ComponentContext): CategoriesComponent {
        return DefaultCategoriesComponent(componentContext) { route ->
            when (route) {
                CategoriesComponent.Route.Back -> onBackClicked()
                is CategoriesComponent.Route.Category -> navigation.navigate(
                    transformer = {
                        it + Config.Catalog(
                            categoryId = route.id,
                            categoryName = route.name,
                        )
                    },
                    onComplete = { _, _ -> }
                )
            }
        }
    }

    /**
     * Details opened from the plain orders list get canProcess = false, unlike those opened from
     * coordination.
     */
    private fun ordersComponent(componentContext: ComponentContext): OrdersComponent {
        return DefaultOrdersComponent(componentContext) { route ->
            when (route) {
                is OrdersComponent.Route.OrderDetails -> navigation.navigate(
                    transformer = {
                        it + Config.OrderDetails(
                            id = route.id,
                            number = route.number,
                            sapId = route.sapId,
                            canProcess = false
                        )
                    },
                    onComplete = { _, _ -> }
                )

                OrdersComponent.Route.Back -> onBackClicked()
            }
        }
    }

    /**
     * Returns the concrete type so its outcomingEvents are reachable. The subscription is started
     * each time this builds a cart child.
     */
    private fun cartComponent(componentContext: ComponentContext): DefaultCartComponent {
        return DefaultCartComponent(componentContext) { route ->
            when (route) {
                CartComponent.Route.Back -> onBackClicked()
            }
        }.also {
            subscribeToCartOutcome(it.outcomingEvents)
        }
    }

    /**
     * Wraps each cart outcome in CartOutcome and emits it on this component's flow, so the
     * forwarding may suspend while this component's collectors are busy.
     */
    private fun subscribeToCartOutcome(events: Flow<CartComponent.Outcome>) {
        launch(eagerlyExclusive(cartOutcomeSubscriptionJob)) {
            events.collect {
                outcomingEvents.emit(
                    SectionComponent.Outcome.CartOutcome(it)
                )
            }
        }
    }

    /**
     * Arguments come straight from the OrderDetails configuration, so a restored stack rebuilds
     * the same screen.
     */
    private fun orderDetailsComponent(
        config: Config.OrderDetails,
        componentContext: ComponentContext
    ): OrderDetailsComponent = DefaultOrderDetailsComponent(
        componentContext = componentContext,
        orderId = config.id,
        sapId = config.sapId,
        canProcess = config.canProcess,
        orderNumber = config.number,
        onRoute = { route ->
            when (route) {
                is OrderDetailsComponent.Route.Back -> onBackClicked()
                is OrderDetailsComponent.Route.ProductDetails -> navigation.navigate(
                    transformer = {
                        it + Config.ProductDetails(
                            itemName = route.itemName,
                            categoryId = route.categoryId,
                            itemId = route.id,
                            plu = route.plu,
                            sapId = route.sapId
                        )
                    },
                    onComplete = { _, _ -> }
                )

                is OrderDetailsComponent.Route.BackProcessed -> {
                    // Keeping index + 1 entries leaves only the root. Example: [Coordination,
                    // OrderDetails, ProductDetails] becomes [Coordination].
                    val index = 0
                    // Return to the root screen and let the coordination list know about the result
                    navigation.navigate(
                        transformer = { stack ->
                            stack.take(index + 1)
                        },
                        onComplete = { _, _ ->
                            (stack.active.instance as? SectionComponent.Child.Coordination)?.component?.orderProcessed(
                                snackbarProperties = route.snackbarProperties
                            )
                        }
                    )
                }
            }
        }
    )

    /**
     * Back pops within this section, while ImageViewer and Cart are handed to the parent through
     * onRoute, because those screens are not part of this stack.
     */
    private fun productDetailsComponent(
        config: Config.ProductDetails,
        componentContext: ComponentContext
    ): ProductDetailsComponent {
        return DefaultProductDetailsComponent(
            componentContext = componentContext,
            itemName = config.itemName,
            categoryId = config.categoryId,
            itemId = config.itemId,
            plu = config.plu,
            sapId = config.sapId,
        ) { action ->
            when (action) {
                ProductDetailsComponent.Route.Back -> onBackClicked()
                is ProductDetailsComponent.Route.ImageViewer -> onRoute(
                    SectionComponent.Route.ImageViewer(
                        title = action.title,
                        images = action.images,
                        initialIndex = action.initialIndex
                    )
                )

                ProductDetailsComponent.Route.Cart -> onRoute(SectionComponent.Route.Cart)
            }
        }
    }

    /**
     * Details opened from coordination get canProcess = true, the only path in this component that
     * creates details with processing enabled.
     */
    private fun coordinationComponent(componentContext: ComponentContext): CoordinationComponent {
        return DefaultCoordinationComponent(componentContext) { route ->
            when (route) {
                CoordinationComponent.Route.Back -> onBackClicked()
                is CoordinationComponent.Route.OrderDetails -> navigation.navigate(
                    transformer = {
                        it + Config.OrderDetails(
                            id = route.id,
                            number = route.number,
                            sapId = route.sapId,
                            canProcess = true,
                        )
                    },
                    onComplete = { _, _ -> }
                )
            }
        }
    }

    /**
     * A separate EditOrderInteractor is obtained from Koin for each catalog child, with the
     * category id as its parameter.
     */
    private fun catalogComponent(
        config: Config.Catalog,
        componentContext: ComponentContext,
    ) = DefaultCatalogComponent(
        componentContext = componentContext,
        categoryName = config.categoryName,
        editOrderInteractor = get<EditOrderInteractor> { parametersOf(config.categoryId) }) { route ->

        when (route) {
            CatalogComponent.Route.Back -> onBackClicked()
            is CatalogComponent.Route.ImageViewer -> onRoute(
                SectionComponent.Route.ImageViewer(
                    title = route.title,
                    images = route.images,
                    initialIndex = route.initialIndex
                )
            )

            is CatalogComponent.Route.ProductDetails -> navigation.navigate(
                transformer = {
                    it + Config.ProductDetails(
                        itemName = route.itemName,
                        categoryId = config.categoryId,
                        itemId = route.id,
                        plu = route.plu,
                        sapId = null
                    )
                },
                onComplete = { _, _ -> }
            )
        }
    }

    /**
     * Every variant is serializable so the stack can be saved and restored. The fields of each
     * variant are exactly what createChild hands to the matching child.
     */
    @Serializable
    sealed interface Config {

        @Serializable
        data object Categories : Config

        /**
         * Plain classes, not data classes, so two Catalog configurations with equal fields are
         * still different by equality; pushing the same category twice gives two distinct entries.
         */
        @Serializable
        class Catalog(
            val categoryId: String,
            val categoryName: String,
        ) : Config

        @Serializable
        class ProductDetails(
            val itemName: String,
            val categoryId: String,
            val itemId: String,
            val plu: String,
            val sapId: String?,
        ) : Config

        @Serializable
        data object Orders : Config

        @Serializable
        class OrderDetails(
            val id: String,
            val number: String,
            val sapId: String?,
            val canProcess: Boolean,
        ) : Config

        @Serializable
        data object Coordination : Config

        @Serializable
        data object Cart : Config
    }
}
