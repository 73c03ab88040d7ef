/*
 * Tests the local-inventory repository over an in-memory Room database and a ktor HttpClient whose
 * MockEngine answers three Aura routes and returns 404 for anything else. Every request is logged
 * in sent as "METHOD path?query" paired with its body text, so tests can check both the requests
 * sent and their count. repository() starts a global Koin context with localInventoryDataModule
 * and one module that binds the client, the fixed store, the task DAO and a DbTransactionImpl over
 * the same database. tearDown stops Koin and closes the database. The tests cover mapping the
 * fetched inventory, sending quantity changes and reading back the correlation id, and stamping
 * sync status updates with the current time.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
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
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryProductCacheEntity
import ru.x5.dalnetra.aura.common.database.entities.LocalInventoryTaskCacheEntity
import ru.x5.dalnetra.aura.common.database.transaction.DbTransaction
import ru.x5.dalnetra.aura.common.database.transaction.DbTransactionImpl
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.platform.core.formatting.time.toEpochMillis
import ru.x5.dalnetra.taskManager.features.tasks.details.local.data.di.localInventoryDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.LocalInventoryRepository
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LiProductQuantityChanges
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.product.LocalInventoryTaskProductSyncStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.LocalInventoryTaskSubstatus
import ru.x5.dalnetra.taskManager.features.tasks.details.local.domain.model.task.OriginTypeLITask

@RunWith(RobolectricTestRunner::class)
class LocalInventoryDataTest {

    /** The Aura edge: the store's local inventory and its writes; an accepted write answers 202 with its correlation id. */
    private val sent = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Routes are matched on method and path, with the leading slash removed and the query left
     * out. So "GET …/local-inventory/" matches whatever task_id is passed, and the query appears
     * only in the sent log.
     */
    private val aura = HttpClient(MockEngine { request ->
        val path = request.url.encodedPath.trimStart('/')
        // The log always inserts "?", so a request without a query is logged ending in "?".
        sent += "${request.method.value} $path?${request.url.encodedQuery}" to request.body.toByteArray().decodeToString()
        val json = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        when ("${request.method.value} $path") {
            "GET aura-tasks/api/v1/stores/E123/local-inventory/" -> respond(
                """{"id":"inv-5","substatus":"count","origin":"MANUAL","category_name":"Молочная продукция",
                   "count_finished_employees":[{"id_in_native_system":8,"label":"Петрова Мария","position":"Продавец","photo":null}],
                   "products":[{"id":"p1","plu":"3001","counted_qty_units":2.5,"counted_qty_pkge":null,"stock_amount":null,
                     "qty_per_pkge":null,"cost":89.9,"updated_in_client_at":null}]}""",
                HttpStatusCode.OK, json,
            )
            "PATCH aura-tasks/api/v3/stores/E123/local-inventory/t5/products/" ->
                respond("""{"correlation_id":"c-42"}""", HttpStatusCode.Accepted, json)
            "POST aura-tasks/api/v1/stores/E123/local-inventory/inv-5/complete/" -> respond("{}", HttpStatusCode.OK, json)
            else -> respond("", HttpStatusCode.NotFound)
        }
    }) {
        // With expectSuccess set, ktor throws on any non-2xx status, so the 404 branch surfaces as
        // an exception rather than as an empty body.
        expectSuccess = true
        // ignoreUnknownKeys lets the route bodies carry fields the DTOs do not declare;
        // explicitNulls = false leaves null properties out of encoded request bodies.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
        // Every request defaults to a JSON content type.
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    /**
     * allowMainThreadQueries lets the tests call the DAO directly from their own thread, which
     * Room otherwise rejects when that thread is the main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext(),
        factory = DatabaseConstructor::initialize,
    ).allowMainThreadQueries().build()

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun repository(): LocalInventoryRepository {
        startKoin {
            modules(
                localInventoryDataModule,
                module {
                    single(named("AuraHttpPrivateApiClient")) { aura }
                    // Both client names get the same client, so a call through the Gk-named client
                    // also lands in this route map and this sent log.
                    single(named("GkHttpPrivateApiClient")) { aura }
                    single<StoreInfoStorage> { Store }
                    single { database.localInventoryTaskDao() }
                    single<DbTransaction> { DbTransactionImpl(database) }
                },
            )
        }
        // The repository comes from the global Koin context that startKoin just opened, so each
        // test may call repository() only once before tearDown's stopKoin.
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() {
        stopKoin()
        database.close()
    }

    @Test
    fun `the task's inventory opens with its products, substatus and the first employee who finished counting`() = runBlocking {
        val task = repository().fetchSpecificTaskInfo(taskId = "t5")

        // single() also proves that fetching sent exactly one request; the taskId travels as the
        // task_id query, not in the path.
        assertEquals("GET aura-tasks/api/v1/stores/E123/local-inventory/?task_id=t5", sent.single().first)
        // The inventory id is inv-5, taken from the body, and differs from the task id t5 passed
        // in.
        assertEquals("inv-5", task.inventoryId)
        assertEquals(LocalInventoryTaskSubstatus.COUNT, task.substatus)
        assertEquals(OriginTypeLITask.MANUAL, task.origin)
        // The employee id comes from id_in_native_system of the first count_finished_employees
        // entry, here 8 as a Long.
        assertEquals(8L, task.countFinishedFirstEmployee?.id)
        val product = task.localInventorySpecificProducts.single()
        assertEquals(2.5, product.countedQuantityUnits!!, 0.0)
        // a product without stock counts as none in stock
        assertEquals(0.0, product.stockAmount!!, 0.0)
    }

    @Test
    fun `counted quantities go in one request and give the accepted request's correlation id, or none`() = runBlocking {
        val repository = repository()

        // The PATCH route is keyed by the id passed as inventoryId, here "t5".
        val correlationId = repository.updateProductListQuantityChanges(
            inventoryId = "t5",
            quantityChanges = listOf(LiProductQuantityChanges("p1", 3.0, LocalDateTime(2026, 12, 15, 10, 0), countedQuantityPacks = 1)),
        )
        // The PATCH answers 202 Accepted with correlation_id "c-42", and that id is returned.
        assertEquals("c-42", correlationId)
        val body = sent.single().second
        // The body is checked by substring, so field order does not matter. One change becomes p1
        // with 3.0 units and 1 pack under the snake_case keys.
        assertTrue(body, body.contains("\"task_local_inventory_product_id\":\"p1\"") && body.contains("\"counted_qty_units\":3.0") && body.contains("\"counted_qty_pkge\":1"))

        // no changes send nothing; a write the backend does not accept (not 202) gives no correlation id
        assertNull(repository.updateProductListQuantityChanges(inventoryId = "t5", quantityChanges = emptyList()))
        // sent still holds one entry, so the empty list made no request.
        assertEquals(1, sent.size)
        // The complete route answers 200 rather than 202, so the call returns null; force=true
        // travels as a query parameter, as the next line's log entry shows.
        assertNull(repository.completeLocalInventory(inventoryId = "inv-5", force = true))
        assertEquals("POST aura-tasks/api/v1/stores/E123/local-inventory/inv-5/complete/?force=true", sent.last().first)
    }

    @Test
    fun `a product's sync status update stamps it with the current time`() = runBlocking {
        val repository = repository()
        // Seeds task t5 with product p1 in NOT_SENT and an old client update time, so a fresh
        // stamp is easy to tell apart from the seeded one.
        database.localInventoryTaskDao().replaceTaskSnapshot(
            LocalInventoryTaskCacheEntity("t5", "inv-5", "Пересчёт", null, "Молочная продукция", "HIGH", "progress", "MANUAL", null, null, "count", 0L, null, null),
            listOf(LocalInventoryProductCacheEntity("p1", "t5", "3001", "Молоко", null, null, null, null, 89.9, "ST", 2.5, null, "NOT_SENT", LocalDateTime(2020, 1, 1, 0, 0), null, null)),
            emptyList(),
        )

        // The update is made by product id, and p1 was seeded, so exactly one row changes.
        repository.updateProductsSyncStatus(listOf("p1"), LocalInventoryTaskProductSyncStatus.SENT)

        // the product is sent and its last update is now, on the device's clock
        val product = repository.getProductById("p1")!!
        assertEquals(LocalInventoryTaskProductSyncStatus.SENT, product.localInventoryTaskProductSyncStatus)
        val stampedAt = product.updatedInClientAt!!.toEpochMillis()
        // The stamp counts as "now" if it lies within 60 000 ms of a clock reading taken after the
        // update; the message shows the stored time on failure.
        assertTrue("${product.updatedInClientAt}", abs(LocalDateTime.now().toEpochMillis() - stampedAt) < 60_000)
    }
}
