/*
 * Runs the task list screen from its root. openTasksList starts Koin, either directly with the
 * mock server's client or through TestBackend, with the list module and a module of fakes. It then
 * builds DefaultTasksListRootComponent on a shared LifecycleRegistry, resumes it and returns the
 * list component that is the active child. Tests post intents to that component, wait with
 * idleUntil for its state, and then check the state, the requests the server recorded and the
 * routes the navigation proxy captured. One test also draws the root with Compose and clicks
 * through it by test tags. tearDown destroys the lifecycle first, then closes the backend if one
 * was made and stops Koin.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList

import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.featureflags.AuraFeature
import ru.x5.dalnetra.aura.common.featureflags.FeatureFlags
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.navigation.RootNavigation
import ru.x5.dalnetra.aura.common.navigation.taskManager.TaskManagerRoute
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.TasksListComponent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.component.TasksListComponent.Intent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root.DefaultTasksListRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root.TasksListRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.presentation.root.TasksListRootContent
import ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model.filters.TasksListFilterId
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend

/** The task list screen as the task manager opens it (its root, the list module as the app wires it). */
@RunWith(RobolectricTestRunner::class)
class TasksListTest {

    /**
     * One task item with id and type filled in; every task starts in state new.
     */
    private fun task(id: String, type: String) =
        """{"external_id":"ext-$id","id":"$id","name":"Задача $id","type":"$type","priority":"high","is_completed_on_time":null,
           "current_state":{"label":"Новая","code":"new"},"comments_count":0,"attachments_count":0,"assignee":null}"""

    /**
     * Any query with for_administration=false gets the employee's one task 9 (total 1); every
     * other list query gets tasks 1 and 2 (total 2). The filters route answers an empty list, and
     * unrouted paths answer 404.
     */
    private val server = Server(
        mapOf(
            "GET aura-tasks/api/v2/stores/E123/tasks/" to { call ->
                if ("for_administration=false" in call.query) """{"items":[${task("9", "top")}],"has_next":false,"next":null,"total":1}"""
                else """{"items":[${task("1", "price_check")},${task("2", "co_task")}],"has_next":false,"next":null,"total":2}"""
            },
            "GET aura-tasks/api/v2/stores/E123/tasks/filters/" to { _ -> "[]" },
        )
    )

    /**
     * Every route passed to navigateToTaskManager, in call order.
     */
    private val opened = mutableListOf<TaskManagerRoute>()

    @get:Rule
    val compose = createComposeRule()

    private lateinit var root: TasksListRootComponent

    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * Only set when a test runs over TestBackend, so otherwise tearDown closes nothing.
     */
    private var backend: TestBackend? = null
    private val lifecycle = LifecycleRegistry()

    /**
     * The app's bindings the list module needs; with onBackend true the mock server's client is
     * not bound here.
     */
    private fun app(onBackend: Boolean) = module {
            single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
            if (!onBackend) single(named("AuraHttpPrivateApiClient")) { server.client() }
            single<StoreInfoStorage> { Store }
            // A signed-in user with no permissions, which HasPermissionUseCase below reads.
            single<UserInfoStorage> { StoredUser(user(permissions = emptyList())) }
            single { HasPermissionUseCase(get()) }
            single<FeatureFlags> {
                object : FeatureFlags {
                    /**
                     * Every feature counts as on, whatever the default.
                     */
                    override suspend fun isEnabled(feature: AuraFeature, default: Boolean) = true
                }
            }
            single<Analytics> {
                object : Analytics {
                    override fun sendEvent(event: AnalyticsEvent) = Unit
                    override fun sendMessage(message: String) = Unit
                    override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                    override fun setUserId(id: String) = Unit
                }
            }
            single<RootNavigation> {
                // A dynamic proxy for RootNavigation: every call returns null, and only
                // navigateToTaskManager is recorded, by its first argument.
                Proxy.newProxyInstance(javaClass.classLoader, arrayOf(RootNavigation::class.java)) { _, method, args ->
                    if (method.name == "navigateToTaskManager") opened += args[0] as TaskManagerRoute
                    null
                } as RootNavigation
            }
    }

    private fun openTasksList(route: TaskManagerRoute.TasksList, onBackend: Boolean = false): TasksListComponent {
        ManifestProviders.install()
        if (onBackend) backend = TestBackend(tasksListModule, app(onBackend = true))
        else startKoin { modules(tasksListModule, app(onBackend = false)) }
        // onBack does nothing; the route decides which list the root opens.
        root = DefaultTasksListRootComponent(DefaultComponentContext(lifecycle), route, onBack = {})
        lifecycle.resume()
        // The cast fails unless the root's active child is the list.
        return (root.stack.active.instance as TasksListRootComponent.Child.TasksList).component
    }

    @After
    fun tearDown() {
        // the screens end before the backend and Koin that they reach
        lifecycle.destroy()
        backend?.close()
        stopKoin()
    }

    @Test
    fun `an administrator's list shows the store's tasks with both tabs counted and opens a task by its type`() {
        // With openAdminTasks true the list opens on the administrator's tab, so its first page
        // request carries for_administration=true.
        val list = openTasksList(TaskManagerRoute.TasksList.Admin(openAdminTasks = true, withCreateTaskButton = true, withCreateTaskButtonDigitalCore = false))
        // The list's first page can be shown and then cleared by the screen's own start (a known fault of the list's start,
        // notes): the administrator pulls the list to refresh once the tabs are counted.
        idleUntil { list.state.value.tabsInfo?.employeeTaskCount == "1" }
        list.postIntent(Intent.RefreshTasks())
        idleUntil { list.state.value.pagingState.items.size == 2 }

        assertEquals(listOf("1", "2"), list.state.value.pagingState.items.map { it.taskIdAura })
        assertEquals("2", list.state.value.tabsInfo?.adminTaskCount)
        // The first list request, picked by page_size; the filters path ends in filters/ and so
        // does not match.
        val first = server.sent.first { it.path.endsWith("tasks/") && "page_size" in it.query }
        assertTrue(first.query, "for_administration=true" in first.query && "store_tasks=true" in first.query)

        list.postIntent(Intent.TaskCardClick(list.state.value.pagingState.items.first()))
        // Task 1 has type price_check, so the click opens a price check route carrying its id and
        // external id; single() also checks that nothing else was opened.
        assertEquals(TaskManagerRoute.PriceCheckTask(taskId = "1", externalId = "ext-1"), opened.single())

        // The employee tab asks for the employee's own tasks.
        list.postIntent(Intent.EmployeeTabClick)
        idleUntil { list.state.value.pagingState.items.map { it.taskIdAura } == listOf("9") }
        // The last request is the employee tab's, answered with task 9 only.
        assertTrue(server.sent.last().query, "for_administration=false" in server.sent.last().query)
    }

    @Test
    fun `an employee's list over the backend stand-in narrows to the statuses chosen in the filter sheet`() {
        val list = openTasksList(TaskManagerRoute.TasksList.Employee, onBackend = true)
        // Both the list and the filters come from TestBackend's data, so the test waits for both.
        idleUntil { list.state.value.pagingState.items.isNotEmpty() && list.state.value.filters.isNotEmpty() }
        assertEquals(listOf(TasksListFilterId.STATUS, TasksListFilterId.TASK_TYPE), list.state.value.filters.map { it.id })
        // The Employee route starts with the my-tasks chip checked.
        assertTrue(list.state.value.myTasksFilterChip!!.isChecked)

        // Opens the status sheet, ticks the new status and applies it; the wait below expects a
        // list of new tasks only.
        list.postIntent(Intent.FilterChipClick(TasksListFilterId.STATUS))
        list.postIntent(Intent.ClickFilterItem("new", true))
        list.postIntent(Intent.ApplyClick)
        idleUntil { list.state.value.pagingState.items.isNotEmpty() && list.state.value.pagingState.items.all { it.currentState.state.name == "NEW" } }

        assertEquals(listOf("101", "104", "111", "112", "107", "108", "109", "110"), list.state.value.pagingState.items.map { it.taskIdAura })
        // Only the ticked value is applied to the status filter.
        assertEquals(setOf("new"), list.state.value.filters.first { it.id == TasksListFilterId.STATUS }.appliedValues.toSet())
    }

    @Test
    fun `the drawn list shows the employee's tasks, its search field the search placeholder, and its status chip opens the filter sheet`() {
        openTasksList(TaskManagerRoute.TasksList.Employee, onBackend = true)
        // Draws the same root the component tree was built with, inside the app theme.
        compose.setContent { HaloTheme { TasksListRootContent(root) } }
        // Waits up to 60 seconds for a task title from the backend's data to be drawn.
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Проверка цен молочного отдела")).fetchSemanticsNodes().isNotEmpty() }
        // Clicking the search button shows the search field with its placeholder text.
        compose.onNodeWithTag("TasksListContent_SearchButton").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("Search place")).fetchSemanticsNodes().isNotEmpty() }

        // Clicking the status chip opens the filter sheet, which shows a status label.
        compose.onNodeWithTag("TasksListFilters_Chip_STATUS").performClick()
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("В работе")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("TasksListFilters_Sheet").assertExists()
    }
}
