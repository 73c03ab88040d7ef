/*
 * Drives the shop equipment task screen end to end under Robolectric. openTask seeds an employee,
 * department 2 and category 3, and starts Koin with the equipment task modules and a Server
 * answering all three named clients. It then builds the root for task T-1 and returns its active
 * child. The handlers keep the task state and the equipment's DTO state in fields and rebuild the
 * task JSON from both on each call, so tests read back what the screen sent. The tests cover
 * starting the task, scanning the equipment's passport and drawing the goods.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import coil3.ImageLoader
import org.junit.Rule
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.Content
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy
import com.arkivanov.essenty.lifecycle.resume
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.database.Database
import ru.x5.dalnetra.aura.common.database.DatabaseConstructor
import ru.x5.dalnetra.aura.common.database.databaseModule
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.device.AuraAndroidDevice
import ru.x5.dalnetra.aura.common.device.AuraDevice
import ru.x5.dalnetra.aura.common.features.NoTelemetry
import ru.x5.dalnetra.aura.common.features.StoredUser
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.features.print.settings.data.printSettingsDataModule
import ru.x5.dalnetra.aura.common.features.products.data.productsCommonDataModule
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.data.reassignDataModule
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.model.UIEquipmentTaskItem
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.UnaMigrationDefaultEquipmentTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root.UnaMigrationEquipmentTaskRootComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.UnaMigrationEquipmentTaskComponent.Intent
import ru.x5.dalnetra.testing.ManifestProviders

/** The shop equipment (DTO) task as the task manager opens it: its root, `unaMigrationEquipmentTaskModule`, in-memory Room, the edge on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class EquipmentTaskTest {

    /**
     * Task state; new lets Start move it on, and the scan test sets progress before opening.
     */
    private var state = "new"
    /**
     * DTO state reported in dto_state; the scan test starts it at 3 and expects 2 after the
     * passport scan.
     */
    private var dtoState = 0
    /**
     * Handlers keyed by HTTP method and path, each returning the response body; the price-tag
     * check answers with an empty list.
     */
    private val server = Server(
        mapOf(
            "GET api/tasks/T-1/" to { _ -> task() },
            "GET api/price-tags/checks" to { _ -> "[]" },
            "PATCH api/tasks/T-1/state/" to { call ->
                val body = Json.parseToJsonElement(call.body).jsonObject
                // the passport step's change of the DTO state answers with the task, the task's state with its state
                body["dto_state"]?.let { dtoState = it.jsonPrimitive.int; task() } ?: run {
                    // A body without dto_state must carry state, or getValue throws. For
                    // {"state":"progress"} the field becomes progress and only
                    // {"state":"progress"} is returned.
                    state = body.getValue("state").jsonPrimitive.content
                    """{"state":"$state"}"""
                }
            },
        )
    )

    /**
     * Rebuilt per call from state and dtoState. The dto D-5 and its single item I-1 (plu 3001234)
     * both sit in category 3, which openTask seeds.
     */
    private fun task() = """{"id":"T-1","name":"Проверка стойки","type_code":"DTO","priority":1,
        "deadline":"2026-12-15T18:00:00+03:00","created_at":"2026-12-15T08:00:00+03:00","updated_at":"2026-12-15T08:00:00+03:00",
        "type_description":"Проверка ДТО","full_description":"Проверьте стойку у касс","short_description":"Стойка","state":"$state",
        "department":2,"assigned_to":7,"creator":null,"instruction":null,"original_photo":null,"event_code":"check_dto","dto_state":$dtoState,
        "dto":{"id":"D-5","category":3,"dto_number":"Стойка 5","supplier_name":"ООО Стойки","start_date":"2026-12-01","end_date":"2026-12-31",
               "dto_type":"Стойка","post_action":"Убрать"},
        "items":[{"id":"I-1","name":"Жвачка мятная","category":3,"photo":null,"plu":"3001234","unit":"ST","quantity":4.0,"status_dto":2}],
        "attachments":[]}"""

    /**
     * In-memory Room per test instance; Koin shares this instance and tearDown closes it.
     */
    private val database = Room.inMemoryDatabaseBuilder<Database>(
        context = ApplicationProvider.getApplicationContext<Context>(),
        factory = DatabaseConstructor::initialize,
    ).build()
    private val lifecycle = LifecycleRegistry()

    private lateinit var root: UnaMigrationEquipmentTaskRootComponent

    @get:Rule
    val compose = createComposeRule()

    /**
     * Seeds Room, starts Koin, builds the root for T-1 and returns its active child. Call it once
     * per test, since Koin is only stopped in tearDown.
     */
    private fun openTask(): UnaMigrationEquipmentTaskComponent {
        ManifestProviders.install()
        runBlocking {
            database.employeeDao().insert(EmployeeEntity(7, "ivanov", "ivanov", "Ivan", "", "Ivanov", null, null, null, null, true))
            database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Касса", null)))
            // Category 3 is the category of both the dto and its item in the task JSON.
            database.categoryDao().insertAll(listOf(CategoryEntity(3, "Кондитерка", "K3")))
        }
        startKoin {
            modules(
                databaseModule,
                productsCommonDataModule,
                printSettingsDataModule,
                reassignDataModule,
                unaMigrationEquipmentTaskModule,
                module {
                    single<ScreenLifecycleTelemetryTraceRecorder> { NoTelemetry }
                    single<AuraDevice> { AuraAndroidDevice(ApplicationProvider.getApplicationContext<Context>()) }
                    // The named clients are all built by the one Server, so requests on any of
                    // them are served from the handlers above.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("GkHttpPrivateApiClient")) { server.client() }
                    single(named("UnaHttpPrivateApiClient")) { server.client() }
                    single(named("AuraImageLoader")) { ImageLoader.Builder(ApplicationProvider.getApplicationContext()).build() }
                    single<Database> { database }
                    // Current user with the helper's default values.
                    single<UserInfoStorage> { StoredUser(user()) }
                },
            )
        }
        // taskId T-1 matches the handler paths; onBack does nothing.
        root = UnaMigrationDefaultEquipmentTaskRootComponent(DefaultComponentContext(lifecycle), taskId = "T-1", onBack = {})
        lifecycle.resume()
        // Right after resume the active child is expected to be the equipment task screen; any
        // other child makes this cast throw.
        return (root.stack.active.instance as UnaMigrationEquipmentTaskRootComponent.Child.EquipmentTask).component
    }

    @After
    fun tearDown() {
        lifecycle.destroy()
        stopKoin()
        database.close()
    }

    @Test
    fun `a new task opens with its equipment and goods and its executor starts it`() {
        val screen = openTask()
        idleUntil { screen.state.value.equipmentTask != null }

        val opened = screen.state.value
        assertEquals("Проверка стойки", opened.taskInfo?.name)
        assertEquals("Стойка 5", opened.equipmentTask?.extra?.name)
        // The goods are the EquipmentTaskItem entries, and the one item's plu is 3001234.
        val goods = opened.items.filterIsInstance<UIEquipmentTaskItem.EquipmentTaskItem>()
        assertEquals(listOf("3001234"), goods.map { it.plu })
        // A description entry leads the list, ahead of the goods.
        assertTrue(opened.items.first() is UIEquipmentTaskItem.DescriptionItem)

        // Start sends a body with state but no dto_state, so the handler stores the task state.
        // The screen's state name becomes PROGRESS and the server's field becomes progress.
        screen.postIntent(Intent.Start)
        idleUntil { screen.state.value.equipmentTask?.state?.name == "PROGRESS" }
        assertEquals("progress", state)
    }

    @Test
    fun `the scanned passport of the task's equipment moves the task on to its photo`() {
        // Set before opening so the first load shows a task in progress with DTO state 3.
        state = "progress"
        dtoState = 3
        val screen = openTask()
        idleUntil { screen.state.value.equipmentTask != null }

        // Passport JSON whose id and name match the dto's id D-5 and its dto_number.
        val passport = """{"id":"D-5","name":"Стойка 5","startDate":"2026-12-01","endDate":"2026-12-31","supplierName":"ООО Стойки"}"""
        // Posted as a list with one QR code barcode; the screen answers with a state PATCH
        // carrying dto_state, which the handler stores.
        screen.postIntent(Intent.ScanResult(listOf(UiBarcode(passport, UiBarcodeFormat.QR_CODE, false))))
        // Waits for any change from 3, then the assert pins the value 2, so a wrong value fails at
        // the assert instead of leaving the test waiting.
        idleUntil { dtoState != 3 }
        assertEquals(2, dtoState)
    }

    @Test
    fun `the task screen draws the equipment's goods`() {
        val screen = openTask()
        idleUntil { screen.state.value.equipmentTask != null }
        // Drawn only after the equipment task has loaded, so the goods are in the first
        // composition.
        compose.setContent { HaloTheme { root.Content() } }
        compose.waitForIdle()

        // The plu is searched in the unmerged tree, so it is found even inside a node that merges
        // its children's semantics.
        compose.onNodeWithText("3001234", useUnmergedTree = true).assertExists()
    }
}
