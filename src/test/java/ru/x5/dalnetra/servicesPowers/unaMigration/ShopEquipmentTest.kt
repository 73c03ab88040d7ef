/*
 * Tests the store-equipment list, filter and details screens in Robolectric by building each
 * component directly on a shared LifecycleRegistry, without a parent root. startApp seeds two
 * categories into an in-memory Room database and builds a TestBackend from the equipment modules,
 * with the test's database and NoTelemetry bound. openList then creates the list, resumes the
 * lifecycle and waits for its three items. The list's route callback appends to routes, and the
 * filter test wires the filter root's result straight into the list. tearDown destroys the screens
 * before closing the backend and database.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.categories.data.categoryDataModule
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.printPriceTagDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.navigation.sap.SapRoute
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.common.data.unaMigrationShopEquipmentCommonDataModule
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.UnaMigrationShopEquipmentFilterComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root.DefaultUnaMigrationShopEquipmentFilterRootComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.root.UnaMigrationShopEquipmentFilterRootComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.statuses.UnaMigrationEquipmentStatusesComponent
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.unaMigrationFilterModule
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.UnaMigrationShopEquipmentDetailComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.DefaultUnaMigrationShopEquipmentDetailRootComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.UnaMigrationShopEquipmentDetailRootComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.unaMigrationShopEquipmentDetailModule
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.DefaultUnaMigrationEquipmentListComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.UnaMigrationEquipmentListComponent
import ru.x5.dalnetra.servicesPowers.unaMigration.list.unaMigrationEquipmentListModule
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/**
 * The Robolectric runner gives ApplicationProvider the application context that Room needs below.
 */
@RunWith(RobolectricTestRunner::class)
class ShopEquipmentTest {

    /** The store's equipment service: the stand-in on its start data. */
    private lateinit var backend: TestBackend

    /**
     * A fresh in-memory database per test instance. It is bound into Koin in startApp, so the
     * seeded categories are the ones the screens read.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Shared by every component a test builds and destroyed once in tearDown, which ends all of
     * them together.
     */
    private val lifecycle = LifecycleRegistry()

    /**
     * Must run before any component is built, since the components resolve their dependencies
     * through the modules given to the backend. It also initialises the lateinit backend.
     */
    private fun startApp() {
        ManifestProviders.install()
        // The names seeded for ids 10 and 20 are the category names that the list and detail
        // assertions expect.
        runBlocking {
            database.categoryDao().insertAll(
                listOf(CategoryEntity(10, "Холодильники", "10"), CategoryEntity(20, "Витрины", "20")),
            )
        }
        // The equipment feature's list, filter, detail and common data modules, plus the database,
        // category and price-tag printing modules. The last module binds the test's database and
        // NoTelemetry.
        backend = TestBackend(
            databaseModule,
            categoryDataModule,
            printPriceTagDataModule,
            unaMigrationShopEquipmentCommonDataModule,
            unaMigrationEquipmentListModule,
            unaMigrationFilterModule,
            unaMigrationShopEquipmentDetailModule,
            module {
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
            },
        )
    }

    /**
     * Every route the list emits, in order. Tests check both which route was emitted and how many,
     * which tells a scan that navigated from one that did not.
     */
    private val routes = mutableListOf<UnaMigrationEquipmentListComponent.Route>()

    /**
     * The callback records routes instead of navigating. The wait for three items means each test
     * starts from the unfiltered list.
     */
    private fun openList(): UnaMigrationEquipmentListComponent {
        val list = DefaultUnaMigrationEquipmentListComponent(DefaultComponentContext(lifecycle)) { routes += it }
        // Resumed after the list is built, so its first load runs on the resumed lifecycle.
        lifecycle.resume()
        idleUntil { list.state.value.items.size == 3 }
        return list
    }

    @After
    fun tearDown() {
        // the screens end before the backend and Koin that they reach
        lifecycle.destroy()
        backend.close()
        database.close()
    }

    @Test
    fun `the store's equipment is listed active first and a scanned passport opens its equipment`() {
        startApp()
        val list = openList()

        val items = list.state.value.items
        // Ids E1, E2, E3 in that order. Their category names are those seeded for ids 10, 20 and
        // 10.
        assertEquals(listOf("E1", "E2", "E3"), items.map { it.id })
        assertEquals(listOf("Холодильники", "Витрины", "Холодильники"), items.map { it.categoryName })

        // The scan's value is the passport JSON from passport(), whose id picks the equipment. E3
        // is in the list, so a detail route with that id is expected.
        list.postIntent(UnaMigrationEquipmentListComponent.Intent.Scan(passport("E3")))
        idleUntil { routes.isNotEmpty() }
        assertEquals("E3", (routes.single() as UnaMigrationEquipmentListComponent.Route.OpenEquipmentDetail).equipmentId)

        // A passport of equipment that the store does not have only tells so.
        list.postIntent(UnaMigrationEquipmentListComponent.Intent.Scan(passport("E9")))
        // E9 matches no listed equipment, so an alert shows instead, and routes still holds only
        // the E3 route.
        idleUntil { list.dialog.value.child != null }
        assertTrue(list.dialog.value.child?.instance is DialogHostComponent.Child.Alert)
        assertEquals(1, routes.size)
    }

    @Test
    fun `statuses and dates chosen in the filter narrow the list until the filter is reset`() {
        startApp()
        val list = openList()
        // Keeps the last filter handed back. After a reset the callback passes null, which the
        // final asserts check.
        var selected: SapRoute.UnaMigrationEquipmentFilter? = null
        // Plays the parent's part by posting the filter's result straight to the list as
        // ApplyFilter. initialRouteFilter null starts the filter with nothing chosen.
        val filterRoot = DefaultUnaMigrationShopEquipmentFilterRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            initialRouteFilter = null,
            onBack = {},
            onFilterSelected = { filter ->
                selected = filter
                list.postIntent(UnaMigrationEquipmentListComponent.Intent.ApplyFilter(filter))
            },
        )
        // The stack starts on the filter screen; the cast fails if another child is active.
        val filter = (filterRoot.stack.active.instance as UnaMigrationShopEquipmentFilterRootComponent.Child.Filter).component
        // Waits for the categories to load before the status sheet is opened.
        idleUntil { filter.state.value.categories != null }

        // The status picker opens in the root's bottom-sheet slot, not on its stack.
        filter.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.StatusFilterClick)
        idleUntil { filterRoot.bottomSheetSlot.value.child != null }
        val statuses = (filterRoot.bottomSheetSlot.value.child!!.instance
            as UnaMigrationShopEquipmentFilterRootComponent.BottomSheetChild.Statuses).component
        // The status list loads separately, and the clicks below need it loaded.
        idleUntil { statuses.state.value.statuses != null }
        // Statuses 0 and 1 are checked, and nothing reaches the filter screen until SaveStatus.
        statuses.postIntent(UnaMigrationEquipmentStatusesComponent.Intent.StatusClick(statusId = 0, isChecked = true))
        statuses.postIntent(UnaMigrationEquipmentStatusesComponent.Intent.StatusClick(statusId = 1, isChecked = true))
        statuses.postIntent(UnaMigrationEquipmentStatusesComponent.Intent.SaveStatus)
        // ApplyFilter is posted only after the saved statuses appear on the filter screen, so that
        // the filter it sends carries them.
        idleUntil { filter.state.value.chosenStatuses != null }
        filter.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.ApplyFilter)
        // the screen's start loads the list twice; a reload's emission can pass by in between
        idleUntil { list.state.value.isFilterApply && list.state.value.items.size == 2 }

        // Sorted, so the check does not depend on the order in which the statuses were stored.
        assertEquals(listOf(0, 1), selected?.chosenStatuses?.sorted())
        // These two statuses leave E3 out.
        assertEquals(listOf("E1", "E2"), list.state.value.items.map { it.id })

        // A date bound keeps only equipment whose whole period lies within it.
        list.postIntent(
            UnaMigrationEquipmentListComponent.Intent.ApplyFilter(
                selected!!.copy(endDate = kotlinx.datetime.LocalDate(2025, 8, 31)),
            ),
        )
        // The changed filter is posted straight to the list, bypassing the filter screen, and of
        // E1 and E2 only E1 remains. selected!! relies on the apply above having called back.
        idleUntil { list.state.value.items.size == 1 }
        assertEquals(listOf("E1"), list.state.value.items.map { it.id })

        // Reset, then apply. The callback receives null, and the list clears its filter flag and
        // shows all three items again.
        filter.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.ResetFilter)
        filter.postIntent(UnaMigrationShopEquipmentFilterComponent.Intent.ApplyFilter)
        idleUntil { !list.state.value.isFilterApply }
        assertEquals(null, selected)
        assertEquals(listOf("E1", "E2", "E3"), list.state.value.items.map { it.id })
    }

    @Test
    fun `an equipment's details show its products and controls and a new check is asked for after confirming`() {
        startApp()
        var left = false
        // Built directly for E1; its onBack sets left, which the end of the test waits for.
        val root = DefaultUnaMigrationShopEquipmentDetailRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            equipmentId = "E1",
            onBack = { left = true },
        )
        lifecycle.resume()
        val detail = (root.stack.active.instance as UnaMigrationShopEquipmentDetailRootComponent.Child.Detail).component
        // The wait requires the detail to be set and no load running, so the reads below see a
        // finished load.
        idleUntil { detail.state.value.equipmentDetail != null && !detail.state.value.isLoading }

        val state = detail.state.value
        // The title, category, products and controls are those of E1 in the backend's start data.
        assertEquals("ДТО E1", state.title)
        assertEquals("Холодильники", state.equipmentDetail?.category)
        assertEquals(listOf("Молоко"), state.products.map { it.name })
        assertEquals(listOf("Всё на месте"), state.controls.map { it.comment })

        // Creating a new check first asks for confirmation, and before it is confirmed nothing has
        // been sent to the new_task path.
        detail.postIntent(UnaMigrationShopEquipmentDetailComponent.Intent.CreateNewCheckDtoTask)
        idleUntil { detail.dialog.value.child != null }
        assertTrue(backend.sentTo("/api/dto/E1/new_task/").isEmpty())
        (detail.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        // Confirming sends exactly one request and replaces the confirmation with an alert.
        idleUntil { detail.dialog.value.child?.instance is DialogHostComponent.Child.Alert }
        assertEquals(1, backend.sentTo("/api/dto/E1/new_task/").size)

        // Back from the detail screen reaches the root's onBack.
        detail.postIntent(UnaMigrationShopEquipmentDetailComponent.Intent.Back)
        idleUntil { left }
        assertTrue(left)
    }

    @Test
    fun `a control's photos show with the control in the equipment's details`() {
        // The data is changed after startApp and before the root is built, so the detail's first
        // load already sees the new controls.
        startApp()
        // the test's own data: E1's control c1 with a photo
        backend.standIn.data.change("equipment", "id", "E1") { equipment ->
            JsonObject(
                equipment + ("controls" to Json.parseToJsonElement(
                    """[{"id": "c1", "date": "2025-06-10T09:30:00", "result": 1, "comment": "Всё на месте",
                       "photos": [{"id": "7", "name": "c1.jpg", "url": "https://aura.example/media/dto/c1.jpg", "mime": "image/jpeg"}]}]""",
                )),
            )
        }
        val root = DefaultUnaMigrationShopEquipmentDetailRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            equipmentId = "E1",
            onBack = {},
        )
        lifecycle.resume()
        val detail = (root.stack.active.instance as UnaMigrationShopEquipmentDetailRootComponent.Child.Detail).component
        // Same wait as the previous test, so the controls read below come from a finished load.
        idleUntil { detail.state.value.equipmentDetail != null && !detail.state.value.isLoading }

        assertEquals(listOf("c1"), detail.state.value.controls.map { it.id })
        // photos holds the url values of the photo entries set above, one here.
        assertEquals(listOf("https://aura.example/media/dto/c1.jpg"), detail.state.value.controls.single().photos)
    }

    /**
     * Builds a scanned passport whose value is a JSON object. Its id names the equipment, and its
     * dates and supplier are null. The format is the first entry of UiBarcodeFormat.
     */
    private fun passport(id: String) = UiBarcode(
        value = """{"id":"$id","name":"ДТО $id","startDate":null,"endDate":null,"supplierName":null}""",
        format = UiBarcodeFormat.entries.first(),
    )
}
