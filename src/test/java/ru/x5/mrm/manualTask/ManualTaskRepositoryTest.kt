/*
 * Checks ManualTaskRepository and ManualTaskActivity against recorded backend answers for task M1,
 * with GK price checks and a PATCH for item changes. The rule loads the task modules plus a
 * FileProvider and a FileDownloadApi built from Koin's Retrofit, and it exposes the DAOs the
 * repository reads. Each test first stores the department, employee, category and profile that the
 * task JSON points at (department 3, assigned_to 7, category 11). The first test builds the
 * repository by hand from Koin. It loads the task, reads it back through subscribeOnTask, changes
 * an item and reads it again. The second launches the activity with the task id and waits for the
 * item to show.
 */
package ru.x5.mrm.manualTask

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.manualTask.data.ManualTaskRepository
import ru.x5.mrm.manualTask.data.api.ChangeItemRequest
import ru.x5.mrm.manualTask.data.api.ManualTaskApi
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.core.provider.file.FileProvider
import ru.x5.mrm.core.provider.file.FileProviderImpl
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.manualTask.ui.MANUAL_TASK_ID_KEY
import ru.x5.mrm.manualTask.ui.ManualTaskActivity
import ru.x5.mrm.network.FileDownloadApi

/** A manual task: fetched with its items' GK prices and kept; an item's state sent and the answer kept with the prices; its activity showing it. */
@RunWith(RobolectricTestRunner::class)
class ManualTaskRepositoryTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(manualTaskModule, domainModule, module {
        // Supplied here because the modules under test resolve FileProvider and FileDownloadApi
        // from Koin.
        factory<FileProvider> { FileProviderImpl(get()) }
        factory { get<Retrofit>().create(FileDownloadApi::class.java) }
    }).apply {
        daos = {
            module {
                factory { taskDao() }; factory { manualTaskDao() }; factory { taskCommentDao() }
                factory { attachmentDao() }; factory { profileDao() }
            }
        }
        // The GET answer has the item's state null and the PATCH answer has it 1, so the two reads
        // of the task can be told apart.
        backend.on("GET api/v1/tasks/M1/", task(null))
        backend.on("PATCH api/tasks/M1/items/", task(1))
        // The price check answer is matched to the item through article 1001, which equals the
        // item's plu.
        backend.on("GET mrm-gk/api/price-tags/checks", """[{"article": "1001", "sellingPrice": 79.9, "stock": 12.0}]""")
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Runs the inserts on Dispatchers.IO and blocks until all of them are done, so the references
     * exist before the task is loaded.
     */
    private fun storeTaskRefs() = runBlocking(Dispatchers.IO) {
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null)))
        env.database.employeeDao().insertEmployeesSuspend(
            listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
        )
        env.database.categoryDao().insertAll(listOf(CategoryEntity(11, "Milk", "01")))
        env.database.profileDao().insert(
            ProfileEntity(7, "Anna", "Orlova", "Petrovna", "user7", "007", "Seller", listOf(3), true, null, null, true)
        )
    }

    @Test
    fun theTaskIsKeptWithGkPricesAndAnItemsStateChanged() {
        storeTaskRefs()
        runBlocking(Dispatchers.IO) {
            val koin = GlobalContext.get()
            // Eight constructor arguments, all but the API resolved by type from Koin; only
            // ManualTaskApi is created directly from Retrofit.
            val repository = ManualTaskRepository(
                koin.get(), koin.get<Retrofit>().create(ManualTaskApi::class.java), koin.get(), koin.get(),
                koin.get(), koin.get(), koin.get(), koin.get()
            )

            repository.loadTask("M1", isInitialLoad = true)
            // single() also asserts that the task holds exactly one item.
            val item = withTimeout(60_000) { repository.subscribeOnTask("M1").first() }.items.single().manualTaskItemEntity
            // 79.9f comes from the GK price check answer, not from the task JSON, which carries no
            // price.
            assertEquals(79.9f, item.sellingPrice)
            assertEquals(null, item.manualTaskState)

            repository.changeItem("M1", ChangeItemRequest("I1", 1))
            // The exact body pins the wire name status_manual_task and the field order.
            assertEquals("""{"id":"I1","status_manual_task":1}""", env.backend.calls.last { it.method == "PATCH" }.body)
            val changed = withTimeout(60_000) {
                // The flow may first emit the stored item with its old null state, so this waits
                // for the emission that carries state 1.
                repository.subscribeOnTask("M1").first { it.items.single().manualTaskItemEntity.manualTaskState == 1 }
            }.items.single().manualTaskItemEntity
            // The price fetched on the first load is kept.
            assertEquals(79.9f, changed.sellingPrice)
        }
    }

    @Test
    fun theActivityOpensTheTaskWithItsProducts() {
        storeTaskRefs()
        // The activity reads the task id from MANUAL_TASK_ID_KEY.
        val intent = Intent(env.context, ManualTaskActivity::class.java).putExtra(MANUAL_TASK_ID_KEY, "M1")
        ActivityScenario.launch<ManualTaskActivity>(intent).use {
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Milk 1l")).fetchSemanticsNodes().isNotEmpty() }
            // hasText without substring needs a node whose text is exactly "Milk", so "Milk 1l"
            // alone does not satisfy it.
            assertTrue(compose.onAllNodes(hasText("Milk")).fetchSemanticsNodes().isNotEmpty())
        }
    }

    /**
     * itemState is put into the JSON as written, so null gives a JSON null and 1 gives the number
     * 1.
     */
    private fun task(itemState: Int?) = """
        {"id": "M1", "type_code": "manual", "type_name": "Manual", "type_description": null, "priority": 1,
         "deadline": "2030-05-20T18:00:00.000000Z", "created_at": "2030-05-01T09:00:00.000000Z",
         "updated_at": "2030-05-01T09:00:00.000000Z", "name": "Check milk", "short_description": "Milk",
         "full_description": "Check the milk", "state": "new", "creator": null, "department": 3, "instruction": null,
         "comments": [], "assigned_to": 7,
         "items": [{"id": "I1", "plu": "1001", "name": "Milk 1l", "category": 11, "photos": null, "unit": "ST",
                    "status_manual_task": $itemState}]}
    """.trimIndent()
}
