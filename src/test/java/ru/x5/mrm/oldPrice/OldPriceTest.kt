/*
 * Tests the old price task from fetch to storage to screen against the rule's fake backend and
 * database. The task JSON is answered for the GET and both PATCH paths. The department, employee
 * and category it refers to are stored first so their names resolve. The interactor and use case
 * come from a Koin scope qualified `OLD_PRICE`: `load` fetches and stores the task,
 * `subscribeOnOldPrice` streams it from storage, and the state and price-tag updates go to the
 * backend. The last test opens the activity and checks the list it shows.
 */
package ru.x5.mrm.oldPrice

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.model.StateType
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.oldPrice.domain.OldPriceInteractor
import ru.x5.mrm.oldPrice.domain.PriceTagType
import ru.x5.mrm.oldPrice.domain.UpdatePriceTagStatusUseCase
import ru.x5.mrm.oldPrice.ui.OLD_PRICE_TASK_ID_KEY
import ru.x5.mrm.oldPrice.ui.OldPriceActivity
import ru.x5.mrm.task.common.domain.model.TaskState
import ru.x5.mrm.testing.MrmScreenRule

/** The old price task: fetched and kept with its products, its state changed on the backend and kept. */
@RunWith(RobolectricTestRunner::class)
class OldPriceTest {

    /**
     * Order 0 makes this the outer rule, so Koin, the database and the backend answers are ready
     * before the compose rule starts.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(oldPriceModule).apply {
        daos = {
            module {
                factory { taskDao() }; factory { oldPriceDao() }; factory { oldPriceProductDao() }
            }
        }
        // Canned answers keyed by method and path; the GET returns the `TASK` JSON below.
        backend.on("GET api/tasks/OP1/", TASK)
        backend.on("PATCH api/tasks/OP1/state/", """{"state": "progress"}""")
        // the products' price-tag states sent (GK's refresh on load, a tag's change); the task is answered as it is
        backend.on("PATCH api/tasks/OP1/items/", TASK)
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Ids 3, 7 and 11 match the task's `department`, `assigned_to` and the items' `category`, so
     * the task can be joined with their names. The inserts block on the IO dispatcher until they
     * are done.
     */
    private fun storeTaskRefs() = runBlocking(Dispatchers.IO) {
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null)))
        env.database.employeeDao().insertEmployeesSuspend(listOf(employee(7, "Orlova")))
        env.database.categoryDao().insertAll(listOf(CategoryEntity(11, "Milk", "01")))
    }

    @Test
    fun theTaskIsKeptWithItsProductsAndItsStateChanged() {
        storeTaskRefs()
        runBlocking(Dispatchers.IO) {
            // The interactor is scoped: it is resolved from a new scope with id "op" under the
            // `OLD_PRICE` qualifier, not from the root context.
            val interactor = GlobalContext.get().createScope("op", named("OLD_PRICE")).get<OldPriceInteractor>()

            interactor.load("OP1")
            // `load` has stored the task; the first emission from storage must arrive within 60
            // seconds or the test fails.
            val task = withTimeout(60_000) { interactor.subscribeOnOldPrice("OP1").first() }
            assertEquals("Orlova", task.executor.lastName)
            assertEquals(TaskState.NEW, task.state)
            // Sorting by id makes the check independent of the order in which storage returns the
            // products.
            assertEquals(
                listOf("P1" to PriceTagType.CHANGE_TAG, "P2" to PriceTagType.SCAN_TAG),
                task.products.sortedBy { it.id }.map { it.id to it.priceTagType }
            )
            // The category name comes from the stored category 11, not from the task JSON, which
            // carries only the id.
            assertEquals("Milk", task.products.first().categoryName)

            interactor.updateTaskState("OP1", StateType.PROGRESS)
            // The sent body is compact JSON; `last` takes the latest call to the state path.
            assertEquals("""{"state":"progress"}""", env.backend.calls.last { it.path == "api/tasks/OP1/state/" }.body)
            // Waits for an emission already in PROGRESS, since the first one read from storage may
            // still show the old state.
            val changed = withTimeout(60_000) { interactor.subscribeOnOldPrice("OP1").first { it.state == TaskState.PROGRESS } }
            assertEquals("OP1", changed.id)
        }
    }

    @Test
    fun aProductsNewPriceTagStateIsKeptWithTheTask() {
        storeTaskRefs()
        runBlocking(Dispatchers.IO) {
            // One scope is kept so that the interactor and the use case below both come from the
            // same scope.
            val scope = GlobalContext.get().createScope("op", named("OLD_PRICE"))
            scope.get<OldPriceInteractor>().load("OP1")

            // The backend answers this PATCH with `TASK` unchanged, where P2 still has its old
            // status. So the REMOVED_TAG read back must be the state the use case stored itself.
            scope.get<UpdatePriceTagStatusUseCase>().apply("OP1", "P2", PriceTagType.REMOVED_TAG)
            val task = scope.get<OldPriceInteractor>().subscribeOnOldPrice("OP1").first()
            assertEquals(
                listOf("P1" to PriceTagType.CHANGE_TAG, "P2" to PriceTagType.REMOVED_TAG),
                task.products.sortedBy { it.id }.map { it.id to it.priceTagType }
            )
        }
    }

    @Test
    fun theScreenListsTheTasksProductsWithWhatTheirPriceTagsNeed() {
        storeTaskRefs()
        // The user id 7 is the task's `assigned_to`, so the screen is opened by the task's own
        // executor.
        GlobalContext.get().get<UserProvider>().apply { setId(7); setRole(Role.WORKER) }
        // The screen gets only the task id, under `OLD_PRICE_TASK_ID_KEY`; everything else it
        // loads itself.
        val intent = Intent(env.context, OldPriceActivity::class.java).putExtra(OLD_PRICE_TASK_ID_KEY, "OP1")
        ActivityScenario.launch<OldPriceActivity>(intent).use {
            // "Kefir" is P2's name, so its appearance means the product list has rendered.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Kefir")).fetchSemanticsNodes().isNotEmpty() }
            // The tag to scan comes first (sorted by what the tag needs), with its "no price tag" action.
            assertEquals(1, compose.onAllNodes(hasText("To scan price tag")).fetchSemanticsNodes().size)
            // Matched ignoring case so the check holds whatever letter case the label is rendered
            // in.
            assertEquals(1, compose.onAllNodes(hasText("Not price tag", ignoreCase = true)).fetchSemanticsNodes().size)
        }
    }

    private companion object {
        /**
         * The task the backend answers with: department 3, executor 7, and two products P1 and P2,
         * both in category 11.
         */
        val TASK = """
            {"id": "OP1", "name": "Old price", "type_name": "Old price", "type_description": null, "type_code": "old_price",
             "priority": 1, "deadline": "2030-05-20T18:00:00.000000Z", "updated_at": "2030-05-01T09:00:00.000000Z",
             "created_at": "2030-05-01T09:00:00.000000Z", "short_description": "Old prices", "full_description": "Old prices of milk",
             "state": "new", "department": 3, "instruction": null, "assigned_to": 7, "creator": null,
             "items": [
               {"id": "P1", "name": "Milk 1l", "category": 11, "photo": null, "plu": "1001", "old_price": 90.0, "price": 80.0,
                "status_price_tag_v2": 2},
               {"id": "P2", "name": "Kefir", "category": 11, "photo": null, "plu": "1002", "old_price": 70.0, "price": 65.0,
                "status_price_tag_v2": 1}
             ]}
        """.trimIndent()

        /**
         * Only the id and last name vary; the login and the other field shown, "00$id", are
         * derived from the id.
         */
        fun employee(id: Int, lastName: String) =
            EmployeeEntity(id, "user$id", "Anna", "Petrovna", lastName, null, "00$id", "Seller", null, true)
    }
}
