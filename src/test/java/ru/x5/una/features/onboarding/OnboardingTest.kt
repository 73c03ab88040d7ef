/*
 * Loads the onboarding slides with LoadOnboardingUseCase and launches OnboardingActivity. It taps
 * next and then start work, each once its button is enabled, and waits for the activity to finish.
 * It then checks that the backend recorded both slide ids as read and that the local slide table
 * is empty. The button labels are read from string resources, so the test follows the resource
 * text.
 */
package ru.x5.una.features.onboarding

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.onboarding.domain.useCase.LoadOnboardingUseCase
import ru.x5.una.features.onboarding.presentation.R
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/** The Una onboarding: the slides loaded from the backend stand-in are shown one after another; starting work marks them read and closes it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    /**
     * Order 0 puts this rule outside the compose rule; the onboarding slide DAO comes from the
     * rule's database.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, onboardingModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    }).apply { daos = { module { factory { onboardingSlideDao() } } } }

    /**
     * The same null-returning proxy; it only fits interfaces.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    /**
     * Matches the exact text and also requires the node to be enabled, so a click is never made
     * while the button is still disabled.
     */
    private fun waitForEnabled(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theSlidesAreShownInTurnAndStartingWorkMarksThemRead() {
        // Loads the slides synchronously before the activity exists, so the activity starts with
        // them in place.
        runBlocking { GlobalContext.get().get<LoadOnboardingUseCase>().invoke() }
        val next = env.context.getString(R.string.features_onboarding__next)
        val start = env.context.getString(R.string.features_onboarding__start_work)

        ActivityScenario.launch(OnboardingActivity::class.java).use { scenario ->
            lateinit var activity: OnboardingActivity
            // onActivity runs the block on the main thread and stores the activity for the finish
            // check.
            scenario.onActivity { activity = it }

            // The next button must be enabled before the first click.
            waitForEnabled(next)
            compose.onNodeWithText(next).performClick()
            // Start work only appears, enabled, once the last slide is reached after the single
            // tap on next.
            waitForEnabled(start)
            compose.onNodeWithText(start).performClick()

            // the slides are marked read off the main thread; the screen closes the activity once that is done
            val deadline = System.currentTimeMillis() + 60_000
            // A hand-written poll: the sleep gives background work time to run, and idle() runs
            // whatever it posted to the main looper. The loop ends when the activity finishes or
            // after 60 000 ms.
            while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idle()
            }
            // Fails if the deadline passed before the activity was finishing.
            assertTrue(activity.isFinishing)
        }
        // Each read record's id is taken as the string content of its JSON primitive.
        val read = env.backend.standIn.data.objects("una-onboarding-read").map { it["id"]!!.jsonPrimitive.content }
        // Both slides, 11 and 12, must be marked read, in that order.
        assertEquals(listOf("11", "12"), read)
        // The local slide table must be emptied once the slides are read.
        assertTrue(runBlocking { env.database.onboardingSlideDao().getList() }.isEmpty())
    }
}
