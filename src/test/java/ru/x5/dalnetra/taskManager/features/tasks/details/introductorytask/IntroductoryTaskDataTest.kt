/*
 * Checks the introductory-task data layer end to end against the TestBackend routes. repository()
 * builds a TestBackend from introductoryTaskDataModule plus a module that binds a fixed store and
 * a platform file provider, then takes IntroductoryTaskRepository from that backend's Koin
 * container. The test reads the review tab and the task count, starts and completes task 301, and
 * then checks which tab lists it. tearDown closes the backend if a test created one.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.platform.core.utils.io.FileProvider
import ru.x5.dalnetra.platform.core.utils.io.FileProviderPlatform
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.data.introductoryTaskDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.domain.repository.IntroductoryTaskRepository
import ru.x5.dalnetra.testing.TestBackend

/** The introductory task's data module over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class IntroductoryTaskDataTest {

    /**
     * Set only by repository(), and nullable so that tearDown can skip closing when no backend was
     * built.
     */
    private var backend: TestBackend? = null

    /**
     * Gives every caller the same StoreInfo, with SAP code E123, through StoreInfoStorage; save
     * and clear do nothing, so no test can change it.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun repository(): IntroductoryTaskRepository {
        backend = TestBackend(
            introductoryTaskDataModule,
            module {
                single<StoreInfoStorage> { Store }
                single<FileProvider> { FileProviderPlatform() }
            },
        )
        // The repository is resolved from the backend's own Koin container, not from a global
        // context, so nothing has to be stopped between tests.
        return backend!!.koin.get()
    }

    @After
    fun tearDown() {
        backend?.close()
    }

    @Test
    fun `the tabs list the tasks to read and the read ones, a started and acknowledged task moves between them`() = runBlocking {
        val repository = repository()
        // The list call returns a pair, and only its first part, the tasks, is checked here, with
        // offset 0 and limit 10.
        assertEquals(listOf("301", "302"), repository.getTaskList("for_review", 0, 10).first.map { it.id })
        assertEquals(2, repository.getTaskCount().count)

        assertEquals("progress", repository.startTask("301")?.status)
        assertNull("a status already applied is no change", repository.startTask("301"))
        assertEquals("completed", repository.completeTask("301")?.status)

        assertEquals(listOf("302"), repository.getTaskList("for_review", 0, 10).first.map { it.id })
        // After completion, 301 joins 303 in the completed tab, and the "all" tab filtered by the
        // search term narrows the result to 303 alone.
        assertEquals(listOf("301", "303"), repository.getTaskList("completed", 0, 10).first.map { it.id })
        assertEquals(listOf("303"), repository.getTaskList("all", 0, 10, search = "охрана").first.map { it.id })
    }
}
