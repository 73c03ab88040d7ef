package ru.x5.aura.support.features.aichat.domain

import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.support.features.aichat.data.AiChatTestBackend
import ru.x5.aura.support.features.aichat.domain.model.CommercialNetworkType
import ru.x5.aura.support.features.aichat.domain.model.MessageStatus
import ru.x5.aura.support.features.aichat.domain.model.MessageType
import ru.x5.aura.support.features.aichat.domain.model.ShowOnboarding
import ru.x5.aura.support.features.aichat.domain.model.UserReplyMessagePayload
import ru.x5.aura.support.features.aichat.domain.repository.AiChatRepository
import ru.x5.aura.support.features.aichat.domain.usecase.GetAgentReplyUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.OnboardingInteractor
import ru.x5.aura.support.features.aichat.domain.usecase.SendUserMessageUseCase

@RunWith(RobolectricTestRunner::class)
class AiChatMessagingTest {

    private fun message(id: String, status: String, type: String, content: String) =
        """{"id":"$id","dialogId":"d1","agentId":"a1","content":"$content","contentType":"TEXT",
           "isObscene":false,"status":"$status","messageType":"$type"}"""

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a typed question is sent to the dialog and the agent's answer comes back`() = runBlocking {
        val backend = AiChatTestBackend(mapOf(
            "v1/messages" to (HttpStatusCode.OK to """{"response":${message("m1", "RECEIVED", "USER", "Где график?")}}"""),
            "v1/agent-messages/m1" to (HttpStatusCode.OK to
                """{"response":[${message("m2", "PROCESSED", "AGENT", "В разделе Смены")}]}"""),
        ))
        val repository = backend.startKoinWithDataModule().get<AiChatRepository>()

        val sent = SendUserMessageUseCase(repository)(
            dialogId = "d1",
            byButton = false,
            userReplyMessagePayload = UserReplyMessagePayload("Где график?"),
            commercialNetwork = CommercialNetworkType.TS5,
        )
        val reply = GetAgentReplyUseCase(repository)("m1")

        assertEquals("m1", sent.id)
        assertEquals(MessageType.Incoming, sent.type)
        val post = backend.requests.first()
        assertEquals(HttpMethod.Post, post.method)
        assertEquals("mobile", post.url.parameters["platform"])
        val body = backend.bodyOf(post)
        assertTrue(body, body.contains("\"dialogId\":\"d1\"") && body.contains("\"collectionId\":7") &&
            body.contains("\"contentType\":\"TEXT\"") && body.contains("\"content\":\"Где график?\""))
        assertEquals(MessageStatus.PROCESSED, reply.status)
        assertEquals("В разделе Смены", reply.message?.content)
        assertEquals(MessageType.Outgoing, reply.message?.type)
    }

    @Test
    fun `a bot button is sent as the selected button, without typed text`() = runBlocking {
        val backend = AiChatTestBackend(mapOf(
            "v1/messages" to (HttpStatusCode.OK to """{"response":${message("m3", "RECEIVED", "USER", "")}}"""),
        ))
        val repository = backend.startKoinWithDataModule().get<AiChatRepository>()

        SendUserMessageUseCase(repository)("d1", true, UserReplyMessagePayload("Да", "yes"), CommercialNetworkType.TSCh)

        val body = backend.bodyOf(backend.requests.single())
        assertTrue(body, body.contains("\"contentType\":\"SELECTED_BUTTON\"") && body.contains("\"collectionId\":6"))
        assertTrue(body, body.contains("\"selectedButton\"") && body.contains("\"yes\""))
        assertFalse(body, body.contains("\"content\":\"Да\""))
    }

    @Test
    fun `a pending or failing reply carries no message`() = runBlocking {
        val backend = AiChatTestBackend(mapOf(
            "v1/agent-messages/m1" to (HttpStatusCode.OK to
                """{"response":[${message("m2", "RECEIVED", "AGENT", "")}]}"""),
            "v1/agent-messages/m9" to (HttpStatusCode.InternalServerError to """{"error":"down"}"""),
        ))
        val repository = backend.startKoinWithDataModule().get<AiChatRepository>()

        val pending = GetAgentReplyUseCase(repository)("m1")
        val broken = GetAgentReplyUseCase(repository)("m9")

        assertEquals(MessageStatus.RECEIVED, pending.status)
        assertNull(pending.message)
        assertEquals(MessageStatus.RECEIVED, broken.status)
        assertNull(broken.message)
    }

    @Test
    fun `onboarding is shown when the server asks for it and is acknowledged once seen`() = runBlocking {
        val backend = AiChatTestBackend(mapOf(
            "v1/onboarding" to (HttpStatusCode.OK to """{"response":{"showOnboarding":true}}"""),
        ))
        val onboarding = OnboardingInteractor(backend.startKoinWithDataModule().get())

        assertEquals(ShowOnboarding(true), onboarding.shouldShowOnboarding())
        onboarding.onboardingShown()

        assertEquals(listOf(HttpMethod.Get, HttpMethod.Post), backend.requests.map { it.method })
        assertTrue(backend.requests.all { it.url.encodedPath.endsWith("ai-assistant/api/mobile/v1/onboarding") })
    }
}
