/*
 * Runs the reassign screen for task T5. The screen fetches the task and its candidate employees,
 * lists them with their departments, and on confirming sends the new assignee and stores the task
 * from the reply. The canned replies show the task assigned to 7 before and to 8 after.
 * Departments 3 and 4 are stored so the rows can show their names. The test picks the Bakery
 * employee, confirms from the footer, waits for the activity to finish, then checks the PATCH body
 * and the stored task.
 */
package ru.x5.mrm.reassign

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.reassign.ui.ReassignActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.clickText
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/** The reassign job: the task's employees listed with their departments; one checked and the task reassigned to them. */
@RunWith(RobolectricTestRunner::class)
class ReassignTest {

    @get:Rule
    val env = MrmScreenRule(reassignModule, PROVIDERS).apply {
        daos = { module { factory { taskDao() }; factory { departmentDao() } } }
        // The GET returns T5 assigned to 7; the PATCH reply is the same task assigned to 8.
        backend.on("GET api/v1/tasks/T5/", task(7))
        // Employee 7 belongs to department 3 and employee 8 to department 4.
        backend.on("GET api/v2/tasks/T5/assign/", EMPLOYEES)
        backend.on("PATCH api/tasks/T5/assign/", task(8))
    }

    @Test
    fun anEmployeeCheckedGetsTheTask() {
        runBlocking(Dispatchers.IO) {
            // The employees carry only department ids, so the names shown come from these rows.
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null), DepartmentEntity(4, "Bakery", null)))
        }
        // getIntent carries task id T5, matching the reply paths.
        Robolectric.buildActivity(ReassignActivity::class.java, ReassignActivity.getIntent(env.context, "T5")).setup().use { controller ->
            val activity = controller.get()
            // each row shows the employee's departments (the employee of Bakery is Volkov)
            val texts = activity.waitForText("Bakery")
            // The task's description and the other employee's department are shown as well.
            assertTrue(texts.containsAll(listOf("Dairy", "Stock the dairy shelves")))
            // Clicking the Bakery text checks the row of employee 8, the only one in department 4.
            activity.clickText("Bakery")
            activity.shownTexts()
            // The first clickable view in the footer is taken as the confirm button.
            activity.firstClickableIn(R.id.reassignFooter).performClick()

            // Polls up to 60 s for the activity to finish, reading the shown texts on each pass.
            val end = System.currentTimeMillis() + 60_000
            while (!activity.isFinishing && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            assertTrue(activity.isFinishing)
            // The body must equal this exact compact JSON, naming employee 8; single also requires
            // exactly one PATCH.
            assertEquals("""{"id":"T5","assigned_to":8}""", env.backend.calls.single { it.method == "PATCH" }.body)
            val stored = runBlocking(Dispatchers.IO) { env.database.taskDao().getTaskByIdSuspend("T5") }
            // 8 matches assigned_to in the PATCH reply, so the stored task reflects the reply.
            assertEquals(8, stored.single().assignedTo)
        }
    }

    private companion object {
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
        }

        /**
         * Only assigned_to differs between the two task replies.
         */
        fun task(assignedTo: Int) = """
            {"id": "T5", "type_code": "regular", "type_name": null, "type_description": null, "updated_at": "2030-05-01T09:00:00.000000Z",
             "priority": 1, "deadline": "2030-05-20T18:00:00.000000Z", "short_description": "Stock the dairy shelves",
             "department": 3, "name": "Dairy", "items": null, "state": "progress", "creator": 7, "assigned_to": $assignedTo}
        """.trimIndent()

        /**
         * Only the second employee carries in_store.
         */
        val EMPLOYEES = """
            [{"id": 7, "position": "Seller", "photo": null, "first_name": "Anna", "last_name": "Orlova", "middle_name": "Petrovna",
              "person_number": "007", "phone_number": null, "username": "orlova", "departments": [3], "today_shift": null},
             {"id": 8, "position": "Cashier", "photo": null, "first_name": "Oleg", "last_name": "Volkov", "middle_name": "Ivanovich",
              "person_number": "008", "phone_number": null, "username": "volkov", "departments": [4], "today_shift": null, "in_store": true}]
        """.trimIndent()
    }
}
