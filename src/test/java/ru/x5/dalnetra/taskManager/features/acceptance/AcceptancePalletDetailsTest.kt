/*
 * Exercises the pallet details screen. details builds a Koin graph over an in-memory database,
 * then walks through the DC list, the pallets overview for incoming 8120 and finally the details
 * of pallet 9121, waiting at each step until it has loaded, because the details read what the
 * earlier screens stored. Tests drive the screen with intents, pick violations through its bottom
 * sheet component and answer its confirmation dialog directly. They then check the emitted routes
 * and the PUT requests recorded by TestBackend's standIn. Fixed storages supply no user and a
 * single store.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonArray
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DefaultDCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.DefaultPalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.PalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.PalletDetailsComponent.FooterButton
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.violations.ViolationsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.DefaultPalletsOverviewComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's pallet details (a pallet of an opened incoming) over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcceptancePalletDetailsTest {

    /**
     * Records nothing. Either subTrace overload throws, so any sub-trace opened by these screens
     * fails the test.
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
     * Emits no hardware events, so scanning plays no part in these tests.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Saves and clears nothing, and get always returns null, so the screens see no stored user.
     */
    private object NoUser : UserInfoStorage {
        override suspend fun save(userInfo: UserInfo) = Unit
        override suspend fun get(): UserInfo? = null
        override suspend fun clear() = Unit
    }

    /**
     * Pinned to one StoreInfo with id 1. save and clear are ignored, so get and flow keep
     * returning that same value.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Assigned only in details. tearDown relies on that call having run.
     */
    private lateinit var backend: TestBackend
    /**
     * A fresh in-memory database for each test instance, shared with the Koin graph through the
     * binding below.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Runs after each test and closes the backend, then the database.
     */
    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    /**
     * Gives each screen its own context whose lifecycle is already resumed.
     */
    private fun context() = DefaultComponentContext(LifecycleRegistry().apply { resume() })

    /** The pallet 4607001 of the open incoming 8120, stored as the list and the overview store it. */
    private fun details(routes: MutableList<PalletDetailsComponent.Route>): DefaultPalletDetailsComponent {
        // Runs before the graph and the screens are built.
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            unaMigrationAcceptanceModule,
            module {
                single<Database> { database }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
                single<UserInfoStorage> { NoUser }
                single<StoreInfoStorage> { Store }
            },
        )
        // The DC list comes first and is awaited until its items exist and loading is done. Its
        // navigation callback is ignored.
        val list = DefaultDCListComponent(context()) {}
        idleUntil { list.state.value.items != null && !list.state.value.isLoading }
        // The overview for incoming 8120 must have loaded a non-empty pallet list before the
        // details screen is created.
        val overview = DefaultPalletsOverviewComponent(context(), 8120L) {}
        idleUntil { overview.state.value.pallets?.isNotEmpty() == true && !overview.state.value.isLoading }
        // Pallet 9121 of that incoming. Its routes are appended to the caller's list.
        val screen = DefaultPalletDetailsComponent(context(), 9121L) { routes += it }
        // Waits only until palletDetails is non-null. The footer state is checked by the tests
        // themselves.
        idleUntil { screen.state.value.palletDetails != null }
        return screen
    }

    /** Opens the violations sheet and picks GK's violation at [index] of the sheet (0 is "no violation"). */
    private fun chooseViolation(screen: DefaultPalletDetailsComponent, index: Int) {
        screen.postIntent(PalletDetailsComponent.Intent.OnViolationClick)
        // The violations sheet is created asynchronously after OnViolationClick, so the choice is
        // sent only once its child exists.
        idleUntil { screen.bottomSheetViolationsSlot.value.child != null }
        // The index goes to the sheet's component unchanged.
        screen.bottomSheetViolationsSlot.value.child!!.instance.postIntent(ViolationsComponent.Intent.ViolationChoice(index))
        // Returns only after the sheet has closed and the footer has switched to SAVE, so callers
        // can save or leave straight away.
        idleUntil { screen.bottomSheetViolationsSlot.value.child == null && screen.state.value.footerButton == FooterButton.SAVE }
    }

    @Test
    fun `a chosen violation is saved to GK and the screen goes back with the result`() {
        val routes = mutableListOf<PalletDetailsComponent.Route>()
        val screen = details(routes)
        // With nothing changed yet, the footer offers CLOSE.
        assertEquals(FooterButton.CLOSE, screen.state.value.footerButton)

        // Index 2 picks the violation whose name is checked on the next line.
        chooseViolation(screen, 2)
        assertEquals("Нарушение пломбы", screen.state.value.palletDetails!!.violation)

        // Saves without sending photos, so the result reports zero sent photos.
        screen.postIntent(PalletDetailsComponent.Intent.SaveWithoutSendPhoto)
        idleUntil { routes.isNotEmpty() }

        // single fails the test if anything other than exactly one route was emitted.
        val back = routes.single() as PalletDetailsComponent.Route.BackWithResult
        // Both fields are compared as one pair: no photos sent and the pallet status marked as
        // updated.
        assertEquals(0 to true, back.sentPhotosCount to back.isUpdateStatusPallet)
        // single also asserts that exactly one PUT reached the pallets endpoint of incoming 8120.
        val saved = backend.standIn.requests.single { it.method == "PUT" && it.path == "/gk/api/incomings/8120/pallets" }
        // the body's layout follows the client's JSON settings: its fields are read
        val pallet = kotlinx.serialization.json.Json.parseToJsonElement(saved.body).jsonArray.single().jsonObject
        // The one pallet in the body's array carries the chosen violation's name.
        assertEquals("Нарушение пломбы", pallet.getValue("violationTypeName").jsonPrimitive.content)
    }

    @Test
    fun `leaving with an unsaved violation asks first and sends nothing`() {
        val routes = mutableListOf<PalletDetailsComponent.Route>()
        val screen = details(routes)
        // Index 1 makes an unsaved change, and the footer switches to SAVE.
        chooseViolation(screen, 1)

        // With the change unsaved, BackClick opens a dialog instead of navigating.
        screen.postIntent(PalletDetailsComponent.Intent.BackClick)
        idleUntil { screen.dialog.value.child != null }
        // No route is emitted while the dialog is open.
        assertEquals(emptyList<PalletDetailsComponent.Route>(), routes)

        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        // Confirming the dialog is what finally emits the route.
        idleUntil { routes.isNotEmpty() }

        // The plain Back route, not BackWithResult.
        assertEquals(listOf(PalletDetailsComponent.Route.Back), routes)
        // No PUT was recorded at all, so the chosen violation was dropped rather than saved.
        assertEquals(emptyList<String>(), backend.standIn.requests.filter { it.method == "PUT" }.map { it.path })
    }
}
