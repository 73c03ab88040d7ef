package ru.x5.mrm.task.list

import android.content.Intent
import android.os.Parcel
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.core.task.TaskFilterButtonType
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.task.common.ui.model.UiTaskPriority
import ru.x5.mrm.task.list.data.taskListDataModule
import ru.x5.mrm.task.list.filter.priority.TaskPriorityScreenState
import ru.x5.mrm.testing.MrmScreenRule

/**
 * The store's task list: its open tasks fetched a page at a time from the backend, kept and listed under their states'
 * headers with the counters; the completed ones stay out; a task clicked opens its details through the router.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TaskListTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(taskListModule, taskListDataModule).apply {
        daos = { module { factory { taskDao() }; factory { settingsDao() } } }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theOpenTasksAreFetchedListedAndOpened() {
        // the store's departments and staff, as the app keeps them from sign-in
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null)))
            env.database.employeeDao().insertEmployeesSuspend(listOf(
                EmployeeEntity(7, "orlova", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true),
                EmployeeEntity(8, "volkov", "Ivan", "Petrovich", "Volkov", null, "008", "Baker", null, true),
            ))
        }
        val intent = Intent(env.context, TaskListActivity::class.java)
            .putExtra("task_type_id", TaskFilterButtonType.ALL.id).putExtra("is_open", true)
        ActivityScenario.launch<TaskListActivity>(intent).use {
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Restock the dairy wall")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("Answer about the bakery island").assertExists()
            assertEquals(0, compose.onAllNodes(hasText("Count the returned crates")).fetchSemanticsNodes().size)
            compose.onNodeWithText("Restock the dairy wall").performClick()
            compose.waitUntil(60_000) { env.router.opened("openTaskDetail").isNotEmpty() }
            val (_, type, id) = env.router.opened("openTaskDetail").single()
            assertEquals("CO_TASK" to "TL-1", type to id)
        }
        val page = env.backend.calls.first { it.path == "api/v6/tasks/" }
        assert("open_tasks=true" in page.query.orEmpty() && "page_size=20" in page.query.orEmpty()) { page.query.toString() }
        // the open tasks kept
        assertEquals(listOf("TL-1", "TL-2"), runBlocking(Dispatchers.IO) { env.database.taskDao().getOpened() }.map { it.taskEntity.id }.sorted())
    }

    @Test
    fun thePrioritiesTickedInTheSelectorAreKeptWhenItIsRestored() {
        // the selector opened with "critical", the user unticks it and ticks "high"
        val state = TaskPriorityScreenState(setOf(UiTaskPriority.CRITICAL))
        state.priorityChecked(UiTaskPriority.CRITICAL, false)
        state.priorityChecked(UiTaskPriority.HIGH, true)
        // the screen state is saved and restored, as after the process is killed
        val parcel = Parcel.obtain()
        val restored = try {
            state.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            TaskPriorityScreenState.CREATOR.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
        assertEquals(listOf(UiTaskPriority.HIGH), restored.selectedPrioritiesState.toList())
    }
}
