/*
 * Tests the planning tasks screens against the rule's fake backend and database. The GET for
 * planned tasks returns task T1 only for the non-generated query. The PATCH answers T1 with
 * executor 8. Employees 7 and 8 are stored so the executors' names can be shown. The details test
 * stores T1 itself, queues the choice of employee 8 on the fake router, clicks the executor row,
 * and checks both the sent body and the new name.
 */
package ru.x5.mrm.planningTasks

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.planningTasks.data.ResponseToEntityMapper
import ru.x5.mrm.planningTasks.data.TaskResponse
import ru.x5.mrm.planningTasks.details.ui.PlanningTasksDetailsActivity
import ru.x5.mrm.planningTasks.ui.PlanningTasksActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.allViews
import ru.x5.mrm.testing.waitForText

/** The planning tasks jobs: the planned tasks from the backend, and a task's executor changed in its details. */
@RunWith(RobolectricTestRunner::class)
class PlanningTasksTest {

    @get:Rule
    val env = MrmScreenRule(planningTasksModule).apply {
        daos = { module { factory { planningTaskDao() }; factory { employeeDao() } } }
        // Any other query gets an empty list, so T1 comes only from the `is_generated=false`
        // request.
        backend.on("GET api/planned-tasks/") { call -> 200 to if (call.query == "is_generated=false") "[${task("T1", "Wash the shop windows", 7)}]" else "[]" }
        // The answer already carries executor 8, so the screen can show the new executor from it.
        backend.on("PATCH api/planned-tasks/T1/", task("T1", "Wash the shop windows", 8))
    }

    /**
     * Ids 7 and 8 are the executors used by the tasks here; without these rows the names "Orlova"
     * and "Volkov" could not be shown.
     */
    private fun seedEmployees() = runBlocking(Dispatchers.IO) {
        env.database.employeeDao().insertEmployeesSuspend(listOf(employee(7, "Orlova"), employee(8, "Volkov")))
    }

    @Test
    fun thePlannedTasksAreListedWithTheirExecutors() {
        seedEmployees()
        Robolectric.buildActivity(PlanningTasksActivity::class.java).setup().use { controller ->
            val texts = controller.get().waitForText("Wash the shop windows")
            // The helper returns the texts found on screen, and one of them must also name the
            // executor, 7.
            assert(texts.any { it.contains("Orlova") }) { texts.toString() }
        }
    }

    @Test
    fun anotherExecutorChosenIsSentAndShown() {
        seedEmployees()
        runBlocking(Dispatchers.IO) {
            // T1 is stored directly through the mapper, so the details screen finds it without a
            // list request.
            env.database.planningTaskDao().insertItems(
                ResponseToEntityMapper(false, listOf(Json.decodeFromString<TaskResponse>(task("T1", "Wash the shop windows", 7))))
            )
        }
        // Queues 8 as the fake router's answer, so the employee choice opened by the click below
        // picks "Volkov".
        env.router.scans.add(intArrayOf(8))
        val intent = PlanningTasksDetailsActivity.getIntent(env.context, "T1")
        Robolectric.buildActivity(PlanningTasksDetailsActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Orlova")
            // The executor's row (avatar and name) opens the employee choice.
            allViews(activity.window.decorView).first { it.id == ru.x5.mrm.delegates.R.id.profileContainer }.performClick()
            activity.waitForText("Volkov")
            // Exactly one PATCH must have been sent, and it carries only the new `assigned_to` as
            // compact JSON.
            assertEquals("""{"assigned_to":8}""", env.backend.calls.single { it.method == "PATCH" }.body)
        }
    }

    private companion object {
        /**
         * Builds a planned task's JSON; the id, name and executor id vary, and the executor is
         * sent as an object with only its id.
         */
        fun task(id: String, name: String, employeeId: Int) = """
            {"id": "$id", "name": "$name", "description": "Before opening", "planned_date": "2030-05-20",
             "task_state_logs": [{"created_at": "2030-05-01T09:00:00.000000Z", "state": "new"}],
             "assigned_to": {"id": $employeeId}}
        """.trimIndent()

        fun employee(id: Int, lastName: String) =
            EmployeeEntity(id, "user$id", "Anna", "Petrovna", lastName, null, "00$id", "Seller", null, true)
    }
}
