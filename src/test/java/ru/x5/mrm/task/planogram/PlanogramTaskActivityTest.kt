/*
 * Tests the planogram task screen against the task that MrmBackend answers for "PG-2", with one
 * segment, shelf 2 and a single position POS-1 holding item I-1. Each test first stores the
 * department, employee and category that the task JSON points to, and makes user 7 the current
 * user. The first test launches PlanogramTaskActivity and waits for the position's product text.
 * The second test drives PlanogramTaskViewModel directly with events. It first scans a barcode the
 * task lacks, expecting a dialog, and then scans I-1's PLU, expecting POS-1 to be highlighted.
 */
package ru.x5.mrm.task.planogram

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.network.FileDownloadApi
import retrofit2.Retrofit
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.task.common.domain.taskCommonDomainModule
import ru.x5.mrm.task.planogram.v2.ui.PLANOGRAM_TASK_ID_KEY
import ru.x5.mrm.task.planogram.v2.ui.PlanogramTaskActivity
import ru.x5.mrm.task.planogram.v2.ui.planogramTaskModule
import ru.x5.mrm.task.planogram.v2.ui.task.PlanogramTaskViewModel
import ru.x5.mrm.task.planogram.v2.ui.task.model.PlanogramTaskUIEvent
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.scan.common.ui.model.UiBarcodeFormat
import ru.x5.una.features.scan.common.ui.model.UiDetectedBarcode

/**
 * The lite planogram task as the Una bridge opens it: the task's planogram shelf with its positions' products, priced
 * by GK; a scanned product is highlighted on the selected shelf, and one the planogram lacks is reported.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class PlanogramTaskActivityTest {

    /**
     * Order 0 makes Koin start before the compose rule and before any activity launch. The extra
     * module binds FileProvider and a Retrofit-built FileDownloadApi on top of the planogram, task
     * and domain modules.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(planogramTaskModule, taskCommonDomainModule, domainModule, module {
        factory<FileProvider> { FileProviderImpl(get()) }
        factory { get<Retrofit>().create(FileDownloadApi::class.java) }
    }).apply {
        // Only these four DAOs are taken from the in-memory database as Koin factories.
        daos = {
            module {
                factory { planogramTaskDao() }; factory { taskDao() }; factory { taskCommentDao() }; factory { attachmentDao() }
            }
        }
        // The test answers only this route itself. Any other request falls through to MrmBackend's
        // fallback routes, or gets a 404.
        backend.on("GET api/planogram-tasks/PG-2/", TASK)
    }

    /**
     * Order 1 puts this rule inside env, so Koin is already running when compose waits on the
     * launched screen.
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * The ids match the task JSON: department 2, assigned_to 7 and category 5 of item I-1.
     * runBlocking on IO finishes the inserts before the screen or view model reads them.
     */
    private fun storeTaskRefs() = runBlocking(Dispatchers.IO) {
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(2, "Dairy", null)))
        env.database.employeeDao().insertEmployeesSuspend(
            listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
        )
        env.database.categoryDao().insertAll(listOf(CategoryEntity(5, "Milk", "05")))
        // Sets the current user to the task's assignee 7.
        GlobalContext.get().get<UserProvider>().setId(7)
    }

    @Test
    fun theActivityShowsTheSelectedShelfsPositions() {
        storeTaskRefs()
        // The id "PG-2" must equal the route registered on backend, or the task request gets a
        // 404.
        val intent = Intent(env.context, PlanogramTaskActivity::class.java).putExtra(PLANOGRAM_TASK_ID_KEY, "PG-2")
        ActivityScenario.launch<PlanogramTaskActivity>(intent).use {
            // Polls the compose tree for up to 60 seconds and fails on timeout. The awaited text
            // is not the JSON item's name "Milk", so it comes from another backend answer. use
            // closes the scenario afterwards.
            compose.waitUntil(60_000) {
                compose.onAllNodes(hasText("Молоко питьевое 3,2% 930 мл", substring = true)).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }

    @Test
    fun aScannedProductIsHighlightedOnTheShelfAndOneThePlanogramLacksIsReported() {
        storeTaskRefs()
        // The view model is built with no activity, so its state is read straight from its flows.
        val viewModel = PlanogramTaskViewModel()
        viewModel.postEvent(PlanogramTaskUIEvent.Init("PG-2"))
        // Init loads the task; the wait ends once its single position POS-1 is in the state.
        idleUntil { viewModel.uiState.value.positions.isNotEmpty() }

        // "3004567" is no item's PLU; the only item, I-1, has PLU "3001234".
        viewModel.postEvent(PlanogramTaskUIEvent.ScanResult(UiDetectedBarcode("3004567", UiBarcodeFormat.EAN_13)))
        idleUntil { viewModel.uiMessageState.value != null }
        // The cast throws if the message is any other UiMessage kind, which fails the test.
        val message = viewModel.uiMessageState.value as UiMessage.SimpleDialog
        assertEquals(viewModel.stateManager.scannedProductNotInList, message.message)

        // "3001234" is I-1's PLU, and I-1 sits at position POS-1, so POS-1 is the expected
        // highlight.
        viewModel.postEvent(PlanogramTaskUIEvent.ScanResult(UiDetectedBarcode("3001234", UiBarcodeFormat.EAN_13)))
        idleUntil { viewModel.uiState.value.highlightPositionId != null }
        assertEquals("POS-1", viewModel.uiState.value.highlightPositionId)
    }

    private companion object {
        /**
         * A single position keeps both the positions check and the highlight check unambiguous.
         */
        val TASK = """
            {"id": "PG-2", "type_code": "new_planogram", "type_name": "Planogram", "type_description": null,
             "created_at": "2026-12-14T09:00:00.000000Z", "updated_at": "2026-12-14T09:00:00.000000Z", "priority": 1,
             "deadline": "2026-12-20T18:00:00.000000Z", "name": "Dairy rack", "short_description": "Move the milk",
             "full_description": "Move the milk to the second shelf", "state": "new", "creator": null, "assigned_to": 7,
             "department": 2, "instruction": null,
             "planogram": {"id": 5, "name": "Dairy rack", "attachments": [], "segments": [{"number": 1, "attachments": [],
               "shelves": [{"number": 2, "positions": [{"id": "POS-1", "number": 4, "actual_number": 4, "item": "I-1",
                 "status": 0, "merch_group_code": "MG01", "face_width": 3, "face_height": 1, "face_depth": 2,
                 "item_count": 9, "display_style": "REGULAR"}]}]}]},
             "items": [{"id": "I-1", "plu": "3001234", "name": "Milk", "category": 5, "photos": null, "unit": "ST",
               "merch_group_code": "MG01", "name_merch_group": "Dairy"}],
             "comments": []}
        """.trimIndent()
    }
}
