/*
 * Tests the layout process from its root component against one in-process Server that keeps the
 * store's layout basket in a mutable list. GET returns that list, POST appends the posted items to
 * it, PATCH answers the stored items by id, and the price-tag checks route looks up each itemIds
 * value in gkChecks. openLayout() seeds category 12 in an in-memory database, starts Koin with the
 * real modules plus test bindings, and resumes a new root. Tests read the active Layout child,
 * post scan and mode intents, wait with idleUntil, and inspect the requests the Server recorded.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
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
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.UnaMigrationLayoutComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.UnaMigrationLayoutComponent.Intent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.model.LayoutItemCheckState
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.DefaultUnaMigrationLayoutRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root.UnaMigrationLayoutRootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class LayoutTest {

    /** The store's layout basket on the Una backend: what it holds, kept as the app changes it. */
    private val basket = mutableListOf(
        """{"id":"a1","plu":"1001","name":"Кефир 1%","category":12,"photos":null,"unit":"ST","status":1}""",
    )
    /**
     * Keyed both by PLU and by barcode, since the price-tag route uses whatever follows itemIds=
     * as the key. 1001 answers the basket item's price check, 4600001 is a barcode of that same
     * article 1001, and 4600002 is a barcode of article 1002, which is not in the basket.
     */
    private val gkChecks = mapOf(
        "1001" to """{"article":"1001","fullName":"Кефир 1%","merchandiseGroupId":"12","merchandiseGroupUI2Id":"12","unitOfMeasureCode":"ST","sellingPrice":89.9,"stock":14,"verificationStatus":"PRICE_TAG_CORRECT"}""",
        "4600002" to """{"article":"1002","fullName":"Ряженка 4%","merchandiseGroupId":"12","merchandiseGroupUI2Id":"12","unitOfMeasureCode":"ST","sellingPrice":99.9,"stock":6,"verificationStatus":"PRICE_TAG_INCORRECT"}""",
        "4600001" to """{"article":"1001","fullName":"Кефир 1%","merchandiseGroupId":"12","merchandiseGroupUI2Id":"12","unitOfMeasureCode":"ST","sellingPrice":89.9,"stock":14,"verificationStatus":"PRICE_TAG_CORRECT"}""",
    )
    private val server = Server(
        mapOf(
            "GET api/basket-placing/" to { _ -> basket.joinToString(",", "[", "]") },
            "POST api/basket-placing/" to { call ->
                val added = Json.parseToJsonElement(call.body).jsonArray.map { it.jsonObject }.map { item ->
                    val plu = item.getValue("plu").jsonPrimitive.content
                    """{"id":"b$plu","plu":"$plu","name":"${item.getValue("title").jsonPrimitive.content}","category":12,"photos":null,"unit":"ST","status":1}"""
                }
                // Appended so that a later GET of the basket includes what the app added. Each new
                // item gets the id b followed by its PLU, and status 1.
                basket += added
                // Answers only the newly added items, not the whole basket.
                added.joinToString(",", "[", "]")
            },
            "PATCH api/basket-placing/" to { call ->
                Json.parseToJsonElement(call.body).jsonArray.joinToString(",", "[", "]") { item ->
                    val id = item.jsonObject.getValue("item_id").jsonPrimitive.content
                    // Returns the stored item as it was, with its status unchanged; an item_id not
                    // in the basket makes first throw NoSuchElementException.
                    basket.first { it.contains("\"id\":\"$id\"") }
                }
            },
            "GET api/price-tags/checks" to { call ->
                call.query.split("&").map { it.substringAfter("itemIds=") }.mapNotNull { gkChecks[it] }.joinToString(",", "[", "]")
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

    private fun openLayout(): DefaultUnaMigrationLayoutRootComponent {
        ManifestProviders.install()
        // Seeded before Koin starts. Code 12 matches the category of the basket item and the
        // merchandise group in gkChecks. runBlocking is needed because insertAll suspends.
        runBlocking { database.categoryDao().insertAll(listOf(CategoryEntity(12, "Молочные продукты", "12"))) }
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                layoutModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // The Una and GK clients both point at the same Server, so basket and
                    // price-check requests land in one server.sent.
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                },
            )
        }
        // The root is created on a new lifecycle and resumed only afterwards.
        val lifecycle = LifecycleRegistry()
        val root = DefaultUnaMigrationLayoutRootComponent(DefaultComponentContext(lifecycle), onBack = {})
        lifecycle.resume()
        return root
    }

    /**
     * Throws ClassCastException if any child other than Layout is on top of the stack.
     */
    private val DefaultUnaMigrationLayoutRootComponent.layout: UnaMigrationLayoutComponent
        get() = (childStack.active.instance as Child.Layout).component

    private fun UnaMigrationLayoutComponent.names() = state.value.items.map { it.name }

    /**
     * Every scan in these tests is posted as an EAN-13 ScanResult.
     */
    private fun UnaMigrationLayoutComponent.scan(code: String) =
        postIntent(Intent.ScanResult(UiBarcode(code, UiBarcodeFormat.EAN_13)))

    @After
    fun tearDown() {
        // Koin is stopped so that the next test's startKoin can run.
        stopKoin()
        database.close()
    }

    @Test
    fun `the hall basket is loaded with its stock, and a scanned product is added to it`() {
        val layout = openLayout().layout
        idleUntil { layout.names().isNotEmpty() && !layout.state.value.isLoading }
        assertEquals(listOf("Кефир 1%"), layout.names())
        // The exact query itemIds=1001 shows the price checks were asked for the single basket PLU
        // and nothing else.
        assertTrue("the price checks were asked for the basket's PLUs", server.sent.any { it.path == "api/price-tags/checks" && it.query == "itemIds=1001" })

        // 4600002 is not in the basket; gkChecks resolves it to article 1002, Ряженка 4%.
        layout.scan("4600002")
        idleUntil { layout.names().size == 2 }

        // single() also asserts that exactly one POST to the basket was made.
        val added = server.sent.single { it.method == "POST" && it.path == "api/basket-placing/" }
        val request = Json.parseToJsonElement(added.body).jsonArray.single().jsonObject
        assertEquals("1002", request.getValue("plu").jsonPrimitive.content)
        assertEquals("Ряженка 4%", request.getValue("title").jsonPrimitive.content)
        assertEquals(listOf("Кефир 1%", "Ряженка 4%"), layout.names())
    }

    @Test
    fun `in the storage a listed product scanned is marked found and confirming sends it as found`() {
        val layout = openLayout().layout
        idleUntil { layout.names().isNotEmpty() && !layout.state.value.isLoading }

        // Switches the screen to the storage check, where each item gets a check state.
        layout.postIntent(Intent.ToStorage)
        // isNotEmpty is needed because all() is true on an empty list, which would let the wait
        // pass before the items load.
        idleUntil { layout.state.value.items.all { it.state == LayoutItemCheckState.STATE_NOT_CHECKED } && layout.state.value.items.isNotEmpty() }
        // 4600001 resolves to article 1001, the basket's only item, so that item is expected to
        // turn positive.
        layout.scan("4600001")
        idleUntil { layout.state.value.items.single().state == LayoutItemCheckState.STATE_POSITIVE_CHECKED }

        layout.postIntent(Intent.Confirm)
        // After confirming, the list is expected to empty out.
        idleUntil { layout.names().isEmpty() }

        // Exactly one PATCH is expected. Its body names the basket item a1 with status 2, the
        // status sent for a found item.
        val confirmed = server.sent.single { it.method == "PATCH" }
        val item = Json.parseToJsonElement(confirmed.body).jsonArray.single().jsonObject
        assertEquals("a1", item.getValue("item_id").jsonPrimitive.content)
        assertEquals(2, item.getValue("status").jsonPrimitive.content.toInt())
    }

    @Test
    fun `in the storage a product not in the basket is added only after the user confirms`() {
        val layout = openLayout().layout
        idleUntil { layout.names().isNotEmpty() && !layout.state.value.isLoading }
        layout.postIntent(Intent.ToStorage)
        // Waits until storage mode has given the first item a check state.
        idleUntil { layout.state.value.items.firstOrNull()?.state != null }

        // Article 1002 is not in the basket, so instead of adding it the screen is expected to
        // open a dialog.
        layout.scan("4600002")
        idleUntil { layout.dialog.value.child != null }
        // No POST yet: nothing is added before the user confirms.
        assertTrue(server.sent.none { it.method == "POST" && it.path == "api/basket-placing/" })

        // Confirming adds the product through the basket POST, which also appends it for the next
        // GET.
        layout.postIntent(Intent.AddProductAfterConfirmation)
        idleUntil { layout.names().size == 2 }
        assertEquals("1002", Json.parseToJsonElement(server.sent.single { it.method == "POST" && it.path == "api/basket-placing/" }.body)
            .jsonArray.single().jsonObject.getValue("plu").jsonPrimitive.content)
    }
}
