/*
 * Runs the markdown pre-detail scan component end to end under Robolectric, with real markdown
 * data and presentation modules wired through Koin. A fake Server answers the price-check request,
 * and an in-memory Room database and fixed store back the graph. Every route the component emits
 * through onRoute is collected in a list. Each test calls openScan, posts one barcode intent,
 * waits with idleUntil for a route or a dialog, then checks it. tearDown stops Koin and closes the
 * database, so the next test starts its own graph on its own database.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__product_сan_not_be_discounted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.jetbrains.compose.resources.getString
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
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.markdownDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.markdownPresentationModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownPreDetailScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail.DefaultMarkdownPreDetailScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.preDetail.MarkdownPreDetailScanComponent
import ru.x5.dalnetra.testing.ManifestProviders

/** The scan that starts a markdown: the scanned product, checked against GK, opens the markdown's detail. */
@RunWith(RobolectricTestRunner::class)
class MarkdownScanTest {

    /** GK's price check: a yoghurt that may be marked down, a bag with no selling price. */
    private val server = Server(
        mapOf(
            "GET api/price-tags/checks" to { sent ->
                if (sent.query.contains("3001")) {
                    """[{"article":"3001","fullName":"Йогурт 2%","unitOfMeasureCode":"ST","stock":6,"regularPrice":89.9,"sellingPrice":89.9,
                        "minMarkdownPrice":40.0,"createMarkdownAllowed":true,"merchandiseGroupUI2Id":"MG01","merchandiseGroupUI2Name":"Молочные"}]"""
                } else {
                    """[{"article":"3009","fullName":"Пакет","unitOfMeasureCode":"ST","stock":100,"regularPrice":0,"sellingPrice":0,
                        "createMarkdownAllowed":true,"merchandiseGroupUI2Id":"MG09","merchandiseGroupUI2Name":"Пакеты"}]"""
                }
            },
        )
    )
    /**
     * Built when the test instance is created; JUnit makes a new instance for each test method, so
     * no test sees another's rows. DatabaseConstructor::initialize is handed to Room as the
     * factory.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Filled by the component's onRoute callback in emission order. The first test expects exactly
     * one MarkdownDetail here, and the second expects the list to stay empty.
     */
    private val routes = mutableListOf<MarkdownPreDetailScanComponent.Route>()

    /**
     * Gives StoreInfoStorage one fixed store. get and flow always yield the same StoreInfo, and
     * clear and save do nothing, so the store cannot change during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * The order is required: manifest providers first, then Koin, then the component, then resume.
     * The component is given no dependencies through its constructor, so the Koin context has to
     * be running before it is built. Starting Koin a second time without stopKoin in between would
     * fail, which is why tearDown stops it.
     */
    private fun openScan(): DefaultMarkdownPreDetailScanComponent {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markdownDataModule,
                errorHandlerModule,
                markdownPresentationModule,
                module {
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All four named HTTP clients come from the same fake server. The route keys
                    // in its map decide which requests get an answer, whichever client sends them.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<StoreInfoStorage> { Store }
                },
            )
        }
        val lifecycle = LifecycleRegistry()
        // MarkdownPreDetailScanData is used with its defaults, and onRoute appends each route to
        // the routes list for the assertions.
        val scan = DefaultMarkdownPreDetailScanComponent(MarkdownPreDetailScanData(), DefaultComponentContext(lifecycle), onRoute = { routes += it })
        // Resumed only after construction, so the component's lifecycle-bound work starts with
        // every dependency already resolved.
        lifecycle.resume()
        return scan
    }

    @After
    fun tearDown() {
        // Koin is stopped before the database is closed, so no Koin-held object is left pointing
        // at a live database after the test.
        stopKoin()
        database.close()
    }

    @Test
    fun `a scanned product that may be marked down opens the markdown's detail with its GK prices`() {
        val scan = openScan()

        // The query contains "3001", so the server's first branch answers: selling price 89.9,
        // minimum markdown price 40.0, createMarkdownAllowed true.
        scan.postIntent(MarkdownPreDetailScanComponent.Intent.NewBarcode(UiBarcode("3001", UiBarcodeFormat.EAN_13)))
        idleUntil { routes.isNotEmpty() }

        // single() fails if more or fewer than one route was emitted, and the cast fails if the
        // route is not MarkdownDetail.
        val product = (routes.single() as MarkdownPreDetailScanComponent.Route.MarkdownDetail).markdownTypedProduct
        assertTrue(product is MarkdownTypedProduct.PieceProduct)
        assertEquals("3001", product.product.plu)
        // The JSON number 89.9 comes through as the Float 89.9f, and 40.0 as 40.0f.
        assertEquals(89.9f, product.product.sellingPrice)
        assertEquals(40.0f, product.product.minMarkdownPrice)
    }

    @Test
    fun `a product without a selling price is refused and opens nothing`() {
        val scan = openScan()

        // Any query without "3001" falls to the else branch, so 3009 gets the bag whose regular
        // and selling prices are both 0.
        scan.postIntent(MarkdownPreDetailScanComponent.Intent.NewBarcode(UiBarcode("3009", UiBarcodeFormat.EAN_13)))
        // A refusal shows up in the dialog slot rather than as a route, so the wait is on the
        // slot's child.
        idleUntil { scan.dialogSlot.value.child != null }

        // The cast fails unless the dialog's configuration is DialogConfig.Empty.
        val refusal = scan.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty
        // getString is a suspending call, so runBlocking resolves the resource text to compare
        // with the dialog title.
        assertEquals(runBlocking { getString(Res.string.markdown__product_сan_not_be_discounted) }, refusal.title)

        assertTrue(routes.isEmpty())
        // The loading flag has to be cleared once the refusal is shown, not left on after the
        // failed check.
        assertEquals(false, scan.state.value.isLoading)
    }
}
