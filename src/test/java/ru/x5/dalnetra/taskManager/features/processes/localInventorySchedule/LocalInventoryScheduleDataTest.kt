/*
 * Exercises the local inventory schedule's repository and use cases against a Server that maps
 * "METHOD path" keys to handlers, with no screen involved. Each test starts Koin with the data
 * module, an HTTP client bound to that Server and a fixed store, takes the repository from Koin
 * and wraps it in a use case; tearDown stops Koin so the next test can start it again. One test
 * checks which schedule entries survive mapping and which query is sent, the other checks an
 * activation that succeeds and one that is refused.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule

import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.data.localInventoryScheduleDataModule
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.model.InventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.repository.LocalInventoryScheduleRepository
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.ActivateLocalInventoryUseCase
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.domain.usecase.GetDailyScheduleUseCase
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server

/** The local inventory schedule's data and domain (its screens are not in the build yet). */
@RunWith(RobolectricTestRunner::class)
class LocalInventoryScheduleDataTest {

    /** The Aura backend's schedule of the day: planned inventories, one made by hand and one of a status the app does not know. */
    private val schedule = """[
        {"id":"li-1","category_name":"Молочные продукты","date":"2026-12-15","man_hours":2,"origin":"SCHEDULE","product_count":120,"status":"OPEN"},
        {"id":"li-2","category_name":"Хлеб","date":"2026-12-15","man_hours":1,"origin":"SCHEDULE","product_count":40,"status":"STARTED"},
        {"id":"li-3","category_name":"Напитки","date":"2026-12-15","man_hours":1,"origin":"MANUAL","product_count":15,"status":"OPEN"},
        {"id":"li-4","category_name":"Фрукты","date":"2026-12-15","man_hours":1,"origin":"SCHEDULE","product_count":60,"status":"ARCHIVED"}
    ]"""
    /**
     * Routes sit under store E123, the sap code Store returns; a handler either returns a JSON
     * body or throws Server.Refuse to answer with that HTTP status and message. Only li-1 and li-2
     * have activate routes.
     */
    private val server = Server(
        mapOf(
            "GET aura-tasks/api/v1/stores/E123/local-inventory-schedule/" to { _ -> schedule },
            "POST aura-tasks/api/v1/stores/E123/local-inventory-schedule/li-1/activate/" to { _ -> """{"correlation_id":"corr-7"}""" },
            "POST aura-tasks/api/v1/stores/E123/local-inventory-schedule/li-2/activate/" to { _ ->
                throw Server.Refuse(HttpStatusCode.Conflict, "Инвентаризация уже начата")
            },
        )
    )

    /**
     * Fixed StoreInfoStorage whose sap code E123 fills the store segment of every route; clear and
     * save do nothing, so the store cannot change during a test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Starts Koin on each call, so a test may call it only once; a second call before stopKoin
     * would fail because a Koin context is already started.
     */
    private fun repository(): LocalInventoryScheduleRepository {
        startKoin {
            modules(
                localInventoryScheduleDataModule,
                module {
                    // Binds the Server's client under this named qualifier, so only lookups by
                    // that name receive it; the store is bound by type.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                },
            )
        }
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `the day's schedule of the store lists the planned inventories the app knows`() = runBlocking {
        val day = GetDailyScheduleUseCase(repository())(LocalDate(2026, 12, 15))

        // Of the four entries only li-1 and li-2 remain: li-3 has origin MANUAL and li-4 the
        // status ARCHIVED, and both are dropped while the response's order is kept.
        assertEquals(listOf("li-1" to InventoryStatus.OPEN, "li-2" to InventoryStatus.STARTED), day.map { it.id to it.status })
        assertEquals(listOf("Молочные продукты", "Хлеб"), day.map { it.categoryName })
        assertEquals(120, day.first().productCount)
        // The entry's date field becomes creationDate.
        assertEquals(LocalDate(2026, 12, 15), day.first().creationDate)
        // Exactly one GET is sent for the day, with the same day as both ends of the range.
        assertEquals("date_from=2026-12-15&date_to=2026-12-15", server.sent.single().query)
    }

    @Test
    fun `activating an inventory returns the backend's transaction, and a refusal reaches the caller`() = runBlocking {
        val activate = ActivateLocalInventoryUseCase(repository())

        // The use case returns the correlation_id from the activate response body.
        assertEquals("corr-7", activate("li-1"))
        // The 409 Conflict for li-2 must leave the use case as an exception rather than a value,
        // which runCatching then captures.
        val refused = runCatching { activate("li-2") }
        assertTrue("a started inventory can't be activated again", refused.isFailure)
        // Both activations reached the server, so the refusal came from the response and not from
        // a check made before sending.
        assertEquals(2, server.sent.count { it.method == "POST" })
    }
}
