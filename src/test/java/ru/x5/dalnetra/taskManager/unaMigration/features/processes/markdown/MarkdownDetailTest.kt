/*
 * Tests the markdown detail and the root that opens it, driving Decompose components with intents
 * and, in the last test, clicking through the Compose UI. loadList starts Koin with the data,
 * presentation, marking-check and error modules and points all HTTP clients at one fake server. It
 * then fills the repository with the store's list, and openDetail builds the detail for list item
 * m1 on top of that and waits for its product. Tests then check the routes the detail reports, its
 * state and dialog, or the requests the server recorded. tearDown stops Koin and closes the
 * database after every test, so every test starts Koin through loadList only once.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_number
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_series
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__failed_add_alcohol_stamp_to_markdown
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__ready_state
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__select_alcohol_stamp_kind
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__alcohol_stamp_sent_for_restore
import evmebex.unamigration.features.processes.markdown.presentation.generated.resources.markdown__to_restore_alcohol_stamp
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.errors.tracker.StubErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.dialog.DialogHostComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.markdownDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.DefaultMarkdownDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.MarkdownDetailComponent.Route
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.model.MarkdownPriceErrorType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.markdownPresentationModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.data.markingCheckDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.DefaultMarkdownRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.MarkdownRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root.MarkdownRootContent
import ru.x5.dalnetra.testing.ManifestProviders

/** Markdown creation: the detail of a product on the store's markdown list, as the markdown root opens it. */
@RunWith(RobolectricTestRunner::class)
class MarkdownDetailTest {

    /**
     * Only the last test puts content on screen; the other tests drive the components directly and
     * never touch this rule.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * The store's markdown list (a yoghurt, a vodka), GK's price check (a scanned stamp is the vodka's), markdown
     * creation, a stamp check GK refuses and stamp restoring, the store's note of a markdown.
     */
    private val server = Server(
        mapOf(
            "GET api/stores/1/markdown-items/" to { _ ->
                """{"next":null,"previous":null,"results":[
                   {"id":"m1","plu":"3001","photos":null,"title":"Йогурт","category":7,"unit":"ST","created_at":"2024-03-05T10:00:00Z"},
                   {"id":"m2","plu":"5001","photos":null,"title":"Водка","category":7,"unit":"ST","created_at":"2024-03-05T11:00:00Z"}]}"""
            },
            "GET api/price-tags/checks" to { sent ->
                if (sent.query.contains("STAMP")) """[{"article":"5001","fullName":"Водка 0,5","unitOfMeasureCode":"ST","stock":3,
                    "regularPrice":399.0,"sellingPrice":399.0,"minMarkdownPrice":150.0,"mrp":299.0,"createMarkdownAllowed":true,
                    "affordances":["alcohol-stamp"]}]""" else
                """[{"article":"3001","fullName":"Йогурт 2%","unitOfMeasureCode":"ST","stock":6,"regularPrice":99.9,"sellingPrice":99.9,
                    "minMarkdownPrice":50.0,"createMarkdownAllowed":true},
                   {"article":"5001","fullName":"Водка 0,5","unitOfMeasureCode":"ST","stock":3,"regularPrice":399.0,"sellingPrice":399.0,
                    "minMarkdownPrice":150.0,"mrp":299.0,"createMarkdownAllowed":true,"affordances":["alcohol-stamp"]}]"""
            },
            "POST api/markdowns/plural" to { _ ->
                """[{"markdownId":21,"markdownCode":"MD21","statusCode":"IN_SALE","article":"3001","itemName":"Йогурт 2%","quantity":2.0,
                    "unitOfMeasureCode":"ST","minMarkdownPrice":50.0,"markdownPercentage":40.0,
                    "creationDateTime":"05.03.2024 12:00:00","regularPrice":99.9,"markdownPrice":60.0}]"""
            },
            "POST api/stores/1/markdown-items/m1/markdown_created/" to { _ ->
                """{"id":"m1","plu":"3001","photos":null,"title":"Йогурт","category":7,"unit":"ST","created_at":"2024-03-05T10:00:00Z"}"""
            },
            "POST api/markdowns/excise-stamps/check" to { _ ->
                throw Server.Refuse(HttpStatusCode.UnprocessableEntity, "Марка не числится за магазином")
            },
            "GET api/excise-stamps/alco/kinds" to { _ -> """[{"code":"A1","name":"Крепкий алкоголь","isNew":true,"pictureUri":"/a1.png"}]""" },
            "POST api/markdowns/excise-stamps/restore-excise-stamp" to { _ -> "" },
        )
    )
    /**
     * This in-memory database is new for each test instance, and loadList writes the category row
     * into it before the list is loaded.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    /**
     * Collects every Route that a component reports through its callback. The creation test
     * expects exactly one MarkdownCreated route here, and the refusal test expects the list to
     * stay empty.
     */
    private val routes = mutableListOf<Route>()

    /**
     * The store id 1 matches the store routes of the server above; save and clear do nothing, so
     * the store never changes during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /** The detail of the list's yoghurt, once the list has been loaded from the store and GK. */
    private fun openDetail(): DefaultMarkdownDetailComponent {
        // Koin must be started and the list loaded before the component is built, because the
        // component looks up its dependencies and the list item "m1" when it is created.
        loadList()
        val lifecycle = LifecycleRegistry()
        // "m1" is the yoghurt's list item id. The callback only records routes, so navigation is
        // checked through routes and never actually performed.
        val detail = DefaultMarkdownDetailComponent("m1", null, DefaultComponentContext(lifecycle)) { routes += it }
        // The registry is resumed after the component is built, so the component is created and
        // attached before its lifecycle starts.
        lifecycle.resume()
        // Waits until the product is loaded, so the intents posted next act on a known product
        // rather than on an empty state.
        idleUntil { detail.state.value.product != null }
        return detail
    }

    /** The markdown list loaded from the store and GK. */
    private fun loadList() {
        ManifestProviders.install()
        // Starts the global Koin context, so a test may call loadList only once before tearDown.
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markdownDataModule,
                markdownPresentationModule,
                markingCheckDataModule,
                errorHandlerModule,
                module {
                    // The error tracker, telemetry recorder, device and user storage are test
                    // versions that the presentation and error modules need to resolve.
                    single<ErrorTracker> { StubErrorTracker() }
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    single<UserInfoStorage> { StoredUser(null) }
                    // All four named clients use the one fake server, so every request is answered
                    // from the map and recorded in server.sent.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<StoreInfoStorage> { Store }
                    // The image loader for the "AuraImageLoader" qualifier. The list items carry
                    // null photos, so it has nothing to load here.
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    // An AppConfig in the TEST environment with EXTERNAL network scope and that
                    // environment's default values, and a release build type; the other arguments
                    // are passed as they stand.
                    single {
                        val test = EnvironmentType.TEST
                        AppConfig("1.0", 1, BuildType.RELEASE, MutableStateFlow(Environment(test, NetworkScope.EXTERNAL, test.defaultValues)), false, false, false, false)
                    }
                },
            )
        }
        // Blocks until the list is loaded: the category row is inserted, the list is subscribed,
        // then refreshed, and first() suspends until the flow emits.
        runBlocking {
            database.categoryDao().insertAll(listOf(CategoryEntity(id = 7, name = "Молочные", code = "MG7")))
            val repository = KoinPlatform.getKoin().get<MarkdownRepository>()
            val list = repository.subscribeOnMarkdownProductsPagingData(emptyList())
            repository.markdownProductsRefresh(20)
            list.first()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `a markdown of the list's product is created in GK at the price and quantity entered, and the store notes it`() {
        val detail = openDetail()
        // The expected name is the price check's fullName "Йогурт 2%", not the list title
        // "Йогурт", so the detail takes it from the check.
        assertEquals("Йогурт 2%", detail.state.value.product!!.uiProduct.name)

        // The price 60 lies between the yoghurt's minMarkdownPrice of 50 and its sellingPrice of
        // 99.9. The price and quantity intents come before Create, and Create sends the request.
        detail.postIntent(Intent.PriceChange(60f))
        detail.postIntent(Intent.QuantityChange(2f))
        detail.postIntent(Intent.Create)
        // The detail reports a route only after creation succeeds, so waiting for it also waits
        // for the server round trip.
        idleUntil { routes.isNotEmpty() }

        // Id 21 comes from the server's plural POST answer and reaches the MarkdownCreated route
        // unchanged.
        assertEquals(listOf(21), (routes.single() as Route.MarkdownCreated).createdMarkdowns.map { it.id })
        val position = Json.parseToJsonElement(server.sent.single { it.path == "api/markdowns/plural" }.body)
            .jsonObject.getValue("positions").jsonArray.single().jsonObject
        assertEquals("3001", position.getValue("article").jsonPrimitive.content)
        // The values are compared as floats, because the JSON text of the number could be "60" or
        // "60.0".
        assertEquals(60f, position.getValue("markdownPrice").jsonPrimitive.content.toFloat())
        assertEquals(2f, position.getValue("quantity").jsonPrimitive.content.toFloat())
        // After the markdown is created, the list item m1 is also reported back to the store
        // through its markdown_created route.
        assertTrue(server.sent.any { it.path == "api/stores/1/markdown-items/m1/markdown_created/" })
    }

    @Test
    fun `a price below GK's minimum markdown price is refused and nothing is created`() {
        val detail = openDetail()

        // The price 40 is below the yoghurt's minMarkdownPrice of 50, so Create must stop at the
        // price check.
        detail.postIntent(Intent.PriceChange(40f))
        detail.postIntent(Intent.QuantityChange(2f))
        detail.postIntent(Intent.Create)
        // No route comes in this case, so the test waits for the error in the state instead.
        idleUntil { detail.state.value.priceError != null }

        // No plural POST was sent and no route was reported, so the refusal happened before any
        // request to the server.
        assertEquals(MarkdownPriceErrorType.LESS_MIN_PRICE, detail.state.value.priceError)
        assertTrue(server.sent.none { it.path == "api/markdowns/plural" })
        assertTrue(routes.isEmpty())
    }

    @Test
    fun `a stamp GK refuses on the vodka's detail is told in a dialog with GK's reason`() {
        // Opens the vodka (m2) directly instead of through openDetail, and waits on
        // isInitialProductReady rather than on a loaded product.
        loadList()
        val lifecycle = LifecycleRegistry()
        val detail = DefaultMarkdownDetailComponent("m2", null, DefaultComponentContext(lifecycle)) { routes += it }
        lifecycle.resume()
        idleUntil { detail.isInitialProductReady }

        // The barcode text contains "STAMP", so the price-check route answers with the vodka
        // alone. The stamp check then throws a 422 refusal with its reason text.
        detail.postIntent(Intent.ScanResult(UiBarcode("STAMP1", UiBarcodeFormat.PDF417)))
        idleUntil { detail.dialog.value.child != null }

        // The refusal must appear as an Alert child of the dialog slot; if any other dialog kind
        // appears, this cast fails.
        val refusal = (detail.dialog.value.child!!.instance as DialogHostComponent.Child.Alert).component
        // getString is a suspend function, so runBlocking resolves the expected title. The message
        // must be the server's reason, passed through verbatim.
        assertEquals(runBlocking { getString(Res.string.markdown__failed_add_alcohol_stamp_to_markdown) }, refusal.title)
        assertEquals("Марка не числится за магазином", refusal.message)
    }

    @Test
    @Config(qualifiers = "ru-w360dp-h1600dp")
    fun `a stamp of the list's vodka is restored from its detail with the kind, series and number entered`() {
        loadList()
        val lifecycle = LifecycleRegistry()
        // The root starts at the Markdown route, and its callback ignores what it receives.
        val root = DefaultMarkdownRootComponent(DefaultComponentContext(lifecycle), TaskManagerRoute.Markdown) {}
        lifecycle.resume()
        // Navigates to the vodka's detail before the content is set, so the first frame already
        // shows the detail.
        root.onNavigateMarkdownDetail("m2")
        compose.setContent { HaloTheme { MarkdownRootContent(root) } }
        // Resolves a string resource the same way the screen does, so the test does not depend on
        // the translated text.
        val text = { it: StringResource -> runBlocking { getString(it) } }
        // Counts matching nodes instead of asserting on them, so it returns false rather than
        // throwing while the text has not yet appeared. The substring match and the unmerged tree
        // also find text inside merged nodes.
        val shown = { it: String -> compose.onAllNodesWithText(it, substring = true, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }

        // Each wait allows up to 60 000 ms for the next screen or list to appear.
        compose.waitUntil(60_000) { shown(text(Res.string.markdown__to_restore_alcohol_stamp)) }
        compose.onNodeWithText(text(Res.string.markdown__to_restore_alcohol_stamp)).performClick()
        compose.waitUntil(60_000) { shown(text(Res.string.markdown__select_alcohol_stamp_kind)) }
        compose.onNodeWithText(text(Res.string.markdown__select_alcohol_stamp_kind), useUnmergedTree = true).performClick()
        // "Крепкий алкоголь" is the only kind in the server's alco/kinds answer, so it appears
        // only after that request is answered.
        compose.waitUntil(60_000) { shown("Крепкий алкоголь") }
        compose.onNodeWithText("Крепкий алкоголь", useUnmergedTree = true).performClick()
        compose.waitForIdle()
        // After the kind is picked, the root's active child must be the restore screen; clicking
        // the kind must also mark it selected in that screen's state.
        val restore = (root.childStack.value.active.instance as MarkdownRootComponent.Child.RestoreAlcoholStamp).component
        assertTrue(restore.state.value.exciseStampKinds.single().selected)
        // The input fields are found by their editable action together with their label, the
        // series first and then the number.
        compose.onNode(hasSetTextAction() and hasText(text(Res.string.markdown__alcohol_stamp_series))).performTextInput("100")
        compose.onNode(hasSetTextAction() and hasText(text(Res.string.markdown__alcohol_stamp_number))).performTextInput("12345678")
        compose.waitForIdle()
        compose.onNodeWithText(text(Res.string.markdown__ready_state)).performClick()
        // the restore step runs on the main looper, which the compose rule's wait does not idle
        idleUntil { root.childStack.value.active.instance is MarkdownRootComponent.Child.MarkdownDetail }

        // single requires exactly one restore request.
        val sent = Json.parseToJsonElement(server.sent.single { it.path == "api/markdowns/excise-stamps/restore-excise-stamp" }.body).jsonObject
        // The series typed above is sent as "rank" and the number as "number", next to the vodka's
        // article 5001.
        assertEquals(listOf("5001", "100", "12345678"), listOf("article", "rank", "number").map { sent.getValue(it).jsonPrimitive.content })
        // the detail under it is told, and says where the stamp went
        idleUntil { shown(text(Res.string.markdown__alcohol_stamp_sent_for_restore)) }
    }
}
