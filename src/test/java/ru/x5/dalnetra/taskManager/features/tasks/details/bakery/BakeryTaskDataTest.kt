/*
 * Checks the bakery data module's repository and CompleteBakeryTaskUseCase against TestBackend,
 * with only a fixed store bound in Koin. The single test reads task BK-301, records a fact of 17
 * for its first position, and tries completion twice. With reason OTHER and no comment the use
 * case returns CommentRequired and the task stays IN_PROGRESS. With NO_TIME and a comment the task
 * becomes COMPLETED, and both the reason and the comment are stored on it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.taskManager.features.tasks.common.domain.model.TaskState
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.data.bakeryDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.CompleteBakeryTaskResult
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.usecase.task.complete.CompleteBakeryTaskUseCase
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.repository.BakeryTaskRepository
import ru.x5.dalnetra.testing.TestBackend

/** The bakery task's data module over the backend stand-in (the real repository, as the module picks by default). */
@RunWith(RobolectricTestRunner::class)
class BakeryTaskDataTest {

    /**
     * Nullable, so tearDown closes a backend only if repository() created one.
     */
    private var backend: TestBackend? = null

    /**
     * get() and flow give the same StoreInfo, and clear and save do nothing.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "tsx")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun repository(): BakeryTaskRepository {
        // Only the data module and the store are bound, and the repository is resolved from this
        // container.
        backend = TestBackend(bakeryDataModule, module { single<StoreInfoStorage> { Store } })
        return backend!!.koin.get()
    }

    @After
    fun tearDown() {
        backend?.close()
    }

    @Test
    fun `a task opens with its positions, a fact is sent and counted, and the completion carries its reason`() = runBlocking {
        val repository = repository()
        val task = repository.getTaskDetails("BK-301")
        assertEquals(listOf("Круассан классический", "Багет французский"), task.positions.map { it.name })
        assertEquals(listOf("Дефрост", "Программа 2"), task.positions.map { it.bakingProgram })
        // The plan total is 38 over both positions, and the task starts IN_PROGRESS.
        assertEquals(38 to TaskState.IN_PROGRESS, task.planTotal to task.state)

        // updatePositionFact returns the updated position, whose factQty must be the 17 just sent.
        assertEquals(17, repository.updatePositionFact("BK-301-1", 17).factQty)
        val filled = repository.getTaskDetails("BK-301")
        // After the update, factTotal is 17 and one position is filled, so the second position
        // still has no fact.
        assertEquals(17 to 1, filled.factTotal to filled.positionsFilledCount)

        val completion = CompleteBakeryTaskUseCase(repository)
        val noComment = completion("BK-301", BakeryNotFilledReason.OTHER, null)
        // The state is read before the result is checked, to show that the refused completion
        // stored nothing.
        assertEquals(TaskState.IN_PROGRESS, repository.getTaskDetails("BK-301").state)
        assertEquals(CompleteBakeryTaskResult.CommentRequired, noComment)

        // The cast fails the test unless NO_TIME with the comment "Печь занята" yields Completed.
        assertEquals(TaskState.COMPLETED, (completion("BK-301", BakeryNotFilledReason.NO_TIME, "Печь занята") as CompleteBakeryTaskResult.Completed).state)
        val completed = repository.getTaskDetails("BK-301")
        assertEquals(TaskState.COMPLETED, completed.state)
        // The reloaded task carries the reason and the comment exactly as they were passed.
        assertEquals(BakeryNotFilledReason.NO_TIME to "Печь занята", completed.notFilledReason to completed.notFilledComment)
    }
}
