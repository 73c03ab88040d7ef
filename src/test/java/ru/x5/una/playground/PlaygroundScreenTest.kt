/*
 * Renders the playground screen as the first node of a navigation host under Robolectric and
 * follows the search opening and closing by the texts on screen. The environment rule adds an
 * errors handler built from two container dependencies and three proxies.
 */
package ru.x5.una.playground

import androidx.compose.ui.test.hasText
import java.lang.reflect.Proxy
import org.koin.dsl.module
import ru.x5.una.errors.handler.ErrorsHandler
import ru.x5.una.errors.handler.ErrorsHandlerImpl
import ru.x5.una.providers.errorMessage.errorMessageProviderModule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.mrm.navigation.StackNavigationHost
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.testing.MrmScreenRule
import ru.x5.una.playground.presentation.screen.screenPlayground

/** The design system's playground: its search opens from the bar, and back closes the search before it leaves. */
@RunWith(RobolectricTestRunner::class)
class PlaygroundScreenTest {

    /**
     * Order 0 makes this rule wrap the compose rule.
     */
    @get:Rule(order = 0)
    val env = MrmScreenRule(errorMessageProviderModule, module {
        single<ErrorsHandler> { ErrorsHandlerImpl(get(), get(), unused(), unused(), unused()) }
    })

    /**
     * Every proxy method returns null, which throws if the method's return type is primitive, and
     * T must be an interface.
     */
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * onAllNodes finds zero matches without throwing, unlike onNode.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSearchOpensFromTheBarAndBackClosesItFirst() {
        compose.setContent { StackNavigationHost(initialNode = screenPlayground(), defaultTransition = NodeTransition.None) }
        compose.waitUntil(60_000) { shown("Playground") }

        // The node described as the close button is the one that opens the search.
        compose.onNodeWithContentDescription("Close button").performClick()
        compose.waitUntil(60_000) { shown("Enter search query...") }

        compose.onNodeWithContentDescription("Arrow back button").performClick()
        compose.waitUntil(60_000) { shown("Playground") && !shown("Enter search query...") }
    }
}
