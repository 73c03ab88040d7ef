/*
 * Starts Koin with the manual task data module and the shared database and products modules, binds
 * all three named HTTP clients to one routing server and the store storage to a fixed store, then
 * calls changeTaskStatus for two tasks and reads back what the server received. The check is
 * routing by system code: the AURA task goes to a path built from the store's sapCode and is sent
 * as completed although progress was asked, while the UNKNOWN task goes to the generic state path
 * with its state unchanged. repository() must run before the calls, and tearDown stops Koin again.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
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
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskSystemCode
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.data.manualTaskDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.repository.ManualTaskRepository

/** The manual task's data module as the app wires it, the Aura edge on a MockEngine: the task's state change by its system. */
@RunWith(RobolectricTestRunner::class)
class ManualTaskDataTest {

    /**
     * Each key is an HTTP method plus path and each lambda returns the reply body; the AURA path
     * carries E123, the sapCode that Store returns, so the request only matches it when the
     * repository builds the path from the stored store.
     */
    private val server = Server(
        mapOf(
            "PATCH aura-tasks/api/v1/stores/E123/tasks/simple-task/M-1/" to { _ -> """{"state":"completed"}""" },
            "PATCH api/tasks/M-2/state/" to { _ -> """{"state":"pause"}""" },
        )
    )
    /**
     * Built with the app's own initializer but kept in memory, so each test instance starts empty;
     * closed in tearDown.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()

    /**
     * get and flow both yield the same StoreInfo, and clear and save do nothing, so the store
     * cannot change during the test.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Koin starts here rather than at construction, and startKoin refuses a second global context,
     * so this may run only once per test between tearDowns.
     */
    private fun repository(): ManualTaskRepository {
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                manualTaskDataModule,
                module {
                    // All three named clients share this one server, so whichever client the
                    // repository picks for a system code, its request lands in server.sent.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single<Database> { database }
                    single<StoreInfoStorage> { Store }
                },
            )
        }
        return getKoin().get()
    }

    @After
    fun tearDown() {
        // Clears the global context that repository() started, so the next test's startKoin does
        // not fail.
        stopKoin()
        database.close()
    }

    /**
     * Parses the JSON body of the one request sent to path and returns its state field; single
     * throws when that path got no request or more than one, so each route must be hit exactly
     * once.
     */
    private fun sentState(path: String) =
        Json.parseToJsonElement(server.sent.single { it.path == path }.body).jsonObject.getValue("state").jsonPrimitive.content

    @Test
    fun `an Aura task is completed on its store's path whatever state is asked, another task's state goes to its own path`() {
        val repository = repository()
        runBlocking {
            // Asks for progress, yet the assertion below expects completed on the store's Aura
            // path.
            repository.changeTaskStatus("M-1", state = "progress", isForce = null, systemCode = TaskSystemCode.AURA)
            repository.changeTaskStatus("M-2", state = "pause", isForce = null, systemCode = TaskSystemCode.UNKNOWN)
        }

        assertEquals("completed", sentState("aura-tasks/api/v1/stores/E123/tasks/simple-task/M-1/"))
        assertEquals("pause", sentState("api/tasks/M-2/state/"))
    }
}
