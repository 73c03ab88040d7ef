/*
 * Launches the create-task activity over a database seeded with one worker profile, employee,
 * department and their link, then checks the tasks POST the backend records. The test first
 * presses the footer action with no description and expects no request. It then types a
 * description into the first EditText, presses again and polls until the activity finishes.
 * Finally it reads the fields of the single request and parses the deadline with the app's date
 * formatter to compare it with now plus four hours.
 */
package ru.x5.mrm.createTask

import android.widget.EditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.model.Priority
import ru.x5.mrm.core.model.Role
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.departmentIcon.IconProviderImpl
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProviderImpl
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.createTask.ui.main.CreateTaskActivity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.testing.allViews
import ru.x5.mrm.testing.firstClickableIn
import ru.x5.mrm.testing.shownTexts
import ru.x5.mrm.testing.waitForText

/**
 * The create-task job as the router opens it: a worker's own task (the profile's employee and department chosen first),
 * described and sent to the backend with the default priority's deadline; the screen closes. Without a description nothing
 * is sent.
 */
@RunWith(RobolectricTestRunner::class)
class CreateTaskTest {

    @get:Rule
    val env = MrmScreenRule(createTaskModule, PROVIDERS).apply {
        // The department, employee and profile DAOs come from the test database.
        daos = { module { factory { departmentDao() }; factory { employeeDao() }; factory { profileDao() } } }
    }

    /**
     * The role is set before the screen opens; profile 7 lists department 3, and employee 7 is
     * linked to department 3, so both defaults can resolve.
     */
    private fun stored() = runBlocking(Dispatchers.IO) {
        GlobalContext.get().get<UserProvider>().setRole(Role.WORKER)
        env.database.profileDao().insert(ProfileEntity(7, "Anna", "Orlova", "Petrovna", "orlova", "007", "Seller", listOf(3), true, null, null, true))
        env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(3, "Dairy", null)))
        env.database.employeeDao().insertEmployeesSuspend(listOf(EmployeeEntity(7, "orlova", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true)))
        env.database.employeeDao().insertCrossEmployeeWithDepartmentsSuspend(listOf(EmployeeToDepartmentEntity(7, 3)))
    }

    /**
     * filter, not single, so an empty result is a valid answer when nothing was sent.
     */
    private fun sent() = env.backend.calls.filter { it.method == "POST" && it.path == "api/tasks/" }

    @Test
    fun aWorkersDescribedTaskIsSentToThemselves() {
        stored()
        Robolectric.buildActivity(CreateTaskActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.waitForText("Orlova")
            // Without a description the task is not sent.
            activity.firstClickableIn(R.id.footerView).performClick()
            activity.shownTexts()
            assertEquals(emptyList<Any>(), sent())

            allViews(activity.window.decorView).filterIsInstance<EditText>().first().setText("Refill the milk")
            activity.firstClickableIn(R.id.footerView).performClick()
            // The loop stops when the activity finishes or after 60 seconds; the assertTrue below
            // tells the two apart.
            val end = System.currentTimeMillis() + 60_000
            while (!activity.isFinishing && System.currentTimeMillis() < end) { activity.shownTexts(); Thread.sleep(20) }
            assertTrue(activity.isFinishing)
            // single fails unless exactly one task POST was recorded.
            val request = Json.parseToJsonElement(sent().single().body).jsonObject
            // Every field is compared as its primitive's text content, so the numeric ids compare
            // as "7" and "3".
            assertEquals(listOf("Refill the milk", "7", "3", "${Priority.MEDIUM.priorityId}"),
                listOf("full_description", "assigned_to", "department", "priority").map { request[it]!!.jsonPrimitive.content })
            // The default (medium) priority sets the deadline four hours from now.
            val deadline = createDateFormatter().get()!!.parse(request["deadline"]!!.jsonPrimitive.content)!!.time
            // Four hours is 14,400,000 ms; the 120,000 ms margin covers the time between sending
            // and this check.
            assertTrue(abs(deadline - (System.currentTimeMillis() + 4 * 3_600_000L)) < 120_000L)
        }
    }

    private companion object {
        /**
         * Icon and shift resource providers built from the rule's dependencies and supplied
         * alongside the feature module.
         */
        val PROVIDERS = module {
            single<IconProvider> { IconProviderImpl(get()) }
            single<ShiftResourceProvider> { ShiftResourceProviderImpl(get(), get()) }
        }
    }
}
