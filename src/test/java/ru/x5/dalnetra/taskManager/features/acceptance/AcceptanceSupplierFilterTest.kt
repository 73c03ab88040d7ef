/*
 * Drives the direct suppliers' filter screen through its intents under Robolectric and reads its
 * state back, polling with idleUntil between steps because the component answers intents
 * asynchronously. The only dependency resolved from Koin is the telemetry recorder, and every
 * route the screen emits is collected into a list through its route callback. The test runs in a
 * fixed order: it sets an invalid date range, then opens the supplier list and picks a supplier,
 * then reopens the list, and finally saves, so each assertion sees the state the earlier steps
 * left behind.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent.Intent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterUIState
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DefaultDSFilterComponent
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.DSFilter
import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.filter.Supplier
import ru.x5.dalnetra.testing.ManifestProviders

/** The direct suppliers' filter: a delivery period, a supplier, applied only once changed. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceSupplierFilterTest {

    /**
     * Screen start and end are accepted and ignored, while both sub-trace methods throw, so the
     * test fails at once if the filter screen opens a sub-trace; currentTraceHandle returns null.
     */
    private object NoTelemetry : ScreenLifecycleTelemetryTraceRecorder {
        override fun start(screenName: String) = Unit
        override fun end() = Unit
        override fun subTrace(name: String, attributes: Map<String, String>): TraceHandle = error("no sub-traces")
        override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T): T =
            error("no sub-traces")
        override fun currentTraceHandle(): TraceHandle? = null
    }

    /**
     * Koin is started inside the test body, and a second startKoin in the same process would throw
     * while the global context is still up, so it is stopped after each test.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun `an end date before the start date is refused, a chosen supplier and period are applied`() {
        ManifestProviders.install()
        // The filter component gets its telemetry recorder from Koin, and that recorder is the
        // only binding registered.
        startKoin { modules(module { single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry } }) }
        val routes = mutableListOf<DSFilterComponent.Route>()
        val data = DSFilterScreenData(listOf(Supplier("ООО Молоко"), Supplier("ИП Хлеб")), DSFilter())
        // The lifecycle is already resumed when the component is built, and the route callback
        // appends each route in the order it is emitted.
        val screen = DefaultDSFilterComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), data) { routes += it }
        fun page() = screen.state.value.uiState
        // Waits for the first main page with an unchanged filter, so the intents below apply to
        // the loaded initial state and not to a loading page.
        idleUntil { (page() as? DSFilterUIState.MainPage)?.isFilterChanged == false }

        screen.postIntent(Intent.OnDateFromChanged(LocalDate(2026, 12, 10)))
        // An end date of 5 December is before the 10 December start date, so the screen refuses
        // it.
        screen.postIntent(Intent.OnDateToChanged(LocalDate(2026, 12, 5)))
        idleUntil { screen.dialog.value.child != null }
        // the end date is refused with an alert; the start date stays
        assertTrue(screen.dialog.value.child!!.instance is DialogHostComponent.Child.Alert)
        // The refused end date leaves dateTo at null, and the start date set before it is kept.
        assertEquals(LocalDate(2026, 12, 10) to null, (page() as DSFilterUIState.MainPage).let { it.dateFrom to it.dateTo })

        // the supplier list marks none until one is chosen
        screen.postIntent(Intent.ChooseSupplier)
        idleUntil { page() is DSFilterUIState.SuppliersList }
        // The suppliers appear in the order given in the screen data, and none is marked because
        // the initial DSFilter() carries no supplier.
        assertEquals(listOf(false, false), (page() as DSFilterUIState.SuppliersList).suppliers.map { it.selected })
        screen.postIntent(Intent.OnSupplierClicked("ИП Хлеб"))
        idleUntil { (page() as? DSFilterUIState.MainPage)?.supplier != null }
        val main = page() as DSFilterUIState.MainPage
        // Two filters are counted: the start date and the chosen supplier. The refused end date
        // does not count.
        assertEquals(2, main.filtersCount)
        assertTrue(main.isFilterChanged)
        screen.postIntent(Intent.ChooseSupplier)
        idleUntil { page() is DSFilterUIState.SuppliersList }
        // The list marks the second entry, which is the chosen supplier.
        assertEquals(listOf(false, true), (page() as DSFilterUIState.SuppliersList).suppliers.map { it.selected })

        screen.postIntent(Intent.Save)
        idleUntil { routes.isNotEmpty() }
        // The applied filter carries only the start date and the supplier, and dateTo keeps its
        // default, so the refused end date never reaches the route.
        assertEquals(
            listOf<DSFilterComponent.Route>(DSFilterComponent.Route.ApplyFilter(DSFilter(dateFrom = LocalDate(2026, 12, 10), supplier = "ИП Хлеб"))),
            routes,
        )
    }
}
