/*
 * Runs the assign-staff screen under Robolectric against a seeded database and scripted backend
 * answers, then checks what it sends. Two departments and two employees are stored, each employee
 * in a different department. The activity is opened for task T9, Volkov is checked, and the
 * footer's first clickable is pressed. The test then polls until the activity finishes. It asserts
 * that department 3 was patched with both employees' ids and that the task's state endpoint was
 * called. MrmScreenRule supplies the context, database and backend, and the DAO module is set
 * inside apply while the rule is being constructed.
 */
package ru.x5.mrm.assignStuff

import android.content.Intent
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
import ru.x5.mrm.assignStuff.ui.AssignStuffActivity
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProvider
import ru.x5.mrm.core.provider.taskDataProvider.TaskDataProviderImpl
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.checkBoxOf
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/** The assign-staff job: a task's department staff, one more employee checked and assigned, the task moved on. */
@RunWith(RobolectricTestRunner::class)
class AssignStuffTest {

    @get:Rule
    val env = MrmScreenRule(assignStuffModule, PROVIDERS).apply {
        // Each factory gives a new DAO on every lookup: task, assign-staff, employee and
        // department.
        daos = {
            module {
                factory { taskDao() }; factory { assignStuffDao() }; factory { employeeDao() }; factory { departmentDao() }
            }
        }
        // The route key is the method and path, and the value is the answer body; TASK's
        // department 3 is why the department patch goes to departments/3.
        backend.on("GET api/tasks/T9/", TASK)
        backend.on("PATCH api/departments/3/", "{}")
        backend.on("PATCH api/tasks/T9/state/", """{"state": "review"}""")
    }

    @Test
    fun anEmployeeCheckedIsAssignedToTheTasksDepartment() {
        // runBlocking returns only after the suspend inserts finish, so the rows exist before the
        // activity is built.
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null), DepartmentEntity(4, "Bakery", null)))
            env.database.employeeDao().insertEmployeesSuspend(listOf(employee(7, "Orlova"), employee(8, "Volkov")))
            // Employee 7 is already in department 3 and employee 8 only in department 4, so the
            // expected body [7,8] is department 3's current staff plus the one checked.
            env.database.employeeDao().insertCrossEmployeeWithDepartmentsSuspend(
                listOf(EmployeeToDepartmentEntity(7, 3), EmployeeToDepartmentEntity(8, 4))
            )
        }
        // The task id extra must match the T9 routes scripted above.
        val intent = Intent(env.context, AssignStuffActivity::class.java).putExtra(AssignStuffActivity.ASSIGN_STUFF_TASK_ID_KEY, "T9")
        Robolectric.buildActivity(AssignStuffActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // The checkbox can only be found once Volkov's row is shown.
            activity.waitForText("Volkov")
            activity.checkBoxOf("Volkov").performClick()
            activity.shownTexts()
            activity.firstClickableIn(R.id.assignFooter).performClick()

            // Polls for up to 60 s in 20 ms steps, calling shownTexts on each pass, and stops as
            // soon as the activity is finishing.
            val end = System.currentTimeMillis() + 60_000
            while (!activity.isFinishing && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            // This holds only if the loop ended by finishing rather than by timeout.
            assertTrue(activity.isFinishing)
            // single fails if department 3 was patched zero times or more than once.
            assertEquals("""{"employees":[7,8]}""", env.backend.calls.single { it.path == "api/departments/3/" }.body)
            assertTrue(env.backend.calls.any { it.path == "api/tasks/T9/state/" })
        }
    }

    private companion object {
        /**
         * Singletons whose get() calls are resolved from the other modules the rule loads.
         */
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
            single<TaskDataProvider> { TaskDataProviderImpl(get()) }
        }

        val TASK = """
            {"id": "T9", "type_code": "staff", "updated_at": "2030-05-01T09:00:00.000000Z", "priority": 1,
             "deadline": "2030-05-20T18:00:00.000000Z", "short_description": "Staff the dairy", "full_description": "Staff the dairy department",
             "name": "Assign staff", "department": 3, "instruction": null, "state": "progress", "creator": null, "assigned_to": 7}
        """.trimIndent()

        /**
         * Only the id and last name vary, so id 7 gives username "user7" and number "007";
         * lastName is the text the test looks for.
         */
        fun employee(id: Int, lastName: String) =
            EmployeeEntity(id, "user$id", "Anna", "Petrovna", lastName, null, "00$id", "Seller", null, true)
    }
}
