/*
 * Renders TaskScaffold inside HaloTheme under Robolectric, using a fake task whose state each test
 * overrides. Its footer is a TaskFooterBar for a chosen role, and every footer or back callback
 * appends its name to one shared list, so a test can assert exactly which action fired. Koin
 * starts before each test only to supply the named image loader, and it stops after each test, so
 * every test begins with a fresh container.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import coil3.ImageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.features.tasks.presentation.model.UiTaskState
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.components.TaskFooterBar
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.model.UiTaskInfo
import ru.x5.dalnetra.taskManager.features.tasks.details.common.presentation.scaffold.TaskScaffold

/** The task screens' scaffold: the task's type in the top bar, its content, and the footer's actions by state and role. */
@RunWith(RobolectricTestRunner::class)
class TaskScaffoldTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Callbacks append "back", "start", "complete" or "bring back" here. Tests compare the whole
     * list, so an extra or missing callback fails them. JUnit creates a new instance for each
     * test, so the list always starts empty.
     */
    private val actions = mutableListOf<String>()

    /** The executor's photo in the task panel loads through the app's image loader. */
    @Before
    fun setUp() {
        // startKoin fails while another Koin context is running, so tearDown's stopKoin must run
        // after every test.
        startKoin {
            modules(module { single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() } })
        }
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Builds the fake task with an executor and a deadline and replaces only its state. The footer
     * receives this same task's state and priority, so the bar and the scaffold always describe
     * one task. The role decides which footer actions are offered.
     */
    private fun scaffold(state: UiTaskState, role: Role) {
        // copy keeps every other field of the fake, so only the state differs between tests.
        val task = UiTaskInfo.createFakeWithExecutorAndDeadline().copy(state = state)
        compose.setContent {
            HaloTheme {
                TaskScaffold(
                    taskInfo = task,
                    onBackClick = { actions += "back" },
                    onInstructionClick = null,
                    taskFooter = {
                        TaskFooterBar(
                            taskState = task.state,
                            taskPriority = task.priority,
                            userRole = role,
                            collapsedRowContent = {},
                            onStart = { actions += "start" },
                            onComplete = { actions += "complete" },
                            onBringBack = { actions += "bring back" },
                        )
                    },
                    taskContent = { Text("Полка 4") },
                )
            }
        }
    }

    @Test
    fun `a new task shows its type and content, and its footer starts it`() {
        scaffold(UiTaskState.NEW, Role.WORKER)
        compose.onNodeWithText("Задача").assertExists()
        compose.onNodeWithText("Полка 4").assertExists()
        // substring = true matches any node whose text contains "Start", so the test does not
        // depend on the button's full label.
        compose.onNodeWithText("Start", substring = true).performClick()
        // runOnIdle reads the list only after the click has been handled; exactly ["start"] means
        // no other footer or back callback fired.
        compose.runOnIdle { assertEquals(listOf("start"), actions) }
    }

    @Test
    fun `a completed task has no footer for a worker, while a director can bring it back`() {
        // A worker on a completed task is shown neither the bring-back action nor the complete
        // action.
        scaffold(UiTaskState.COMPLETED, Role.WORKER)
        compose.onNodeWithText("Bring back", substring = true).assertDoesNotExist()
        compose.onNodeWithText("Complete", substring = true).assertDoesNotExist()
    }

    @Test
    fun `a director brings a completed task back to work`() {
        // The same completed state with a director role does show the bring-back action, and
        // clicking it records only "bring back".
        scaffold(UiTaskState.COMPLETED, Role.DIRECTOR)
        compose.onNodeWithText("Bring back", substring = true).performClick()
        compose.runOnIdle { assertEquals(listOf("bring back"), actions) }
    }
}
