/*
 * Tests the main list of GK's markdowns and the scan screen that deletes a markdown by its CIS,
 * against a fake server whose answers depend on two fields the tests can change. markdowns holds
 * the JSON of the markdowns the server lists, and the server's DELETE route removes those whose id
 * appears in the query, so a reload after a deletion lists fewer. cisRefused makes CIS removal
 * fail. openList starts Koin, with the use cases scoped to each component, and resumes the main
 * list. openDeleteScan opens that list too and then the scan for markdown 11, and routes from both
 * components land in one list.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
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
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.markdownDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.AddOrUpdateMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteCisFromMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownProductUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.DeleteMarkdownsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.GetProductFromGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LoadMarkdownsInGkUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.LocalDeleteMarkdownUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.usecases.UpdateMarkdownProductsUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.DefaultMarkdownMainComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.MarkdownMainComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.model.MarkdownsInGKData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.MarkdownDeleteScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.DefaultMarkdownDeleteScanComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.MarkdownDeleteScanComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Robolectric supplies the application context for Room and for the Android device object.
 */
@RunWith(RobolectricTestRunner::class)
class MarkdownListTest {

    /**
     * Both markdowns are INACTIVE and carry the "delete" affordance. Each test starts again with
     * both, because JUnit builds a new instance for every test.
     */
    private var markdowns = listOf(
        """{"markdownId":11,"markdownSapId":null,"markdownCode":"MD11","statusCode":"INACTIVE","creationDateTime":"05.03.2024 12:00:00",
           "quantity":2.0,"minMarkdownPrice":50.0,"maxMarkdownPrice":null,"markdownPrice":59.9,"markdownPercentage":33.0,"article":"3001",
           "itemName":"Йогурт","unitOfMeasureCode":"ST","regularPrice":89.9,"affordances":["delete"],"origin":null,"scanDatamatrixDeleteRequired":false}""",
        """{"markdownId":12,"markdownSapId":null,"markdownCode":"MD12","statusCode":"INACTIVE","creationDateTime":"05.03.2024 13:00:00",
           "quantity":1.0,"minMarkdownPrice":40.0,"maxMarkdownPrice":null,"markdownPrice":49.9,"markdownPercentage":37.0,"article":"3002",
           "itemName":"Кефир","unitOfMeasureCode":"ST","regularPrice":79.9,"affordances":["delete"],"origin":null,"scanDatamatrixDeleteRequired":false}""",
    )

    /**
     * Read on every CIS DELETE request, so a test that sets it before opening the scan makes every
     * CIS removal in that test fail.
     */
    private var cisRefused = false

    /** GK's markdowns not yet on sale, their (absent) photos, and GK's deletion of markdowns by id. */
    private val server = Server(
        mapOf(
            "GET api/markdowns" to { _ -> markdowns.joinToString(",", "[", "]") },
            "POST api/photos/" to { _ -> "[]" },
            "GET api/price-tags/checks" to { sent ->
                if (sent.query.contains("0104600000000017")) """[{"article":"3001","fullName":"Йогурт 2%","unitOfMeasureCode":"ST","sellingPrice":89.9}]"""
                else """[{"article":"9009","fullName":"Сыр","unitOfMeasureCode":"ST","sellingPrice":299.0}]"""
            },
            "DELETE api/markdowns/cises" to { _ -> if (cisRefused) throw Server.Refuse(HttpStatusCode.BadRequest, "КМ не удалён") else "" },
            "DELETE api/markdowns" to { sent ->
                markdowns = markdowns.filterNot { sent.query.contains("ids=" + it.substringAfter("\"markdownId\":").substringBefore(",")) }
                """{"message":null}"""
            },
        )
    )
    /**
     * This in-memory database is new for each test instance and is closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * A fixed store with id 1; save and clear do nothing, so the store never changes during a
     * test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /** The main list as the markdown root opens it, with the use cases its module scopes to it. */
    private fun openList(): DefaultMarkdownMainComponent {
        ManifestProviders.install()
        // Starts the global Koin context, so a test may open the list only once; openDeleteScan
        // relies on this call.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markdownDataModule,
                module {
                    // The use cases are declared in each component's own scope rather than as
                    // singles, so the list and the scan each get their own instances.
                    scope<DefaultMarkdownMainComponent> {
                        scoped { LoadMarkdownsInGkUseCase(get()) }
                        scoped { DeleteCisFromMarkdownUseCase(get()) }
                        scoped { DeleteMarkdownsUseCase(get()) }
                        scoped { DeleteMarkdownProductUseCase(get()) }
                        scoped { UpdateMarkdownProductsUseCase(get()) }
                        scoped { LocalDeleteMarkdownUseCase(get()) }
                        scoped { GetProductFromGkUseCase(get()) }
                        scoped { AddOrUpdateMarkdownProductUseCase(get()) }
                    }
                    // The scan needs only the delete, price-check and CIS-removal use cases.
                    scope<DefaultMarkdownDeleteScanComponent> {
                        scoped { DeleteMarkdownsUseCase(get()) }
                        scoped { GetProductFromGkUseCase(get()) }
                        scoped { DeleteCisFromMarkdownUseCase(get()) }
                    }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All four named clients use the one fake server, so every request is answered
                    // from the map and recorded in server.sent.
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
        // routes is declared below, but it is set when the test instance is created, before any
        // test calls openList.
        val list = DefaultMarkdownMainComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it })
        // Resuming the lifecycle lets the list start; the tests then wait for its two markdowns
        // with idleUntil.
        lifecycle.resume()
        return list
    }

    /**
     * Typed Any because the routes of both the list and the scan are collected here.
     */
    private val routes = mutableListOf<Any>()

    /** The scan that deletes a markdown whose CIS must be scanned, as the list opens it for markdown 11. */
    private fun openDeleteScan(): DefaultMarkdownDeleteScanComponent {
        // Starts Koin through openList, which also opens and resumes a list component and so sends
        // its own GET request for the markdowns.
        openList()
        val lifecycle = LifecycleRegistry()
        // Markdown 11 with PLU 3001 is the yoghurt, the markdown the CIS "0104600000000017"
        // matches in the price-check route.
        val scan = DefaultMarkdownDeleteScanComponent(
            MarkdownDeleteScanData(markdownId = 11, productPlu = "3001", productName = "Йогурт"),
            DefaultComponentContext(lifecycle),
            onRoute = { routes += it },
        )
        lifecycle.resume()
        return scan
    }

    /**
     * Returns an empty list unless the list state is Success, so a wait on its size also waits for
     * loading to finish.
     */
    private fun DefaultMarkdownMainComponent.shown() =
        (state.value.markdownsInGKData as? MarkdownsInGKData.Success)?.markdowns.orEmpty()

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the list shows GK's markdowns not yet on sale with their prices`() {
        val list = openList()
        // Waits for both markdowns to appear, because loading runs after the lifecycle is resumed.
        idleUntil { list.shown().size == 2 }

        val (yoghurt, kefir) = list.shown()
        assertEquals("Йогурт", yoghurt.name)
        // priceBefore comes from regularPrice 89.9 and priceAfter from markdownPrice 59.9, not
        // from the price check.
        assertEquals(89.9f, yoghurt.priceBefore)
        assertEquals(59.9f, yoghurt.priceAfter)
        assertEquals("3002", kefir.plu)
        // single also proves that the list asked for the markdowns only once.
        assertTrue(server.sent.single { it.path == "api/markdowns" }.query.contains("statusCode=INACTIVE"))
    }

    @Test
    fun `markdowns chosen by a long press are deleted in GK once confirmed and the list reloads`() {
        val list = openList()
        idleUntil { list.shown().size == 2 }

        // selectionMode is checked right away, without waiting, so the long press must switch it
        // on synchronously.
        list.postIntent(Intent.MarkdownInGKLongClick(11))
        assertTrue(list.state.value.selectionMode)
        list.postIntent(Intent.DeleteClick)
        // Deleting needs confirmation first; the test clicks the positive button on the dialog's
        // component instead of through the UI.
        idleUntil { list.dialog.value.child?.instance is DialogHostComponent.Child.Confirmation }
        (list.dialog.value.child!!.instance as DialogHostComponent.Child.Confirmation).component.onPositiveButtonClicked()
        // The reload after the deletion lists only kefir, because the server's DELETE route
        // removed 11 from markdowns.
        idleUntil { list.shown().size == 1 }

        // Exactly one DELETE was sent, with only the chosen id in its query.
        assertEquals("ids=11", server.sent.single { it.method == "DELETE" }.query)
        assertEquals(listOf("Кефир"), list.shown().map { it.name })
        // Selection mode is switched off again after the deletion.
        assertEquals(false, list.state.value.selectionMode)
    }

    @Test
    fun `scanning the CIS of the markdown's product removes the CIS and the markdown in GK`() {
        val scan = openDeleteScan()

        // This code makes the price check answer article 3001, the PLU of the markdown being
        // deleted.
        scan.postIntent(MarkdownDeleteScanComponent.Intent.ScanResult(UiBarcode("0104600000000017", UiBarcodeFormat.DATA_MATRIX)))
        idleUntil { MarkdownDeleteScanComponent.Route.Success in routes }

        // The CIS is sent as a DELETE with markdownId=11 in the query and the code in the body as
        // a JSON string.
        val cis = server.sent.single { it.path == "api/markdowns/cises" }
        assertTrue(cis.query.contains("markdownId=11"))
        assertEquals("\"0104600000000017\"", cis.body)
        // The markdown itself is then deleted by id through a separate DELETE.
        assertEquals("ids=11", server.sent.single { it.method == "DELETE" && it.path == "api/markdowns" }.query)
    }

    @Test
    fun `a CIS of another product deletes nothing`() {
        val scan = openDeleteScan()

        // For any code other than the yoghurt's, the price check answers article 9009, which is
        // not the markdown's PLU 3001, so only a dialog appears.
        scan.postIntent(MarkdownDeleteScanComponent.Intent.ScanResult(UiBarcode("0104600000000099", UiBarcodeFormat.DATA_MATRIX)))
        idleUntil { scan.dialogSlot.value.child != null }

        // No DELETE of any kind was sent, neither for the CIS nor for the markdown.
        assertTrue(server.sent.none { it.method == "DELETE" })
        assertTrue(routes.isEmpty())
    }

    @Test
    fun `a CIS that GK fails to remove leaves the markdown in place`() {
        // Set before the scan opens, so the first CIS removal already fails with a 400 refusal.
        cisRefused = true
        val scan = openDeleteScan()

        scan.postIntent(MarkdownDeleteScanComponent.Intent.ScanResult(UiBarcode("0104600000000017", UiBarcodeFormat.DATA_MATRIX)))
        // Waits until the CIS request has been sent and the scan has left its scanned state again.
        idleUntil { server.sent.any { it.path == "api/markdowns/cises" } && !scan.state.value.isScanned }
        // Keeps idling for one more second, so that a markdown DELETE, if one were sent after the
        // failure, would be recorded before the checks below.
        val settled = System.currentTimeMillis() + 1_000
        idleUntil { System.currentTimeMillis() > settled }

        assertTrue(server.sent.none { it.method == "DELETE" && it.path == "api/markdowns" })
        assertTrue(routes.isEmpty())
        // The server's list still holds both markdowns, because its markdown DELETE route never
        // ran.
        assertEquals(2, markdowns.size)
    }
}
