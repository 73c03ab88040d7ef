/*
 * Opens DefaultCommonScannerRootComponent on a single-scan route under Robolectric and checks how
 * it navigates through product, not-found, layout-picker and planogram-printing flows. Koin wires
 * the real data and presentation modules to an in-memory Room database and to a Server whose
 * canned answers are keyed by method and path, and every named HTTP client points at that server.
 * Each test calls openScanned once, waits on component state with idleUntil, and then checks the
 * state together with the requests recorded in server.sent. The fields are shared: server,
 * database and the closed counter bumped by onBack; tearDown stops Koin and closes the database.
 */
package ru.x5.dalnetra.taskManager.features.commonScanner

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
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
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.attachment.data.attachmentCommonDataModule
import ru.x5.dalnetra.aura.common.features.attachments.data.attachmentDataModule
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.component.PrintAttachmentsComponent
import ru.x5.dalnetra.aura.common.features.print.attachments.presentation.printAttachmentsPresentationModule
import ru.x5.dalnetra.aura.common.features.print.priceTag.data.printPriceTagDataModule
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.model.UiLayoutType
import ru.x5.dalnetra.aura.common.scan.base.BarcodeFormat
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.components.CommonScannerRoute
import ru.x5.dalnetra.taskManager.features.commonScanner.components.DefaultCommonScannerRootComponent
import ru.x5.dalnetra.taskManager.features.commonScanner.presentation.components.SingleScanComponent
import ru.x5.dalnetra.taskManager.features.products.movements.data.productsMovementsDataModule
import ru.x5.dalnetra.taskManager.features.products.placement.planogramPlacementModule
import ru.x5.dalnetra.taskManager.features.products.placement.presentation.component.PlanogramPlacementComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * JUnit builds a fresh instance of the class for each test method, so every test gets its own
 * Server, its own database and a closed count starting at zero. In the server map, the price check
 * answers only a query containing 4600000000017; any other barcode gets an empty list, which the
 * not-found test relies on.
 */
@RunWith(RobolectricTestRunner::class)
class CommonScannerTest {

    /** GK's price check of the scanned barcode, the store's item with its stacks and GK's movements of the item. */
    private val server = Server(
        mapOf(
            "GET api/price-tags/checks" to { sent ->
                if (sent.query.contains("4600000000017")) {
                    """[{"barcode_id":"4600000000017","article":"3002","fullName":"Кефир","unitOfMeasureCode":"ST","stock":5,"sellingPrice":79.99,"regularPrice":89.99}]"""
                } else "[]"
            },
            "POST api/items/" to { _ ->
                """{"id":"i-1","plu":"3002","name":"Кефир","photos":null,"price":79.9,"old_price":null,"days_to_markdown":2,"unit":"ST",
                   "item_stacks":[{"id":"s-1","item":"i-1","dateExpire":"2026-12-20","supplyNumber":null,"quantity":3,"statusTask":null}],
                   "status_price_tag_v3":null,"scan_sub_type":null}"""
            },
            "GET api/items//planograms/" to { _ ->
                """[{"id":"pl-1","name":"Молочка","merch_code":null,"updated_at":null,
                   "attachments":[{"id":"a-1","name":"Схема","url":"https://files.example/pl-1.pdf","mime":"application/pdf"}],
                   "segments":[{"number":1,"positions":[{"item_id":"i-1","plu":"3002","face_width":1,"face_height":1,"shelf_number":1,"actual_number":1}]}]}]"""
            },
            "GET pl-1.pdf" to { _ -> "%PDF-1.4" },
            "POST api/printers/print" to { _ -> "" },
            "GET api/items/3002/movements" to { _ ->
                """[{"dateTime":"14.12.2026 10:00:00","type":"SALE","comment":null,"quantity":2,"resultStock":5,"unitOfMeasureCode":"ST","sellingPrice":79.9,"promoType":null}]"""
            },
        )
    )
    /**
     * The in-memory database is built when the test instance is constructed and bound into Koin
     * below, so every module resolves this same instance; tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Counts onBack calls, and the not-found test waits for exactly one.
     */
    private var closed = 0

    /**
     * Error reports return a fixed identifier and are not sent anywhere.
     */
    private object NoTracker : ErrorTracker {
        override suspend fun sendError(message: String) = "err-1"
        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "err-1"
    }

    /**
     * Analytics calls are accepted and dropped.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /** The scanner as the task manager opens it for a barcode scanned on its main screen. */
    private fun openScanned(barcode: String): DefaultCommonScannerRootComponent {
        ManifestProviders.install()
        // Koin is started inside the helper, so each test may call openScanned only once; a second
        // call before tearDown would start Koin again and throw.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                productsMovementsDataModule,
                printSettingsDataModule,
                printPriceTagDataModule,
                attachmentDataModule,
                printAttachmentsPresentationModule,
                attachmentCommonDataModule,
                planogramPlacementModule,
                commonScannerModule,
                module {
                    // The recorder is the shared NoTelemetry object, unlike the acceptance test,
                    // which declares its own.
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<Analytics> { NoAnalytics }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // Both the user storage and the permission use case are built over a stored
                    // user of null.
                    single<UserInfoStorage> { StoredUser(null) }
                    single { HasPermissionUseCase(StoredUser(null)) }
                    // Every feature flag reads as off, whatever default the caller passes.
                    single<FeatureFlags> {
                        object : FeatureFlags {
                            override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = false
                        }
                    }
                    // All five named clients come from the same server, so whichever qualifier a
                    // module injects, its requests are answered from the map above and show up in
                    // server.sent.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("AuraGkHttpPublicApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single<Context> { ApplicationProvider.getApplicationContext() }
                    single { ErrorHandler(NoTracker) }
                    // The user holds none of the single scan's optional permissions.
                    single<UserPermissionsRepository> {
                        // The one-shot check and the observed flow both report false, so either
                        // way the screen sees no permission.
                        object : UserPermissionsRepository {
                            override suspend fun isAllowed(permission: String) = false
                            override fun observeIsAllowed(permission: String): Flow<Boolean> = flowOf(false)
                        }
                    }
                },
            )
        }
        // The lifecycle is kept separate so it can be resumed at the end, after the root and its
        // first child exist.
        val lifecycle = LifecycleRegistry()
        // Only onBack has an effect here; the other routes the scanner can open are no-ops, since
        // no test follows them.
        val root = DefaultCommonScannerRootComponent(
            componentContext = DefaultComponentContext(lifecycle),
            route = CommonScannerRoute.SingleScan(barcode, BarcodeFormat.EAN_13),
            openMarkdownDetail = {},
            openWriteOff = {},
            openMarkdownIndigoCreateApplication = {},
            openSgMarkdown = {},
            openLocalStocktaking = { _, _ -> },
            onBack = { closed++ },
        )
        lifecycle.resume()
        return root
    }

    /**
     * Casts the top of the stack, so it throws if any other child is active; call it only right
     * after opening or after returning to the single scan.
     */
    private fun DefaultCommonScannerRootComponent.singleScan() =
        (stack.active.instance as CommonScannerRootComponent.Child.SingleScan).component

    @After
    fun tearDown() {
        // Koin is stopped before the database it holds is closed.
        stopKoin()
        database.close()
    }

    @Test
    fun `a scanned barcode shows its product from GK with the store's stacks and its movements`() {
        // This barcode is the one the price-check handler answers with the item Кефир.
        val scan = openScanned("4600000000017").singleScan()
        // Waiting for the movements waits for the last of the loads, since they are requested by
        // the article that the product lookup returns.
        idleUntil { scan.state.value.uiMovement?.movements?.isNotEmpty() == true }

        val product = scan.state.value.product!!.item
        assertEquals("Кефир", product.name)
        // The article 3002 from the price check becomes the card's plu, and the later item and
        // movement requests use it.
        assertEquals("3002", product.plu)
        // the card's price row: GK's selling price with the regular one struck, and no price warning
        assertEquals(79.99f to 89.99f, product.currentPrice to product.oldPrice)
        // The selling price is flagged as correct, and the card has no DataMatrix.
        assertTrue(product.isSellingPriceCorrect && !product.hasDataMatrix)
        // The movements handler returns a single SALE entry.
        assertEquals(1, scan.state.value.uiMovement!!.movements.size)
        // The store item is posted with the article in its body.
        assertTrue(server.sent.any { it.path == "api/items/" && it.body.contains("3002") })
    }

    @Test
    fun `a barcode GK does not know shows the not-found alert, which closes the scanner`() {
        // The price-check query does not contain this barcode, so the server answers with an empty
        // list.
        val root = openScanned("4600000000099")
        val scan = root.singleScan()
        idleUntil { scan.dialog.value.child?.instance is DialogHostComponent.Child.Alert }

        val alert = (scan.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component
        assertEquals("Product not found gk", alert.message.trim())
        // The alert's single button closes the whole scanner through onBack, which the counter
        // records.
        alert.onButtonClicked()
        idleUntil { closed == 1 }
    }

    @Test
    fun `a layout picked from the single scan is handed back to it and preselected when the picker opens again`() {
        val root = openScanned("4600000000017")
        val scan = root.singleScan()
        // Every call posts LayoutSelectionClick and pushes a new picker, so calling it twice below
        // opens the picker twice.
        fun picker(): LayoutSelectionComponent {
            scan.postIntent(SingleScanComponent.Intent.LayoutSelectionClick)
            idleUntil { root.stack.active.instance is CommonScannerRootComponent.Child.LayoutSelection }
            return (root.stack.active.instance as CommonScannerRootComponent.Child.LayoutSelection).component
        }
        // Choosing a layout pops the picker and returns to the single scan, which is what the next
        // wait checks.
        picker().postIntent(LayoutSelectionComponent.Intent.LayoutClick("A4", UiLayoutType.A4))
        idleUntil { root.stack.active.instance is CommonScannerRootComponent.Child.SingleScan }

        // The reopened picker shows A4 already chosen, so the choice was handed back to the single
        // scan and passed to the new picker.
        assertEquals(UiLayoutType.A4, picker().state.value.selectedLayoutType)
    }

    @Test
    fun `a planogram printed from the placement is reported on the placement once its print screen closes`() {
        val root = openScanned("4600000000017")
        val scan = root.singleScan()
        // The scan is allowed to finish loading first, so the placement opens for a loaded
        // product.
        idleUntil { scan.state.value.uiMovement?.movements?.isNotEmpty() == true }
        scan.postIntent(SingleScanComponent.Intent.PlacementClick)
        idleUntil { root.stack.active.instance is CommonScannerRootComponent.Child.PlanogramPlacement }
        val placement = (root.stack.active.instance as CommonScannerRootComponent.Child.PlanogramPlacement).component
        // The planogram pl-1 comes from the planograms handler, and its attachment is what gets
        // printed.
        idleUntil { placement.state.value.planogram != null }

        // Printing the planogram pushes the print-attachment screen on top of the placement.
        placement.postIntent(PlanogramPlacementComponent.Intent.PrintPlanogramClick)
        idleUntil { root.stack.active.instance is CommonScannerRootComponent.Child.PrintAttachment }
        (root.stack.active.instance as CommonScannerRootComponent.Child.PrintAttachment).component
            .postIntent(PrintAttachmentsComponent.Intent.PrintClick("Office"))

        // The success snackbar appears on the placement only after the print screen has closed and
        // reported back.
        idleUntil { placement.snackbarEffect.value?.type == SnackbarProperties.Type.SUCCESS }
        // The print request reached the server's print path.
        assertTrue(server.sent.any { it.path == "api/printers/print" })
    }
}
