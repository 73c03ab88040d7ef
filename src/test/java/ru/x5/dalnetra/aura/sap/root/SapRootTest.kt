/*
 * Drives the SAP root into the capex purchase flow under Robolectric and checks navigation, the
 * categories and catalog, how the cart handles server refusals, and the orders' status filter, the
 * last one through rendered Compose UI. A fake capex backend answers by method and path. Its
 * basket handler is built from the mutable basket map, and the P1 PATCH handler writes to that map
 * only when the asked quantity is within STOCK. Each test seeds the basket before openSap, starts
 * Koin with sapModule and test doubles, builds the root on a resumed lifecycle, and reaches nested
 * components by casting the active child of each stack in turn. Koin is stopped after every test.
 */
package ru.x5.dalnetra.aura.sap.root

import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import android.os.Looper
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.common.productCard.action.ProductAction
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.FilterSelectorComponent
import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.filterSelector.UiFilter
import ru.x5.dalnetra.aura.sap.CurrentStore
import ru.x5.dalnetra.aura.sap.FakeBackend
import ru.x5.dalnetra.aura.sap.NoAnalytics
import ru.x5.dalnetra.aura.sap.NoErrorTracking
import ru.x5.dalnetra.aura.sap.SignedInUser
import ru.x5.dalnetra.aura.sap.employee
import ru.x5.dalnetra.aura.sap.features.ncp.NonCommercePurchasesRootComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.CapexRootComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.cart.CartComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.categories.CategoriesComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.main.MainComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.model.Section
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.Content
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.DefaultOrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.filters.OrdersFiltersComponent
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.orders.model.UiOrderStatus
import ru.x5.dalnetra.aura.sap.features.ncp.capex.presentation.section.SectionComponent
import ru.x5.dalnetra.aura.sap.root.components.DefaultSapRootComponent
import ru.x5.dalnetra.aura.sap.root.components.SapRootComponent
import ru.x5.dalnetra.aura.sap.root.components.sapModule
import ru.x5.dalnetra.aura.sap.store
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class SapRootTest {

    /** The capex service: the store's cart, categories and one category's products. */
    private val backend = FakeBackend(
        mapOf(
            "GET aura-capex/api/stores/E123/categories/C1/items" to { _ ->
                HttpStatusCode.OK to """{"count":1,"next":null,"previous":null,"results":[{"id":"P1","name":"Стеллаж","plu":"501",
                    "unit_name":"шт","price":1200.0,"price_per_quantum":1200.0,"quantum":1.0,"quantity":0.0,"photos":[]}]}"""
            },
            "GET aura-capex/api/stores/E123/categories" to { _ ->
                HttpStatusCode.OK to """[{"id":"C1","name":"Мебель","photo":null},{"id":"C2","name":"Оборудование","photo":null}]"""
            },
            "GET aura-capex/api/stores/E123/basket/info" to { _ ->
                HttpStatusCode.OK to """{"total_items":0,"total_cost":0.0,"items_cost":0.0,"delivery_price":0.0,"installation_price":0.0}"""
            },
            "GET aura-capex/api/v2/stores/E123/basket" to { _ ->
                HttpStatusCode.OK to basket.entries.joinToString(",", "[", "]") { (id, quantity) ->
                    """{"supplier_number":"S1","supplier_name":"Поставщик","cost":${1200.0 * quantity},"items":[{"id":"$id","plu":"501",
                        "name":"Стеллаж","unit_name":"шт","photo":{"thumbnail":null,"full_size":null},"price":"1200.0",
                        "quantity":$quantity,"quantum":1.0,"price_per_quantum":1200.0,"total_price":"${1200.0 * quantity}"}]}"""
                }
            },
            // A line is updated only up to the stock; more is refused with what was asked.
            "PATCH aura-capex/api/stores/E123/basket/items/P1" to { sent ->
                val asked = Regex("\"quantity\":([0-9.]+)").find(sent.body)!!.groupValues[1].toDouble()
                // A quantity above STOCK is refused with 400 and the basket is left alone; for
                // example, with P1 at 2.0 one increment asks 3.0, and the detail becomes "на
                // складе 2.0, запрошено 3.0", both written as doubles.
                if (asked > STOCK) {
                    HttpStatusCode.BadRequest to """{"detail":"на складе $STOCK, запрошено $asked"}"""
                } else {
                    // An accepted quantity is stored, so the next basket GET, built from this map,
                    // returns it.
                    basket["P1"] = asked
                    HttpStatusCode.OK to """{"id":"P1","quantity":$asked,"total_price":"${1200.0 * asked}"}"""
                }
            },
        ),
    )
    /** The capex basket's lines: product id to quantity. */
    private val basket = mutableMapOf<String, Double>()
    /**
     * Set by the SAP root's onBack callback once back reaches past all its nested stacks.
     */
    private var closed = false

    /**
     * The route picks the root's first screen; every test here passes the capex route.
     */
    private fun openSap(route: SapRoute): SapRootComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                sapModule,
                module {
                    single(named("AuraHttpPrivateApiClient")) { backend.client }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single { ErrorHandler(NoErrorTracking) }
                    single<Analytics> { NoAnalytics }
                    single<StoreInfoStorage> { CurrentStore(store) }
                    single<UserInfoFlowStorage> { SignedInUser(employee()) }
                    // Unlike the write-off test, a plain UserInfoStorage is bound as well, backed
                    // by the same employee fixture as the flow storage.
                    single<UserInfoStorage> { StoredUser(employee()) }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        val root = DefaultSapRootComponent(DefaultComponentContext(lifecycle), route = route, onBack = { closed = true })
        lifecycle.resume()
        return root
    }

    /**
     * The rule supplies an activity for the one test that renders Compose UI; the other tests
     * never call setContent.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `capex opens on its categories, a category opens its catalog and back leaves the SAP root`() {
        // The capex route nests four stacks: SAP root, then non-commerce purchases, then capex,
        // then its main screen with pages.
        val root = openSap(SapRoute.NonCommercePurchasesCapex)
        val ncp = (root.stack.active.instance as SapRootComponent.Child.NonCommercePurchases).component
        val capex = (ncp.stack.active.instance as NonCommercePurchasesRootComponent.Child.Capex).component
        val main = (capex.stack.active.instance as CapexRootComponent.Child.Main).component
        // A store employee who is not an approver gets the catalog, orders and cart sections.
        idleUntil { main.pages.value.items.size == 3 }
        // The instances are read only after the wait for three pages; only the first and last
        // sections are asserted.
        val sections = main.pages.value.items.map { it.instance!!.section }
        assertTrue(sections.first() is Section.Categories)
        assertTrue(sections.last() is Section.Cart)

        // Each page has its own stack, and the first page's stack starts on the categories screen.
        val section = main.pages.value.items.first().instance!!
        val categories = (section.stack.active.instance as SectionComponent.Child.Categories).component
        idleUntil { categories.state.value is CategoriesComponent.State.Content }
        val listed = (categories.state.value as CategoriesComponent.State.Content).categories
        assertEquals(listOf("Мебель", "Оборудование"), listed.map { it.title })

        // The click pushes the catalog into this page's own stack, not the root's, which is why a
        // single back later returns to categories.
        categories.postIntent(CategoriesComponent.Intent.CategoryClick(listed.first()))
        idleUntil { section.stack.active.instance is SectionComponent.Child.Catalog }
        val catalog = (section.stack.active.instance as SectionComponent.Child.Catalog).component
        val products = catalog.productListComponent.state
        idleUntil { products.value.productsPagingState.items.isNotEmpty() }
        assertEquals(listOf("Стеллаж"), products.value.productsPagingState.items.map { it.title })
        // The item request for category C1 must ask for page 1.
        assertTrue(backend.requests(HttpMethod.Get, "categories/C1/items/").first().query.contains("page=1"))

        // The first back pops the catalog; the second, at the section's root, passes up through
        // capex and the purchases root to the SAP root's onBack.
        section.onBackClicked()
        idleUntil { section.stack.active.instance is SectionComponent.Child.Categories }
        section.onBackClicked()
        idleUntil { closed }
        assertTrue(closed)
    }

    @Test
    fun `a cart quantity that the capex service refuses shows its error`() {
        // P1 is seeded at the stock limit before the screens open, so the first basket load
        // already shows 2.0 and any increment is refused.
        basket["P1"] = STOCK
        val root = openSap(SapRoute.NonCommercePurchasesCapex)
        val ncp = (root.stack.active.instance as SapRootComponent.Child.NonCommercePurchases).component
        val capex = (ncp.stack.active.instance as NonCommercePurchasesRootComponent.Child.Capex).component
        val main = (capex.stack.active.instance as CapexRootComponent.Child.Main).component
        idleUntil { main.pages.value.items.size == 3 }
        // Index 2 is the third page, the cart, which the last-page lookup below relies on.
        main.postIntent(MainComponent.Intent.SectionClick(2))
        val section = main.pages.value.items.last().instance!!
        val cart = (section.stack.active.instance as SectionComponent.Child.Cart).component
        idleUntil { cart.state.value is CartComponent.State.Content }
        // The basket JSON has one supplier group per map entry with one line each, so single()
        // holds for the one seeded product.
        val product = (cart.state.value as CartComponent.State.Content).products.single().items.single()

        // One increment asks for 3.0, which is above STOCK.
        product.counter.onOperation(ProductAction.AmountCounter.Operation.INCREMENT)
        // The main looper's clock is moved past the cart's debounce before the change is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The server's refusal detail must show up in an error snackbar, and the basket must keep
        // 2.0, because the refused PATCH is never stored.
        idleUntil { cart.snackbarEffect.value != null }
        assertEquals(SnackbarProperties.Type.ERROR, cart.snackbarEffect.value!!.type)
        assertTrue(cart.snackbarEffect.value!!.description!!.contains("на складе 2.0, запрошено 3.0"))
        assertEquals(STOCK, basket["P1"])
    }

    @Test
    fun `a quantity tap cut short by a refused delete leaves the line at the basket's quantity`() {
        // P2 is seeded at 1.0; only P1 has a PATCH handler in the map above, and the test expects
        // the delete of P2 to be refused.
        basket["P2"] = 1.0
        val root = openSap(SapRoute.NonCommercePurchasesCapex)
        val ncp = (root.stack.active.instance as SapRootComponent.Child.NonCommercePurchases).component
        val capex = (ncp.stack.active.instance as NonCommercePurchasesRootComponent.Child.Capex).component
        val main = (capex.stack.active.instance as CapexRootComponent.Child.Main).component
        idleUntil { main.pages.value.items.size == 3 }
        main.postIntent(MainComponent.Intent.SectionClick(2))
        val section = main.pages.value.items.last().instance!!
        val cart = (section.stack.active.instance as SectionComponent.Child.Cart).component
        idleUntil { cart.state.value is CartComponent.State.Content }
        // A lambda rather than a value, so that each call reads the current state instead of a
        // snapshot taken before the updates.
        val line = { (cart.state.value as CartComponent.State.Content).products.single().items.single() }

        line().counter.onOperation(ProductAction.AmountCounter.Operation.INCREMENT)
        // The counter shows the tapped 2.0; unlike the previous test, the main looper's clock is
        // not moved here before the delete.
        idleUntil { line().counter.amount == 2.0 }
        cart.postIntent(CartComponent.Intent.DeleteProductClick("S1", line()))
        idleUntil { cart.snackbarEffect.value != null }
        assertEquals(SnackbarProperties.Type.ERROR, cart.snackbarEffect.value!!.type)
        // After the refused delete, the line must show the basket's 1.0, not the tapped 2.0 that
        // never reached the server.
        assertEquals(1.0, line().counter.amount, 0.0)
    }

    @Test
    fun `a write-off number that the capex service refuses goes back to the one shown before and shows its error`() {
        // P1 is seeded so the cart has exactly one supplier with one line to attach a write-off
        // number to.
        basket["P1"] = STOCK
        val root = openSap(SapRoute.NonCommercePurchasesCapex)
        val ncp = (root.stack.active.instance as SapRootComponent.Child.NonCommercePurchases).component
        val capex = (ncp.stack.active.instance as NonCommercePurchasesRootComponent.Child.Capex).component
        val main = (capex.stack.active.instance as CapexRootComponent.Child.Main).component
        idleUntil { main.pages.value.items.size == 3 }
        main.postIntent(MainComponent.Intent.SectionClick(2))
        val section = main.pages.value.items.last().instance!!
        val cart = (section.stack.active.instance as SectionComponent.Child.Cart).component
        idleUntil { cart.state.value is CartComponent.State.Content }
        val supplier = (cart.state.value as CartComponent.State.Content).products.single()

        // The click opens an input in the write-off slot; saving from it sends the number for that
        // line.
        cart.postIntent(CartComponent.Intent.WriteOffRequestNumberClick(supplier.supplierName, supplier.items.single()))
        idleUntil { cart.writeOffInputSlot.value.child != null }
        cart.writeOffInputSlot.value.child!!.instance.onSaveClick("WO-1")
        idleUntil { cart.snackbarEffect.value != null }
        assertEquals(SnackbarProperties.Type.ERROR, cart.snackbarEffect.value!!.type)
        val product = (cart.state.value as CartComponent.State.Content).products.single().items.single()
        // The basket JSON carries no write-off number, so the value shown before is null, and the
        // refused "WO-1" must not stay on the line.
        assertEquals(null, product.writeOffDocumentNumber)
        // Exactly one PATCH to the line's write-off number path is recorded, so the refused save
        // is sent once and not retried.
        assertEquals(1, backend.requests(HttpMethod.Patch, "items/P1/writeoff-request-number/").size)
    }

    @Test
    fun `the orders' status chip's clear icon clears the chosen statuses`() {
        // The SAP root is opened only for the Koin setup it brings; the filters component is built
        // on its own and the root is not used.
        openSap(SapRoute.NonCommercePurchasesCapex)
        val lifecycle = LifecycleRegistry()
        val filters = DefaultOrdersFiltersComponent(DefaultComponentContext(lifecycle))
        lifecycle.resume()
        // Clicking the current status filter opens its selector in the filters' bottom-sheet slot.
        filters.postIntent(OrdersFiltersComponent.Intent.FilterClick(filters.state.value.status))
        idleUntil { filters.bottomSheetSlot.value.child != null }
        val selector = (filters.bottomSheetSlot.value.child!!.instance as OrdersFiltersComponent.Child.Status).component
        // NOT_PROCESSED is chosen from the known statuses, so the chip has something for its clear
        // icon to clear.
        selector.postIntent(FilterSelectorComponent.Intent.Update(UiFilter.MultiChoice("status", options = UiOrderStatus.knownEntries, selected = setOf(UiOrderStatus.NOT_PROCESSED))))
        idleUntil { selector.currentFilter.value.selected.isNotEmpty() }
        // Apply must both store the status and close the sheet; the wait below checks both before
        // the UI is rendered.
        selector.postIntent(FilterSelectorComponent.Intent.ApplyClick)
        idleUntil { filters.filters.value.status.isNotEmpty() && filters.bottomSheetSlot.value.child == null }
        compose.setContent { HaloTheme { filters.Content() } }

        // the clear icon's box (32dp) sits at the chip's end, inside its 6dp padding
        compose.onNodeWithTag("CapexRequests_FilterButton").performTouchInput { click(centerRight - Offset(22.dp.toPx(), 0f)) }
        // The click above lands 22dp left of the chip's right edge, which is the 6dp padding plus
        // half of the 32dp box, the centre of the clear icon; waitForIdle lets Compose deliver the
        // click before the state is read.
        compose.waitForIdle()
        // The wait also ends if a sheet opens, which is what a click on the chip body rather than
        // the icon would do, so a click that misses fails at the assertion with the status still
        // chosen.
        idleUntil { filters.filters.value.status.isEmpty() || filters.bottomSheetSlot.value.child != null }
        assertEquals(emptyList<UiOrderStatus>(), filters.filters.value.status)
    }
}

/**
 * Top-level, so that the backend handler and the tests share one stock limit; at 2.0, one
 * increment from a basket seeded at STOCK asks 3.0 and is refused.
 */
private const val STOCK = 2.0
