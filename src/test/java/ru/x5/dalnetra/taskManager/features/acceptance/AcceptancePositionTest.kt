/*
 * Tests the single-position acceptance screen. The open function writes incoming 8120 and one
 * position, with a chosen id, affordances and expiration, straight into the DAO. It then opens
 * DefaultAcceptanceComponent on that id and waits for the footer. Each test posts count and save
 * intents, then inspects the request bodies the TestBackend recorded for the incoming's positions
 * path and the routes the screen emitted. One test answers a confirmation dialog, showing that the
 * screen asks the rsl endpoint, waits for the answer, asks again with the confirmation and only
 * then saves.
 */
package ru.x5.dalnetra.taskManager.features.acceptance

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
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
import ru.x5.dalnetra.aura.common.database.entities.ArrivalEntity
import ru.x5.dalnetra.aura.common.database.entities.ArrivalPositionEntity
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.DefaultAcceptanceComponent
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The product acceptance screen over the backend stand-in: a stored position's counted quantity saved to GK. */
@RunWith(RobolectricTestRunner::class)
class AcceptancePositionTest {

    /**
     * Start and end do nothing; any sub-trace call throws, so an unexpected trace fails the test.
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
     * Returns one fixed StoreInfo from get and flow; save and clear are ignored.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Each flag takes the default passed by the caller.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    /**
     * Assigned in open, which every test calls first; tearDown reads it.
     */
    private lateinit var backend: TestBackend
    /**
     * A new in-memory database for each test instance, shared with Koin through the binding in
     * open.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        // Closing both keeps state from leaking between tests, which all reuse incoming 8120.
        backend.close()
        database.close()
    }

    /** The open incoming 8120 stored with its position [id] (as the order's screen stores them), its screen opened. */
    private fun open(id: String, affordances: List<String>, date: LocalDateTime?, routes: MutableList<AcceptanceComponent.Route>): DefaultAcceptanceComponent {
        // Installed before the backend is built.
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            unaMigrationAcceptanceModule,
            module {
                // The feature's DAO calls go to the same in-memory database that open fills below.
                single<Database> { database }
                single<StoreInfoStorage> { Store }
                single<FeatureFlags> { NoFlags }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
            },
        )
        // The rows are written before the component is created, so the screen can load its
        // position by id as soon as it starts.
        runBlocking {
            // Incoming 8120 with one pallet and one position, which matches the single position
            // inserted below.
            database.arrivalDao().insertArrivals(listOf(ArrivalEntity(
                id = 8120, electronicNumber = null, deliveryDateTime = LocalDateTime(2026, 12, 15, 8, 0), consignmentNote = "ТТН-8120",
                isBlocked = false, supplierName = "РЦ Север", status = "10", palletsCount = 1, positionsCount = 1,
                alcoholCode = "NONE", affordances = emptyList(), orderNumber = "З-8120", packingNumber = null, waybillNumber = null,
                veterinaryStatus = null, veterinaryStatusType = null, type = "DC",
            )))
            // id, affordances and expirationDateTime come from the arguments. Target and packing
            // list quantities are both 12 and correctedQuantity is null, so a saved count shows up
            // as a new correctedQuantity.
            database.arrivalDao().insertPositions(listOf(ArrivalPositionEntity(
                id = id, arrivalId = 8120, article = "3005", itemName = "Молоко", itemDesc = null, unitOfMeasureCode = "ST",
                targetQuantity = 12f, packingListQuantity = 12f, correctedQuantity = null, veterinaryCertificateQuantity = null,
                orderNumber = "З-8120", expirationDateTime = date, lastChangeDateTime = null, returnQuantity = null,
                returnReasonId = null, returnReasonName = null, packingType = null, quantityAlcoSet = 0, itemType = "FOOD",
                netWeight = null, affordances = affordances, controlCisRequiredQuantity = 0, controlCisScannedQuantity = 0,
                isControlCisScanRequired = false, isEditAfterSingleScan = false,
            )))
        }
        // Every route the screen emits is appended to the caller's list; this is how the tests see
        // the screen go back.
        val screen = DefaultAcceptanceComponent(DefaultComponentContext(LifecycleRegistry().apply { resume() }), id) { routes += it }
        // footerData becomes non-null once the position has loaded, so open returns only a ready
        // screen.
        idleUntil { screen.state.value.footerData != null }
        return screen
    }

    @Test
    fun `a counted quantity is saved to the position and the screen goes back`() {
        val routes = mutableListOf<AcceptanceComponent.Route>()
        val screen = open("p-122", emptyList(), null, routes)
        // The name comes from the itemName of the stored position.
        assertEquals("Молоко", screen.state.value.descriptionData!!.name)

        // The count is posted as text; the assertion below expects "11" to arrive in the body as
        // 11.0.
        screen.postIntent(AcceptanceComponent.Intent.OnChangeCount("11"))
        screen.postIntent(AcceptanceComponent.Intent.OnSaveClick)
        // The save completes once the first route appears.
        idleUntil { routes.isNotEmpty() }

        // sentTo yields the bodies sent to this path; exactly one save is expected.
        val sent = backend.sentTo("/gk/api/incomings/8120/positions")
        assertEquals(1, sent.size)
        // Whitespace is stripped so the substring checks do not depend on how the JSON is
        // formatted.
        val body = sent.single().replace(Regex("\\s"), "")
        assertTrue(body, body.contains("\"posId\":\"p-122\"") && body.contains("\"correctedQuantity\":11.0"))
        // The only route is BackClick, emitted after a successful save.
        assertEquals(listOf<AcceptanceComponent.Route>(AcceptanceComponent.Route.BackClick), routes)
    }

    @Test
    fun `a confirmed RSL question goes back to GK's RSL check before the position is saved`() {
        val routes = mutableListOf<AcceptanceComponent.Route>()
        // With this affordance the screen asks the rsl endpoint before it saves.
        val screen = open("p-121", listOf("is-it-necessary-to-calculate-rsl-status"), LocalDateTime(2026, 12, 20, 0, 0), routes)
        // The rsl path is built from incoming 8120 and position p-121.
        val rsl = "/gk/api/incomings/8120/positions/p-121/rsl/calculate-rsl-status"

        screen.postIntent(AcceptanceComponent.Intent.OnChangeCount("12"))
        screen.postIntent(AcceptanceComponent.Intent.OnSaveClick)
        // Waits until a Confirmation child is in the dialog slot; the answer to the first rsl
        // request leads the screen to ask the question.
        idleUntil { screen.dialog.value.child?.instance is DialogHostComponent.Child.Confirmation }
        // GK's question is asked, nothing is saved before it is answered
        assertEquals(1, backend.sentTo(rsl).size)
        // While the question is open, nothing has been sent to the positions path.
        assertTrue(backend.sentTo("/gk/api/incomings/8120/positions").isEmpty())

        (screen.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        // Confirming leads to a second rsl request and then the save; the route arrives last.
        idleUntil { routes.isNotEmpty() }

        val asked = backend.sentTo(rsl).map { it.replace(Regex("\\s"), "") }
        // Two rsl requests: the second carries the user's confirmation flag, checked below.
        assertEquals(2, asked.size)
        assertTrue(asked[1], asked[1].contains("\"hasUserConfirmedRslIsLessAllowedValue\":true"))
        val saved = backend.sentTo("/gk/api/incomings/8120/positions").map { it.replace(Regex("\\s"), "") }
        // After the confirmation, exactly one save is sent, with the counted 12.
        assertEquals(1, saved.size)
        assertTrue(saved.single(), saved.single().contains("\"correctedQuantity\":12.0"))
        assertEquals(listOf<AcceptanceComponent.Route>(AcceptanceComponent.Route.BackClick), routes)
    }

    @Test
    fun `a position that takes a time is saved with the date picked on the screen`() {
        val routes = mutableListOf<AcceptanceComponent.Route>()
        // The affordance makes the date editable. No expiration is stored, so a saved expiration
        // can only come from the date edited on the screen.
        val screen = open("p-123", listOf("is-expiration-time-available"), null, routes)

        screen.postIntent(AcceptanceComponent.Intent.OnChangeCount("5"))
        // The edited date is posted between the count and the save, so it is part of the state
        // that is saved.
        screen.postIntent(AcceptanceComponent.Intent.OnDateEditedEvent(LocalDateTime(2026, 12, 18, 14, 30)))
        screen.postIntent(AcceptanceComponent.Intent.OnSaveClick)
        idleUntil { routes.isNotEmpty() }

        val saved = backend.sentTo("/gk/api/incomings/8120/positions").map { it.replace(Regex("\\s"), "") }
        assertEquals(1, saved.size)
        // The date is sent as day.month.year followed by hours:minutes:seconds. Stripping
        // whitespace joins the two parts, so the year and the hour run together in the expected
        // text.
        assertTrue(saved.single(), saved.single().contains("\"expirationDateTime\":\"18.12.202614:30:00\""))
    }
}
