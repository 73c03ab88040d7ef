/*
 * Drives the employee binding screen end to end under Robolectric. It seeds two departments, Dairy
 * (3) and Bakery (4), with Orlova (7) bound to Dairy and Volkov (8) to Bakery, then opens the
 * activity for department 3 as a director. The test ticks Volkov, unticks Orlova and presses the
 * footer. The rule supplies the database, the DAOs the screen's module resolves, and a recorded
 * backend that answers the department PATCH. The test then checks three things from outside: the
 * activity finished, the request body, and the bindings left in the database.
 */
package ru.x5.mrm.employeeBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.employeeBinding.ui.EmployeeBindingActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.checkBoxOf
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/** The employee binding job: a department's employees, one more bound to it, one unbound, and saved. */
@RunWith(RobolectricTestRunner::class)
class EmployeeBindingTest {

    @get:Rule
    val env = MrmScreenRule(employeeBindingModule, PROVIDERS).apply {
        // The DAOs are factories over the rule's own database, so the screen reads and writes the
        // same rows the test seeds and later inspects.
        daos = { module { factory { departmentDao() }; factory { employeeDao() } } }
        // The answer is registered before the activity exists, so the save request always finds
        // it; the empty object carries no data back.
        backend.on("PATCH api/departments/3/", "{}")
    }

    @Test
    fun anEmployeeCheckedIsBoundToTheDepartmentOnSave() {
        // Seeding runs on Dispatchers.IO inside runBlocking, so the Room writes stay off the main
        // thread and finish before the activity is built.
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null), DepartmentEntity(4, "Bakery", null)))
            env.database.employeeDao().insertEmployeesSuspend(listOf(employee(7, "Orlova"), employee(8, "Volkov")))
            // These cross rows are the starting bindings that the two clicks below invert for
            // department 3.
            env.database.employeeDao().insertCrossEmployeeWithDepartmentsSuspend(
                listOf(EmployeeToDepartmentEntity(7, 3), EmployeeToDepartmentEntity(8, 4))
            )
        }
        // The role is set on the Koin-held UserProvider before the activity is built, so it is in
        // place when the screen sets up.
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        val intent = EmployeeBindingActivity.getIntent(env.context, 3)
        Robolectric.buildActivity(EmployeeBindingActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            // Volkov belongs to another department, so seeing his name shows the list offers
            // employees outside department 3 before any click.
            activity.waitForText("Volkov")
            assertTrue(activity.shownTexts().contains("Dairy"))
            activity.checkBoxOf("Volkov").performClick()
            activity.checkBoxOf("Orlova").performClick()
            activity.firstClickableIn(R.id.footerView).performClick()

            // Polls every 20 ms for up to 60 seconds until the save finishes the activity; the
            // assertion below fails if the deadline passes first.
            val end = System.currentTimeMillis() + 60_000
            while (!activity.isFinishing && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            assertTrue(activity.isFinishing)
            // single fails if the screen sent no PATCH, or more than one.
            val saved = env.backend.calls.single { it.method == "PATCH" }
            // The body is department 3's membership after the clicks: Volkov (8) in, Orlova (7)
            // out.
            assertEquals("""{"employees":[8]}""", saved.body)
            val bound = runBlocking(Dispatchers.IO) { env.database.employeeDao().subscribeOnEmployeesWithDepartmentsFlow().first() }
                .associate { it.employee.id to it.departments.map(DepartmentEntity::id) }
            // The department gains him and loses her; his own department stays his.
            assertEquals(listOf(3, 4), bound.getValue(8).sorted())
            // orEmpty lets the check pass whether Orlova is missing from the map or present with
            // no departments.
            assertEquals(emptyList<Int>(), bound[7].orEmpty())
        }
    }

    private companion object {
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
        }

        /**
         * The built entities differ only by id and last name; the login and code are derived from
         * the id, so 7 gives "user7" and "007".
         */
        fun employee(id: Int, lastName: String) =
            EmployeeEntity(id, "user$id", "Anna", "Petrovna", lastName, null, "00$id", "Seller", null, true)
    }
}
