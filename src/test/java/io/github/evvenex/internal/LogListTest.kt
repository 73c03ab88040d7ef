/*
 * Tests Axer's log recording and its log list screen, with the log monitor and recording switched
 * on before each test. Lines logged through Axer appear in LogViewScreen, along with a logged
 * exception. A message over 5 000 characters is cut and marked as truncated, and lines logged
 * while the monitor is off are not stored. Stored logs are read back through the container's
 * LogsDAO.
 */
package io.github.evvenex.internal

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import io.github.evvenex.Axer
import io.github.evvenex.AxerContent
import io.github.evvenex.AxerTestContext
import io.github.evvenex.internal.presentation.screens.logView.LogViewScreen
import io.github.evvenex.internal.room.dao.LogsDAO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogListTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun setUp() {
        AxerTestContext.install()
        Axer.configure {
            enableLogMonitor = true
            recordingLogs = true
        }
    }

    /**
     * A blocking read of every stored log from the current container.
     */
    private fun storedLogs() = runBlocking { AxerTestContext.get<LogsDAO>().getAllSync() }

    @Test
    fun loggedLinesShowInTheLogList() {
        Axer.i("Push.Manager", "token sent to the server")
        // The stack trace is cleared, so the logged exception is left with just its type and
        // message.
        Axer.e("Auth", "refresh failed", IllegalStateException("401").apply { stackTrace = emptyArray() })
        compose.setContent { AxerContent(AxerTestContext.get()) { LogViewScreen().Screen() } }

        compose.waitUntil(60_000) { compose.onAllNodes(hasText("token sent to the server")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(60_000) { compose.onAllNodes(hasText("refresh failed", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The error's text is shown as "java.lang.IllegalStateException: 401".
        compose.onNodeWithText("java.lang.IllegalStateException: 401", substring = true).assertExists()
    }

    @Test
    fun aLogTooLongIsCutTo5000CharactersWithAMark() {
        Axer.d("Net", "x".repeat(6000))
        // Logs are stored asynchronously, so the test polls until one appears.
        compose.waitUntil(60_000) { storedLogs().isNotEmpty() }

        val stored = storedLogs().single()
        // 5 015 is the 5 000 characters kept plus the 15 of "... (truncated)".
        assertEquals(5015, stored.message.length)
        assertTrue(stored.message.endsWith("... (truncated)"))
    }

    @Test
    fun logsAreNotRecordedWhileTheLogMonitorIsOff() {
        Axer.configure { enableLogMonitor = false }
        Axer.d("Net", "dropped")
        // Only the line logged after the monitor is back on is expected to be stored.
        Axer.configure { enableLogMonitor = true }
        Axer.d("Net", "kept")
        compose.waitUntil(60_000) { storedLogs().isNotEmpty() }

        assertEquals(listOf("kept"), storedLogs().map { it.message })
    }
}
