/*
 * Exercises the price check repository from priceCheckDataModule and priceCheckGkDataModule over
 * TestBackend, with the store storage fixed to one store. The test loads task PC-201 and marks its
 * first item NO_PRODUCT. It then checks the returned item status, task state and progress, and
 * reloads the task to see the stored status. Finally it checks that an item id the task lacks
 * gives ItemNotFound. The backend is created in repository() and closed in tearDown only if one
 * was made.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck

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
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.priceCheckDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.data.priceCheckGkDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatus
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusCommand
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.model.PriceCheckItemStatusResult
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.domain.repository.PriceCheckRepository
import ru.x5.dalnetra.testing.TestBackend

/** The price check task's data modules over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class PriceCheckDataTest {

    /**
     * Stays null until repository() builds the backend, so tearDown closes only a backend that
     * exists.
     */
    private var backend: TestBackend? = null

    /**
     * A fixed store with sapCode E123. save and clear do nothing, so get and flow always return
     * the same store.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "tsx")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun repository(): PriceCheckRepository {
        // The test's own Store binding is passed as an extra module next to the two price check
        // data modules.
        backend = TestBackend(priceCheckDataModule, priceCheckGkDataModule, module { single<StoreInfoStorage> { Store } })
        // The repository is resolved from this backend's koin instance.
        return backend!!.koin.get()
    }

    @After
    fun tearDown() {
        backend?.close()
    }

    @Test
    fun `a task opens with its items and progress, and a marked item puts it to work and is counted`() = runBlocking {
        val repository = repository()
        val task = repository.getTask("PC-201")
        assertEquals(listOf("Кефир 1%", "Молоко 3,2%", "Творог 5%"), task.items.map { it.name })
        // Three items in total, one of them already counted as a correct tag.
        assertEquals(3 to 1, task.progress.total to task.progress.correctTag)
        assertEquals(TaskState.NEW, task.info.state)

        // The command's last field joins the task id, the item id and the status with colons. The
        // result is cast to Applied, so any other outcome fails the test with a cast error.
        val result = repository.applyItemStatus(
            "PC-201",
            PriceCheckItemStatusCommand("PC-201-1", PriceCheckItemStatus.NO_PRODUCT, null, null, "PC-201:PC-201-1:NO_PRODUCT"),
        ) as PriceCheckItemStatusResult.Applied
        // Marking an item moves a NEW task to IN_PROGRESS.
        assertEquals(PriceCheckItemStatus.NO_PRODUCT to TaskState.IN_PROGRESS, result.itemStatus to result.taskState)
        // After the mark, the progress is expected to count one item as noProduct and one as
        // scanTag.
        assertEquals(1 to 1, result.progress.noProduct to result.progress.scanTag)
        // A fresh getTask shows the status was stored, not only returned in the result.
        assertEquals(PriceCheckItemStatus.NO_PRODUCT, repository.getTask("PC-201").items.first().status)

        val unknown = repository.applyItemStatus(
            "PC-201",
            PriceCheckItemStatusCommand("PC-201-9", PriceCheckItemStatus.NO_PRODUCT, null, null, "PC-201:PC-201-9:NO_PRODUCT"),
        )
        // The id PC-201-9 is not in the task, so the call is expected to return ItemNotFound
        // instead of throwing.
        assertEquals(PriceCheckItemStatusResult.ItemNotFound, unknown)
    }
}
