/*
 * Drives the expiration-dates screens through their Decompose components against one in-process
 * Server and an in-memory database. start() builds the Koin graph from the real data and
 * presentation modules plus test bindings. openList() or openExpirationDates() then creates a
 * component on a fresh lifecycle and resumes it. Tests wait with idleUntil for state to settle,
 * post intents, and check the component state, the routes the list reports, the requests the
 * Server saw, or the write-off data handed out of the root. tearDown stops Koin and closes the
 * database after each test.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ExpirationDateProductInfoComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ProductInfoDataState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.DefaultExpirationDateRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.ExpirationDatesRootComponent.Child
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.writeOffDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffDocumentPositionScreenData
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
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
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.data.expirationDatesDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.DefaultExpirationDateProductListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root.ExpirationDateProductRoute
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.expirationDatesPresentationModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.markingCheckDataModule
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class ExpirationDatesListTest {

    /** The user's categories (dairy is theirs, bread is not) and GK's shelf-life check of the dairy group. */
    private val server = Server(
        mapOf(
            "GET api/categories/check-expiration/" to { _ ->
                """[{"code":"MG01","id":1,"is_user_category":true,"name":"Молочные"},{"code":"MG02","id":2,"is_user_category":false,"name":"Хлеб"}]"""
            },
            "GET api/stocks/shelf-life-check" to { _ ->
                """{"pageCount":1,"message":null,"data":[
                   {"markFlag":false,"merchandiseGroupId":"MG01","merchandiseGroupName":"Молочные","name":"Йогурт","itemId":"3001",
                    "regularPrice":99.9,"sellingPrice":89.9,"stock":12,"uomCode":"ST",
                    "shelflifeBatches":[{"action":"WRITE-OFF","quantity":2,"shelfLifeDateTime":"2024-03-05T00:00:00"}]},
                   {"markFlag":false,"merchandiseGroupId":"MG01","merchandiseGroupName":"Молочные","name":"Кефир","itemId":"3002",
                    "regularPrice":79.9,"sellingPrice":79.9,"stock":5,"uomCode":"ST",
                    "shelflifeBatches":[{"action":"MARKDOWN","quantity":3,"shelfLifeDateTime":"2024-03-07T00:00:00"}]}]}"""
            },
            "GET api/price-tags/checks" to { sent ->
                when {
                    // A query carrying barcode 4600000000017 resolves to article 3002, which the
                    // scan test expects as the opened product.
                    sent.query.contains("4600000000017") -> """[{"barcode_id":"4600000000017","article":"3002","fullName":"Кефир"}]"""
                    // Checked after the barcode, so a query naming both would get the barcode
                    // answer. Any other query, an unknown barcode included, falls through to the
                    // empty array.
                    sent.query.contains("itemIds=3001") -> """[{"article":"3001","merchandiseGroupUI2Name":"Молочные"}]"""
                    else -> "[]"
                }
            },
            "GET api/stocks/shelf-life-check/3001" to { _ ->
                """{"markFlag":false,"merchandiseGroupId":"MG01","merchandiseGroupName":"Молочные","name":"Йогурт","itemId":"3001",
                   "regularPrice":99.9,"sellingPrice":89.9,"stock":12,"uomCode":"ST",
                   "shelflifeBatches":[{"action":"WRITE-OFF","quantity":2,"shelfLifeDateTime":"05.03.2024 00:00:00"}]}"""
            },
            "GET api/write-offs" to { _ -> "[]" },
            "POST api/write-offs" to { _ -> """{"id":77,"reason":{"code":"963","name":"Потери по истеч. срока годности"}}""" },
            "POST api/write-offs/item-searches" to { _ ->
                """[{"article":"3001","itemName":"Йогурт","unitOfMeasureCode":"ST","manualCountAllowed":true,"inventoried":false,"shelfLife":null}]"""
            },
            "POST api/photos/" to { _ -> "[]" },
        )
    )
    /**
     * Fresh per test instance and closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Collects every route the list component reports through onRoute, in order. Only openList
     * wires it, and the scan test clears it between scans.
     */
    private val routes = mutableListOf<ExpirationDateProductRoute>()

    /**
     * Must run before any component is created and only once per test; a second startKoin without
     * stopKoin fails.
     */
    private fun start() {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markingCheckDataModule,
                expirationDatesDataModule,
                expirationDatesPresentationModule,
                writeOffDataModule,
                module {
                    single { HasPermissionUseCase(StoredUser(null)) }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    // AuraDevice is built on the Robolectric application context.
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // All four qualified HTTP clients share one Server, so each request shows up
                    // in server.sent whichever client makes it.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // Declared after databaseModule so the in-memory database is the one resolved.
                    single<Database> { database }
                },
            )
        }
    }

    /**
     * The component is built on a new LifecycleRegistry and only then resumed, so it goes from
     * creation to resumed. Each route it emits is appended to routes.
     */
    private fun openList(): DefaultExpirationDateProductListComponent {
        start()
        val lifecycle = LifecycleRegistry()
        val list = DefaultExpirationDateProductListComponent(DefaultComponentContext(lifecycle), onRoute = { routes += it })
        lifecycle.resume()
        return list
    }

    /** The expiration dates flow as the task manager opens it (its root), with the write-off it hands on. */
    private fun openExpirationDates(onWriteOff: (WriteOffDocumentPositionScreenData) -> Unit): DefaultExpirationDateRootComponent {
        start()
        val lifecycle = LifecycleRegistry()
        // Builds the root rather than the list alone, so list clicks navigate inside its child
        // stack. The second argument of onWriteOff is ignored, and only the write-off data reaches
        // the test's callback.
        val root = DefaultExpirationDateRootComponent(
            DefaultComponentContext(lifecycle), onBack = {}, navigateToUnaMarkdown = {}, onWriteOff = { data, _ -> onWriteOff(data) },
        )
        lifecycle.resume()
        return root
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the list shows the products of the user's own categories whose shelf life runs out`() {
        val list = openList()
        // Two items are expected because the shelf-life-check list route returns Йогурт and Кефир
        // in a single page.
        idleUntil { list.state.value.pagingUiState.items.size == 2 }

        assertEquals(listOf("Йогурт", "Кефир"), list.state.value.pagingUiState.items.map { it.product.name })
        // Only the user's own category MG01 is sent. The trailing & shows MG01 is the whole value
        // of merchandiseGroupIds, so MG02, marked is_user_category false, was not joined to it.
        assertTrue(server.sent.single { it.path == "api/stocks/shelf-life-check" }.query.contains("merchandiseGroupIds=MG01&"))
        // Selection flags follow the order of the category answer: MG01 selected, MG02 not.
        assertEquals(listOf(true, false), list.state.value.selectedMerchantIds.map { it.isSelected })
        assertEquals(false, list.state.value.isScreenLoading)
    }

    @Test
    fun `a product's batch to write off opens the write-off of the group's expiry document`() {
        val writeOffs = mutableListOf<WriteOffDocumentPositionScreenData>()
        val root = openExpirationDates { writeOffs += it }
        // Right after resume the root's active child is the product list; the cast fails if it is
        // not.
        val list = (root.stack.active.instance as Child.ExpirationDatesProductList).component
        idleUntil { list.state.value.pagingUiState.items.size == 2 }

        // Clicks the first item, Йогурт (3001), whose list batch is a write-off of quantity 2; the
        // passed callback does nothing.
        list.postIntent(Intent.ProductClick(list.state.value.pagingUiState.items.first().product) {})
        // The click puts the product info screen on top. It loads item 3001 from its own route,
        // where the batch date is written day first rather than in ISO form.
        val info = (root.stack.active.instance as Child.ExpirationDatesProductInfo).component
        idleUntil { info.state.value.uiProductInfoState is ProductInfoDataState.Success }
        val product = (info.state.value.uiProductInfoState as ProductInfoDataState.Success).data
        // Exactly one batch to write off is expected, otherwise single() throws.
        info.postIntent(ExpirationDateProductInfoComponent.Intent.ProductStackWriteOffClick(product, product.itemsToWriteOff.single()))
        // Waits until the root calls onWriteOff with the prepared write-off data.
        idleUntil { writeOffs.isNotEmpty() }

        val writeOff = writeOffs.single()
        // GET api/write-offs answers an empty list and POST api/write-offs answers id 77, so this
        // 77 comes from the POST answer.
        assertEquals(77L, writeOff.documentId)
        assertEquals("3001", writeOff.plu)
        // The batch quantity 2 arrives as a netWeight of 2.0.
        assertEquals(2f, writeOff.netWeight)
    }

    @Test
    fun `a scanned product opens its card, an unknown one opens nothing`() {
        val list = openList()
        idleUntil { list.state.value.pagingUiState.items.size == 2 }

        // A hardware-scanner EAN-13 scan. The price-tag route maps this barcode to article 3002,
        // so a Product route with that PLU is expected.
        list.postIntent(Intent.ScanResult(UiBarcode("4600000000017", UiBarcodeFormat.EAN_13, false), fromHardwareScanner = true))
        idleUntil { routes.isNotEmpty() }
        assertEquals("3002", (routes.single() as ExpirationDateProductRoute.Product).plu)

        // Cleared so that the next wait sees only the route from the second scan.
        routes.clear()
        // This barcode falls through to the price-tag route's empty answer. The list is expected
        // to emit BackIfScanner alone, with no product route.
        list.postIntent(Intent.ScanResult(UiBarcode("4600000000099", UiBarcodeFormat.EAN_13, false), fromHardwareScanner = true))
        idleUntil { routes.isNotEmpty() }
        assertEquals(listOf(ExpirationDateProductRoute.BackIfScanner), routes)
    }
}
