/*
 * Drives the local inventory schedule root component end to end over a TestBackend whose data map
 * holds the schedule, the categories and any created inventories, and whose request log the tests
 * inspect. openSchedule builds the backend, seeds three inventories (two today, one the next day),
 * rewrites the stored user's network and permissions, and resumes a fresh root. Each test then
 * clicks today, waits for the day component's content and follows one flow: activating a planned
 * inventory, creating one by reason, or creating one from category groups. Snackbars are collected
 * on an Unconfined scope and navigation to a task is recorded in opened; tearDown cancels that
 * scope and closes the backend.
 */
package ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule

import android.os.Looper
import androidx.compose.ui.state.ToggleableState
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import ru.x5.dalnetra.aura.common.base.presentation.snackbar.SnackbarProperties
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.model.StoreInfo
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.platform.core.formatting.time.now
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.activation.ActivationInventoryBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.DayScheduleComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.schedule.LocalInventoryScheduleComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.model.UiInventoryStatus
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.DefaultLocalInventoryScheduleRootComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.LocalInventoryScheduleRootComponent.BottomSheetChild
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.root.LocalInventoryScheduleRootComponent.Child
import ru.x5.dalnetra.testing.ManifestProviders
import backend.standin.text
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.confirmCreate.ConfirmCreateBottomSheetComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.CreateLocalInventoryByCategoryComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.category.SelectedCategoryComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.create.reason.CreateLocalInventoryByReasonComponent
import ru.x5.dalnetra.taskManager.features.processes.localInventorySchedule.presentation.components.reasonSelect.ReasonSelectBottomSheetComponent
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.aura.common.errors.handler.ErrorHandler
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.platform.core.analytics.base.Analytics
import ru.x5.dalnetra.platform.core.analytics.base.AnalyticsEvent
import kotlinx.coroutines.flow.MutableStateFlow

/** The local inventory schedule as the task manager opens it, over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocalInventoryScheduleTest {

    /**
     * Fixed store with sap code E123 whose clear and save do nothing; the tests vary the network
     * through the user info, never through this store.
     */
    private object Store : StoreInfoStorage {
        private val store = StoreInfo(id = 1, sapCode = "E123", name = "Пятёрочка", commercialNetwork = "TS5")
        override suspend fun get(): StoreInfo = store
        override val flow = MutableStateFlow<StoreInfo?>(store)
        override suspend fun clear() = Unit
        override suspend fun save(storeInfo: StoreInfo?) = Unit
    }

    /**
     * ErrorTracker that sends nothing and answers every error with the same id, so an ErrorHandler
     * can be built for the module.
     */
    private object NoTracker : ErrorTracker {
        override suspend fun sendError(message: String) = "err-1"
        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>) = "err-1"
    }

    /**
     * Analytics whose every call does nothing, so no event leaves the test.
     */
    private object NoAnalytics : Analytics {
        @Deprecated("")
        override fun sendMessage(message: String) = Unit
        override fun sendError(groupId: String, message: String, throwable: Throwable?) = Unit
        override fun sendEvent(event: AnalyticsEvent) = Unit
        override fun setUserId(id: String) = Unit
    }

    /**
     * Assigned in openSchedule; being lateinit, tearDown throws if a test fails before
     * openSchedule has run.
     */
    private lateinit var backend: TestBackend
    /**
     * Unconfined runs each collector on the emitting thread at once, so a snackbar lands in the
     * list as soon as the component emits it and idleUntil can see it.
     */
    private val collector = CoroutineScope(Dispatchers.Unconfined)
    /**
     * Read once per test instance from the device clock; the seeded dates and every DayClick use
     * it, so the day clicked is the day the inventories carry.
     */
    private val today = LocalDate.now()
    /**
     * Task ids passed to navigateToTask, in the order they were opened.
     */
    private val opened = mutableListOf<String>()

    /**
     * Opens the schedule for a director of a store of [network] (the user info names the network in lower case) who may
     * activate planned inventories and has the [more] permissions.
     */
    private fun openSchedule(network: String = "ts5", vararg more: String): DefaultLocalInventoryScheduleRootComponent {
        ManifestProviders.install()
        // A new backend per call; the second module adds the store, telemetry, analytics and error
        // handling next to localInventoryScheduleModule.
        backend = TestBackend(
            localInventoryScheduleModule,
            module {
                single<StoreInfoStorage> { Store }
                single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                single<Analytics> { NoAnalytics }
                single { ErrorHandler(NoTracker) }
            },
        )
        // Seeded before the root is created, so the first schedule load already sees it. Today
        // holds li-1 STARTED and li-2 OPEN; li-3 is dated one epoch day later and stays out of
        // today's list.
        backend.standIn.data["local-inventory-schedule"] = Json.parseToJsonElement(
            """[
            {"id":"li-1","category_name":"Хлеб","date":"$today","man_hours":1,"origin":"SCHEDULE","product_count":40,"status":"STARTED"},
            {"id":"li-2","category_name":"Молочные продукты","date":"$today","man_hours":2,"origin":"SCHEDULE","product_count":120,"status":"OPEN"},
            {"id":"li-3","category_name":"Фрукты","date":"${today.toEpochDays().let { LocalDate.fromEpochDays(it + 1) }}","man_hours":1,"origin":"SCHEDULE","product_count":60,"status":"OPEN"}
            ]""",
        )
        // Koin from the backend already holds a user, which getOrNull()!! below requires; a
        // missing user throws there.
        val users = backend.koin.get<UserInfoFlowStorage>()
        // runBlocking because the storage calls suspend, and the root must only be created once
        // the changed user has been saved.
        runBlocking {
            val user = users.getOrNull()!!
            // copy keeps every existing permission and appends the activate permission and the
            // extra ones, so duplicates are harmless only if the list tolerates them.
            users.save(user.copy(commercialNetwork = network, permissions = user.permissions + "AURA:TASK:INVENTORY:SCHEDULE:ACTIVATE" + more))
        }
        val lifecycle = LifecycleRegistry()
        // onBack does nothing; navigateToTask appends the task id to opened so a test can check
        // where a snackbar button leads.
        val root = DefaultLocalInventoryScheduleRootComponent(DefaultComponentContext(lifecycle), onBack = {}, navigateToTask = { opened += it.taskId })
        lifecycle.resume()
        return root
    }

    /**
     * Casts the active stack child, throwing ClassCastException if another screen is on top.
     */
    private fun DefaultLocalInventoryScheduleRootComponent.schedule(): LocalInventoryScheduleComponent =
        (stack.active.instance as Child.LocalInventorySchedule).component

    @After
    fun tearDown() {
        // Cancels snackbar collection before the backend goes away.
        collector.cancel()
        backend.close()
    }

    @Test
    fun `today's planned inventory is activated from the schedule and the task made of it is reported`() {
        val root = openSchedule()
        val schedule = root.schedule()
        val snackbars = mutableListOf<SnackbarProperties>()
        // Collection starts before any click so no later snackbar is missed; null effects are
        // skipped.
        collector.launch { schedule.snackbarEffect.collect { if (it != null) snackbars += it } }
        schedule.postIntent(LocalInventoryScheduleComponent.Intent.DayClick(today))
        // getValue throws if DayClick did not create a component for today.
        val day = schedule.dayScheduleComponents.getValue(today)
        idleUntil { day.state.value is DayScheduleComponent.State.Content }

        val content = day.state.value as DayScheduleComponent.State.Content
        // the day's own inventories, open ones first
        assertEquals(listOf("Молочные продукты" to UiInventoryStatus.OPEN, "Хлеб" to UiInventoryStatus.STARTED), content.categories.map { it.name to it.status })
        assertTrue("a director may activate this week's inventories", content.canCategoryClick)

        // The first category is li-2, the open one; clicking it opens the activation sheet in the
        // root's bottom sheet slot, not inside the day component.
        day.postIntent(DayScheduleComponent.Intent.CategoryClick(content.categories.first()))
        idleUntil { root.bottomSheetSlot.value.child?.instance is BottomSheetChild.ActivationInventory }
        val sheet = (root.bottomSheetSlot.value.child!!.instance as BottomSheetChild.ActivationInventory).component
        // The sheet carries the clicked inventory's category and its product_count of 120.
        assertEquals("Молочные продукты" to 120, sheet.state.value.activation.categoryName to sheet.state.value.activation.productCount)

        sheet.postIntent(ActivationInventoryBottomSheetComponent.Intent.ActivateClicked)
        // Two snackbars are awaited after activating; the checks below need both to be successes
        // and exactly one of them to carry a button.
        idleUntil { snackbars.size >= 2 }

        // The sheet has closed itself once activation went through.
        assertEquals(null, root.bottomSheetSlot.value.child)
        // The activate call names li-2, the inventory that was clicked.
        assertTrue(backend.standIn.requests.any { it.path.endsWith("local-inventory-schedule/li-2/activate/") })
        // the app polls the activation's transaction until the backend has made the task
        assertTrue(backend.standIn.requests.any { it.path.endsWith("transactions/activation-li-2/") })
        assertTrue(snackbars.all { it.type == SnackbarProperties.Type.SUCCESS })
        // the message of the task made goes to that task
        snackbars.single { it.buttons.isNotEmpty() }.buttons.single().onClick()
        idleUntil { opened.isNotEmpty() }
        // The backend names the task after the inventory, so li-2 gives task-li-2, and the button
        // opened it exactly once.
        assertEquals(listOf("task-li-2"), opened)
        // the day is read again and shows the inventory started
        idleUntil { (day.state.value as? DayScheduleComponent.State.Content)?.categories?.none { it.status == UiInventoryStatus.OPEN } == true }
        // Both of today's entries are STARTED now: li-1 already was, li-2 became so by the
        // activation.
        assertEquals(
            listOf(UiInventoryStatus.STARTED, UiInventoryStatus.STARTED),
            (day.state.value as DayScheduleComponent.State.Content).categories.map { it.status },
        )
    }

    @Test
    fun `a store of the other network creates an inventory by a chosen reason`() {
        // tshd replaces the default ts5 network, and the REASON permission is added to the
        // activate one.
        val root = openSchedule("tshd", "AURA:TASK:INVENTORY:SCHEDULE:REASON")
        val schedule = root.schedule()
        val snackbars = mutableListOf<SnackbarProperties>()
        collector.launch { schedule.snackbarEffect.collect { if (it != null) snackbars += it } }
        schedule.postIntent(LocalInventoryScheduleComponent.Intent.DayClick(today))
        val day = schedule.dayScheduleComponents.getValue(today)
        idleUntil { day.state.value is DayScheduleComponent.State.Content }
        // The day offers a create button to this user.
        assertTrue((day.state.value as DayScheduleComponent.State.Content).isCreateButtonVisible)

        // this network creates by reason straight away
        day.postIntent(DayScheduleComponent.Intent.CreateClicked)
        // Creation by reason is pushed onto the root's stack rather than shown as a sheet.
        idleUntil { root.stack.active.instance is Child.CreateLocalInventoryByReason }
        val create = (root.stack.active.instance as Child.CreateLocalInventoryByReason).component
        // The reasons arrive after the screen opens; until one is chosen creating stays disabled.
        idleUntil { create.state.value.isReasonListVisible }
        assertEquals(false, create.state.value.isCreateEnable)

        create.postIntent(CreateLocalInventoryByReasonComponent.Intent.ReasonClicked)
        // The reason picker opens in the root's bottom sheet slot, as the activation sheet did.
        idleUntil { root.bottomSheetSlot.value.child?.instance is BottomSheetChild.ReasonSelect }
        val reasons = (root.bottomSheetSlot.value.child!!.instance as BottomSheetChild.ReasonSelect).component
        idleUntil { reasons.state.value is ReasonSelectBottomSheetComponent.State.Content }
        val listed = (reasons.state.value as ReasonSelectBottomSheetComponent.State.Content).listReason
        assertEquals(listOf("Пустая полка", "Расхождение остатков", "Другое"), listed.map { it.name })
        // Picks the second listed reason; the selection shows first in the sheet's own state, then
        // AcceptClick hands it to the create screen and closes the sheet.
        reasons.postIntent(ReasonSelectBottomSheetComponent.Intent.TypeClick(listed[1]))
        idleUntil { (reasons.state.value as ReasonSelectBottomSheetComponent.State.Content).listReason[1].isSelected }
        reasons.postIntent(ReasonSelectBottomSheetComponent.Intent.AcceptClick)
        idleUntil { create.state.value.selectedReason?.name == "Расхождение остатков" }
        assertEquals(null, root.bottomSheetSlot.value.child)
        // Choosing a listed reason alone makes creating possible.
        assertTrue("a listed reason needs no text of its own", create.state.value.isCreateEnable)

        create.postIntent(CreateLocalInventoryByReasonComponent.Intent.CreateClicked)
        // Creating pops back to the schedule and raises two snackbars.
        idleUntil { root.stack.active.instance is Child.LocalInventorySchedule && snackbars.size >= 2 }

        // The backend appends a created inventory to its local-inventory-schedule list, so last()
        // is the new one; its category_name is the reason's name and its origin MANUAL.
        val made = backend.standIn.data.objects("local-inventory-schedule").last()
        assertEquals("Расхождение остатков" to "MANUAL", made.text("category_name") to made.text("origin"))
        // The transaction polled here is named by the new inventory's id.
        assertTrue(backend.standIn.requests.any { it.path.endsWith("transactions/${made.text("id")}/") })
    }

    @Test
    fun `a group checked before a search hides it is still created with the group checked after`() {
        // ts5 with the CATEGORY permission, which sends creation down the category path.
        val root = openSchedule("ts5", "AURA:TASK:INVENTORY:SCHEDULE:CATEGORY")
        // Seeded after the root exists: the categories are read only once the create screen opens,
        // so the late seeding is still seen. Category 1 holds groups 101, 102 and 103.
        backend.standIn.data["local-inventory-categories"] = Json.parseToJsonElement(
            """[{"code":"1","name":"Продукты","category_lvl":1,"categories":[
            {"code":"101","name":"Молочные продукты","category_lvl":2},{"code":"102","name":"Хлеб","category_lvl":2},
            {"code":"103","name":"Фрукты","category_lvl":2}]}]""",
        )
        val schedule = root.schedule()
        schedule.postIntent(LocalInventoryScheduleComponent.Intent.DayClick(today))
        val day = schedule.dayScheduleComponents.getValue(today)
        idleUntil { day.state.value is DayScheduleComponent.State.Content }

        // this network with the category permission creates by category
        day.postIntent(DayScheduleComponent.Intent.CreateClicked)
        idleUntil { root.stack.active.instance is Child.CreateLocalInventoryByCategory }
        val create = (root.stack.active.instance as Child.CreateLocalInventoryByCategory).component
        idleUntil { create.state.value is CreateLocalInventoryByCategoryComponent.State.Content }
        // Opens category 1 in the selected-category component that the create component owns.
        create.postIntent(CreateLocalInventoryByCategoryComponent.Intent.CategoryClick("1"))
        val selected = create.selectedCategoryComponent
        idleUntil { selected.state.value.category?.code == "1" }

        // Checks group 101 while all three groups are still shown.
        selected.postIntent(SelectedCategoryComponent.Intent.GroupCheckboxClick("101"))
        idleUntil { selected.state.value.category?.groups?.first { it.code == "101" }?.checkState == ToggleableState.On }
        // the search (debounced on the main looper's clock) hides the dairy group; the bread is checked too
        selected.postIntent(SelectedCategoryComponent.Intent.SearchTextChanged("Хлеб"))
        idleUntil {
            // Each poll advances the main looper by 400 ms so the debounced search can fire;
            // without advancing its clock the filter would never apply and the wait would not end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
            selected.state.value.category?.groups?.map { it.code } == listOf("102")
        }
        // 102 is now the only visible group; checking it must not drop 101, which is hidden but
        // still checked.
        selected.postIntent(SelectedCategoryComponent.Intent.GroupCheckboxClick("102"))
        idleUntil { selected.state.value.category?.groups?.single()?.checkState == ToggleableState.On }

        selected.postIntent(SelectedCategoryComponent.Intent.CreateClick)
        // CreateClick opens a confirm sheet in the create component's own slot, not the root's.
        idleUntil { create.bottomSheetSlot.value.child != null }
        val confirm = (create.bottomSheetSlot.value.child!!.instance as CreateLocalInventoryByCategoryComponent.Child.ConfirmCreateChild).component
        confirm.postIntent(ConfirmCreateBottomSheetComponent.Intent.CreateClicked)
        // Confirming creates the inventory and returns to the schedule.
        idleUntil { root.stack.active.instance is Child.LocalInventorySchedule }

        // both checked groups are sent, not the whole category
        val made = backend.standIn.data.objects("local-inventory-schedule").single { it.text("origin") == "MANUAL" }
        // Both group codes end up in category_name, joined with a comma and a space.
        assertEquals("101, 102", made.text("category_name"))
    }
}
