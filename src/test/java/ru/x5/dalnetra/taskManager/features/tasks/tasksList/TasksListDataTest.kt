/*
 * Checks the task list's data layer against the mock HTTP server: repository() starts Koin with
 * the list's data module, a client bound to that server and a fixed store, then resolves
 * TasksListRepository. Each test drives a load or the counter and checks both what the repository
 * gives back and the queries the server recorded in order. Koin is global, so tearDown stops it
 * after each test.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import ru.x5.dalnetra.aura.common.pagination.base.PagingEvent
import ru.x5.dalnetra.aura.common.pagination.base.PagingLoadState
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskType
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.data.tasksListDataModule
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.TasksListFilterRequest
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.repository.TasksListRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server

@RunWith(RobolectricTestRunner::class)
class TasksListDataTest {

    /**
     * One list item with id, type and state code filled in; plu_count 4 is what the first test
     * reads back as priceCheckCountPlu.
     */
    private fun task(id: String, type: String, state: String) =
        """{"external_id":"ext-$id","id":"$id","name":"Задача $id","type":"$type","priority":"high","is_completed_on_time":null,
           "current_state":{"label":"Новая","code":"$state"},"comments_count":1,"attachments_count":0,"assignee":null,"plu_count":4}"""

    /** The store's task list, two pages long: the first page names the cursor of the second, the second none. */
    private val server = Server(
        mapOf(
            "GET aura-tasks/api/v2/stores/E123/tasks/" to { call ->
                if ("cursor=c2" in call.query) """{"items":[${task("3", "top", "done")}],"has_next":false,"next":null,"total":3}"""
                else """{"items":[${task("1", "price_check", "new")},${task("2", "top", "in_progress")}],"has_next":true,"next":"c2","total":3}"""
            },
        )
    )

    /**
     * Its sapCode E123 is the segment of the only routed path; another code would make every list
     * request answer 404.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Call at most once per test: it starts the global Koin, which only tearDown stops.
     */
    private fun repository(): TasksListRepository {
        startKoin {
            modules(
                tasksListDataModule,
                module {
                    // The server's route picks the page by query: any query with cursor=c2 gets
                    // the last page, every other one the first.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                },
            )
        }
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the store's tasks load page by page until the list has no next cursor`() = runBlocking {
        val repository = repository()
        val paging = repository.subscribeOnTasksPagingData()
        val filters = TasksListFilterRequest(filters = emptyList(), storeTasks = true, search = "Задача")

        repository.refreshTasks(2, filters)
        // The first page has has_next true, expected here as a true second argument; the last
        // page, with has_next false, is expected with false after the append.
        assertEquals(PagingEvent.Refresh(PagingLoadState.Success(false, true)), paging.first().event)
        assertEquals(listOf("1", "2"), paging.first().items.map { it.taskIdAura })
        assertEquals(TaskType.create("price_check"), paging.first().items.first().taskType)
        assertEquals("new", paging.first().items.first().currentState.state)
        assertEquals(4, paging.first().items.first().priceCheckCountPlu)

        // Append sends the cursor c2 that the first page named, so the server adds task 3.
        repository.appendTasks(2, filters)
        assertEquals(PagingEvent.Append(PagingLoadState.Success(false, false)), paging.first().event)
        assertEquals(listOf("1", "2", "3"), paging.first().items.map { it.taskIdAura })
        // server.sent keeps requests in order, so the last one is this append.
        val second = server.sent.last()
        assertTrue(second.query, "cursor=c2" in second.query && "store_tasks=true" in second.query && "page_size=2" in second.query)

        // A refresh starts again from the first page and replaces what was loaded.
        repository.refreshTasks(2, null)
        assertEquals(listOf("1", "2"), paging.first().items.map { it.taskIdAura })
        assertTrue(server.sent.last().query, "cursor" !in server.sent.last().query)
    }

    @Test
    fun `the counter asks for the whole list's total`() = runBlocking {
        // The count is the response's total: with no cursor the server gives the first page, whose
        // total is 3 though it holds two items.
        assertEquals(3, repository().getCounters(forAdministration = true, infoCenter = null))
        assertTrue(server.sent.last().query, "for_administration=true" in server.sent.last().query)
    }
}
