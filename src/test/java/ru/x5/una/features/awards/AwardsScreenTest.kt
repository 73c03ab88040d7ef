/*
 * Compose tests of the awards screen under MrmScreenRule with the error-message and awards modules
 * and an ErrorsHandler whose last three dependencies are null-returning proxies. Each test
 * composes the screen as the only node of a StackNavigationHost and then waits for text. One test
 * checks the groups and their counts against a single achievements request; the other stubs that
 * request with a 500 and looks for the failure text and the retry button.
 */
package ru.x5.una.features.awards

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.features.awards.presentation.screen.AwardsScreenData
import ru.x5.una.features.awards.presentation.screen.screenAwards
import ru.x5.una.providers.errorMessage.errorMessageProviderModule

/** The awards screen: the employee's achievement groups from the backend stand-in, each with its awards; a failed load shows the error with a retry. */
@RunWith(RobolectricTestRunner::class)
class AwardsScreenTest {

    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, awardsModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    /**
     * A proxy of interface T whose methods all return null.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    /**
     * The inner rule, so the screen composes only after the outer rule has started Koin.
     */
    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * The match is on exact text, so a node counts only if its whole text equals the given string.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(60_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theEmployeesAchievementGroupsAreShownWithTheirAwards() {
        compose.setContent { StackNavigationHost(initialNode = screenAwards(AwardsScreenData()), defaultTransition = NodeTransition.None) }

        waitForText("Продажи")
        compose.onNodeWithText("Команда").assertExists()
        // each group's count of awards beside its name
        compose.onNodeWithText("2").assertExists()
        compose.onNodeWithText("1").assertExists()
        // Exactly one request is expected, so showing the screen loads the achievements once.
        assertEquals(1, env.backend.calls.count { it.path == "api/achievements/" })
    }

    @Test
    fun aFailedLoadShowsTheErrorAndItsRetry() {
        // Answers every call to this path with a 500 in place of the default data.
        env.backend.on("GET api/achievements/") { 500 to """{"detail": "boom"}""" }

        compose.setContent { StackNavigationHost(initialNode = screenAwards(AwardsScreenData()), defaultTransition = NodeTransition.None) }

        // Both texts are read from resources through the rule's context, so the checks follow the
        // strings' current values.
        waitForText(env.context.getString(ru.x5.una.features.awards.presentation.R.string.features_awards__failed_to_load_awards))
        compose.onNodeWithText(env.context.getString(ru.x5.una.features.awards.presentation.R.string.features_awards__retry)).assertExists()
    }
}
