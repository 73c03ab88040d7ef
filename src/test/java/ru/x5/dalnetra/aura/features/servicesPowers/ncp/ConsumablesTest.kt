/*
 * Runs the consumables flow against a FakeBackend that answers the consumables service routes for
 * store E123 and budget 5, so every network call the components make gets canned JSON.
 * openConsumables starts Koin with the feature module and no-op telemetry, analytics and error
 * tracking, then builds the root on a shared LifecycleRegistry and resumes it. tearDown stops Koin
 * so the next test can start it again. The tests post intents and use idleUntil to poll until the
 * state or the navigation stack reaches the expected value. goodsStatus lets a test make the cart
 * goods route fail before the flow opens.
 */
package ru.x5.dalnetra.aura.features.servicesPowers.ncp

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.domain.model.ProductItem
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.mapper.UiProductItemMapper
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.components.editOrder.presentation.components.common.productList.model.ProductNormState
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.ConsumablesRootComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.DefaultConsumablesRootComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.DefaultManualCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.ManualCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent
import ru.x5.dalnetra.aura.sap.CurrentStore
import ru.x5.dalnetra.aura.sap.FakeBackend
import ru.x5.dalnetra.aura.sap.NoAnalytics
import ru.x5.dalnetra.aura.sap.NoErrorTracking
import ru.x5.dalnetra.aura.sap.SignedInUser
import ru.x5.dalnetra.aura.sap.employee
import ru.x5.dalnetra.aura.sap.features.ncp.consumables.consumablesModule
import ru.x5.dalnetra.aura.sap.store
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ConsumablesTest {

    /**
     * Details of budget 5 as the single-budget route serves them: a manual budget with a remainder
     * of 1000.0, the same as its entry in the budgets list.
     */
    private val budgetDetails = """{"id":5,"name":"Хозтовары","item_type":"CONSUMABLES","order_type":"MANUAL",
        "auto_order_id":null,"period":null,"remainder_value":1000.0,"next_period":null,"next_period_remainder_value":null}"""

    /**
     * Builds one basket item as JSON. The id is plu parsed as Int, so plu must be digits or toInt
     * throws NumberFormatException. Price is fixed at 10.0, and quantity and cost come from the
     * arguments: item("101", 2, 20.0) is two units costing 20.0.
     */
    private fun item(plu: String, quantity: Int, cost: Double) =
        """{"id":${plu.toInt()},"plu":"$plu","title":"Перчатки $plu","photo":null,"thumbnail":null,"quantum":1,
            "unit_name":"шт","price":10.0,"supplier_label":"РЦ","supplier_code":"RC","standard":null,
            "quantity":$quantity,"cost":$cost}"""

    /** The consumables service: the store's budgets, one manual budget's cart and its order request. */
    private val backend = FakeBackend(
        mapOf(
            "GET consumables/api/stores/E123/budget-items/5/basket-suppliers" to { _ ->
                goodsStatus to """[{"supplier_code":"RC","supplier_label":"РЦ","cost":30.0,"month":"2026-12-01",
                    "items":[${item("101", 2, 20.0)},${item("102", 1, 10.0)},${item("103", 0, 0.0)}]}]"""
            },
            "GET consumables/api/stores/E123/budget-items/5/get-basket-info" to { _ -> HttpStatusCode.OK to """{"basket_cost":30.0}""" },
            "GET consumables/api/stores/E123/budget-items/5/basket-total-costs" to { _ ->
                HttpStatusCode.OK to """{"name":"Хозтовары","budgets":[]}"""
            },
            "POST consumables/api/stores/E123/budget-items/5/order-requests" to { _ -> HttpStatusCode.Created to "{}" },
            "GET consumables/api/stores/E123/budget-items/5" to { _ -> HttpStatusCode.OK to budgetDetails },
            "GET consumables/api/stores/E123/budget-items" to { _ ->
                HttpStatusCode.OK to """[{"id":5,"name":"Хозтовары","item_type":"CONSUMABLES","order_type":"MANUAL","remainder_value":1000.0},
                    {"id":6,"name":"Канцелярия","item_type":"STATIONERY","order_type":"MANUAL"}]"""
            },
        ),
    )
    /**
     * The basket-suppliers lambda reads this each time it is invoked, not when backend is built.
     * Although it is declared after backend, assigning it before openConsumables therefore makes
     * that route answer with this status, and with expectSuccess a 500 makes the client throw.
     */
    private var goodsStatus = HttpStatusCode.OK
    /**
     * Set by the onBack lambda given to the root; the first test waits on it to see the flow
     * leave.
     */
    private var closed = false
    /**
     * The root's lifecycle; it is fresh for every test because JUnit creates a new instance per
     * test method.
     */
    private val lifecycle = LifecycleRegistry()

    /**
     * Call at most once per test: startKoin fails while Koin is already running, and only
     * tearDown's stopKoin resets it. The root it returns is already resumed.
     */
    private fun openConsumables(): ConsumablesRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                consumablesModule,
                module {
                    // The HTTP client is registered under this qualifier, so whatever resolves it
                    // there sends its requests into FakeBackend, which records each one in sent.
                    single(named("AuraHttpPrivateApiClient")) { backend.client }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single { ErrorHandler(NoErrorTracking) }
                    single<Analytics> { NoAnalytics }
                    // The store's sapCode E123 matches the store segment of every route key, so
                    // the routes answer instead of falling through to 404.
                    single<StoreInfoStorage> { CurrentStore(store) }
                    single<UserInfoFlowStorage> { SignedInUser(employee()) }
                    single<UserInfoStorage> { StoredUser(employee()) }
                },
            )
        }
        // Koin is started above before the component is built, so the dependencies it resolves are
        // already registered.
        val root = DefaultConsumablesRootComponent(DefaultComponentContext(lifecycle), onBack = { closed = true })
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the store's budgets are listed, an available budget opens its catalog and back leaves consumables`() {
        val root = openConsumables()
        // The root stack starts on Main; the cast throws ClassCastException if another child is
        // active.
        val main = (root.stack.active.instance as ConsumablesRootComponent.Child.Main).component
        // Budgets load asynchronously after resume, so the test polls until the state is Content
        // before reading it.
        idleUntil { main.state.value is MainComponent.State.Content }

        val budgets = (main.state.value as MainComponent.State.Content).budgets
        // Ids keep the order of the budget-items response: 5, then 6.
        assertEquals(listOf("5", "6"), budgets.map { it.id })
        // A manual budget without a remainder can't be ordered.
        assertEquals(listOf(true, false), budgets.map { it.isOrderAvailable })

        // Budget 5 is the orderable one; clicking it pushes Catalog onto the root stack.
        main.postIntent(MainComponent.Intent.BudgetClick("5"))
        idleUntil { root.stack.active.instance is ConsumablesRootComponent.Child.Catalog }

        // The first back pops Catalog and returns to Main. The second back, on Main, has nothing
        // to pop, so the root calls onBack and closed turns true.
        root.onBackClicked()
        idleUntil { root.stack.active.instance is ConsumablesRootComponent.Child.Main }
        root.onBackClicked()
        idleUntil { closed }
        assertTrue(closed)
    }

    @Test
    fun `the manual cart lists its supplier's goods and sends the order request`() {
        // Called only to start Koin with the fake backend; the returned root is not used.
        openConsumables()
        val routes = mutableListOf<ManualCartComponent.Route>()
        // The root opens the consumables scope that the cart joins.
        val cartLifecycle = LifecycleRegistry()
        // Instead of navigating, the cart's route requests are collected in routes.
        val cart = DefaultManualCartComponent(DefaultComponentContext(cartLifecycle), budgetId = "5") { routes += it }
        cartLifecycle.resume()
        // Goods come from basket-suppliers: one supplier, RC, with items 101, 102 and 103.
        idleUntil { cart.expandableProductListComponent.state.value.items.isNotEmpty() }

        val suppliers = cart.expandableProductListComponent.state.value.items
        // Goods without a cost are dropped from the cart.
        assertEquals(listOf(listOf("101", "102")), suppliers.map { supplier -> supplier.goods.map { it.plu } })
        // The supplier's month field becomes the month number 12 in the UI item.
        assertEquals(listOf(12), suppliers.map { it.month })
        // Waits until the Content state enables the complete button before the request click is
        // posted.
        idleUntil { (cart.state.value as? ManualCartComponent.State.Content)?.isCompleteButtonEnabled == true }

        // The POST route answers 201 Created with an empty object. After that the cart asks for
        // Route.Main, and single() checks it asks exactly once.
        cart.postIntent(ManualCartComponent.Intent.CreateRequestClick)
        idleUntil { routes.isNotEmpty() }
        assertTrue(routes.single() is ManualCartComponent.Route.Main)
        // requests() matches the raw path end without trimming, so the trailing slash here has to
        // match the path the cart posts to.
        assertEquals(1, backend.requests(HttpMethod.Post, "budget-items/5/order-requests/").size)
    }

    @Test
    fun `the manual cart whose goods fail to load shows its error state`() {
        // Set before the flow opens, so the very first goods request answers 500 and the client
        // throws.
        goodsStatus = HttpStatusCode.InternalServerError
        openConsumables()
        val cartLifecycle = LifecycleRegistry()
        val cart = DefaultManualCartComponent(DefaultComponentContext(cartLifecycle), budgetId = "5") {}
        cartLifecycle.resume()
        idleUntil { cart.state.value is ManualCartComponent.State.Error }
        // State.Error is referenced as a value, so the check compares against that single object.
        assertEquals(ManualCartComponent.State.Error, cart.state.value)
    }

    @Test
    fun `a product card whose basket quantity is above its standard shows the norm as exceeded`() {
        // A standard of 5 and 6 units in the basket put the product one unit over its norm.
        val product = ProductItem(id = "101", plu = "101", title = "Перчатки 101", photo = null, thumbnail = null, quantum = 1,
            unitName = "шт", price = 10.0, supplierLabel = "РЦ", supplierCode = null, standard = 5, quantityInBasket = 6)
        val card = UiProductItemMapper(keepZeroAmount = false, editable = true, item = product, onOperation = {})
        // Exceeded carries the standard joined with the unit name: 5 and "шт" give "5 шт".
        assertEquals(ProductNormState.Exceeded("5 шт"), card.normState)
    }
}
