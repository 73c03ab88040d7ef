/*
 * Opens each AiChatRoute through the chat's root component in AiChatTestApp, over an
 * AiAssistantBackend that answers HTTP routes registered with `on`. A test registers the answers
 * it needs and takes the route's child with `app.screen`. It then posts intents and idles with
 * `waitFor` until the state it expects appears. Finally it checks what reached the backend through
 * `sent`, the stack `depth`, and whether the app `left` the chat. `assistant()` supplies the base
 * routes most chat screens need: two agents, dialog d1, empty feature flags and a page of
 * messages. Koin is stopped after each test.
 */
package ru.x5.aura.support.features.aichat.presentation.components.root

import io.ktor.http.HttpMethod.Companion.Delete
import io.ktor.http.HttpMethod.Companion.Get
import io.ktor.http.HttpMethod.Companion.Post
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade.AiChatGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatHistory.AiChatHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding.AiChatOnboardingComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatOnboarding.OnboardingScreens
import ru.x5.aura.support.features.aichat.presentation.components.aiDialogsHistory.AiDialogsHistoryComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiMessageGrade.AiMessageGradeComponent
import ru.x5.aura.support.features.aichat.presentation.components.aiChatGrade.Step
import ru.x5.aura.support.features.aichat.presentation.components.webview.WebViewScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.features.idleUntil
import ru.x5.dalnetra.aura.common.navigation.aichat.AiChatRoute
import ru.x5.dalnetra.aura.common.navigation.aichat.DialogDetailsParam
import ru.x5.dalnetra.aura.common.navigation.aichat.MessageGradeParams
import ru.x5.dalnetra.platform.common.features.viewers.pdf.component.PdfViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.SnackbarMessage
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.MviComponent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import kotlinx.coroutines.flow.first

/**
 * Each route of the AI chat opened through its root component, as the app opens it, over the
 * assistant's backend at the HTTP edge.
 */
@RunWith(RobolectricTestRunner::class)
class AiChatScreensTest {

    /**
     * An open dialog d1 without expiry, owned by the router agent r1 that `assistant()` registers.
     */
    private val activeDialog = DialogDetailsParam(isActive = true, expiredAt = null, dialogId = "d1", agentId = "r1")

    /** The assistant with a router and an Ixi agent, and dialog d1 with the given messages. */
    private fun assistant(vararg history: String) = AiAssistantBackend().apply {
        // r1 is the ROUTER agent and i1 the IXI agent; a new dialog goes to r1.
        on(Get, "v1/agents", """{"response":[${agent("r1", "ROUTER")},${agent("i1", "IXI")}]}""")
        on(Get, "v2/dialogs/d1", dialogAnswer("d1", "График"))
        on(Get, "feature-flags", """{"response":[]}""")
        // The given messages are served as dialog d1's history page.
        on(Get, "v1/messages?", page(*history))
    }

    @After
    fun tearDown() = stopKoin()

    /**
     * Idles until the check holds, then reads the state once more and asserts it, so a failure
     * reports the state that was actually reached.
     */
    private fun <S : UiState> MviComponent<*, S, *>.waitFor(check: (S) -> Boolean): S {
        idleUntil { check(state.value) }
        return state.value.also { assertTrue("state not reached: $it", check(it)) }
    }

    @Test
    fun `onboarding loads the agents and presets, and its start opens the dialogs history in its place`() {
        // Presets, onboarding wanted, and an acknowledgement endpoint on top of the base routes.
        val backend = assistant().apply {
            on(Get, "ui-messages", """{"response":[{"id":"u1","type":"FAST_QUERY","agentId":"r1","platform":"MOBILE","content":"Где график?"}]}""")
            on(Get, "v1/onboarding", """{"response":{"showOnboarding":true}}""")
            on(Post, "v1/onboarding", "{}")
        }
        val app = AiChatTestApp(AiChatRoute.MainWithOnboarding(), backend)
        val onboarding = app.screen<AiChatRootComponent.Child.Onboarding>().component

        // Nothing loads until Init is posted.
        onboarding.postIntent(AiChatOnboardingComponent.Intent.Init)
        val last = onboarding.waitFor { it.screenToRender is OnboardingScreens.LastScreen }.screenToRender as OnboardingScreens.LastScreen
        // The click handler suspends, so it runs under `runBlocking`.
        runBlocking { last.onStartCommunicationClicked() }

        app.screen<AiChatRootComponent.Child.DialogsHistory>()
        // A depth of 1 means the history replaced the onboarding instead of being pushed over it.
        assertEquals("the dialogs history takes the onboarding's place", 1, app.depth)
        // Starting communication acknowledges the onboarding exactly once.
        assertEquals(1, backend.sent(Post, "v1/onboarding").size)
    }

    @Test
    fun `onboarding that cannot load the agents ends on its error screen, whose back leaves the chat`() {
        // Only the agents route exists, and it fails with 500.
        val backend = AiAssistantBackend().apply { on(Get, "v1/agents", HttpStatusCode.InternalServerError) { """{"error":"down"}""" } }
        val app = AiChatTestApp(AiChatRoute.MainWithOnboarding(), backend)
        val onboarding = app.screen<AiChatRootComponent.Child.Onboarding>().component

        onboarding.postIntent(AiChatOnboardingComponent.Intent.Init)
        val error = onboarding.waitFor { it.screenToRender is OnboardingScreens.ErrorScreen }.screenToRender as OnboardingScreens.ErrorScreen
        // Back on the error screen leaves the chat rather than returning to an earlier screen.
        error.onBackClicked()

        idleUntil { app.left }
        assertTrue(app.left)
    }

    @Test
    fun `the chat sends a typed question and shows the agent's answer`() {
        val backend = assistant().apply {
            // The POST echoes the user's message as m1, still RECEIVED.
            on(Post, "v1/messages?", """{"response":${message("m1", "USER", "Где график?", status = "RECEIVED")}}""")
            // The agent's answer m2 is fetched by the id of the sent message.
            on(Get, "agent-messages/m1", """{"response":[${message("m2", "AGENT", "В разделе Смены")}]}""")
        }
        val app = AiChatTestApp(AiChatRoute.Chat(dialogParam = activeDialog), backend)
        val chat = app.screen<AiChatRootComponent.Child.AiChat>().component

        // Sends only after the first load has finished and the dialog is known.
        chat.waitFor { !it.isLoading && it.dialogId == "d1" }
        chat.postIntent(AiChatComponent.Intent.SendMessage("Где график?"))
        // Two messages: the question and the answer.
        val answered = chat.waitFor { it.messagesPaginationState.messages.size == 2 }

        assertEquals(listOf("Где график?", "В разделе Смены"), answered.messagesPaginationState.messages.map { it.content })
        assertEquals(MessageType.Outgoing, answered.messagesPaginationState.messages.last().type)
        // Here the body is compact JSON, with no space after the colon.
        assertTrue(backend.sent(Post, "v1/messages?").single().contains("\"content\":\"Где график?\""))
        // An answer shows a visible like button, and no thinking message remains once it has
        // arrived.
        assertTrue("the answer can be graded", answered.gradeMessagesButtonState?.like?.visible == true)
        assertNull(answered.thinkingMessage)
    }

    @Test
    fun `a question that cannot be sent is kept for a retry and the user is told`() {
        // Sending fails with 500.
        val backend = assistant().apply { on(Post, "v1/messages?", HttpStatusCode.InternalServerError) { """{"error":"down"}""" } }
        val app = AiChatTestApp(AiChatRoute.Chat(dialogParam = activeDialog), backend)
        val chat = app.screen<AiChatRootComponent.Child.AiChat>().component
        chat.waitFor { !it.isLoading && it.dialogId == "d1" }

        chat.postIntent(AiChatComponent.Intent.SendMessage("Где график?"))
        // The failed text is kept as `retryMessage` instead of joining the message list.
        val failed = chat.waitFor { it.retryMessage != null }

        assertEquals("Где график?", failed.retryMessage?.title)
        assertTrue(failed.messagesPaginationState.messages.isEmpty())
        assertTrue(!failed.showSendLoading)
        // The snackbar is the component's first one-off message and is read while idling.
        val snackbar = awaitWhileIdling { chat.messages.first() } as SnackbarMessage
        assertTrue(snackbar.text.isNotBlank())
    }

    @Test
    fun `a dialog that holds only the agent's messages loads without an error`() {
        val app = AiChatTestApp(AiChatRoute.Chat(dialogParam = activeDialog), assistant(message("m2", "AGENT", "Здравствуйте")))
        val chat = app.screen<AiChatRootComponent.Child.AiChat>().component

        // Also stops on an error, so a failed load ends the wait instead of running until it gives
        // up.
        val loaded = chat.waitFor { it.isError || it.messagesPaginationState.messages.isNotEmpty() }

        // A history with no user message must still count as loaded.
        assertTrue("no user message is no load error", !loaded.isError)
        assertEquals(listOf("m2"), loaded.messagesPaginationState.messages.map { it.id })
    }

    @Test
    fun `a disliked answer opens the grade page of that message`() {
        val app = AiChatTestApp(AiChatRoute.Chat(dialogParam = activeDialog),
            assistant(message("m1", "USER", "Где график?"), message("m2", "AGENT", "В разделе Смены")))
        val chat = app.screen<AiChatRootComponent.Child.AiChat>().component
        // The grade buttons appear once the dialog has an answer to grade.
        val loaded = chat.waitFor { it.gradeMessagesButtonState != null }

        // A dislike on m2 pushes that message's grade page.
        loaded.gradeMessagesButtonState!!.dislike.clicked("m2")

        val grade = app.screen<AiChatRootComponent.Child.AiMessageGrade>().component
        assertEquals("m2", grade.state.value.messageId)
        // The grade page is pushed over the chat.
        assertEquals(2, app.depth)
    }

    @Test
    fun `a PDF from the chat is downloaded and opens in the viewer, whose back returns to the chat`() {
        // The file's body is plain text, read back below from the downloaded file.
        val backend = assistant().apply { on(Get, "files/report.pdf", "%PDF-1.4 report") }
        val app = AiChatTestApp(AiChatRoute.Chat(dialogParam = activeDialog), backend)
        val chat = app.screen<AiChatRootComponent.Child.AiChat>().component
        chat.waitFor { !it.isLoading && it.dialogId == "d1" }

        chat.postIntent(AiChatComponent.Intent.OpenPdf("https://assistant.example/files/report.pdf", "Отчёт", 3))
        val viewer = app.screen<AiChatRootComponent.Child.PdfViewer>().component

        // The viewer gets the given title and a local file URI ending in the file name.
        assertEquals("Отчёт", viewer.state.value.title)
        assertTrue(viewer.state.value.uri.endsWith("report.pdf"))
        assertEquals("%PDF-1.4 report", java.io.File(viewer.state.value.uri).readText())
        // Back pops the viewer and returns to the chat without leaving the app.
        viewer.postIntent(PdfViewerComponent.Intent.BackClick)
        app.screen<AiChatRootComponent.Child.AiChat>()
        assertTrue(!app.left)
    }

    @Test
    fun `a PDF link with a query and a fragment opens in the viewer under its bare file name`() {
        val backend = assistant().apply { on(Get, "files/report.pdf", "%PDF-1.4 report") }
        val app = AiChatTestApp(AiChatRoute.Chat(dialogParam = activeDialog), backend)
        val chat = app.screen<AiChatRootComponent.Child.AiChat>().component
        chat.waitFor { !it.isLoading && it.dialogId == "d1" }

        // A link ending in .pdf, with a query and a fragment, goes to the PDF viewer rather than
        // the web view.
        chat.postIntent(AiChatComponent.Intent.OpenLink("https://assistant.example/files/report.pdf?v=2#page=3", emptyList()))
        val viewer = app.screen<AiChatRootComponent.Child.PdfViewer>().component

        // The title drops the query and the fragment.
        assertEquals("report.pdf", viewer.state.value.title)
    }

    @Test
    fun `the dialogs history lists the pinned dialogs apart from the others and, opened for the first time, starts a new dialog by itself`() {
        val backend = assistant().apply {
            // d1 is pinned; creating a dialog returns d9, and the main list holds d1 and the
            // closed d2.
            on(Get, "onlyPinned=true", """{"response":[${dialog("d1", "График")}]}""")
            on(Post, "v2/dialog", dialogAnswer("d9", ""))
            on(Get, "v2/dialogs/d9", dialogAnswer("d9", ""))
            on(Get, "v2/dialogs?page=1", """{"response":[${dialog("d1", "График")},${dialog("d2", "Отпуск", "CLOSED")}],
                "meta":{"pagination":{"page":1,"pageSize":30,"total":2}}}""")
        }
        val app = AiChatTestApp(AiChatRoute.DialogsHistory(), backend)
        // Read from the bottom of the stack, because the new chat is pushed on top.
        val history = (app.root.stack.value.items.first().instance as AiChatRootComponent.Child.DialogsHistory).component

        val listed = history.waitFor { it.pagingState.items.isNotEmpty() && it.pinnedDialogs.isNotEmpty() }
        // On the first opening, the history starts a dialog and pushes its chat by itself.
        val chat = app.screen<AiChatRootComponent.Child.AiChat>()

        // d1 is shown only among the pinned dialogs, so the main list keeps only d2.
        assertEquals("a pinned dialog is not listed twice", listOf("Отпуск"), listed.pagingState.items.map { it.title })
        assertEquals(listOf("График"), listed.pinnedDialogs.map { it.title })
        // The new dialog goes to the router agent r1.
        assertEquals("""{"agentId":"r1"}""", backend.sent(Post, "v2/dialog").single())
        assertEquals(2, app.depth)
        chat.component.waitFor { it.dialogId == "d9" }
    }

    @Test
    fun `deleting a dialog asks first and deletes it only when confirmed`() {
        // No pinned dialogs, one closed dialog to delete, and a dialog creation route for the
        // first opening.
        val backend = assistant().apply {
            on(Get, "onlyPinned=true", """{"response":[]}""")
            on(Get, "v2/dialogs?page=1", """{"response":[${dialog("d2", "Отпуск", "CLOSED")}],"meta":{"pagination":{"page":1,"pageSize":30,"total":1}}}""")
            on(Delete, "v1/dialogs/d2", "{}")
            on(Post, "v2/dialog", dialogAnswer("d9", ""))
        }
        val app = AiChatTestApp(AiChatRoute.DialogsHistory(), backend)
        val history = (app.root.stack.value.items.first().instance as AiChatRootComponent.Child.DialogsHistory).component
        history.waitFor { it.pagingState.items.size == 1 }

        // Asks first: a confirmation dialog fills the slot, and no DELETE is sent yet.
        history.postIntent(AiDialogsHistoryComponent.Intent.DeleteDialog("d2"))
        idleUntil { history.dialogSlot.value.child != null }
        assertTrue("nothing is deleted before the answer", backend.sent(Delete, "v1/dialogs/d2").isEmpty())
        // The primary button of the confirmation confirms the deletion.
        val confirm = history.dialogSlot.value.child!!.configuration as BaseScreenComponent.DialogConfig.Empty
        confirm.buttons.single { it.isPrimary }.onClick()

        idleUntil { backend.sent(Delete, "v1/dialogs/d2").isNotEmpty() }
        assertEquals(1, backend.sent(Delete, "v1/dialogs/d2").size)
        // The confirmation is also reported as an analytics event.
        assertTrue(app.analytics.events.any { it.contains("DELETE_DIALOG_CONFIRMATION_BOTTOM_SHEET") })
    }

    @Test
    fun `the history of a closed dialog shows its messages and opens a link in the web view`() {
        val backend = assistant(message("m1", "USER", "Где график?"), message("m2", "AGENT", "В разделе Смены"))
        // A closed dialog with a closing time, which the history must show.
        val app = AiChatTestApp(AiChatRoute.ChatHistory(DialogDetailsParam(false, "2026-12-01T10:00:00", "d1", "r1")), backend)
        val history = app.screen<AiChatRootComponent.Child.ChatHistory>().component

        history.postIntent(AiChatHistoryComponent.Intent.Init)
        val shown = history.waitFor { it.items?.items?.size == 2 }
        // A link that is not a PDF opens the web view.
        history.postIntent(AiChatHistoryComponent.Intent.OpenLink("https://wiki.example/schedule", emptyList()))

        // Compared as a set, so the display order is not checked.
        assertEquals(setOf("m1", "m2"), shown.items!!.items.map { it.id }.toSet())
        assertTrue("the closing time is shown", shown.dialogExpirationDetails != null)
        val web = app.screen<AiChatRootComponent.Child.WebView>().component
        assertEquals("https://wiki.example/schedule", web.state.value.url)
    }

    @Test
    fun `the web view opens its page with the user's tokens in the page storage`() {
        val app = AiChatTestApp(AiChatRoute.WebView("https://wiki.example/schedule"), AiAssistantBackend())
        // Tokens are saved before the screen is read, so the page script can carry them.
        runBlocking { app.tokens.saveKeycloakTokens("access-1", "refresh-1") }
        val web = app.screen<AiChatRootComponent.Child.WebView>().component

        // Only after the empty page has loaded does the screen ask to load the URL with the
        // tokens.
        web.postIntent(WebViewScreenComponent.Intent.EmptyPageLoadingFinished)
        // The effect is received from the component's channel while idling.
        val effect = awaitWhileIdling { web.effect.receive() } as WebViewScreenComponent.Effect.LoadUrlWithCookies

        assertEquals("https://wiki.example/schedule", effect.url)
        assertTrue(effect.jsScript.contains("token: 'access-1'") && effect.jsScript.contains("refreshToken: 'refresh-1'"))
        web.postIntent(WebViewScreenComponent.Intent.BackButtonClicked)
        idleUntil { app.left }
        // The web view is the only screen, so back leaves the chat.
        assertTrue("back from the only screen leaves the chat", app.left)
    }

    @Test
    fun `a top chat grade skips the reasons and goes out with its comment`() {
        val backend = AiAssistantBackend().apply { on(Post, "v1/general-rating", "{}") }
        val app = AiChatTestApp(AiChatRoute.GradePage, backend)
        val grade = app.screen<AiChatRootComponent.Child.AiChatGrade>().component

        grade.postIntent(AiChatGradeComponent.Intent.Init)
        // Grading starts only after Init reaches the info step.
        grade.waitFor { it is AiChatGradeComponent.State.InfoStep }
        // A grade of 10 makes the next step the comment and skips the reasons.
        grade.postIntent(AiChatGradeComponent.Intent.UpdateDataGrade(10))
        grade.postIntent(AiChatGradeComponent.Intent.NextStep)
        grade.waitFor { (it as? AiChatGradeComponent.State.InfoStep)?.step == Step.Comment }
        grade.postIntent(AiChatGradeComponent.Intent.CommentTextChanged("  Всё понятно "))
        grade.postIntent(AiChatGradeComponent.Intent.SendData)
        grade.waitFor { it == AiChatGradeComponent.State.Thanks }

        // The comment is trimmed, and with no reasons picked, `tag_ids` is empty.
        assertEquals("""{"rating_value":10,"tag_ids":[],"comment":"Всё понятно"}""", backend.sent(Post, "v1/general-rating").single())
    }

    @Test
    fun `a low chat grade asks the reasons, and a failed reasons load is offered again`() {
        // Loading the reasons fails with 500.
        val backend = AiAssistantBackend().apply { on(Get, "v1/tags", HttpStatusCode.InternalServerError) { "{}" } }
        val app = AiChatTestApp(AiChatRoute.GradePage, backend)
        val grade = app.screen<AiChatRootComponent.Child.AiChatGrade>().component
        grade.postIntent(AiChatGradeComponent.Intent.Init)
        grade.waitFor { it is AiChatGradeComponent.State.InfoStep }

        // A grade of 3 leads to the reasons step.
        grade.postIntent(AiChatGradeComponent.Intent.UpdateDataGrade(3))
        grade.postIntent(AiChatGradeComponent.Intent.NextStep)
        // One failed reasons load is counted on the category state.
        val failed = grade.waitFor { ((it as? AiChatGradeComponent.State.InfoStep)?.gradeState?.category?.errorCount ?: 0) == 1 }
        // Registered again with a working answer before the reload; the test expects the reload to
        // use it.
        backend.on(Get, "v1/tags", """{"response":[{"id":"t1","name":"Не понял вопрос","type":"GENERAL","is_active":true}]}""")
        grade.postIntent(AiChatGradeComponent.Intent.ReloadCategories)
        val reloaded = grade.waitFor { (it as? AiChatGradeComponent.State.InfoStep)?.gradeState?.getCategoryTitle("t1") != null }

        // The failure left the grade on the reasons step.
        assertEquals(Step.Categories, (failed as AiChatGradeComponent.State.InfoStep).step)
        assertEquals("Не понял вопрос", (reloaded as AiChatGradeComponent.State.InfoStep).gradeState.getCategoryTitle("t1"))
    }

    @Test
    fun `a message grade sends its reasons and comment as a dislike and returns`() {
        val backend = AiAssistantBackend().apply {
            on(Get, "v1/tags", """{"response":[{"id":"t2","name":"Не по теме","type":"MESSAGE","is_active":true}]}""")
            on(Post, "messages/m2/rating", "{}")
        }
        val app = AiChatTestApp(AiChatRoute.MessageGradePage(MessageGradeParams(messageId = "m2", agentId = "i1")), backend)
        val grade = app.screen<AiChatRootComponent.Child.AiMessageGrade>().component

        grade.postIntent(AiMessageGradeComponent.Intent.Init)
        // Waits until reason t2 is loaded before ticking it.
        grade.waitFor { it.grade.getCategoryTitle("t2") != null }
        grade.postIntent(AiMessageGradeComponent.Intent.UpdateDataCategory("t2", true))
        // Sends the ticked reason with the given comment; afterwards the page leaves the chat.
        grade.postIntent(AiMessageGradeComponent.Intent.SendData("Не по теме"))

        idleUntil { app.left }
        // A message grade goes out as a dislike carrying its reasons and comment.
        assertEquals("""{"is_like":false,"tag_ids":["t2"],"comment":"Не по теме"}""", backend.sent(Post, "messages/m2/rating").single())
        assertTrue(app.left)
    }
}
