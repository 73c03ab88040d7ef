/*
 * Opens ExpirationDateTaskActivity on task "E-1" with Robolectric and inspects its Compose
 * content. open() seeds one department, category, employee and matching profile, sets the user id
 * and an empty permission list, and then builds the activity. The rule's backend answers the
 * price-tag check with a single product, "Milk 1l". The first test only waits for that name to
 * appear. The second presses the markdown action, waits for the create-markdown screen, and checks
 * that a PATCH moved task E-1 into the "progress" state.
 */
package ru.x5.mrm.expirationDate

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.robolectric.android.controller.ActivityController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.expirationDate.ui.task.EXPIRATION_DATE_TASK_V3_ID_KEY
import ru.x5.mrm.expirationDate.ui.task.ExpirationDateTaskActivity
import ru.x5.mrm.markdown.markdownModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.task.common.domain.taskCommonDomainModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.providers.userPermission.getUserPermissionProviderModule
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider

/**
 * The expiration date task as the Una bridge opens it: the activity shows the task's products with GK's names; marking
 * a product down starts the new task and opens markdown's detail screen for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ExpirationDateTaskActivityTest {

    /**
     * Order 0 makes this rule the outer one, so Koin, the database and the backend exist before
     * the compose rule starts looking for content.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(expirationDateModule, domainModule, taskCommonDomainModule, markdownModule, photoItemDataModule, getUserPermissionProviderModule()).apply {
        daos = { module { factory { expirationDateTaskDao() }; factory { taskDao() }; factory { profileDao() }; factory { markdownDao() }; factory { photoItemDao() } } }
        // Unlike the view-model test's answer, this product also carries minMarkdownPrice and
        // createMarkdownAllowed, which the markdown step below refers to.
        backend.on("GET mrm-gk/api/price-tags/checks", """[{"article": "1001", "fullName": "Milk 1l", "sellingPrice": 79.9, "regularPrice": 89.9, "stock": 12.0, "minMarkdownPrice": 45.0, "createMarkdownAllowed": true}]""")
    }

    /**
     * createEmptyComposeRule launches nothing itself; it finds the composition of the activity
     * that Robolectric builds in open().
     */
    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Polls for up to 60 seconds until some node's text contains the string; substring matching
     * lets a name match inside a longer label.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun open(): ActivityController<ExpirationDateTaskActivity> {
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01")))
            env.database.employeeDao().insertEmployeesSuspend(
                listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
            )
            // The profile shares id 7 with the employee and with setId(7) below, and its
            // department list [1] matches the stored Dairy department.
            env.database.profileDao().insert(
                ProfileEntity(7, "Anna", "Orlova", "Petrovna", "user7", "007", "Seller", listOf(1), true, null, null, true)
            )
        }
        GlobalContext.get().get<UserProvider>().setId(7)
        GlobalContext.get().get<UserPermissionProvider>().setup(emptyList())
        // The task id travels as an extra; "E-1" is also the id in the PATCH path checked in the
        // second test.
        val intent = Intent(env.context, ExpirationDateTaskActivity::class.java).putExtra(EXPIRATION_DATE_TASK_V3_ID_KEY, "E-1")
        // setup() takes the activity through create, start and resume; callers close the returned
        // controller with use.
        return Robolectric.buildActivity(ExpirationDateTaskActivity::class.java, intent).setup()
    }

    @Test
    fun theTasksProductsAreShown() {
        open().use { waitForText("Milk 1l") }
    }

    @Test
    fun aProductToMarkDownOpensTheMarkdownDetailOfTheTasksNewTaskStarted() {
        open().use {
            waitForText("Milk 1l")
            // The label is matched ignoring case; the click acts on the single product listed.
            compose.onNodeWithText("Markdown action", ignoreCase = true).performClick()
            // Lets the work started by the click settle before polling for the next screen.
            compose.waitForIdle()
            // the markdown's detail screen opens for the product, its price bounded by GK's minimum markdown price
            waitForText("Create markdown")
            waitForText("Milk 1l")
            // first throws NoSuchElementException if no PATCH reached that path, which fails the
            // test.
            val start = env.backend.calls.first { it.method == "PATCH" && it.path == "api/check-expiration-tasks/E-1/" }
            // The request body is passed as the assertion message, so a failure shows what was
            // actually sent.
            assertTrue(start.body, start.body.contains("\"state\":\"progress\""))
        }
    }
}
