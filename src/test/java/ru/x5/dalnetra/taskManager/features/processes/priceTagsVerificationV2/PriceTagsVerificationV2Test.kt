/*
 * Drives price-tag verification v2 through its Decompose root component under Robolectric, against
 * a TestBackend that serves route data and records requests. `open` installs manifest providers,
 * starts the backend with the feature's modules plus test bindings, builds the root on a shared
 * lifecycle and resumes it. Tests then read the active child of the root stack, post intents to it
 * and poll with idleUntil until its state settles. The three tests cover opening an existing
 * verification and queueing a tag, making a verification by scanning, and printing a missing tag
 * in a chosen layout size. tearDown destroys the lifecycle before closing the backend and the
 * database.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2

import android.content.Context
import android.os.Looper
import backend.standin.text
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.platform.common.features.printV2.priceTags.printV2PriceTagsModule
import ru.x5.dalnetra.platform.core.scan.hardware.base.reader.HardwareBarcodeReader
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.PriceTagsVerificationScannerComponent
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.PriceTagsVerificationDocumentComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.document.model.UiVerifyPricePosition.VerificationStatus
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.list.PriceTagsVerificationListComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root.DefaultPriceTagsVerificationV2RootComponent
import ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.root.PriceTagsVerificationV2RootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** Price tags verification v2 as the task manager opens it, over the backend stand-in: the open verifications and a document's positions. */
@RunWith(RobolectricTestRunner::class)
class PriceTagsVerificationV2Test {

    /**
     * Assigned in open, so tearDown throws if a test never called open.
     */
    private lateinit var backend: TestBackend
    /**
     * The root is created on this registry, so destroying it in tearDown ends every child
     * component the test reached.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Unconfined runs a launched collector in the caller's thread up to its first suspension. A
     * collector launched here is therefore subscribed before launch returns and misses no effect
     * posted afterwards.
     */
    private val collector = CoroutineScope(Dispatchers.Unconfined)

    /** The camera device here has no hardware reader: codes come in as the scanner's intents. */
    private object NoReader : HardwareBarcodeReader {
        // Emits nothing and reports itself inactive, so every barcode reaches the scanner only
        // through posted intents.
        override val eventsFlow = emptyFlow<HardwareBarcodeReader.Event>()
        override fun isActive() = false
        override fun startReading() = Unit
        override fun stopReading() = Unit
    }

    /**
     * Returns one fixed store from both get and flow. clear and save do nothing, so the value
     * never changes during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    private object NoTracker : ErrorTracker {
        // Both overloads return the same fixed id and record nothing.
        override suspend fun sendError(message: String) = "err-1"
        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "err-1"
    }

    /**
     * Every analytics call is dropped.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    private fun open(): DefaultPriceTagsVerificationV2RootComponent {
        // Installed before any component is built.
        ManifestProviders.install()
        // The backend takes the modules it starts. The inline module binds the in-memory database
        // and replaces telemetry, analytics, error tracking, the hardware reader and store info
        // with the local objects.
        backend = TestBackend(
                databaseModule,
                productsCommonDataModule,
                priceTagsVerificationV2Module,
                module {
                    single<Database> { database }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<Analytics> { NoAnalytics }
                    // The real ErrorHandler, built over the tracker that records nothing.
                    single { ErrorHandler(NoTracker) }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<HardwareBarcodeReader> { NoReader }
                    single<StoreInfoStorage> { Store }
                },
                printV2PriceTagsModule,
                taskManagerErrorHandlerModule,
        )
        // onPrintSettings and onBack do nothing, so leaving the feature is not followed.
        val root = DefaultPriceTagsVerificationV2RootComponent(DefaultComponentContext(lifecycle), onPrintSettings = {}, onBack = {})
        // Resumed only after the root exists, so the list's start-up work, such as loading the
        // documents, begins with the root already built.
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        // the screens end before the backend, Koin and the database that they reach: a screen
        // left running would meet its closed Koin scope in the next test
        lifecycle.destroy()
        // Stops any snackbar collector a test launched, after the screens are gone.
        collector.cancel()
        backend.close()
        database.close()
    }

    @Test
    fun `an open verification is opened from the list, and its wrong tag goes to the print queue`() {
        val root = open()
        val list = (root.stack.active.instance as Child.PriceTagsVerificationList).component
        // Waits both for V-501 to appear and for loading to end, so the next assertion sees the
        // whole list.
        idleUntil { list.state.value.documents.any { it.documentNumber == "V-501" } && !list.state.value.isLoading }
        // Two open documents come from the backend data in this order: V-501 with two positions
        // and V-502 with one.
        assertEquals(listOf("V-501" to 2, "V-502" to 1), list.state.value.documents.map { it.documentNumber to it.positionCount })

        // The click pushes the document screen onto the root stack, and the next line waits until
        // it is on top.
        list.postIntent(PriceTagsVerificationListComponent.Intent.DocumentClick("V-501"))
        idleUntil { root.stack.active.instance is Child.PriceTagsVerificationDocument }
        val document = (root.stack.active.instance as Child.PriceTagsVerificationDocument).component
        // Positions load after the document screen opens, so their count is polled before they are
        // read.
        idleUntil { document.state.value.positions.size == 2 }

        val positions = document.state.value.positions
        // the tags to print come first
        assertEquals(
            listOf("Хлеб белый нарезной 400 г" to VerificationStatus.PRINT_AND_REPLACE, "Молоко питьевое 3,2% 930 мл" to VerificationStatus.CORRECT),
            positions.map { it.name to it.status },
        )
        // pluCount matches the two positions listed.
        assertEquals("V-501" to 2, document.state.value.documentNumber to document.state.value.pluCount)

        // single() fails unless exactly one position has PLU 3004567.
        val bread = positions.single { it.plu == "3004567" }
        // The position is selected first, and the following intent adds every selected position to
        // the print queue.
        document.postIntent(PriceTagsVerificationDocumentComponent.Intent.ToggleSelection(bread.id))
        document.postIntent(PriceTagsVerificationDocumentComponent.Intent.AddSelectedPositions)
        // The bread is the only selected position, so the queue grows to exactly one.
        idleUntil { document.state.value.printQueueSize == 1 }
        // Adding to the queue clears the selection.
        assertEquals(emptySet<String>(), document.state.value.selectedPositionIds)
    }

    @Test
    fun `a new verification is made by scanning a tag, and a wrong tag goes to the print queue`() {
        val root = open()
        val list = (root.stack.active.instance as Child.PriceTagsVerificationList).component
        // The create intent is posted only once the list has finished loading.
        idleUntil { !list.state.value.isLoading }
        list.postIntent(PriceTagsVerificationListComponent.Intent.CreateDocument)
        idleUntil { root.stack.active.instance is Child.PriceTagsVerificationScanner }
        val scanner = (root.stack.active.instance as Child.PriceTagsVerificationScanner).component
        val snackbars = mutableListOf<SnackbarProperties>()
        // Null effects are skipped, and the collector starts before the barcode is posted so that
        // the scan's snackbar is caught.
        collector.launch { scanner.snackbarEffect.collect { if (it != null) snackbars += it } }

        // the bread's tag shows another price than the till
        scanner.postIntent(PriceTagsVerificationScannerComponent.Intent.NewBarcode(UiBarcode("2900000300455", UiBarcodeFormat.EAN_13)))
        // Waits for both the scanned-tag counter to reach 1 and a snackbar to arrive, because the
        // two can come in either order.
        idleUntil { scanner.state.value.counterPriceTag == 1 && snackbars.isNotEmpty() }

        // no mobile printer is on: the tag is queued for printing
        assertEquals(SnackbarProperties.Type.SUCCESS, snackbars.single().type)
        // The last object in the backend's "price-tag-verifications" collection is the one this
        // scan created.
        val made = backend.standIn.data.objects("price-tag-verifications").last()
        assertEquals(
            listOf("3004567" to "PRICE_TAG_INCORRECT"),
            made["positions"]!!.jsonArray.map { it.jsonObject.text("article") to it.jsonObject.text("verificationStatus") },
        )
        // The verification was created with a POST to a path ending in "price-tags/verifications".
        assertTrue(backend.standIn.requests.any { it.method == "POST" && it.path.endsWith("price-tags/verifications") })
    }

    @Test
    fun `a missing tag is printed in the second size picked for it`() {
        val root = open()
        // the kefir's tag is missing from the shelf; its layout comes in two sizes
        backend.standIn.data["price-tag-verification-tags"] = Json.parseToJsonElement(
            """{"2900000300981": {"item": {"verificationStatus": "PRICE_TAG_MISSING", "article": "3009812", "barcode": "2900000300981",
              "itemName": "Кефир 2,5% 900 г", "unitOfMeasureCode": "ST", "stock": 12.0, "sellingPrice": 89.9, "regularPrice": 99.9,
              "assortmentType": null, "customerChoice": null, "promo": null, "affordances": "print", "printCopiesCount": null,
              "layouts": [{"code": "Small", "name": "Малый", "defaultFlag": true, "sizes": [
                {"code": "Small", "name": "Малый 58x40", "defaultFlag": true}, {"code": "Small_max", "name": "Малый макс", "defaultFlag": false}]}]},
              "message": null}}""",
        )
        val list = (root.stack.active.instance as Child.PriceTagsVerificationList).component
        idleUntil { !list.state.value.isLoading }
        list.postIntent(PriceTagsVerificationListComponent.Intent.CreateDocument)
        idleUntil { root.stack.active.instance is Child.PriceTagsVerificationScanner }
        val scanner = (root.stack.active.instance as Child.PriceTagsVerificationScanner).component

        scanner.postIntent(PriceTagsVerificationScannerComponent.Intent.NewBarcode(UiBarcode("2900000300981", UiBarcodeFormat.EAN_13)))
        // The missing-tag status opens a dialog in the scanner's dialog slot.
        idleUntil { scanner.dialogSlot.value.child != null }
        // Next opens the sizes of the tag's layout
        (scanner.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Error).buttons.last().onClick()
        idleUntil { scanner.layoutSelectionBottomSheetSlot.value.child != null }
        val sizes = scanner.layoutSelectionBottomSheetSlot.value.child!!.instance
        // Sizes are listed in the JSON's order, so index 0 is Small and index 1 is Small_max.
        assertEquals(listOf("Small", "Small_max"), sizes.layouts.map { it.code })

        // Index 1 picks Small_max, not the default size.
        sizes.onPrintClick(1)
        // Runs the tasks queued on the main looper, so work the click posted there runs before the
        // polling starts.
        shadowOf(Looper.getMainLooper()).idle()
        idleUntil { !scanner.state.value.isLoading }

        // Collects the bodies sent to the print path; the test needs at least one.
        val print = backend.sentTo("/gk/pricing-service/prices/print")
        assertTrue(print.isNotEmpty())
        // The first body is a JSON array with one element, and that element's
        // priceChangePrintTasks are read.
        val tasks = Json.parseToJsonElement(print.first()).jsonArray.single().jsonObject["priceChangePrintTasks"]!!.jsonArray.map { it.jsonObject }
        // One print task for article 3009812 carries the picked layout Small_max.
        assertEquals(
            listOf("3009812" to "Small_max"),
            tasks.map { it["priceChangeId"]!!.jsonObject.text("article") to it.text("layout") },
        )
    }
}
