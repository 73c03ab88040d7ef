/*
 * Runs the acts-disagreement quantity screens under Robolectric against a TestBackend that carries
 * the feature's Koin modules, plus a test module for an in-memory Room database, no telemetry, an
 * Android device and a barcode reader that never emits. Each test calls startBackend first, builds
 * a Decompose component on its own LifecycleRegistry and resumes it, then posts intents and uses
 * idleUntil to wait on the component's state, dialog, effect channel or onRoute callback. Results
 * are checked against component state, the HTTP requests the backend recorded and the JSON objects
 * it holds for act 7103. Where a call must answer differently, substitute wraps a repository in
 * Koin before the component is built.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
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
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.UnaMigrationActDisagreementTypeStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.UnaMigrationIncomingListRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.DefaultUnaMigrationIncomingDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.UnaMigrationIncomingDetailsComponent.Intent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.UnaMigrationIncomingDetailsComponent.Route
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.DefaultUnaMigrationIncomingListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.Effect as ListEffect
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.Intent as ListIntent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent.Route as ListRoute
import kotlinx.coroutines.flow.emptyFlow
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.Res
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__barcode_is_not_pallet_code
import evmebex.features.processes.actsdisagreement.presentation.generated.resources.features_processes_acts_disagreement__pallet_not_found
import org.jetbrains.compose.resources.getString
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.ActPositionIdData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.palletDetails.PalletDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.simple.SimplePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.marking.MarkingPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.DefaultQuantityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.unaMigrationActsDisagreementModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root.DefaultUnaMigrationActsDisagreementRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root.UnaMigrationActsDisagreementRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.UnaMigrationActsDisagreementSectionsComponent
import ru.x5.dalnetra.aura.common.features.permissions.data.permissionsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.permissionsCommonDomainModule
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.QuantityRootComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.DefaultMarkingPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.MarkingPositionDetailsComponent as MarkingScreen
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.DefaultSimplePositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent as SimpleScreen
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.DefaultPalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent.Intent as PalletIntent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent.Route as PalletRoute
import backend.standin.text
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.AlcoholPositionDetailsComponent.Intent as AlcoholIntent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.DefaultAlcoholPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent as PackageScreen
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.DefaultAlcoholPackagePositionDetailsComponent
import backend.standin.Data.Companion.merge
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcohol.AlcoholPositionStampResult
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageBoxDetails
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.quantity.positionDetails.alcoholPackage.AlcoholPackageCheckStatus
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcohol.AlcoholPositionDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.repository.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsRepository
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.DefaultScanAlcoholSetComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetInitData
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent.Intent as ScanIntent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** A quantity act's incoming details over the backend stand-in (the data modules as the app wires them). */
@RunWith(RobolectricTestRunner::class)
class ActsDisagreementQuantityTest {

    /**
     * Assigned only in startBackend, which every test calls first; tearDown reads it
     * unconditionally, so a test that skipped startBackend would fail there with
     * UninitializedPropertyAccessException.
     */
    private lateinit var backend: TestBackend
    /**
     * Built when the test instance is created, and JUnit makes a new instance per test method, so
     * each test starts on an empty database. startBackend hands this same instance to Koin, so the
     * feature's modules and the test share one database, which tearDown closes.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * Runs after every test, pass or fail, so each test's backend and database are released before
     * the next one starts.
     */
    @After
    fun tearDown() {
        // The backend is closed before the database that its Koin module hands out.
        backend.close()
        database.close()
    }

    /** The camera device here has no hardware reader. */
    private object NoReader : HardwareBarcodeReader {
        /**
         * Because the flow is empty, no hardware scan ever reaches a component, so every scan in
         * these tests arrives through a posted intent.
         */
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        /**
         * Reports itself as never active, and its start and stop calls do nothing, so a component
         * that toggles reading gets no events either way.
         */
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Must run before any component is built or backend.koin is read: the components resolve their
     * dependencies from this Koin graph, and substitute and backend.standIn both need the backend
     * to exist.
     */
    private fun startBackend() {
        // Installed before TestBackend is constructed, so the manifest providers are in place
        // while its modules start.
        ManifestProviders.install()
        // The feature's module list ends with this test module, which supplies the bindings that
        // the test environment needs.
        backend = TestBackend(
            databaseModule,
            // the feature's module as the task manager loads it: its data and presentation modules
            unaMigrationActsDisagreementModule,
            permissionsCommonDataModule,
            permissionsCommonDomainModule,
            productsCommonDataModule,
            module {
                // The lambda returns the field built above rather than a new database, so data
                // written through Koin is what tearDown later closes.
                single<Database> { database }
                // Screen trace recording is bound to NoTelemetry, so resumed screens report
                // nothing.
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                // The device is built from the Robolectric application context, the same context
                // the database uses.
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                // Binds the reader that emits nothing, so scanning in these tests depends only on
                // intents.
                single<HardwareBarcodeReader> { NoReader }
            },
        )
    }

    /** Puts [replacement] of the app's [T] in its place: GK's answer to a set of stamps, which the stand-in does not route. */
    private inline fun <reified T : Any> substitute(crossinline replacement: (T) -> T) {
        // Reads the app's current T before the override is loaded, so the replacement wraps the
        // app's instance instead of resolving itself. Tests call it after startBackend and before
        // building the component that uses T.
        val app = backend.koin.get<T>()
        // allowOverride = true lets this definition replace the existing T; Koin creates a single
        // lazily, so replacement(app) runs on the first lookup of T after this point.
        backend.koin.loadModules(listOf(module { single<T> { replacement(app) } }), allowOverride = true)
    }

    @Test
    fun `the quantity list shows the open acts newest first and makes an act for a chosen incoming`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<ListRoute>()
        // Every route the list emits is appended to routes, so the test can later require that
        // exactly one was sent.
        val list = DefaultUnaMigrationIncomingListComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it })
        // Resuming the lifecycle puts the component into its active state; the next line waits for
        // its first load.
        lifecycle.resume()
        // Waits on both conditions, because items could be set while loading is still true; two
        // open acts are expected.
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading }
        // the open quantity acts (not the approved one, not the quality ones)
        assertEquals(listOf("АР-7104", "АР-7103"), list.state.value.items.map { it.number })

        // Asking to create an act is answered with an effect, not a route, carrying the incomings
        // to choose from.
        list.postIntent(ListIntent.CreateActClick)
        var effect: ListEffect? = null
        // tryReceive does not suspend; the ?: effect keeps the first effect received, so a later
        // empty poll inside idleUntil cannot reset it to null.
        idleUntil { effect = list.effect.tryReceive().getOrNull() ?: effect; effect != null }
        // the sheet offers the store's incomings
        val incomings = (effect as ListEffect.ShowQuantity).invoices
        // Compared as a set, so the order in which the sheet lists the three incomings is not
        // checked.
        assertEquals(setOf(8101L, 8106L, 8110L), incomings.map { it.id }.toSet())

        // Chooses incoming 8110, which has no act in the list yet.
        list.postIntent(ListIntent.ChoiceInvoice(8110))
        idleUntil { routes.isNotEmpty() }
        // the act is made on GK for the incoming as a quantity act, opened, and the list reloaded with it
        val opened = routes.single() as ListRoute.OpenDetails
        assertEquals(8110L, opened.shipmentId)
        // Exactly one POST to the reclamations path must have been recorded; its body is the JSON
        // the feature sent.
        val sent = backend.standIn.requests.single { it.method == "POST" && it.path == "/gk/api/incomings/reclamations" }.body
        // A substring check on the raw body, with the body as the failure message: the quoted
        // QUANTITY value and 8110 must both appear somewhere in it.
        assertTrue(sent, "\"QUANTITY\"" in sent && "8110" in sent)
        // The list reloads and grows from two acts to three.
        idleUntil { list.state.value.items.size == 3 }
        // The id the route opened must be the id of the new list item whose invoiceId is 8110,
        // tying the created act to the opened screen.
        assertEquals(opened.incomingId, list.state.value.items.single { it.invoiceId == 8110L }.id)
    }

    @Test
    fun `an open quantity act shows its pallets, opens one and adds another`() {
        startBackend()
        // the quantity list stores the store's open quantity acts
        runBlocking {
            // Takes every status whose type is OPENED and passes their names to the list
            // repository as an array.
            val open = UnaMigrationActDisagreementStatus.getListByType(UnaMigrationActDisagreementTypeStatus.OPENED).map { it.name }
            // No list component runs in this test, so the repository is loaded directly;
            // runBlocking keeps the test waiting until the load returns, before the details
            // component is built.
            backend.koin.get<UnaMigrationIncomingListRepository>().load(open.toTypedArray())
        }
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<Route>()
        // The same act and invoice pair, 7103 and 8103, that the root test passes in ActClick.
        val details = DefaultUnaMigrationIncomingDetailsComponent(DefaultComponentContext(lifecycle), 7103, 8103, onRoute = { routes += it })
        lifecycle.resume()
        // Waits for both pallets and the end of loading; the safe calls keep the condition false
        // while details are still null.
        idleUntil { details.state.value.incomingDetails?.pallets?.size == 2 && !details.state.value.isLoading }

        // The non-null assertion is safe after the wait above, which only ends once
        // incomingDetails is set.
        val shown = details.state.value.incomingDetails!!
        assertEquals("ТТН-55103", shown.incoming.ttnNumber)
        // Each pallet is compared as its number paired with its count: П-301 with 4 and П-302 with
        // 1.
        assertEquals(listOf("П-301" to 4, "П-302" to 1), shown.pallets.map { it.number to it.count })

        // Both intents are posted without waiting in between; the wait below requires a route for
        // each.
        details.postIntent(Intent.OnPalletClicked(9302))
        details.postIntent(Intent.AddPallet)
        // The routes list follows emission order, so routes[0] is the pallet click and routes[1]
        // is the add request.
        idleUntil { routes.size == 2 }
        // the pallet opens with the act's supplier and entrusted TTN; a new pallet is added to the act beside its pallets
        assertEquals(Route.OpenPallet("7103", 9302, "П-302", true, "ООО Молоко", "ТТН-55103", true), routes[0])
        // Adding a pallet passes the act id both as a number and as a string, with the numbers of
        // the act's current pallets.
        assertEquals(Route.PalletsList(7103, "7103", listOf("П-301", "П-302")), routes[1])
    }

    @Test
    fun `a scanned code that is no pallet, or no pallet of the act, is told in a dialog`() {
        startBackend()
        runBlocking {
            val open = UnaMigrationActDisagreementStatus.getListByType(UnaMigrationActDisagreementTypeStatus.OPENED).map { it.name }
            backend.koin.get<UnaMigrationIncomingListRepository>().load(open.toTypedArray())
        }
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<Route>()
        // Same setup as the previous test: the list repository is loaded first and the details of
        // act 7103 are opened.
        val details = DefaultUnaMigrationIncomingDetailsComponent(DefaultComponentContext(lifecycle), 7103, 8103, onRoute = { routes += it })
        lifecycle.resume()
        idleUntil { details.state.value.incomingDetails?.pallets?.size == 2 && !details.state.value.isLoading }
        // Scans one barcode, waits for an alert, presses its button and waits until it closes,
        // returning the alert's text. Closing each alert before returning means the next call
        // waits for a fresh dialog rather than seeing this one.
        fun shown(barcode: String): String {
            details.postIntent(Intent.BarcodeScanned(UiBarcode(barcode, UiBarcodeFormat.EAN_13)))
            // Loading must also be over, so the scan's lookup has finished when the dialog is
            // read.
            idleUntil { details.dialog.value.child != null && !details.state.value.isLoading }
            // The cast requires the dialog child to be an Alert; any other kind of dialog fails
            // here.
            val alert = (details.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component
            alert.onButtonClicked()
            idleUntil { details.dialog.value.child == null }
            return alert.message
        }

        // GK knows the label as a product's, and the pallet as none of the act's
        assertEquals(runBlocking { getString(Res.string.features_processes_acts_disagreement__barcode_is_not_pallet_code) }, shown("4600000000011"))
        // The second barcode gets a different resource text from the first.
        assertEquals(runBlocking { getString(Res.string.features_processes_acts_disagreement__pallet_not_found) }, shown("4607999"))
        // Neither scan may navigate: both outcomes are shown only as dialogs.
        assertEquals(emptyList<Route>(), routes)
    }

    @Test
    fun `a pallet shows its counted positions, opens one, and a scanned product opens its position`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<PalletRoute>()
        // Opens pallet 9301, П-301, of act 7103, with both flags false.
        val pallet = DefaultPalletDetailsComponent(
            DefaultComponentContext(lifecycle),
            PalletDetailsInitData("7103", 9301, "П-301", false, "ООО Молоко", "ТТН-55103", false),
            onRoute = { routes += it },
        )
        lifecycle.resume()
        // Waits only for the two positions, not for the end of loading.
        idleUntil { pallet.state.value.positions.size == 2 }
        // the pallet's positions from GK with what was counted against what came
        assertEquals(
            listOf(Triple("Молоко 3,2%", 8f, -2f), Triple("Кефир 1%", 5f, 0f)),
            pallet.state.value.positions.map { Triple(it.itemName, it.countedQuantity, it.discrepancyQuantity) },
        )

        // Clicking q-2 and scanning the milk's label are posted back to back; the wait below
        // expects one route for each.
        pallet.postIntent(PalletIntent.OnPositionClicked("q-2"))
        // a product's label is looked up among the act's positions: it is counted on this pallet
        pallet.postIntent(PalletIntent.BarcodeScanned(UiBarcode("4600000000011", UiBarcodeFormat.EAN_13)))
        // Loading must also be over, so the scan's lookup has finished before the routes are read.
        idleUntil { routes.size == 2 && !pallet.state.value.isLoading }
        // The click's route comes first and the scan's second, both opening the simple position
        // screen and both with isInDoc true.
        assertEquals(
            listOf(ActPositionIdData("q-2", "3005002") to true, ActPositionIdData("q-1", "3005001") to true),
            routes.map { (it as PalletRoute.OpenActSimplePosition).data.let { data -> data.positionIdData to data.isInDoc } },
        )
        // The whole init data for the scanned milk is compared: act and pallet ids, the pallet's
        // number, a null field, the position id pair q-1 and 3005001, and true.
        assertEquals(SimplePositionDetailsInitData("7103", 9301, "П-301", null, ActPositionIdData("q-1", "3005001"), true), (routes[1] as PalletRoute.OpenActSimplePosition).data)
    }

    @Test
    fun `a pallet's positions arrive in the order chosen for them`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val pallet = DefaultPalletDetailsComponent(
            DefaultComponentContext(lifecycle),
            PalletDetailsInitData("7103", 9301, "П-301", false, "ООО Молоко", "ТТН-55103", false),
            onRoute = {},
        )
        lifecycle.resume()
        // Checked right after resume, so the sort below is posted while the positions are still
        // loading.
        assertTrue(pallet.state.value.isLoading)
        // the order is chosen before the positions have come
        pallet.postIntent(PalletIntent.SelectSort(PalletDetailsComponent.SortType.PRODUCT_UNIT))
        idleUntil { pallet.state.value.positions.size == 2 && !pallet.state.value.isLoading }
        // PRODUCT_UNIT puts the kefir before the milk, the reverse of the order the previous test
        // got without choosing a sort.
        assertEquals(listOf("Кефир 1%", "Молоко 3,2%"), pallet.state.value.positions.map { it.itemName })
    }

    @Test
    fun `a product of the pallet scanned while a search hides it opens its position`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<PalletRoute>()
        val pallet = DefaultPalletDetailsComponent(
            DefaultComponentContext(lifecycle),
            PalletDetailsInitData("7103", 9301, "П-301", false, "ООО Молоко", "ТТН-55103", false),
            onRoute = { routes += it },
        )
        lifecycle.resume()
        // The search is only applied once the positions have loaded.
        idleUntil { pallet.state.value.positions.size == 2 && !pallet.state.value.isLoading }
        // the search shows the kefir alone
        pallet.postIntent(PalletIntent.SearchQueryChange("Кефир"))
        // Waits until the filter has taken effect and only q-2 is listed.
        idleUntil { pallet.state.value.positions.map { it.id } == listOf("q-2") }

        // the milk's label: the milk is counted on this pallet, though the search hides it
        pallet.postIntent(PalletIntent.BarcodeScanned(UiBarcode("4600000000011", UiBarcodeFormat.EAN_13)))
        // Stops waiting on a route or on a dialog, so a refusal shown as a dialog ends the wait
        // and fails the assertions below instead of running out the wait.
        idleUntil { (routes.isNotEmpty() || pallet.dialog.value.child != null) && !pallet.state.value.isLoading }
        // No dialog may have opened: the hidden milk must be found, not reported missing.
        assertEquals(null, pallet.dialog.value.child)
        // Exactly one route, opening q-1 with the same init data as a scan without a search.
        assertEquals(SimplePositionDetailsInitData("7103", 9301, "П-301", null, ActPositionIdData("q-1", "3005001"), true), (routes.single() as PalletRoute.OpenActSimplePosition).data)
    }

    @Test
    fun `an alcohol position counts a scanned excise stamp into its box on GK`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val position = DefaultAlcoholPositionDetailsComponent(
            DefaultComponentContext(lifecycle),
            AlcoholPositionDetailsInitData("7103", 9302, "П-302", ActPositionIdData("q-4", "3007001")),
            onRoute = {},
        )
        lifecycle.resume()
        idleUntil { position.state.value.details != null && !position.state.value.isLoading }
        val shown = position.state.value.details!!
        // Before the scan, the wine's counted quantity is 2 and its box holds 2 stamps.
        assertEquals(listOf<Any?>("Вино красное 0,75 л", 2f, 2), listOf(shown.itemName, shown.countedQuantity, shown.box?.scannedStamps))
        // bottles of this wine are not counted in sets
        assertEquals(false, position.state.value.isAlcoholSet)

        // SingleScan hands the stamp text straight to the component, without a UiBarcode or a
        // format.
        position.postIntent(AlcoholIntent.SingleScan("22N000012345678901234567890123456789012345678901234567890123456789"))
        // The wait ends only once the counted quantity has gone from 2 to 3, which shows the stamp
        // was accepted.
        idleUntil { position.state.value.details?.countedQuantity == 3f && !position.state.value.isLoading }
        // The box's stamp count rises from 2 to 3 in step with the counted quantity.
        assertEquals(3, position.state.value.details!!.box?.scannedStamps)
        // GK keeps the stamp with the position
        val kept = backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7103" }["palletPositions"]!!.jsonArray
            .map { it.jsonObject }.single { it.text("id") == "q-4" }
        // The stored stamps array must hold exactly the stamp scanned here.
        assertEquals(listOf("22N000012345678901234567890123456789012345678901234567890123456789"), kept["stamps"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun `a set whose save failed is saved when the set scanner's error is retried`() {
        startBackend()
        // Records the stamp list of each call, successful or not, so the test can count calls and
        // compare what each one sent.
        val sent = mutableListOf<List<String>>()
        // Wraps the app's repository: every member delegates to the app's instance except
        // addStampList.
        substitute<AlcoholPositionDetailsRepository> { app ->
            object : AlcoholPositionDetailsRepository by app {
                override suspend fun addStampList(reclamationId: String, palletId: Long, numbers: List<String>, boxId: Int?, plu: String): AlcoholPositionStampResult {
                    // Appended before the check, so the failed call is recorded too.
                    sent += numbers
                    // GK fails the first save, and counts the set into the wine's box the next time
                    check(sent.size > 1) { "GK is unavailable" }
                    // Echoes the boxId it was given; for a set of two stamps the fifth value is 2
                    // + 2 = 4.
                    return AlcoholPositionStampResult(boxId, "K-55", AlcoholPackageCheckStatus.SUCCESS, 6, 2 + numbers.size, true)
                }
            }
        }
        val lifecycle = LifecycleRegistry()
        // the wine in sets of two, one set of its box counted
        val scanner = DefaultScanAlcoholSetComponent(
            DefaultComponentContext(lifecycle),
            ScanAlcoholSetInitData("7103", 9302, "q-4", "3007001", "Вино красное 0,75 л", 55, 1, 2, 0),
            onRoute = {},
        )
        lifecycle.resume()
        // Waits for initData to be set before the first scan is posted.
        idleUntil { scanner.state.value.initData != null }

        val set = listOf(
            "22N000012345678901234567890123456789012345678901234567890123456791",
            "22N000012345678901234567890123456789012345678901234567890123456792",
        )
        scanner.postIntent(ScanIntent.BarcodeScanned(UiBarcode(set[0], UiBarcodeFormat.DATA_MATRIX)))
        // After one of the two stamps, the current set holds 1 and the set is not complete.
        idleUntil { scanner.state.value.currentCounterSet == 1 && !scanner.state.value.isLoading }
        // The second stamp completes the set of two, which the wrapped repository fails to save.
        scanner.postIntent(ScanIntent.BarcodeScanned(UiBarcode(set[1], UiBarcodeFormat.DATA_MATRIX)))
        // the set's save fails: its error offers a retry
        var message: SnackbarMessage? = null
        // Each poll waits up to 10 ms for a message; withTimeoutOrNull returns null when none
        // arrives, so idleUntil polls again. The first message found is kept and must be a
        // SnackbarMessage.
        idleUntil { message = runBlocking { withTimeoutOrNull(10) { scanner.messages.first() } } as SnackbarMessage?; message != null && !scanner.state.value.isLoading }
        // Invokes the callback of the message's only action, which is the retry; single fails if
        // there are none or several.
        message!!.actions.actions.single().second()

        // the retry sends the set again (no "already scanned"), and GK's count of sets shows
        idleUntil { (sent.size == 2 || scanner.dialog.value.child != null) && !scanner.state.value.isLoading }
        assertEquals(null, scanner.dialog.value.child)
        // Both calls carried the same two stamps in the same order: the retry resends the whole
        // set.
        assertEquals(listOf(set, set), sent)
        // After the successful save the scanner reports two counted sets and an empty current set.
        assertEquals(listOf(2, 0), scanner.state.value.run { listOf(scannedSetCounter, currentCounterSet) })
    }

    @Test
    fun `a package's last stamp asks for its bottles, which GK keeps with the finished box`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<PackageScreen.Route>()
        // Opens position q-5, product 3007002, on pallet 9302; routes collects every navigation of
        // the screen.
        val box = DefaultAlcoholPackagePositionDetailsComponent(
            DefaultComponentContext(lifecycle),
            AlcoholPackagePositionDetailsInitData("7103", 9302, "П-302", ActPositionIdData("q-5", "3007002")),
            onRoute = { routes += it },
        )
        lifecycle.resume()
        idleUntil { box.state.value.details != null && !box.state.value.isLoading }
        // Before scanning, box K-56 of the cognac needs 1 stamp and has 0.
        assertEquals(listOf<Any?>("Коньяк 0,5 л", "K-56", 1, 0), box.state.value.details!!.run { listOf(itemName, this.box.number, this.box.requiredStamps, this.box.scannedStamps) })

        val stamp = "22N000012345678901234567890123456789012345678901234567890123456790"
        // The box needs only this one stamp, so the scan completes it.
        box.postIntent(PackageScreen.Intent.SingleScan(stamp))
        // Waits for the counter to reach 1 and loading to end.
        idleUntil { box.state.value.scannedCounter == 1 && !box.state.value.isLoading }
        // the box's one stamp is counted: the user is asked how many bottles it holds
        val asked = runBlocking { withTimeout(60_000) { box.effect.receive() } }
        // The cast requires OpenEnterQuantity, for position q-5.
        assertEquals("q-5", (asked as PackageScreen.Effect.OpenEnterQuantity).data.id)

        // Confirms 12 bottles for the finished box.
        box.postIntent(PackageScreen.Intent.ConfirmQuantity(12))
        idleUntil { routes.isNotEmpty() }
        // Confirming closes the screen: Back is the only route.
        assertEquals(listOf<PackageScreen.Route>(PackageScreen.Route.Back), routes)
        // Reads the single box stored under q-5 of act 7103; single fails if there is no box or
        // more than one.
        val kept = backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7103" }["palletPositions"]!!.jsonArray
            .map { it.jsonObject }.single { it.text("id") == "q-5" }["boxes"]!!.jsonArray.single().jsonObject
        // Compared as text: status SUCCESS, the 12 bottles entered above, and the box marked
        // finished.
        assertEquals(listOf("SUCCESS", "12", "true"), listOf(kept.text("checkStatus"), kept.text("itemsQuantity"), kept.text("checkFinished")))
    }

    @Test
    fun `a package counted in sets asks for its bottles once its one set is saved`() {
        startBackend()
        // the cognac's stamps come in sets of two (this test's data); its box needs one set
        backend.standIn.data.change("acts-disagreement", "id", "7103") { act ->
            act.merge(buildJsonObject {
                // Rebuilds the palletPositions array: only q-5 gets sizeOfAlcoholSet 2 merged in,
                // every other position is kept unchanged.
                put("palletPositions", JsonArray(act["palletPositions"]!!.jsonArray.map { position ->
                    if (position.jsonObject.text("id") != "q-5") position else position.jsonObject.merge(buildJsonObject { put("sizeOfAlcoholSet", 2) })
                }))
            })
        }
        // GK counts the set's two stamps into the box
        val sent = mutableListOf<List<String>>()
        // The wrapper always succeeds, returns box K-56 with one required stamp and as many
        // scanned stamps as it was sent, and records each list.
        substitute<AlcoholPackagePositionDetailsRepository> { app ->
            object : AlcoholPackagePositionDetailsRepository by app {
                override suspend fun addStampList(reclamationId: String, palletId: Long, numbers: List<String>, boxId: Int?, plu: String) =
                    AlcoholPackageBoxDetails(
                        id = boxId, number = "K-56", checkStatus = AlcoholPackageCheckStatus.NOT_CHECKED, requiredStamps = 1,
                        scannedStamps = numbers.size, itemsQuantity = 0, countedQuantity = null,
                    ).also { sent += numbers }
            }
        }
        val lifecycle = LifecycleRegistry()
        val box = DefaultAlcoholPackagePositionDetailsComponent(
            DefaultComponentContext(lifecycle),
            AlcoholPackagePositionDetailsInitData("7103", 9302, "П-302", ActPositionIdData("q-5", "3007002")),
            onRoute = {},
        )
        lifecycle.resume()
        idleUntil { box.state.value.details != null && !box.state.value.isLoading }
        // The merged set size makes the package screen count in sets.
        assertEquals(true, box.state.value.isAlcoholSet)

        val set = listOf(
            "22N000012345678901234567890123456789012345678901234567890123456793",
            "22N000012345678901234567890123456789012345678901234567890123456794",
        )
        box.postIntent(PackageScreen.Intent.SingleScan(set[0]))
        // After the first stamp, one stamp of the set is held and nothing is sent yet.
        idleUntil { box.state.value.stampSetCount == 1 && !box.state.value.isLoading }
        box.postIntent(PackageScreen.Intent.SingleScan(set[1]))
        // The second stamp completes the set: it is sent, the held count goes back to 0 and
        // loading ends.
        idleUntil { sent.isNotEmpty() && box.state.value.stampSetCount == 0 && !box.state.value.isLoading }
        // the saved set is the box's one set: the user is asked how many bottles it holds
        assertEquals(listOf(set), sent)
        // The saved set leaves the screen's scanned counter at 1.
        assertEquals(1, box.state.value.scannedCounter)
        // As with a single stamp, the screen asks for the bottle count of position q-5.
        val asked = runBlocking { withTimeout(60_000) { box.effect.receive() } }
        assertEquals("q-5", (asked as PackageScreen.Effect.OpenEnterQuantity).data.id)
    }

    @Test
    fun `a counted position of the document adds a further count to it on GK`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        val routes = mutableListOf<SimpleScreen.Route>()
        // Opens q-1, the milk on pallet 9301, with the same init data a scan of its label
        // produces.
        val position = DefaultSimplePositionDetailsComponent(
            DefaultComponentContext(lifecycle),
            SimplePositionDetailsInitData("7103", 9301, "П-301", null, ActPositionIdData("q-1", "3005001"), true),
            onRoute = { routes += it },
        )
        lifecycle.resume()
        idleUntil { position.state.value.details != null && !position.state.value.isLoading }
        // The milk came 10 and is counted 8.
        assertEquals(listOf<Any?>("Молоко 3,2%", 10f, 8f), position.state.value.details!!.run { listOf(itemName, incomingQuantity, countedQuantity) })
        // already counted in the document: a count is summed or corrected, not saved
        assertEquals(false, position.state.value.isSaveEnabled)

        // Sets the entered count to 2, then asks for it to be summed with the existing count.
        position.postIntent(SimpleScreen.Intent.ChangeCount(2f))
        position.postIntent(SimpleScreen.Intent.SumClicked)
        idleUntil { routes.isNotEmpty() }
        // Summing finishes the screen with isSaved = false; this is the only route.
        assertEquals(listOf<SimpleScreen.Route>(SimpleScreen.Route.Finish(isSaved = false)), routes)
        val kept = backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7103" }["palletPositions"]!!.jsonArray
            .map { it.jsonObject }.single { it.text("id") == "q-1" }
        // The stored count is 8 + 2 = 10; the text is parsed and compared with a tolerance of
        // 0.001.
        assertEquals(10.0, kept.text("countedQuantity")!!.toDouble(), 0.001)
    }

    @Test
    fun `a scanned tobacco CIS is bound to its position on GK and counted, another kind of code is refused`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        // Opens q-6, product 3009001, on pallet 9302 with the last flag true.
        val position = DefaultMarkingPositionDetailsComponent(
            DefaultComponentContext(lifecycle),
            MarkingPositionDetailsInitData("7103", 9302, "П-302", ActPositionIdData("q-6", "3009001"), true),
            onRoute = {},
        )
        lifecycle.resume()
        // the screen's loader shows while the position is fetched
        assertTrue(position.state.value.isLoading)
        idleUntil { position.state.value.details != null && !position.state.value.isLoading }
        val shown = position.state.value.details!!
        // The position loads as the Tobacco kind of MarkingPositionDetails, with nothing counted
        // yet.
        assertEquals(listOf<Any?>("Сигареты с фильтром", 0f, true), listOf(shown.itemName, shown.countedQuantity, shown is MarkingPositionDetails.Tobacco))

        // a plain barcode is no CIS: nothing is bound
        position.postIntent(MarkingScreen.Intent.BarcodeScanned("4600000000028", UiBarcodeFormat.EAN_13))
        val cis = "0104600000000035215abcdefghijklm"
        // The CIS is posted as a DATA_MATRIX code right after the EAN_13 barcode.
        position.postIntent(MarkingScreen.Intent.BarcodeScanned(cis, UiBarcodeFormat.DATA_MATRIX))
        // The count goes from 0 to 1, not 2: only one of the two scans was counted.
        idleUntil { position.state.value.details?.countedQuantity == 1f && !position.state.value.isLoading }
        // Reads the stored q-6 object of act 7103 from the backend's data.
        val kept = backend.standIn.data.objects("acts-disagreement").single { it.text("id") == "7103" }["palletPositions"]!!.jsonArray
            .map { it.jsonObject }.single { it.text("id") == "q-6" }
        // Only the CIS is bound: the plain barcode did not reach the stored cises array.
        assertEquals(listOf(cis), kept["cises"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun `the quantity root starts on the open acts, opens an act and leaves the flow from the list`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        var left = false
        // onNavigateBack only sets the flag, so the test can see when the flow has been left.
        val root = DefaultQuantityRootComponent(DefaultComponentContext(lifecycle), onNavigateBack = { left = true })
        lifecycle.resume()
        // The root's stack starts on the incoming list; the cast fails if another child is active.
        val list = (root.childStack.value.active.instance as QuantityRootComponent.Child.IncomingList).component
        // The list must load the two open acts before one can be clicked.
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading }

        // Clicking act 7103 with invoice 8103 asks the root to open its details.
        list.postIntent(ListIntent.ActClick(7103, 8103))
        // Waits for the root's stack to make the details screen active.
        idleUntil { root.childStack.value.active.instance is QuantityRootComponent.Child.IncomingDetails }
        // The details component is taken from the root's stack, not built by the test.
        val details = (root.childStack.value.active.instance as QuantityRootComponent.Child.IncomingDetails).component
        // the act opens with its pallets from GK
        idleUntil { details.state.value.incomingDetails?.pallets?.size == 2 }

        // The first back leaves the details and shows the list again, without leaving the flow.
        root.onBackClicked()
        assertTrue(root.childStack.value.active.instance is QuantityRootComponent.Child.IncomingList)
        assertEquals(false, left)
        // Back on the list, with nothing under it, calls onNavigateBack.
        root.onBackClicked()
        assertEquals(true, left)
    }

    @Test
    fun `the feature's root opens the quantity acts from the sections and returns to them`() {
        startBackend()
        val lifecycle = LifecycleRegistry()
        var left = false
        // onBack only sets the flag, so the test can see when the feature has been left.
        val root = DefaultUnaMigrationActsDisagreementRootComponent(DefaultComponentContext(lifecycle), onBack = { left = true })
        lifecycle.resume()
        // The feature's root starts on the sections screen.
        val sections = (root.stack.value.active.instance as UnaMigrationActsDisagreementRootComponent.Child.ActsDisagreementSections).component
        // Choosing the quantity section pushes the quantity root onto the feature's stack.
        sections.postIntent(UnaMigrationActsDisagreementSectionsComponent.Intent.QuantityClick)
        idleUntil { root.stack.value.active.instance is UnaMigrationActsDisagreementRootComponent.Child.Quantity }
        val quantity = (root.stack.value.active.instance as UnaMigrationActsDisagreementRootComponent.Child.Quantity).component
        // The quantity root, like the one in the previous test, starts on the incoming list.
        val list = (quantity.childStack.value.active.instance as QuantityRootComponent.Child.IncomingList).component
        // Waits for the list's two open acts and the end of loading before going back.
        idleUntil { list.state.value.items.size == 2 && !list.state.value.isLoading }

        // back from the quantity acts returns to the sections, back again leaves the feature
        quantity.onBackClicked()
        // Back on the quantity list returns to the feature's sections instead of leaving the
        // feature.
        assertTrue(root.stack.value.active.instance is UnaMigrationActsDisagreementRootComponent.Child.ActsDisagreementSections)
        // Back from the sections calls onBack.
        root.onBackClicked()
        assertEquals(true, left)
    }
}
