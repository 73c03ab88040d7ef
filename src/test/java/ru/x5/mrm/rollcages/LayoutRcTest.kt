/*
 * Robolectric and Compose tests cover the roll cage layout activity, from the department list to a
 * single cage. The rule wires the layout, profile and photo modules, the DAO factories, and
 * default replies for the departments and department 3's cages; a test may replace a reply with
 * backend.on before launch. seed stores three departments and a profile. Each test then launches
 * LayoutRcActivity, waits on rendered text and checks what is shown and which calls were recorded.
 */
package ru.x5.mrm.rollcages

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.rollcages.layout.ui.LayoutRcActivity
import ru.x5.mrm.rollcages.layout.ui.layoutRcModule
import ru.x5.mrm.photo.data.photoItemDataModule
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.employees.profile.data.profileDataModule

/** The roll cage layout job: the store's departments with roll cages, then a department's cages. */
@RunWith(RobolectricTestRunner::class)
class LayoutRcTest {

    /**
     * Order 0 makes env the outer rule, so its setup runs before the compose rule's and its
     * teardown after.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(layoutRcModule, profileDataModule, photoItemDataModule).apply {
        daos = {
            module {
                factory { departmentDao() }
                factory { layoutRcDepartmentDao() }
                factory { layoutRcRollCageDao() }
                factory { profileDao() }
                factory { photoItemDao() }
                factory { printerDao() }
            }
        }
        // Department 2 reports zero roll cages, and the first test expects it, Bakery, not to be
        // offered.
        backend.on("GET api/pallet-sorting/departments/", DEPARTMENTS)
        backend.on("GET api/pallet-sorting/departments/3/rollcages/", ROLL_CAGES)
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Matching is by substring, so this counts nodes whose text contains the value, not the number
     * of occurrences.
     */
    private fun count(text: String) =
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    /**
     * waitUntil throws after 60 seconds if the text never appears, which fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) { count(text) > 0 }

    /**
     * The inserts run on the IO dispatcher and block, so the data is stored before the activity
     * launches.
     */
    private fun seed() = runBlocking(kotlinx.coroutines.Dispatchers.IO) {
        env.database.departmentDao().insertDepartments(
            listOf(DepartmentEntity(1, "Alcohol", null), DepartmentEntity(2, "Bakery", null), DepartmentEntity(3, "Dairy", null))
        )
        // PROFILE's list holds id 1, which is the Alcohol department seeded above.
        env.database.profileDao().insert(PROFILE)
    }

    @Test
    fun theDepartmentsWithRollCagesAreListedTheUsersOwnFirst() {
        seed()
        ActivityScenario.launch(LayoutRcActivity::class.java).use {
            waitForText("Dairy")
            waitForText("Alcohol")
            // The user's own department has a section of its own, above the others.
            assertEquals(1, count("My Cages"))
            assertEquals(1, count("Other Departments"))
            // A department without roll cages is not offered.
            assertEquals(0, count("Bakery"))
        }
    }

    @Test
    fun aDepartmentOpensItsOpenRollCages() {
        seed()
        ActivityScenario.launch(LayoutRcActivity::class.java).use {
            waitForText("Dairy")
            compose.onNodeWithText("Dairy").performClick()
            waitForText("RC-77")
            // first picks the earliest recorded fetch for department 3, the one made when the
            // department was opened.
            val fetch = env.backend.calls.first { it.path == "api/pallet-sorting/departments/3/rollcages/" }
            // Only cages still to be laid out are asked for: new, in progress and on stock.
            assertEquals("status=new&status=in_progress&status=on_stock", fetch.query)
        }
    }

    @Test
    fun aNewRollCageAsksForItsScanFirst() {
        seed()
        // Both the list and the single cage reply are replaced with a status of new, so opening
        // RC-77 leads to the scan prompt.
        env.backend.on("GET api/pallet-sorting/departments/3/rollcages/", "[${cage("new")}]")
        env.backend.on("GET api/pallet-sorting/rollcages/RC-77/", cage("new"))
        ActivityScenario.launch(LayoutRcActivity::class.java).use {
            waitForText("Dairy")
            compose.onNodeWithText("Dairy").performClick()
            waitForText("RC-77")
            // The substring match is used because the card's text can hold more than the cage
            // number.
            compose.onNodeWithText("RC-77", substring = true).performClick()
            waitForText("Scan roll cage to start")
        }
    }

    @Test
    fun aFailedDepartmentsRequestLeavesTheListEmptyAndTheScreenOpen() {
        seed()
        // The lambda form sets the status code, so this reply fails with 500 in place of the
        // default list.
        env.backend.on("GET api/pallet-sorting/departments/") { 500 to """{"detail": "down"}""" }
        ActivityScenario.launch(LayoutRcActivity::class.java).use { scenario ->
            compose.waitUntil(60_000) { env.backend.calls.any { it.path == "api/pallet-sorting/departments/" } }
            compose.waitForIdle()
            // Nothing was stored, so no department is offered, and the error does not close the job.
            assertEquals(0, count("Dairy"))
            assertEquals(0, count("My Cages"))
            assertEquals(1, count("Group selection"))
            // onActivity runs on the main thread, where the finishing flag is read.
            scenario.onActivity { assertTrue(!it.isFinishing) }
        }
    }

    @Test
    fun anEmptyRollCageCompletedIsFreedAndLeavesTheList() {
        seed()
        env.backend.on("GET api/pallet-sorting/departments/3/rollcages/", "[${cage("in_progress")}]")
        env.backend.on("GET api/pallet-sorting/rollcages/RC-77/", cage("in_progress"))
        // The handler echoes the status from the request body back in the cage, so sending free
        // returns cage("free").
        env.backend.on("PATCH api/pallet-sorting/rollcages/RC-77/") {
            200 to cage(Json.parseToJsonElement(it.body).jsonObject["status"]!!.jsonPrimitive.content)
        }
        ActivityScenario.launch(LayoutRcActivity::class.java).use {
            waitForText("Dairy")
            compose.onNodeWithText("Dairy").performClick()
            waitForText("RC-77")
            compose.onNodeWithText("RC-77", substring = true).performClick()
            waitForText("COMPLETE")
            compose.onNodeWithText("COMPLETE").performClick()
            // The match ignores case because the button's text case is not fixed by the test.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText("Rc is empty", ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("Rc is empty", ignoreCase = true)).performClick()
            // Back on the list once the cage is freed: the free cage is no longer stored nor shown.
            compose.waitUntil(60_000) { count("COMPLETE") == 0 }
            compose.waitForIdle()
            // last picks the final PATCH, the one sent by the empty roll cage action.
            assertEquals("""{"status":"free"}""", env.backend.calls.last { it.method == "PATCH" }.body)
            assertEquals(0, count("RC-77"))
        }
    }

    private companion object {
        /**
         * This builds one cage, RC-77 in department 3, with its status set by the argument and an
         * empty item list.
         */
        fun cage(status: String) = """{"id": "rc-1", "number": "RC-77", "department_id": 3, "category3": "Milk",
            "status": "$status", "occupancy_rate": 40.0, "days_on_stock": 1, "items": []}"""

        val PROFILE = ProfileEntity(7, "Ivan", "Petrov", "Ivanovich", "petrov", "0007", "Clerk", listOf(1), true, null, null, true)

        val DEPARTMENTS = """
            [{"department_id": 1, "rollcage_count": 2},
             {"department_id": 2, "rollcage_count": 0},
             {"department_id": 3, "rollcage_count": 5}]
        """.trimIndent()

        /**
         * This is the default cage list for department 3, a single new cage RC-77.
         */
        val ROLL_CAGES = """
            [{"id": "rc-1", "number": "RC-77", "category3": "Milk", "status": "new",
              "occupancy_rate": 40.0, "days_on_stock": 1}]
        """.trimIndent()
    }
}
