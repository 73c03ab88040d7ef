package ru.x5.dalnetra.aura.features.servicesPowers.ncp

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.ConsumablesRootComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.DefaultConsumablesRootComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.DefaultManualCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.cart.manual.ManualCartComponent
import ru.x5.dalnetra.aura.features.servicesPowers.ncp.presentation.components.main.MainComponent
import ru.x5.dalnetra.aura.sap.CurrentStore
import ru.x5.dalnetra.aura.sap.NoAnalytics
import ru.x5.dalnetra.aura.sap.NoErrorTracking
import ru.x5.dalnetra.aura.sap.employee
import ru.x5.dalnetra.aura.sap.features.ncp.consumables.consumablesModule
import ru.x5.dalnetra.aura.sap.store
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ConsumablesTest {

    /** The consumables service: the stand-in on its start data. */
    private lateinit var backend: TestBackend
    private var closed = false
    private val lifecycle = LifecycleRegistry()

    private fun openConsumables(): ConsumablesRootComponent {
        ManifestProviders.install()
        backend = TestBackend(
            consumablesModule,
            module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single { ErrorHandler(NoErrorTracking) }
                single<Analytics> { NoAnalytics }
                single<StoreInfoStorage> { CurrentStore(store) }
                single<UserInfoStorage> { StoredUser(employee()) }
            },
        )
        val root = DefaultConsumablesRootComponent(DefaultComponentContext(lifecycle), onBack = { closed = true })
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        backend.close()
    }

    @Test
    fun `the store's budgets are listed, an available budget opens its catalog and back leaves consumables`() {
        val root = openConsumables()
        val main = (root.stack.active.instance as ConsumablesRootComponent.Child.Main).component
        settle { main.state.value is MainComponent.State.Content }

        val budgets = (main.state.value as MainComponent.State.Content).budgets
        assertEquals(listOf("5", "6", "7", "8"), budgets.map { it.id })
        // A manual budget without a remainder can't be ordered.
        assertEquals(listOf(true, false, true, true), budgets.map { it.isOrderAvailable })

        main.postIntent(MainComponent.Intent.BudgetClick("5"))
        settle { root.stack.active.instance is ConsumablesRootComponent.Child.Catalog }
        // the catalog of a manual budget lists its basket
        settle { backend.standIn.requests.any { it.path == "/consumables/api/v2/stores/E123/budget-items/5/basket-items/" && it.status == 200 } }
        assertTrue(backend.standIn.requests.any { it.path == "/consumables/api/v2/stores/E123/budget-items/5/basket-items/" && it.status == 200 })

        root.onBackClicked()
        settle { root.stack.active.instance is ConsumablesRootComponent.Child.Main }
        root.onBackClicked()
        settle { closed }
        assertTrue(closed)
    }

    @Test
    fun `the manual cart lists its supplier's goods and sends the order request`() {
        openConsumables()
        val routes = mutableListOf<ManualCartComponent.Route>()
        // The root opens the consumables scope that the cart joins.
        val cartLifecycle = LifecycleRegistry()
        val cart = DefaultManualCartComponent(DefaultComponentContext(cartLifecycle), budgetId = "5") { routes += it }
        cartLifecycle.resume()
        settle { cart.expandableProductListComponent.state.value.items.isNotEmpty() }

        val suppliers = cart.expandableProductListComponent.state.value.items
        // Goods without a cost are dropped from the cart.
        assertEquals(listOf(listOf("101", "102")), suppliers.map { supplier -> supplier.goods.map { it.plu } })
        assertEquals(listOf(12), suppliers.map { it.month })
        settle { (cart.state.value as? ManualCartComponent.State.Content)?.isCompleteButtonEnabled == true }

        cart.postIntent(ManualCartComponent.Intent.CreateRequestClick)
        settle { routes.isNotEmpty() }
        assertTrue(routes.single() is ManualCartComponent.Route.Main)
        assertEquals(1, backend.sentTo("/consumables/api/stores/E123/budget-items/5/order-requests/").size)
    }
}

/** [idleUntil] given up to 20 s, as a busy machine may need for the screens' background loads. */
private fun settle(done: () -> Boolean) {
    repeat(10) {
        idleUntil(done)
        if (done()) return
    }
}
