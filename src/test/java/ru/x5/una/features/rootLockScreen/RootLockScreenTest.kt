/*
 * Launches RootLockScreenActivity directly, waits for its title and its top-bar text, taps the
 * exit button and waits for the activity to finish. The activity is started without any root
 * detection, so the test covers the screen and not the check that leads to it. The strings come
 * from this package's resources.
 */
package ru.x5.una.features.rootLockScreen

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import org.koin.dsl.module
import java.lang.reflect.Proxy

/** The root lock: on a rooted device the app shows the lock screen, whose only way out closes the app's task. */
@RunWith(RobolectricTestRunner::class)
class RootLockScreenTest {

    /**
     * Order 0 puts this rule outside the compose rule; only the error-message provider and the
     * ErrorsHandler are loaded.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, module {
        // the Una screens' error handling; the other-device, app-version and logout branches are the host's
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    /**
     * A null-returning proxy for the ErrorsHandler's other dependencies; it only fits interfaces.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createEmptyComposeRule()

    @Test
    fun theLockScreenShowsItsMessageAndItsExitClosesTheTask() {
        // The strings are read from resources, so the waits follow the resource text.
        val title = env.context.getString(R.string.rootLockScreen__title)
        val exit = env.context.getString(R.string.rootLockScreen__exit_from_una)
        ActivityScenario.launch(RootLockScreenActivity::class.java).use { scenario ->
            lateinit var activity: RootLockScreenActivity
            // onActivity stores the activity so that the finish check can read it after the click.
            scenario.onActivity { activity = it }
            // The title and the top-bar title are waited for separately, so both must be shown.
            compose.waitUntil(60_000) { compose.onAllNodes(hasText(title)).fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(60_000) { compose.onAllNodes(hasText(env.context.getString(R.string.rootLockScreen__top_bar_title))).fetchSemanticsNodes().isNotEmpty() }

            // The exit button is found by its exact text; exactly one node may match.
            compose.onNodeWithText(exit).performClick()

            // waitUntil throws after 60 000 ms if the activity is not finishing.
            compose.waitUntil(60_000) { activity.isFinishing }
            // Repeats the finish condition as an explicit assertion.
            assertTrue(activity.isFinishing)
        }
    }
}
