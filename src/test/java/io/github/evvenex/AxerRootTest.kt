/*
 * Renders Axer's inspector UI with a Compose rule after a 404 request has been recorded through
 * the Ktor plugin and a warning has been logged. It checks the request row shows method, path and
 * status. Then it clicks the first node containing "Logs" and waits for the logged message.
 */
package io.github.evvenex

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.get
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AxerRootTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() = AxerTestContext.install()

    /**
     * Polls for up to 60 s until some node's text contains the given text; list rows combine
     * several fields, so a substring match is used.
     */
    private fun awaitText(text: String) = compose.waitUntil(60_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun theInspectorListsRecordedRequestsAndSwitchesToTheLogs() {
        runBlocking {
            HttpClient(MockEngine { respond("[]", HttpStatusCode.NotFound) }) { install(Axer.ktorPlugin) }
                .get("https://api.example/tasks/42")
        }
        Axer.w("Tasks", "task 42 is gone")
        compose.setContent { AxerContent(AxerTestContext.get()) { AxerUIEntryPointComposableSingletons.lambda115473311() } }

        awaitText("GET /tasks/42")
        compose.onNodeWithText("404", substring = true).assertExists()
        // Several nodes may contain "Logs", so the first is clicked.
        compose.onAllNodes(hasText("Logs", substring = true)).onFirst().performClick()
        awaitText("task 42 is gone")
    }
}
