/*
 * Tests the markdown repository against a fake HTTP server and an in-memory Room database, with
 * Koin wiring the repository's data modules to both. Each test gets its repository from
 * repository(), which starts Koin's global context, and tearDown stops that context and closes the
 * database, so each test must start Koin exactly once. The first test loads the store's list and
 * checks how each item is typed, priced from the price-check response and named from a category
 * row. The second creates a markdown and reads back the JSON body the server recorded for it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.data.markdownDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.model.MarkdownTypedProduct
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.domain.repository.MarkdownRepository
import ru.x5.dalnetra.testing.ManifestProviders

/**
 * Robolectric supplies the Android application context that the in-memory Room builder below
 * needs.
 */
@RunWith(RobolectricTestRunner::class)
class MarkdownDataTest {

    /** The store's markdown list (a yoghurt and a bottle of vodka) and GK's price checks and markdowns. */
    private val server = Server(
        mapOf(
            "GET api/stores/1/markdown-items/" to { _ ->
                """{"next":null,"previous":null,"results":[
                   {"id":"m1","plu":"3001","photos":null,"title":"Йогурт","category":7,"unit":"ST","created_at":"2024-03-05T10:00:00Z"},
                   {"id":"m2","plu":"5001","photos":null,"title":"Водка","category":7,"unit":"ST","created_at":"2024-03-05T11:00:00Z"}]}"""
            },
            "GET api/price-tags/checks" to { _ ->
                """[{"article":"3001","fullName":"Йогурт 2%","unitOfMeasureCode":"ST","sellingPrice":99.9,"minMarkdownPrice":50.0,"createMarkdownAllowed":true},
                    {"article":"5001","fullName":"Водка 0,5","unitOfMeasureCode":"ST","sellingPrice":399.0,"minMarkdownPrice":150.0,"mrp":299.0,
                     "createMarkdownAllowed":true,"affordances":["alcohol-stamp"]}]"""
            },
            "POST api/markdowns/plural" to { _ ->
                """[{"markdownId":11,"markdownCode":"MD11","statusCode":"IN_SALE","article":"6001","itemName":"Коньяк","quantity":2.0,
                    "unitOfMeasureCode":"ST","minMarkdownPrice":600.0,"markdownPercentage":22.0,
                    "creationDateTime":"05.03.2024 12:00:00","regularPrice":900.0,"markdownPrice":700.0}]"""
            },
        )
    )
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own empty
     * in-memory database, and tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * A fixed store with id 1, the id that the server's "api/stores/1/markdown-items/" route
     * expects; clear and save do nothing, so the store stays the same for the whole test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Starts Koin's global context, so it may run only once per test; a second call before
     * tearDown's stopKoin would fail because Koin is already started.
     */
    private fun repository(): MarkdownRepository {
        ManifestProviders.install()
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                markdownDataModule,
                module {
                    // All four named clients come from the same fake server, so a request through
                    // any of them is matched against the map above and recorded in server.sent.
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("GkExceptionsHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    // Gives the repository the test's in-memory database, so it reads the category
                    // row that the first test inserts.
                    single<Database> { database }
                    single<StoreInfoStorage> { Store }
                },
            )
        }
        // Resolves the repository from the context that was just started, with its dependencies
        // taken from the modules listed above.
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the markdown list shows the store's products typed and priced from GK's price check`() = runBlocking {
        // Category 7 is inserted before the repository is built. Both list items carry category 7,
        // so the yoghurt's categoryName must come from this row.
        database.categoryDao().insertAll(listOf(CategoryEntity(id = 7, name = "Молочные", code = "MG7")))
        val repository = repository()
        // The test subscribes before the refresh, so the data loaded by the refresh reaches the
        // flow that first() reads below.
        val products = repository.subscribeOnMarkdownProductsPagingData(emptyList())

        repository.markdownProductsRefresh(20)

        // The destructuring needs at least two items and expects them in the server's order, m1
        // and then m2.
        val (yoghurt, vodka) = products.first().items
        yoghurt as MarkdownTypedProduct.PieceProduct
        assertEquals("Йогурт 2%", yoghurt.product.name)
        assertEquals("Молочные", yoghurt.product.categoryName)
        // The expected 50 is the check's minMarkdownPrice, not its sellingPrice of 99.9.
        assertEquals(50f, yoghurt.product.markdownPrice)
        // Alcohol is never marked down below its minimum retail price.
        vodka as MarkdownTypedProduct.AlcoholProduct
        // The check sets mrp 299 and minMarkdownPrice 150, and the expected price is 299, the
        // higher of the two.
        assertEquals(299f, vodka.product.markdownPrice)
    }

    @Test
    fun `a markdown of an alcohol set sends its loose stamps and its sets' stamps each under its own name`() = runBlocking {
        // The server answers markdown id 11 whatever the request contains, so this test checks the
        // request body, not the answer.
        val markdowns = repository().createMarkdownInGk(
            plu = "6001", markdownPrice = 700f, regularPrice = 900f, quantity = 2f, cises = emptyList(),
            stamps = listOf("S1"), setsStamps = listOf(listOf("A1", "A2")),
            markedProductWithExpirationDateList = emptyList(), isExpirationPermissionGranted = false,
        )

        assertEquals(listOf(11), markdowns.map { it.id })
        // single fails if the plural POST was sent zero times or more than once, and the body must
        // contain exactly one position.
        val position = Json.parseToJsonElement(server.sent.single { it.path == "api/markdowns/plural" }.body)
            .jsonObject.getValue("positions").jsonArray.single().jsonObject
        assertEquals("6001", position.getValue("article").jsonPrimitive.content)
        // The loose stamp "S1" stays a flat list under exciseStamps.
        assertEquals(listOf("S1"), position.getValue("exciseStamps").jsonArray.map { it.jsonPrimitive.content })
        // Set stamps keep their nesting, one inner array per set, under alcoSetsExciseStamps.
        assertEquals(
            listOf(listOf("A1", "A2")),
            position.getValue("alcoSetsExciseStamps").jsonArray.map { set -> set.jsonArray.map { it.jsonPrimitive.content } },
        )
    }
}
