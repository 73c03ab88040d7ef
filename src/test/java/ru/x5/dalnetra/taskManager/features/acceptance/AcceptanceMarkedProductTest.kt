/*
 * Drives the marked product and marked alcohol acceptance components over TestBackend, checking
 * what data matrices and dates they send to GK and how they count them. start() builds the Koin
 * graph with the products, inventory and acceptance modules, a fixed store, default-only flags,
 * silent telemetry, the Android device and a reader that emits nothing. Each test then creates a
 * resumed component, waits on its state with idleUntil, and renders its Content in the compose
 * rule to check the text. The request bodies that the backend recorded per path are read with
 * sentTo. A production date sheet lives in each component's enterProductionDateSlot and closes
 * once its date is applied.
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
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import evmebex.features.processes.acceptance.presentation.generated.resources.Res
import evmebex.features.processes.acceptance.presentation.generated.resources.features_acceptance__product_not_found_gk
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import org.jetbrains.compose.resources.getString
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import org.junit.After
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.inventory.full.data.inventoryFullDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle
import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.DefaultMarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.UiMarkedAlcoholAcceptanceMode
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.Content
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.Content
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.DefaultMarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.MarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.enterProductionDate.EnterProductionDateComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.EnterProductionDateComponent as MarkedAlcoholEnterProductionDate
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The acceptance's marked product and marked alcohol screens over the backend stand-in: scanned data matrices go to GK. */
@RunWith(RobolectricTestRunner::class)
class AcceptanceMarkedProductTest {

    /**
     * Start and end record nothing, and no trace handle is ever current. Both sub-trace overloads
     * throw, so a screen that opened one would fail its test.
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
     * Emits no events and never reads, so every scan is a posted intent.
     */
    private object NoReader : HardwareBarcodeReader {
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Gives one fixed store through get and through its flow; save and clear have no effect.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Returns the caller's default for every feature, so each flag keeps its default value.
     */
    private object NoFlags : FeatureFlags {
        override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = default
    }

    @get:Rule
    val compose = createComposeRule()

    /**
     * Assigned in start(). tearDown closes it, so each test must call start() first.
     */
    private lateinit var backend: TestBackend
    /**
     * New for each test instance and bound into Koin by start(), so the rows inserted here are
     * what the components read.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    @After
    fun tearDown() {
        backend.close()
        database.close()
    }

    private fun start() {
        ManifestProviders.install()
        backend = TestBackend(
            databaseModule,
            productsCommonDataModule,
            inventoryFullDataModule,
            unaMigrationAcceptanceModule,
            module {
                single<Database> { database }
                single<StoreInfoStorage> { Store }
                single<FeatureFlags> { NoFlags }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                single<HardwareBarcodeReader> { NoReader }
            },
        )
    }

    @Test
    fun `a data matrix that GK takes only with a production date is counted once the date is entered`() {
        start()
        // the order screen stored the incoming and its marked position
        runBlocking {
            // Arrival 8130 is stored directly, as the order screen would have stored it, so the
            // marked product screen finds its arrival in the database.
            database.arrivalDao().insertArrivals(listOf(ArrivalEntity(
                id = 8130, electronicNumber = null, deliveryDateTime = LocalDateTime(2026, 12, 16, 8, 0), consignmentNote = "ТТН-8130",
                isBlocked = false, supplierName = "ООО Поставщик", status = "PROGRESS", palletsCount = 1, positionsCount = 1,
                alcoholCode = "NONE", affordances = emptyList(), orderNumber = "З-8130", packingNumber = null, waybillNumber = null,
                veterinaryStatus = null, veterinaryStatusType = null, type = "DC",
            )))
            // Position p-140 belongs to arrival 8130 and expects 10 pieces, with none counted yet.
            // It carries the MARKED item type and the ADD_CIS affordance.
            database.arrivalDao().insertPositions(listOf(ArrivalPositionEntity(
                id = "p-140", arrivalId = 8130, article = "4600140", itemName = "Сыр Российский 200 г", itemDesc = null,
                unitOfMeasureCode = "ST", targetQuantity = 10f, packingListQuantity = 10f, correctedQuantity = null,
                veterinaryCertificateQuantity = null, orderNumber = "З-8130", expirationDateTime = null, lastChangeDateTime = null,
                returnQuantity = null, returnReasonId = null, returnReasonName = null, packingType = null, quantityAlcoSet = 0,
                itemType = "MARKED", netWeight = null, affordances = listOf("ADD_CIS"), controlCisRequiredQuantity = 0,
                controlCisScannedQuantity = 0, isControlCisScanRequired = false, isEditAfterSingleScan = false,
            )))
        }
        // The lifecycle is resumed before the component is created, so the component starts
        // loading at once.
        val lifecycle = LifecycleRegistry().apply { resume() }
        // Opens position p-140. The third argument is null, and the route callback ignores every
        // route.
        val screen = DefaultMarkedProductComponent(DefaultComponentContext(lifecycle), "p-140", null) {}
        // Rendering waits for descriptionData, so the name check below sees the loaded position.
        idleUntil { screen.state.value.descriptionData != null }
        compose.setContent { HaloTheme { screen.Content() } }
        // The item name from the stored row must be shown on screen.
        compose.onNodeWithText("Сыр Российский 200 г").assertExists()

        // GK asks a production date for this data matrix: the sheet opens and nothing is counted
        val code = "0104600140000012215abcdEF"
        // This scan is the first of the two requests to the incoming's cises endpoint that are
        // counted below.
        screen.postIntent(MarkedProductComponent.Intent.NewBarcode(UiBarcode(code, UiBarcodeFormat.DATA_MATRIX, false)))
        idleUntil { screen.enterProductionDateSlot.value.child != null }
        val sheet = screen.enterProductionDateSlot.value.child?.instance
        assertNotNull(sheet)
        // Because the first send was refused, the counted quantity stays at zero.
        assertEquals(0f, screen.state.value.quantity)

        // the entered date sends the same data matrix again, which GK takes: it is counted
        sheet!!.postIntent(EnterProductionDateComponent.Intent.ProductionDateChanged(LocalDate(2026, 12, 1)))
        // Apply is posted only after the sheet's state holds the chosen date, so Apply never acts
        // on an empty date.
        idleUntil { sheet.state.value.productionDate != null }
        sheet.postIntent(EnterProductionDateComponent.Intent.Apply)
        // Waits for a count of one with loading finished, so the slot and request checks below see
        // the completed send.
        idleUntil { screen.state.value.quantity == 1f && !screen.state.value.isLoading }
        assertNull(screen.enterProductionDateSlot.value.child)
        assertEquals(1f, screen.state.value.quantity)
        val sent = backend.sentTo("/gk/api/incomings/8130/cises")
        // Two sends are expected: the first without a date, which GK refused, and the repeat that
        // includes it.
        assertEquals(2, sent.size)
        // The date is sent as day, month and four-digit year joined by dots, next to the unchanged
        // data matrix.
        assertTrue(sent.last().contains("01.12.2026") && sent.last().contains(code))
    }

    @Test
    fun `a marked alcohol position opened by its data matrix takes it, and an unknown product's is refused`() {
        start()
        // The data matrix that opens the screen. It is passed as barcodeValue with
        // isScannedDataMatrix set to true.
        val code = "0104600141000015215wineAB"
        // The screen data gives arrival 8130, position p-141, 6 pieces both ordered and on the
        // note, and none accepted. This test inserts nothing into the database.
        val screen = DefaultMarkedAlcoholAcceptanceComponent(
            DefaultComponentContext(LifecycleRegistry().apply { resume() }),
            MarkedAlcoholAcceptanceScreenData(
                arrivalId = 8130, positionId = "p-141", plu = "4600141", name = "Вино красное сухое 0,75 л", unit = ProductUnit.ST,
                orderQuantity = 6f, tnQuantity = 6f, acceptedQuantity = 0f, positionActions = listOf("add-cis"),
                barcodeValue = code, isScannedDataMatrix = true,
            ),
        ) {}
        val cises = "/gk/api/incomings/8130/cises"
        // Opening with a scanned data matrix sends it right away. The wait ends once one piece is
        // accepted by data matrix and loading has finished.
        idleUntil { screen.state.value.position?.acceptedWithDataMatrix == 1f && !screen.state.value.isLoading }
        // A position opened this way is expected to be in CIS mode.
        assertEquals(UiMarkedAlcoholAcceptanceMode.CIS, screen.state.value.acceptanceMode)
        compose.setContent { HaloTheme { screen.Content() } }
        compose.onNodeWithText("Вино красное сухое 0,75 л").assertExists()
        // The note quantity with data matrix is expected to be 6, matching the tnQuantity given to
        // the screen.
        assertEquals(6f, screen.state.value.position?.tnWithDataMatrix)
        assertEquals(1, backend.sentTo(cises).size)
        // The single body sent must contain both the position's plu and the opening code.
        assertTrue(backend.sentTo(cises).single().let { it.contains("4600141") && it.contains(code) })

        // a data matrix of a product GK does not know: its snackbar, nothing is sent
        screen.postIntent(MarkedAlcoholAcceptanceComponent.Intent.ScanResult(UiBarcode("0109999999000011215unknown", UiBarcodeFormat.DATA_MATRIX, false)))
        // The product lookup goes to the item endpoint. The wait ends once that endpoint has been
        // asked and loading has stopped.
        idleUntil { backend.sentTo("/gk/api/item").isNotEmpty() && !screen.state.value.isLoading }
        // withTimeout limits the wait for the first message to 60 seconds. The cast fails the test
        // if that message is not a snackbar.
        val message = runBlocking { withTimeout(60_000) { screen.messages.first() } } as SnackbarMessage
        assertEquals(runBlocking { getString(Res.string.features_acceptance__product_not_found_gk) }, message.message)
        // There is still one cises request and one accepted piece, so the unknown product's data
        // matrix was neither sent nor counted.
        assertEquals(1, backend.sentTo(cises).size)
        assertEquals(1f, screen.state.value.position?.acceptedWithDataMatrix)
    }

    @Test
    fun `a marked alcohol position that GK asks a bottling date of opens its own sheet, and the entered date is saved`() {
        start()
        // GK asks the position's bottling date
        backend.standIn.data.change("incoming-positions", "id", "p-141") {
            JsonObject(it + ("affordances" to JsonArray(listOf(JsonPrimitive("enter-production-date")))))
        }
        // The screen is opened by the plain plu rather than a data matrix, with the same
        // affordance given in positionActions.
        val screen = DefaultMarkedAlcoholAcceptanceComponent(
            DefaultComponentContext(LifecycleRegistry().apply { resume() }),
            MarkedAlcoholAcceptanceScreenData(
                arrivalId = 8130, positionId = "p-141", plu = "4600141", name = "Вино красное сухое 0,75 л", unit = ProductUnit.ST,
                orderQuantity = 6f, tnQuantity = 6f, acceptedQuantity = 0f, positionActions = listOf("enter-production-date"),
                barcodeValue = "4600141", isScannedDataMatrix = false,
            ),
        ) {}
        // The sheet is expected to open without any intent once the screen has loaded.
        idleUntil { screen.enterProductionDateSlot.value.child != null }
        val sheet: MarkedAlcoholEnterProductionDate = screen.enterProductionDateSlot.value.child!!.instance
        // The sheet holds the position id and the plu that it will send.
        assertEquals("p-141" to "4600141", sheet.state.value.positionId to sheet.state.value.plu)

        sheet.postIntent(MarkedAlcoholEnterProductionDate.Intent.ProductionDateChanged(LocalDate(2026, 12, 1)))
        idleUntil { sheet.state.value.productionDate != null }
        // As in the marked product test, Apply is posted only once the date is in the sheet's
        // state.
        sheet.postIntent(MarkedAlcoholEnterProductionDate.Intent.Apply)
        val dates = "/gk/api/incomings/8130/positions/production-date"
        // Waits for the date request. The slot check right after it expects the sheet to be closed
        // by then.
        idleUntil { backend.sentTo(dates).isNotEmpty() }
        assertNull(screen.enterProductionDateSlot.value.child)
        // Exactly one request is expected, holding the plu and the date in day.month.year form.
        assertTrue(backend.sentTo(dates).single().let { it.contains("4600141") && it.contains("01.12.2026") })
    }
}
