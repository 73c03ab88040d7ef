/*
 * Robolectric tests for the seal control screens: the list of seal actions, creating an issue
 * action, one action's details, and the filter. The screen rule runs first and supplies the
 * modules, the DAOs and canned answers for the list, the details and the issue call. The compose
 * rule reads the compose screens. The filter test instead walks the View tree itself and idles the
 * main looper. The create test stores a profile before launching, and it checks both the request
 * body and that the screen finishes.
 */
package ru.x5.mrm.sealing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.core.model.SealControlActionType
import ru.x5.mrm.core.model.SealControlCreateActionParameters
import ru.x5.mrm.core.model.SealControlFilterParameters
import ru.x5.mrm.database.entities.ProfileEntity
import ru.x5.mrm.sealing.actions.create.CreateSealActionActivity
import ru.x5.mrm.sealing.actions.details.SealActionDetailsActivity
import ru.x5.mrm.sealing.filter.SealControlFilterActivity
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.features.employees.profile.data.profileDataModule

/** The seal control jobs: the list of seal actions, creating one, its details and the filter. */
@RunWith(RobolectricTestRunner::class)
class SealControlTest {

    /**
     * Order 0 makes this rule wrap the compose rule, so DI and the backend answers are ready
     * before any launch.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(sealingModule, profileDataModule).apply {
        daos = {
            module {
                factory { sealActionDao() }
                factory { pendingSealOperationDao() }
                factory { profileDao() }
            }
        }
        // One install action, AS-1001, with seals N-17 and N-18.
        backend.on("GET api/seals/actions", ACTIONS)
        backend.on("GET api/seals/actions/A1", DETAILS)
        backend.on("POST api/seals/actions/issue/", CREATED)
    }

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Polls up to 60 s for a node containing the text; a timeout throws and fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodesWithTextCount(text) > 0
    }

    /**
     * Counts nodes whose text contains the string; it gives 0 rather than throwing when none
     * match.
     */
    private fun androidx.compose.ui.test.junit4.ComposeTestRule.onAllNodesWithTextCount(text: String) =
        onAllNodes(androidx.compose.ui.test.hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun sealControlListsTheSealActionsThatTheBackendGives() {
        ActivityScenario.launch(SealControlActivity::class.java).use {
            waitForText("Seal cover letter number AS-1001")
            val fetch = env.backend.calls.first { it.path == "api/seals/actions" }
            // The list asks only for install and remove actions, as repeated query parameters.
            assertEquals("action_types=install&action_types=remove", fetch.query)
        }
    }

    @Test
    fun anIssueActionIsCreatedWithItsSheetAndSealsAndTheScreenCloses() {
        // runBlocking waits for the insert, so the profile row exists before the activity starts.
        runBlocking { env.database.profileDao().insert(PROFILE) }
        // getIntent gets a Robolectric-built plain Activity as its context, and setClass then
        // points the intent at the test app's package so ActivityScenario can resolve it.
        val intent = CreateSealActionActivity.getIntent(
            Robolectric.buildActivity(Activity::class.java).get(),
            SealControlCreateActionParameters(SealControlActionType.ISSUE, "AS-7", listOf("S2", "S1"))
        ).setClass(env.context, CreateSealActionActivity::class.java)
        ActivityScenario.launch<CreateSealActionActivity>(intent).use { scenario ->
            waitForText("S1")
            compose.onNodeWithText("Complete", ignoreCase = true).performClick()
            // Waits for the request to be recorded first; the single below then fails if it was
            // sent more than once.
            compose.waitUntil(60_000) { env.backend.calls.any { it.path == "api/seals/actions/issue/" } }
            val created = env.backend.calls.single { it.path == "api/seals/actions/issue/" }
            // The seal numbers keep the order given in the parameters, S2 before S1.
            assertEquals("""{"accompanying_sheet":"AS-7","seal_numbers":["S2","S1"]}""", created.body)
            // onActivity runs on the main thread and copies isFinishing into a local, which the
            // wait polls for up to 60 s.
            compose.waitUntil(60_000) {
                var finishing = false
                scenario.onActivity { finishing = it.isFinishing }
                finishing
            }
        }
    }

    @Test
    fun detailsShowTheActionsSealsAndEmployee() {
        // The id A1 matches the details route answered in the rule.
        val intent = SealActionDetailsActivity.getIntent(Robolectric.buildActivity(Activity::class.java).get(), "A1")
        ActivityScenario.launch<SealActionDetailsActivity>(intent).use {
            // N-17 is the only seal in the details answer.
            waitForText("N-17")
            // The employee is shown as the last name followed by initials built from the details'
            // names.
            compose.onNodeWithText("Petrov I.I.", substring = true).assertExists()
            // This text is expected where additional_data is null.
            compose.onNodeWithText("Seal control body is empty").assertExists()
        }
    }

    @Test
    fun theFilterReturnsWhatWasEnteredWhenApplied() {
        // The filter opens with only the accompanying sheet AS-1 filled, and the result must hand
        // it back unchanged.
        val intent = SealControlFilterActivity.getIntent(env.context, SealControlFilterParameters(null, "AS-1", null))
        Robolectric.buildActivity(SealControlFilterActivity::class.java, intent).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()
            val activity = controller.get()
            // The Apply label's clickable view is clicked; !! fails the test if no such view
            // exists.
            activity.findViewWithText(activity.getString(ru.x5.mrm.resources.R.string.apply_action))!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
            // unpackResult reads the filter parameters back out of the result intent.
            val result = SealControlFilterActivity.unpackResult(shadowOf(activity).resultIntent)!!
            assertEquals("AS-1", result.accompanyingSheetNumber)
            assertEquals(null, result.date)
            assertTrue(activity.isFinishing)
        }
    }

    /**
     * Depth-first search from the decor view for a TextView whose text equals the string exactly.
     * It then returns the first view, from that TextView up through its parents, that has a click
     * listener. The result is null if there is no match or no clickable view in that chain.
     */
    private fun Activity.findViewWithText(text: String): View? {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        return find(window.decorView)?.let { generateSequence(it) { v -> v.parent as? View }.firstOrNull(View::hasOnClickListeners) }
    }

    private companion object {
        val PROFILE = ProfileEntity(7, "Ivan", "Petrov", "Ivanovich", "petrov", "0007", "Clerk", listOf(1), true, null, null, true)

        /**
         * Two seals here, but the test only waits for the sheet number.
         */
        val ACTIONS = """
            [{"id": "A1", "action_type": "install", "accompanying_sheet": "AS-1001",
              "created_at": "2024-03-01T10:15:00.000000Z",
              "seals": [{"id": "s1", "number": "N-17"}, {"id": "s2", "number": "N-18"}]}]
        """.trimIndent()

        /**
         * Details of A1 with one seal, an employee and additional_data null.
         */
        val DETAILS = """
            {"id": "A1", "accompanying_sheet": "AS-1001", "created_at": "2024-03-01T10:15:00.000000Z",
             "seals": [{"id": "s1", "number": "N-17"}], "action_type": "install",
             "employee": {"first_name": "Ivan", "last_name": "Petrov", "middle_name": "Ivanovich"},
             "additional_data": null}
        """.trimIndent()

        /**
         * Answer to the issue POST, with one seal result.
         */
        val CREATED = """
            {"id": "A9", "accompanying_sheet": "AS-7", "created_at": "2024-03-01T10:15:00.000000Z",
             "action_type": "issue", "seals": [{"status": "OK", "message": null, "detailed_status": null}]}
        """.trimIndent()
    }
}
