/*
 * Checks the bakery photo task repository against canned HTTP routes. repository() starts a Koin
 * graph with the data module and test bindings and resolves the repository from it. Each test then
 * reads the task details or sends a status change, and inspects what the server recorded. Both
 * named HTTP clients come from the one server, so every request is matched against its route map
 * and logged in its sent list. Koin is global, so repository() may run once per test, and tearDown
 * must stop it before the next test.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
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
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.data.bakerDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakeryPhotoTask.domain.repository.BakeryPhotoTaskRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server

@RunWith(RobolectricTestRunner::class)
class BakeryPhotoTaskDataTest {

    /** The bakery photo task of the store as the info center gives it; its status changes are kept in [server]. */
    private val server = Server(
        mapOf(
            "GET aura-tasks/api/v1/stores/E123/tasks/info-center/t7/" to { _ ->
                """{"id":"t7","task_number":"БФ-7","title":"Фото витрины пекарни","deadline":"2026-12-15T11:00:00+03:00",
                   "execution_time_minutes":15,"state":{"code":"in_progress","label":"В работе"},
                   "execution_date":{"start_time":"10:05","end_time":null,"time_spent":"5"},
                   "required_photos_count":2,"current_photos_count":1,"instruction":"Сфотографируйте витрину целиком",
                   "comment":null,"assignee":{"id_in_native_system":8,"label":"Петрова Мария","position":"Пекарь","photo":null},
                   "description":"Утренняя выкладка","recognition":null,
                   "photos":[{"url":"https://files.example/p1.jpg","name":"p1.jpg","format":"jpg","mime_type":"image/jpeg","size":"2048","sort_order":"1"}],
                   "attachments":null,"task_hints":[{"url":"https://files.example/hint.pdf","name":"Образец"}],
                   "subtasks":[{"id":"s1","title":"Витрина","description":null,"comment":null,"state":{"code":"new","label":"Новая"},
                     "required_photos_count":1,"current_photos_count":0,"photos":null,"hints":[{"url":"https://files.example/h.jpg","name":"h.jpg","format":"jpg","mime_type":"image/jpeg","size":"10","sort_order":"1"}]}]}"""
            },
            "PATCH aura-tasks/api/v1/stores/E123/tasks/equipment-recognition/t7/status/" to { _ -> "{}" },
        )
    )

    /**
     * A fixed store: get and flow both give the same StoreInfo, and clear and save do nothing. The
     * SAP code therefore stays E123, the code every server route is keyed on.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * startKoin registers a global context and fails if one is already running, which is why
     * tearDown stops it. The repository is then resolved by type from that context.
     */
    private fun repository(): BakeryPhotoTaskRepository {
        startKoin {
            modules(
                bakerDataModule,
                module {
                    // Both named clients are built from the same server, so detail reads and
                    // downloads alike hit its routes.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpDownloadClient")) { server.client() }
                    single<StoreInfoStorage> { Store }
                    single<FileProvider> { FileProviderPlatform() }
                },
            )
        }
        return KoinPlatform.getKoin().get()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `the task opens with its photos, hints, execution time and subtasks`() = runBlocking {
        val repository = repository()
        // The SAP id comes from the repository rather than a literal, so the read only matches the
        // GET route if that id is E123.
        val task = repository.fetchTaskDetails(taskId = "t7", sapId = repository.getSapId())

        assertEquals("БФ-7", task.taskNumber)
        // The +03:00 offset in the payload is dropped: the expected local time is the 11:00 as
        // written, not a converted one.
        assertEquals(LocalDateTime(2026, 12, 15, 11, 0), task.deadline)
        assertEquals("in_progress", task.state.code)
        assertEquals("10:05", task.executionDate?.startTime)
        // Time spent and, below, the photo size stay the strings in the payload ("5", "2048")
        // rather than becoming numbers.
        assertEquals("5", task.executionDate?.timeSpent)
        assertEquals("image/jpeg", task.photos!!.single().mimeType)
        assertEquals("2048", task.photos!!.single().size)
        assertEquals("Образец", task.taskHints!!.single().name)
        // Null lists in the payload stay null rather than becoming empty, here for attachments and
        // below for the subtask's photos.
        assertNull(task.attachments)
        val subtask = task.subtasks!!.single()
        assertNull(subtask.photos)
        assertEquals("h.jpg", subtask.hints!!.single().name)
    }

    @Test
    fun `a rejection sends the status with its reason and comment`() = runBlocking {
        repository().changeStatusTask(taskId = "t7", sapId = "E123", status = "rejected", rejectReason = "blurred", commentReject = "Переснять")
        // single fails when there is no PATCH request or more than one, so exactly one status
        // change must have been sent.
        val sent = server.sent.single { it.method == "PATCH" }.body
        // Substring checks make the test independent of field order and of other fields in the
        // body. The body is the failure message, so a mismatch shows what was actually sent.
        assertTrue(sent, sent.contains("\"status\":\"rejected\"") && sent.contains("\"reject_reason\":\"blurred\"") && sent.contains("\"comment\":\"Переснять\""))
    }
}
