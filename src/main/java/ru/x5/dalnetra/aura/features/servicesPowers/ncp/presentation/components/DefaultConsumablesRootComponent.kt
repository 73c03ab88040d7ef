/*
 * Hosts the consumables feature's screen stack: a Decompose child stack starts at the Main screen,
 * and createChild builds every child from a serializable Config. Each child gets a route callback,
 * and this class turns those routes into push, pop or popToFirst calls on one shared
 * StackNavigation, so children never touch the stack themselves. Routes that finish a flow pop
 * back to Main and can hand it a message through showOnMain. Back presses go through
 * onBackClicked, which leaves the whole feature through the onBack lambda only when nothing above
 * Main is left to pop.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popToFirst
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.features.servicePowers.ncp.common.setupConsumablesScope
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiAutoOrderPeriodState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiBudgetCategory
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.model.UiOrderType
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer.CatalogPhotoViewerComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.photoViewer.DefaultCatalogPhotoViewerComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.DefaultEditOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.EditOrderConfig
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.CoordinationComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.orderType.coordination.DefaultCoordinationComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable.DefaultEditOrderUnavailableComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.unavailable.EditOrderUnavailableComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.ConsumablesPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.domain.model.hasPermission
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.AutoOrderCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.autoOrder.DefaultAutoOrderCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.DefaultManualCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.ManualCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.DefaultManualRequestCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequest.ManualRequestCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.DefaultManualRequestWithCheckTmCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manualRequestWithCheckTm.ManualRequestWithCheckTmCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.DefaultMainComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.DefaultOrdersComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.OrdersComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.DefaultOrderDetailsComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.orders.details.OrderDetailsComponent
import ru.x5.dalnetra.platform.core.utils.coroutines.runBlocking
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.BaseMessage

/**
 * Root component of the feature. It delegates ComponentContext to the given context, so childStack
 * below uses that context's lifecycle, state keeper and back handler. onBack is called only after
 * a pop fails at the root.
 */
internal class DefaultConsumablesRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : ConsumablesRootComponent, KoinComponent, ComponentContext by componentContext {

    /**
     * Kotlin runs init blocks and property initialisers in source order, so this runs before the
     * stack property is initialised. childStack creates the initial Main child during that
     * initialisation, so this setup comes before every child component.
     */
    init {
        setupConsumablesScope()
    }

    /**
     * Koin's inject resolves lazily, on first read. That read happens only in getEditOrderConfig,
     * for the ApproveWithCheckTm order type.
     */
    private val userInfoStorage: UserInfoStorage by inject()

    /**
     * Single navigation source for the stack. Only the route handlers below change it, and they
     * only push, pop or popToFirst, so the bottom entry stays Config.Main for the component's
     * whole life.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Config.serializer lets Decompose save and restore the configurations, so every Config field
     * type must itself be serializable. With handleBackButton true, a system back press pops the
     * top child while there is something above Main.
     */
    override val stack: Value<ChildStack<*, ConsumablesRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.Main,
        handleBackButton = true,
        childFactory = ::createChild,
    )

    /**
     * pop reports through its callback whether anything was removed; it fails only when Main is
     * the sole entry, and then onBack leaves the feature. Example: stack [Main, Orders] pops to
     * [Main], while stack [Main] calls onBack.
     */
    override fun onBackClicked() {
        navigation.pop { isPopped ->
            if (!isPopped) {
                onBack()
            }
        }
    }

    /**
     * Shows a route's message on the Main screen once the stack is back at it; a null message
     * shows nothing.
     */
    private fun showOnMain(message: BaseMessage?) {
        // The message reaches the screen only when the active child is Main; otherwise it is
        // dropped. Callers invoke this from popToFirst's completion callback, when only the bottom
        // Main entry remains, so the cast succeeds there.
        message?.let { (stack.active.instance as? ConsumablesRootComponent.Child.Main)?.component?.showMessage(it) }
    }

    /**
     * Maps each Config to its Child wrapper; Decompose calls this whenever a configuration is
     * pushed or restored. Cart is split further by its orderType, which picks one of four cart
     * screens.
     */
    @Suppress("KotlinConstantConditions")
    private fun createChild(
        config: Config,
        componentContext: ComponentContext,
    ): ConsumablesRootComponent.Child {
        return when (config) {
            is Config.Main -> ConsumablesRootComponent.Child.Main(
                mainComponent(componentContext)
            )
            is Config.Cart -> when (config.orderType) {
                is UiOrderType.ManualRequestWithCheckTm -> {
                    // This cart needs only the budget id, so the config's other fields are not
                    // passed on.
                    ConsumablesRootComponent.Child.ManualRequestWithCheckTmCart(
                        manualRequestWithCheckTmCartComponent(
                            componentContext,
                            config.budgetId,
                        )
                    )
                }

                is UiOrderType.Auto.ApproveWithCheckTm -> {
                    // There is no cart screen for this order type; creating a Cart child with it
                    // makes error throw an IllegalStateException.
                    error("Для UiOrderType.Auto.ApproveWithCheckTm нет корзины")
                }

                is UiOrderType.Auto.Create -> {
                    // The auto-order cart is keyed by the order id carried inside the order type,
                    // not by the config's budgetId.
                    ConsumablesRootComponent.Child.AutoOrderCart(
                        autoOrderCartComponent(
                            componentContext,
                            config.orderType.orderId,
                        )
                    )
                }

                is UiOrderType.ManualRequest -> {
                    // Gets the whole Cart config, but manualRequestCartComponent reads only
                    // budgetId from it.
                    ConsumablesRootComponent.Child.ManualRequestCart(
                        manualRequestCartComponent(
                            componentContext,
                            config,
                        )
                    )
                }

                is UiOrderType.Auto.Approve -> {
                    error("Для UiOrderType.Auto.Approve нет корзины")
                }

                // Manual is matched by equality rather than a type check. It is also the order
                // type that OrderDetails uses when it opens a cart.
                UiOrderType.Manual -> {
                    ConsumablesRootComponent.Child.ManualCart(
                        manualCartComponent(
                            componentContext,
                            config,
                        )
                    )
                }
            }
            is Config.Orders -> ConsumablesRootComponent.Child.Orders(
                ordersComponent(componentContext, config)
            )
            // Catalog
            is Config.EditOrder -> ConsumablesRootComponent.Child.Catalog(
                editOrderComponent(componentContext, config)
            )
            is Config.OrderDetails -> ConsumablesRootComponent.Child.OrderDetails(
                orderDetailsComponent(componentContext, config)
            )
            is Config.Coordination -> ConsumablesRootComponent.Child.Coordination(
                coordinationComponent(componentContext, config)
            )
            is Config.PhotoViewer -> ConsumablesRootComponent.Child.PhotoViewer(
                catalogPhotoViewerComponent(componentContext, config)
            )

            is Config.EditOrderUnavailable -> ConsumablesRootComponent.Child.NoOrderAvailable(
                noOrderAvailableComponent(componentContext, config)
            )
        }
    }

    private fun mainComponent(componentContext: ComponentContext): MainComponent {
        // Back goes through onBackClicked, which ends the feature because Main is then the only
        // entry. Catalog, Coordination, OrderUnavailable and Orders each push a new config built
        // from the route's fields. OrderUnavailable stores budgetCategoryName as the screen title.
        return DefaultMainComponent(componentContext) { route ->
            when (route) {
                is MainComponent.Route.Back -> onBackClicked()
                is MainComponent.Route.Catalog -> navigation.push(
                    Config.EditOrder(
                        budgetId = route.budgetId,
                        budgetCategory = route.budgetCategory,
                        budgetCategoryName = route.budgetCategoryName,
                        orderType = route.orderType,
                        periodState = route.periodState,
                    )
                )

                is MainComponent.Route.Coordination -> navigation.push(
                    Config.Coordination(
                        budgetId = route.budgetId,
                        budgetCategoryName = route.budgetCategoryName,
                    )
                )

                is MainComponent.Route.OrderUnavailable -> navigation.push(
                    Config.EditOrderUnavailable(
                        title = route.budgetCategoryName,
                        budgetCategory = route.budgetCategory,
                        orderType = route.orderType,
                        periodState = route.periodState,
                        showInfoCenter = route.showInfoCenter,
                    )
                )

                is MainComponent.Route.Orders -> navigation.push(Config.Orders(title = route.title))
            }
        }
    }

    /**
     * Details opened from here get a null sapId, unlike those opened from Coordination. Leave
     * drops every screen above Main without a message, while Back pops only the top screen.
     */
    private fun ordersComponent(
        componentContext: ComponentContext,
        config: Config.Orders,
    ): OrdersComponent = DefaultOrdersComponent(
        componentContext = componentContext,
        onRoute = { route ->
            when (route) {
                is OrdersComponent.Route.Back -> onBackClicked()
                is OrdersComponent.Route.OrderDetails -> navigation.push(
                    Config.OrderDetails(
                        sapId = null,
                        id = route.id,
                        number = route.number,
                    )
                )

                is OrdersComponent.Route.Leave -> navigation.popToFirst()
            }
        },
        title = config.title,
    )

    /**
     * All four cart builders route the same way. Back pops one screen and Leave returns to Main.
     * Main also returns to Main, and then shows the route's message there once the pop has
     * finished.
     */
    private fun manualCartComponent(
        componentContext: ComponentContext,
        config: Config.Cart,
    ): ManualCartComponent = DefaultManualCartComponent(
        componentContext = componentContext,
        budgetId = config.budgetId,
    ) { route ->
        when (route) {
            ManualCartComponent.Route.Back -> onBackClicked()
            ManualCartComponent.Route.Leave -> navigation.popToFirst()
            is ManualCartComponent.Route.Main -> navigation.popToFirst { showOnMain(route.message) }
        }
    }

    /**
     * Routes as the manual cart does; only budgetId is read from the config.
     */
    private fun manualRequestCartComponent(
        componentContext: ComponentContext,
        config: Config.Cart,
    ): DefaultManualRequestCartComponent = DefaultManualRequestCartComponent(
        componentContext = componentContext,
        budgetId = config.budgetId,
    ) { route ->
        when (route) {
            ManualRequestCartComponent.Route.Back -> onBackClicked()
            ManualRequestCartComponent.Route.Leave -> navigation.popToFirst()
            is ManualRequestCartComponent.Route.Main -> navigation.popToFirst { showOnMain(route.message) }
        }
    }

    /**
     * Takes the bare budgetId instead of the config; routes behave as in the other carts.
     */
    private fun manualRequestWithCheckTmCartComponent(
        componentContext: ComponentContext,
        budgetId: String,
    ): DefaultManualRequestWithCheckTmCartComponent = DefaultManualRequestWithCheckTmCartComponent(
        componentContext = componentContext,
        budgetId = budgetId,
    ) { route ->
        when (route) {
            ManualRequestWithCheckTmCartComponent.Route.Back -> onBackClicked()
            ManualRequestWithCheckTmCartComponent.Route.Leave -> navigation.popToFirst()
            is ManualRequestWithCheckTmCartComponent.Route.Main -> navigation.popToFirst { showOnMain(route.message) }
        }
    }

    /**
     * autoOrderId is the id taken from UiOrderType.Auto.Create in createChild; routes behave as in
     * the other carts.
     */
    private fun autoOrderCartComponent(
        componentContext: ComponentContext,
        autoOrderId: String,
    ): DefaultAutoOrderCartComponent = DefaultAutoOrderCartComponent(
        componentContext = componentContext,
        autoOrderId = autoOrderId,
    ) { route ->
        when (route) {
            AutoOrderCartComponent.Route.Back -> onBackClicked()
            AutoOrderCartComponent.Route.Leave -> navigation.popToFirst()
            is AutoOrderCartComponent.Route.Main -> navigation.popToFirst { showOnMain(route.message) }
        }
    }

    /**
     * getEditOrderConfig derives the screen's EditOrderConfig from orderType each time this child
     * is created. A Cart route takes budgetId from the route but orderType and budgetCategory from
     * this screen's config, so the catalog's order type decides which cart createChild builds.
     */
    private fun editOrderComponent(
        componentContext: ComponentContext,
        config: Config.EditOrder,
    ): EditOrderComponent = DefaultEditOrderComponent(
        componentContext = componentContext,
        budgetId = config.budgetId,
        config = getEditOrderConfig(config.orderType),
        orderType = config.orderType,
        periodState = config.periodState,
        budgetCategory = config.budgetCategory,
        budgetCategoryName = config.budgetCategoryName,
        onRoute = { route ->
            when (route) {
                EditOrderComponent.Route.Back -> onBackClicked()
                is EditOrderComponent.Route.Cart -> navigation.push(
                    Config.Cart(
                        budgetId = route.budgetId,
                        orderType = config.orderType,
                        budgetCategory = config.budgetCategory,
                    )
                )

                is EditOrderComponent.Route.PhotoViewer -> navigation.push(
                    Config.PhotoViewer(
                        title = route.title,
                        photo = route.photo
                    )
                )

                // Leave returns to Main without a message. AutoOrderConfirm returns to Main and
                // then shows the route's message there.
                EditOrderComponent.Route.Leave -> navigation.popToFirst()
                is EditOrderComponent.Route.AutoOrderConfirm -> navigation.popToFirst { showOnMain(route.message) }
            }
        }
    )

    /**
     * Example: Auto.Create with orderId "42" becomes EditOrderConfig.Auto.Create("42"). The three
     * manual types map to fixed configs that carry no id.
     */
    private fun getEditOrderConfig(orderType: UiOrderType): EditOrderConfig = when (orderType) {
        UiOrderType.Manual -> EditOrderConfig.OnDemand
        UiOrderType.ManualRequest -> EditOrderConfig.ManualOrderRequest
        UiOrderType.ManualRequestWithCheckTm -> EditOrderConfig.ManualRequestWithCheckTm
        is UiOrderType.Auto.Approve -> EditOrderConfig.Auto.Approve(orderType.orderId)
        is UiOrderType.Auto.Create -> EditOrderConfig.Auto.Create(orderType.orderId)
        is UiOrderType.Auto.ApproveWithCheckTm -> {
            // The function returns a plain value, so the user info lookup runs inside runBlocking
            // rather than being awaited by a caller. createChild needs the result straight away to
            // build the child.
            runBlocking {
                // With the TM permission the order opens as ApproveWithCheckTm; without it, the
                // same orderId opens as ApproveNormative.
                if (userInfoStorage.get().hasPermission(ConsumablesPermission.AURA_CONSUMABLES_ORDERS_CAN_WORK_AS_TM)) {
                    EditOrderConfig.Auto.ApproveWithCheckTm(orderType.orderId)
                } else {
                    EditOrderConfig.Auto.ApproveNormative(orderType.orderId)
                }
            }
        }
    }

    /**
     * A Cart route from here always pushes the Manual type with a null budgetCategory, so
     * createChild builds the ManualCart for it.
     */
    private fun orderDetailsComponent(
        componentContext: ComponentContext,
        config: Config.OrderDetails,
    ): OrderDetailsComponent = DefaultOrderDetailsComponent(
        componentContext = componentContext,
        sapId = config.sapId,
        orderId = config.id,
        orderNumber = config.number,
        onRoute = { route ->
            when (route) {
                is OrderDetailsComponent.Route.Back -> onBackClicked()
                is OrderDetailsComponent.Route.Cart -> navigation.push(
                    Config.Cart(
                        budgetId = route.budgetId,
                        orderType = UiOrderType.Manual,
                        budgetCategory = null,
                    )
                )
            }
        },
    )

    /**
     * Complete returns to Main and shows its message there. OrderDetail pushes details that carry
     * the sapId from the route.
     */
    private fun coordinationComponent(
        componentContext: ComponentContext,
        config: Config.Coordination,
    ): DefaultCoordinationComponent = DefaultCoordinationComponent(
        componentContext = componentContext,
        budgetId = config.budgetId,
        budgetCategoryName = config.budgetCategoryName,
        onRoute = { route ->
            try {
                when (route) {
                    CoordinationComponent.Route.Back -> onBackClicked()
                    CoordinationComponent.Route.Leave -> navigation.popToFirst()
                    is CoordinationComponent.Route.Complete -> navigation.popToFirst { showOnMain(route.message) }

                    is CoordinationComponent.Route.OrderDetail -> navigation.push(
                        Config.OrderDetails(
                            sapId = route.sapId,
                            id = route.orderId,
                            number = route.orderNumber,
                        )
                    )
                }
            } catch (e: Exception) {
                // Failures while handling coordination routes are not supported yet
                TODO("Not yet implemented")
            }
        }
    )

    /**
     * onBack pops directly instead of going through onBackClicked. Main always lies below this
     * viewer, so the pop always removes it and never reaches the feature's onBack.
     */
    private fun catalogPhotoViewerComponent(
        componentContext: ComponentContext,
        config: Config.PhotoViewer,
    ): CatalogPhotoViewerComponent = DefaultCatalogPhotoViewerComponent(
        componentContext = componentContext,
        photo = config.photo,
        title = config.title,
        onBack = { navigation.pop() },
    )

    /**
     * Back is the only route; all other arguments are copied from the EditOrderUnavailable config.
     */
    private fun noOrderAvailableComponent(
        componentContext: ComponentContext,
        config: Config.EditOrderUnavailable,
    ): EditOrderUnavailableComponent = DefaultEditOrderUnavailableComponent(
        componentContext = componentContext,
        onRoute = {
            when (it) {
                EditOrderUnavailableComponent.Route.Back -> onBackClicked()
            }
        },
        budgetCategoryName = config.title,
        orderType = config.orderType,
        periodState = config.periodState,
        budgetCategory = config.budgetCategory,
        showInfoCenter = config.showInfoCenter,
    )

    /**
     * Config.serializer saves and restores these configurations, so each subtype and all its field
     * types must be serializable. The data classes and the data object compare by value, while the
     * plain classes Cart, OrderDetails, PhotoViewer and EditOrderUnavailable compare by identity.
     */
    @Serializable
    private sealed interface Config {
        // Initial and bottom configuration of the stack; popToFirst always returns to it.
        @Serializable
        data object Main : Config

        // budgetCategory is null when the cart is opened from OrderDetails.
        @Serializable
        class Cart(
            val budgetId: String,
            val orderType: UiOrderType,
            val budgetCategory: UiBudgetCategory?,
        ) : Config

        // Carries only the title that Main's Orders route supplies.
        @Serializable
        data class Orders(
            val title: String,
        ) : Config

        // orderType here also becomes the Cart's orderType when the catalog opens a cart.
        // periodState may be null and is passed through unchanged.
        @Serializable
        data class EditOrder(
            val budgetId: String,
            val budgetCategory: UiBudgetCategory,
            val budgetCategoryName: String,
            val orderType: UiOrderType,
            val periodState: UiAutoOrderPeriodState?,
        ) : Config

        // sapId is null when opened from Orders and taken from the route when opened from
        // Coordination.
        @Serializable
        class OrderDetails(
            val sapId: String?,
            val id: String,
            val number: String,
        ) : Config

        // Both values are copied from Main's Coordination route.
        @Serializable
        data class Coordination(
            val budgetId: String,
            val budgetCategoryName: String,
        ) : Config

        // title and photo go to the viewer as given.
        @Serializable
        class PhotoViewer(
            val title: String,
            val photo: String,
        ) : Config

        // title holds the budget category name from Main's OrderUnavailable route.
        @Serializable
        class EditOrderUnavailable(
            val title: String,
            val budgetCategory: UiBudgetCategory,
            val orderType: UiOrderType,
            val periodState: UiAutoOrderPeriodState?,
            val showInfoCenter: Boolean,
        ) : Config
    }
}
