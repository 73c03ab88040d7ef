/*
 * Tests the history use cases over AiChatTestBackend: a dialog's messages paged 30 at a time, a
 * failing refresh, and the dialogs list with pinned dialogs and a pin toggle. Each test first
 * seeds or removes backend documents. It then builds use cases from the backend's Koin and reads
 * the first emission of their flows. Refresh must run before the flows are read, and the dialog
 * must be cached before messages are refreshed.
 */
package ru.x5.aura.support.features.aichat.domain

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.support.features.aichat.data.AiChatTestBackend
import ru.x5.aura.support.features.aichat.domain.model.ChatMessagesHistoryDialogModel
import ru.x5.aura.support.features.aichat.domain.usecase.GetDialogsHistoryFlowUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetPinDialogsHistoryFlowUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.RefreshDialogsHistoryUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.RefreshMessagesHistoryInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.TogglePinDialogUseCase

@RunWith(RobolectricTestRunner::class)
class AiChatHistoryTest {

    private val backend = AiChatTestBackend()

    @After
    fun tearDown() = backend.close()

    /** An agent's message in dialog d1. */
    private fun message(id: Int) =
        """{"id":"m$id","dialogId":"d1","content":"text $id","contentType":"TEXT","isObscene":false,"status":"PROCESSED","messageType":"AGENT"}"""

    @Test
    fun `a dialog's history opens on its newest messages and older pages follow`() = runBlocking {
        // 31 messages, newest first: one page of 30 and one of 1
        backend.given("ai-messages", (31 downTo 1).joinToString(",", "[", "]") { message(it) })
        val history = RefreshMessagesHistoryInteractor(backend.koin.get())

        // The cached dialog supplies the `dialogId` that the refresh query sends.
        history.cacheDialog(ChatMessagesHistoryDialogModel(isActive = false, expiredAt = null, dialogId = "d1", agentId = "a1"))
        history.refresh()
        // `first()` takes the state after the refresh without waiting for later pages.
        val first = history.observeMessages().first()
        // Loads the next page, whose items join those already held.
        history.getMessages()
        val more = history.observeMessages().first()

        // Page 1 comes out in ascending order, m2 to m31, even though the backend lists it newest
        // first.
        assertEquals((2..31).map { "m$it" }, first.items.map { it.id })
        assertTrue(first.event.hasNextPage())
        // After page 2, m1 is placed before m2, giving m1 to m31.
        assertEquals((1..31).map { "m$it" }, more.items.map { it.id })
        // Page numbering starts at 1, and the page size is 30.
        assertEquals("platform=MOBILE&page=1&pageSize=30&dialogId=d1", backend.requests.first().query)
    }

    @Test
    fun `a history that cannot be loaded ends in an error state`() = runBlocking {
        backend.backend.standIn.data.remove("ai-messages")
        val history = RefreshMessagesHistoryInteractor(backend.koin.get())

        // `refresh` throws when the messages cannot load; `runCatching` keeps the test going to
        // check the state left behind.
        val failure = runCatching { history.refresh() }

        assertTrue(failure.isFailure)
        assertTrue(history.observeMessages().first().event.isRefreshError)
    }

    @Test
    fun `the dialogs list shows titled dialogs, pinned ones apart, and a pin reloads the pinned`() = runBlocking {
        // d2 has an empty title, and d3 alone has `pinnedAt`.
        backend.given(
            "ai-dialogs",
            """[{"id":"d1","agentId":"a1","title":"График","state":"ACTIVE"},{"id":"d2","agentId":"a1","title":"","state":"ACTIVE"},
               {"id":"d3","agentId":"a2","title":"Отпуск","state":"CLOSED","pinnedAt":"2026-12-01T10:00:00Z"}]""",
        )
        val koin = backend.koin

        // Fills the stores that both flows below read, so it must come first.
        RefreshDialogsHistoryUseCase(koin.get())()
        val dialogs = GetDialogsHistoryFlowUseCase(koin.get())().first()
        val pinned = GetPinDialogsHistoryFlowUseCase(koin.get())().first()
        TogglePinDialogUseCase(koin.get())("d1")

        // The pinned d3 still appears in the general list here; only the untitled d2 is dropped.
        assertEquals("a dialog without a title is not listed", listOf("d1", "d3"), dialogs.items.map { it.id })
        assertFalse(dialogs.event.hasNextPage())
        assertEquals(listOf("d3"), pinned.map { it.id })
        assertTrue(pinned.single().isPinnedDialog)
        // The toggle is a POST to the dialog's toggle-pin path.
        val toggle = backend.requests.single { it.path.endsWith("v2/dialogs/d1/toggle-pin") }
        assertEquals("POST", toggle.method)
        // One pinned load comes from the refresh and a second from the toggle.
        assertEquals("pins are reloaded after the toggle", 2, backend.requests.count { it.query == "onlyPinned=true" })
    }
}
