/*
 * Reads the home tasks block's data straight from TasksBlockRepository, with no UI. tasksBlock
 * builds a TestBackend from tasksBlockDataModule plus a fixed store and a stored user holding the
 * given permissions, and each test calls getMainBlockData once. The permission set chooses the
 * mode. Executor view with create task gives EMPLOYEE, with task items and an info center section;
 * adding administration view gives ADMIN, with counted sections and no employee items. Task ids,
 * names and counts come from the TestBackend's start data.
 */
package ru.x5.dalnetra.taskManager.features.mainBlock

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.taskManager.features.mainBlock.data.tasksBlockDataModule
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.CommercialNetwork
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.TasksBlockMode
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.model.WorkerType
import ru.x5.dalnetra.taskManager.features.mainBlock.domain.repository.TasksBlockRepository
import ru.x5.dalnetra.testing.TestBackend

/** The home screen's tasks block as its data module gives it, over the backend stand-in's start data. */
@RunWith(RobolectricTestRunner::class)
class TasksBlockDataTest {

    /**
     * Kept so tearDown can close it. It stays null if a test fails before tasksBlock runs.
     */
    private var backend: TestBackend? = null

    private object Store : StoreInfoStorage {
        /**
         * The network is stored in lowercase, yet the block reports CommercialNetwork.TS5, as the
         * employee test asserts.
         */
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "ts5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Each call builds a new backend and replaces the field. The vararg becomes the stored user's
     * permission list.
     */
    private fun tasksBlock(vararg permissions: String): TasksBlockRepository {
        backend = TestBackend(
            tasksBlockDataModule,
            module {
                single<StoreInfoStorage> { Store }
                single<UserInfoStorage> { StoredUser(user(permissions = permissions.toList())) }
                // This permission check reads the same stored user, so it agrees with the
                // permissions passed in.
                single { HasPermissionUseCase(get()) }
            },
        )
        // The type argument is inferred from the return type, so this resolves
        // TasksBlockRepository.
        return backend!!.koin.get()
    }

    @After
    fun tearDown() {
        // The safe call skips closing when no backend was created.
        backend?.close()
    }

    @Test
    fun `an employee sees the store's first three tasks and the info center`() = runBlocking {
        // Employee permissions plus create task, without administration view.
        val block = tasksBlock("AURA_MAIN_STORE_EXECUTOR_TASK_VIEW", "AURA_MAIN_CREATE_TASK").getMainBlockData()

        assertEquals(TasksBlockMode.EMPLOYEE, block.mode)
        assertEquals(CommercialNetwork.TS5, block.commercialNetwork)
        assertTrue(block.isCreateTaskAvailable)
        assertFalse(block.isCreateTaskDigitalCoreAvailable)
        val tasks = block.employeeItems!!
        // Only the first three tasks are expected, in this order.
        assertEquals(listOf("101", "102", "103"), tasks.map { it.taskIdAura })
        assertEquals("new", tasks.first().currentState.state)
        assertEquals("Иванов Иван", tasks.first().assignee?.name)
        assertEquals(listOf(WorkerType.INFO_CENTER), block.sectionItems!!.map { it.type })
    }

    @Test
    fun `an administrator sees the sections with their counts and filters`() = runBlocking {
        // Administration view is present, so the executor view granted alongside does not make
        // this an employee block.
        val block = tasksBlock("AURA_MAIN_ADMINISTRATION_VIEW", "AURA_MAIN_STORE_EXECUTOR_TASK_VIEW").getMainBlockData()

        assertEquals(TasksBlockMode.ADMIN, block.mode)
        assertNull(block.employeeItems)
        val sections = block.sectionItems!!
        assertEquals(listOf(WorkerType.EMPLOYEE, WorkerType.ADMINISTRATION, WorkerType.INFO_CENTER), sections.map { it.type })
        // Counts follow the section order above: 14 for employees, 5 for administration and 5 for
        // the info center.
        assertEquals(listOf(14, 5, 5), sections.map { it.count })
        assertEquals("store_tasks", sections.first().filters!!.single().field)
    }
}
