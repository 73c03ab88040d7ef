/*
 * Opens the department and employee selection activities with the intent extras their callers use,
 * over two departments and two employees with the director role set. Each employee is linked to
 * one department. Helpers click a row through its nearest clickable ancestor, and save through the
 * footer by polling until the activity finishes and reading the int array from the result intent.
 * The tests cover a multi-choice department list, a single-choice employee pick, and a required
 * multi-choice list whose save must turn off once no employee is checked.
 */
package ru.x5.mrm.createTask

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.createTask.ui.department.DepartmentSelectionActivity
import ru.x5.mrm.createTask.ui.employee.EmployeeSelectionActivity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.allViews
import ru.x5.mrm.testing.checkBoxOf
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/**
 * The selection screens a task's assignee is picked on, opened as their callers open them: the store's departments, one more
 * checked and returned with the given one; the store's employees in single choice, one clicked and returned.
 */
@RunWith(RobolectricTestRunner::class)
class SelectionTest {

    @get:Rule
    val env = MrmScreenRule(createTaskModule, PROVIDERS).apply {
        daos = { module { factory { departmentDao() }; factory { employeeDao() }; factory { profileDao() } } }
    }

    private fun stored() = runBlocking(Dispatchers.IO) {
        // The role is set before any screen opens.
        GlobalContext.get().get<UserProvider>().setRole(Role.DIRECTOR)
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null), DepartmentEntity(4, "Bakery", null)))
        env.database.employeeDao().insertEmployeesSuspend(listOf(employee(7, "Orlova"), employee(8, "Volkov")))
        // Orlova (7) is linked to Dairy (3), and Volkov (8) to Bakery (4).
        env.database.employeeDao().insertCrossEmployeeWithDepartmentsSuspend(listOf(EmployeeToDepartmentEntity(7, 3), EmployeeToDepartmentEntity(8, 4)))
    }

    /** Clicks the list row that shows [text] (its nearest clickable parent). */
    private fun Activity.clickRowOf(text: String) {
        // The first TextView whose text contains the label; first throws if none is shown.
        val label = allViews(window.decorView).first { it is TextView && it.text.contains(text) }
        // The walk starts at the label itself and climbs parents; first throws if no view on the
        // path has a click listener.
        generateSequence(label) { it.parent as? View }.first(View::hasOnClickListeners).performClick()
        shownTexts()
    }

    /**
     * Presses save, waits up to 60 seconds for the activity to finish, then returns the ids stored
     * under key in its result; !! fails if the key is absent.
     */
    private fun Activity.saved(key: String): List<Int> {
        firstClickableIn(R.id.footerView).performClick()
        val end = System.currentTimeMillis() + 60_000
        while (!isFinishing && System.currentTimeMillis() < end) { shownTexts(); Thread.sleep(20) }
        return shadowOf(this).resultIntent.getIntArrayExtra(key)!!.toList()
    }

    @Test
    fun aDepartmentCheckedIsReturnedWithTheGivenOne() {
        stored()
        // Department 3 arrives preselected and more than one department may be checked.
        val intent = Intent(env.context, DepartmentSelectionActivity::class.java)
            .putExtra(DepartmentSelectionActivity.SELECTED_DEPARTMENTS_KEY, intArrayOf(3))
            .putExtra(DepartmentSelectionActivity.IS_MULTI_CHOICE_KEY, true)
        Robolectric.buildActivity(DepartmentSelectionActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Bakery")
            activity.clickRowOf("Bakery")
            // The ids are sorted so their order does not matter: 3 was given and 4 was clicked.
            assertEquals(listOf(3, 4), activity.saved(DepartmentSelectionActivity.SELECTED_DEPARTMENTS_KEY).sorted())
        }
    }

    @Test
    fun anEmployeeClickedInSingleChoiceIsReturned() {
        stored()
        // Single choice, not required, with nothing preselected.
        val intent = Intent(env.context, EmployeeSelectionActivity::class.java)
            .putExtra(EmployeeSelectionActivity.IS_MULTI_CHOICE_KEY, false)
            .putExtra(EmployeeSelectionActivity.IS_REQUIRED_CHOICE, false)
        Robolectric.buildActivity(EmployeeSelectionActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Volkov")
            activity.clickRowOf("Volkov")
            // Volkov's id is 8.
            assertEquals(listOf(8), activity.saved(EmployeeSelectionActivity.SELECTED_EMPLOYEES_KEY))
        }
    }

    @Test
    fun aRequiredChoiceLeftWithNoEmployeeCannotBeSaved() {
        stored()
        // Orlova (7) arrives checked, and at least one employee must stay chosen.
        val intent = Intent(env.context, EmployeeSelectionActivity::class.java)
            .putExtra(EmployeeSelectionActivity.IS_MULTI_CHOICE_KEY, true)
            .putExtra(EmployeeSelectionActivity.IS_REQUIRED_CHOICE, true)
            .putExtra(EmployeeSelectionActivity.SELECTED_EMPLOYEES_KEY, intArrayOf(7))
        Robolectric.buildActivity(EmployeeSelectionActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Volkov")
            val save = activity.firstClickableIn(R.id.footerView)
            // Polls up to 10 seconds for the save button to reach the wanted state and returns the
            // state it ends in, so a timeout shows up as the wrong value.
            fun saveSettlesAt(enabled: Boolean): Boolean {
                val end = System.currentTimeMillis() + 10_000
                while (save.isEnabled != enabled && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
                return save.isEnabled
            }
            // a change that still has someone chosen can be saved
            activity.checkBoxOf("Volkov").performClick()
            // Orlova and Volkov are both checked now, so save must enable.
            assertTrue(saveSettlesAt(true))
            // with both unchecked no one is chosen, so the required choice cannot be saved
            activity.checkBoxOf("Orlova").performClick()
            // Lets the first uncheck take effect before the second click.
            activity.shownTexts()
            activity.checkBoxOf("Volkov").performClick()
            // After both unchecks nobody is chosen, so the state must settle on disabled.
            assertFalse(saveSettlesAt(false))
        }
    }

    private companion object {
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
        }

        /**
         * Fills the username and personnel number from the id, for example 7 gives "user7" and
         * "007".
         */
        fun employee(id: Int, lastName: String) =
            EmployeeEntity(id, "user$id", "Anna", "Petrovna", lastName, null, "00$id", "Seller", null, true)
    }
}
