/*
 * Opens bakery task BK-301 through DefaultBakeryTaskRootComponent, with the error-handler,
 * task-info and bakery modules over TestBackend, and goes through it as a user would. It waits for
 * the task to load, enters a fact of 17 for the first position, asks to complete, and finishes
 * from the bottom sheet. It then checks the requests sent to the backend and the stored task,
 * whose fact quantities come out as 17 and 18. The shared lifecycle is resumed in openTask and
 * destroyed in tearDown before the backend closes. The completed flag is set only by the root's
 * onTaskCompleted callback.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery

import backend.standin.text
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.HasPermissionUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import ru.x5.dalnetra.taskManager.features.errorHandler.taskManagerErrorHandlerModule
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.BakeryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.root.DefaultBakeryTaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.BakeryTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.completeTaskBottomSheet.BakeryCompleteBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.taskInfoModule
import ru.x5.dalnetra.taskManager.features.utils.dataState.DataState
import ru.x5.dalnetra.taskManager.features.utils.dataState.dataOrNull
import ru.x5.dalnetra.testing.TestBackend

/** The bakery task as the task manager opens it: its root, `bakeryModule`, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BakeryTaskTest {

    /**
     * Nullable, so tearDown closes a backend only if openTask created one.
     */
    private var backend: TestBackend? = null
    /**
     * One lifecycle per test instance. The root is built on it, and tearDown destroys it before
     * closing the backend.
     */
    private val lifecycle = LifecycleRegistry()
    /**
     * Set by the root's onTaskCompleted, and polled after FinishClick.
     */
    private var completed = false

    private object Store : StoreInfoStorage {
        /**
         * The sapCode E123 is the store segment in the request paths checked below.
         */
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "ts5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    private fun openTask(): BakeryTaskComponent {
        backend = TestBackend(
            errorHandlerModule,
            taskManagerErrorHandlerModule,
            taskInfoModule,
            bakeryModule,
            module {
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<StoreInfoStorage> { Store }
                // Unlike the write-off tests, a user from user() is stored here.
                single<UserInfoStorage> { StoredUser(user()) }
                single { HasPermissionUseCase(get()) }
                // Both tracker overloads return the fixed id "id" and send nothing.
                single<ErrorTracker> {
                    object : ErrorTracker {
                        override suspend fun sendError(message: String) = "id"
                        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "id"
                    }
                }
                // Every analytics call is dropped.
                single<Analytics> {
                    object : Analytics {
                        override fun sendEvent(event: AnalyticsEvent) = Unit
                        override fun sendMessage(message: String) = Unit
                        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
                        override fun setUserId(id: String) = Unit
                    }
                }
            },
        )
        // The task id is BK-301 and it is not archived. Back and invalidation do nothing, and
        // completion only sets `completed`.
        val root = DefaultBakeryTaskRootComponent(
            DefaultComponentContext(lifecycle), "BK-301", isArchived = false,
            onBack = {}, onTaskInvalidated = {}, onTaskCompleted = { completed = true },
        )
        lifecycle.resume()
        // The cast fails the test unless the root starts on the BakeryTask child.
        return (root.stack.active.instance as BakeryTaskRootComponent.Child.BakeryTask).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        backend?.close()
    }

    @Test
    fun `a task opens with its positions, a fact is saved, and completing without a reason fills the rest by plan`() {
        val task = openTask()
        idleUntil { task.state.value.uiBakeryTaskState is DataState.Success }
        // `!!` fails the test if the loaded state holds no data. Positions are flattened across
        // their groups in order.
        val positions = task.state.value.uiBakeryTaskState.dataOrNull()!!.positionGroups.flatMap { it.positions }
        assertEquals(listOf("Круассан классический", "Багет французский"), positions.map { it.name })
        assertFalse(task.state.value.isReadOnly)

        // Intents are posted in this order: the editor is prepared for BK-301-1, then given "17",
        // then completion is asked for.
        task.postIntent(BakeryTaskComponent.Intent.PositionFactEditor.PreparationRequested("BK-301-1"))
        task.postIntent(BakeryTaskComponent.Intent.PositionFactEditor.ValueChanged("BK-301-1", "17"))
        task.postIntent(BakeryTaskComponent.Intent.CompleteTaskClick)
        idleUntil { task.bottomSheetSlot.value.child != null }
        // `single` requires exactly one request to this position's path under store E123, and its
        // body must contain 17.
        assertTrue(backend!!.sentTo("/aura-tasks/api/v1/stores/E123/bakery/positions/BK-301-1/").single().contains("17"))

        val sheet = (task.bottomSheetSlot.value.child!!.instance as BakeryTaskComponent.Child.CompleteTaskBottomSheet).component
        // Finishes with no not-filled reason chosen in the sheet.
        sheet.postIntent(BakeryCompleteBottomSheetComponent.Intent.FinishClick)
        idleUntil { completed }

        // `single` requires exactly one completion request for BK-301.
        val completion = backend!!.sentTo("/aura-tasks/api/v1/stores/E123/bakery/tasks/BK-301/complete/").single()
        // The request body is passed as the failure message, so a failing run shows what was sent.
        assertFalse(completion, completion.contains("not_filled_reason"))
        // `single` requires exactly one stored task whose task_id is BK-301.
        val stored = backend!!.standIn.data.objects("bakery-tasks").single { it.text("task_id") == "BK-301" }
        // The regex takes every fact_qty integer from the stored positions JSON in order. The
        // list's toString gives "[17, 18]" for the two positions.
        assertEquals("[17, 18]", stored["positions"].toString().let { json -> Regex("\"fact_qty\":(\\d+)").findAll(json).map { it.groupValues[1].toInt() }.toList().toString() })
    }
}
