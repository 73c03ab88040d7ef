/*
 * Tests TopTaskV2Activity for task "TOP-1", answered by MrmBackend's fallback routes since no test
 * route is set. open stores the referenced department, employee and category, sets user 7 and
 * launches the activity. The first test waits for two product names and checks that "Пакет-майка"
 * is absent and that TOP-1-3 was PATCHed as absent in GK. The second test clicks the first "NO ON
 * SHELF" node and checks the check_shelf request. It then waits for the screen to show the
 * backend's updated state.
 */
package ru.x5.mrm.top

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.domain.domainModule
import ru.x5.mrm.print.pricetag.domain.printPriceTagDomainModule
import ru.x5.mrm.printPriceTag.printPriceTagModule
import ru.x5.mrm.task.common.domain.taskCommonDomainModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.mrm.top.v2.topTaskV2Module
import ru.x5.mrm.top.v2.ui.TOP_V2_TASK_ID_KEY
import ru.x5.mrm.top.v2.ui.TopTaskV2Activity

/**
 * The top (shelf check) task v2 as the Una bridge opens it: the stand-in's task with its products priced by GK; a
 * product that GK does not sell is left out of the list and marked absent on the backend; a product not on the shelf
 * is sent to be searched in stock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp")
class TopTaskV2Test {

    /**
     * Order 0 starts Koin, with the price tag print modules alongside the task module, before the
     * compose rule runs.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(topTaskV2Module, taskCommonDomainModule, domainModule, printPriceTagModule, printPriceTagDomainModule).apply {
        daos = {
            module {
                // The printer and layout DAOs are added next to the task ones, along with
                // settings.
                factory { topTaskDao() }; factory { taskDao() }; factory { settingsDao() }
                factory { printerDao() }; factory { layoutDao() }
            }
        }
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * A substring match that fails after 60 seconds.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Callers must close the returned scenario; both tests do so with use.
     */
    private fun open(): ActivityScenario<TopTaskV2Activity> {
        runBlocking(Dispatchers.IO) {
            env.database.departmentDao().insertDepartments(listOf(DepartmentEntity(1, "Dairy", null)))
            env.database.employeeDao().insertEmployeesSuspend(
                listOf(EmployeeEntity(7, "user7", "Anna", "Petrovna", "Orlova", null, "007", "Seller", null, true))
            )
            env.database.categoryDao().insertAll(listOf(CategoryEntity(1, "Milk", "01")))
        }
        GlobalContext.get().get<UserProvider>().setId(7)
        val intent = Intent(env.context, TopTaskV2Activity::class.java).putExtra(TOP_V2_TASK_ID_KEY, "TOP-1")
        return ActivityScenario.launch(intent)
    }

    @Test
    fun theTasksProductsPricedByGkAreListedAndOneGkDoesNotSellIsMarkedAbsent() {
        // Both product names are awaited because the list fills before or after pricing, and the
        // absent check follows only once the second one shows.
        open().use {
            waitForText("Молоко питьевое 3,2% 930 мл")
            waitForText("Яблоки красные весовые")
            // Checked once, with no wait, right after the second product appears.
            assertTrue(compose.onAllNodes(hasText("Пакет-майка", substring = true)).fetchSemanticsNodes().isEmpty())
            // Reads calls already recorded; a PATCH still in flight at this point would fail the
            // test.
            val absent = env.backend.calls.filter { it.method == "PATCH" && it.path == "api/v4/tasks/TOP-1/items/" }
            assertTrue(absent.joinToString { it.body }, absent.any { it.body.contains("\"TOP-1-3\"") && it.body.contains("\"absent_in_gk\":true") })
        }
    }

    @Test
    fun aProductNotOnTheShelfIsSentToBeSearchedInStock() {
        open().use {
            waitForText("Молоко питьевое 3,2% 930 мл")
            waitForText("NO ON SHELF")
            // Here hasText matches the whole text, not a substring. The click goes through the
            // semantics action on the first matching node.
            compose.onAllNodes(hasText("NO ON SHELF")).onFirst().performSemanticsAction(SemanticsActions.OnClick)
            compose.waitUntil(60_000) { env.backend.calls.any { it.path == "api/check_shelf/TOP-1/items/" } }
            val sent = env.backend.calls.first { it.path == "api/check_shelf/TOP-1/items/" }.body
            // The body must name item TOP-1-1 with status_shelf 1. The failure message shows the
            // body as sent.
            assertTrue(sent, sent.contains("\"id\":\"TOP-1-1\"") && sent.contains("\"status_shelf\":1"))
            // The task as the backend answers it: the product is now to be searched in stock.
            waitForText("PRODUCT NO")
        }
    }
}
