package ru.x5.aura.support.features.aichat.domain

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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

    private fun message(id: String) =
        """{"id":"$id","dialogId":"d1","content":"text $id","contentType":"TEXT","isObscene":false,
           "status":"PROCESSED","messageType":"AGENT"}"""

    private fun dialog(id: String, title: String, pinned: Boolean = false) =
        """{"id":"$id","title":"$title","state":"ACTIVE"${if (pinned) ""","pinnedAt":"2026-12-01T10:00:00Z"""" else ""}}"""

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a dialog's history opens on its newest messages and older pages follow`() = runBlocking {
        val backend = AiChatTestBackend(mapOf(
            "page=1&" to (HttpStatusCode.OK to
                """{"response":[${message("m1")},${message("m2")}],"meta":{"pagination":{"page":1,"pageSize":2,"total":3}}}"""),
            "page=2&" to (HttpStatusCode.OK to
                """{"response":[${message("m3")}],"meta":{"pagination":{"page":2,"pageSize":2,"total":3}}}"""),
        ))
        val history = RefreshMessagesHistoryInteractor(backend.startKoinWithDataModule().get())

        history.cacheDialog(ChatMessagesHistoryDialogModel(isActive = false, expiredAt = null, dialogId = "d1", agentId = "a1"))
        history.refresh()
        val first = history.observeMessages().first()
        history.getMessages()
        val more = history.observeMessages().first()

        assertEquals(listOf("m2", "m1"), first.items.map { it.id })
        assertTrue(first.event.hasNextPage())
        assertEquals(listOf("m3", "m2", "m1"), more.items.map { it.id })
        assertFalse("the second page is the last of pageSize 2", more.event.hasNextPage())
        val request = backend.requests.first().url.parameters
        assertEquals(listOf("1", "30", "MOBILE", "d1"), listOf(request["page"], request["pageSize"], request["platform"], request["dialogId"]))
    }

    @Test
    fun `a history that cannot be loaded ends in an error state`() = runBlocking {
        val backend = AiChatTestBackend(emptyMap())
        val history = RefreshMessagesHistoryInteractor(backend.startKoinWithDataModule().get())

        val failure = runCatching { history.refresh() }

        assertTrue(failure.isFailure)
        assertTrue(history.observeMessages().first().event.isRefreshError)
    }

    @Test
    fun `the dialogs list shows titled dialogs, pinned ones apart, and a pin reloads the pinned`() = runBlocking {
        val backend = AiChatTestBackend(mapOf(
            "onlyPinned=true" to (HttpStatusCode.OK to """{"response":[${dialog("d3", "Отпуск", pinned = true)}]}"""),
            "toggle-pin" to (HttpStatusCode.OK to """{"response":${dialog("d1", "График", pinned = true)},"meta":null}"""),
            "v2/dialogs?page=1" to (HttpStatusCode.OK to
                """{"response":[${dialog("d1", "График")},${dialog("d2", "")}],"meta":{"pagination":{"page":1,"pageSize":30,"total":2}}}"""),
        ))
        val koin = backend.startKoinWithDataModule()

        RefreshDialogsHistoryUseCase(koin.get())()
        val dialogs = GetDialogsHistoryFlowUseCase(koin.get())().first()
        val pinned = GetPinDialogsHistoryFlowUseCase(koin.get())().first()
        TogglePinDialogUseCase(koin.get())("d1")

        assertEquals("a dialog without a title is not listed", listOf("d1"), dialogs.items.map { it.id })
        assertFalse(dialogs.event.hasNextPage())
        assertEquals(listOf("d3"), pinned.map { it.id })
        assertTrue(pinned.single().isPinnedDialog)
        val toggle = backend.requests.single { it.url.encodedPath.endsWith("v2/dialogs/d1/toggle-pin") }
        assertEquals(HttpMethod.Post, toggle.method)
        assertEquals("pins are reloaded after the toggle", 2, backend.requests.count { it.url.parameters["onlyPinned"] == "true" })
    }
}
