/*
 * Tests sending user messages, fetching agent replies and onboarding over AiChatTestBackend on its
 * start data. A sent message comes back with an id that GetAgentReplyUseCase then looks up. The
 * reply carries PROCESSED and a message, or RECEIVED and none when there is no answer yet or it
 * cannot be loaded. Request bodies are checked by substring, including the space after each colon,
 * so they depend on how the body is formatted. Onboarding is a GET followed by a POST on the same
 * path, after which the server no longer asks for it.
 */
package ru.x5.aura.support.features.aichat.domain

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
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

    private val backend = AiChatTestBackend()

    @After
    fun tearDown() = backend.close()

    @Test
    fun `a typed question is sent to the dialog and the agent's answer comes back`() = runBlocking {
        val repository = backend.koin.get<AiChatRepository>()

        // A typed question: `byButton` is false, and the payload carries only text.
        val sent = SendUserMessageUseCase(repository)(
            dialogId = "d1",
            byButton = false,
            userReplyMessagePayload = UserReplyMessagePayload("Где график?"),
            commercialNetwork = CommercialNetworkType.TS5,
        )
        // Looks up the agent's reply to the id the send returned.
        val reply = GetAgentReplyUseCase(repository)(sent.id)

        // The user's own message is typed Incoming; the agent's reply below is Outgoing.
        assertEquals(MessageType.Incoming, sent.type)
        // The send is the first request the assistant saw.
        val post = backend.requests.first()
        assertEquals("POST", post.method)
        assertEquals("platform=mobile", post.query)
        val body = post.body
        // TS5 is expected to go out as `collectionId` 7; TSCh in the next test goes out as 6.
        assertTrue(body, body.contains("\"dialogId\": \"d1\"") && body.contains("\"collectionId\": 7") &&
            body.contains("\"contentType\": \"TEXT\"") && body.contains("\"content\": \"Где график?\""))
        assertEquals(MessageStatus.PROCESSED, reply.status)
        assertEquals("График смен открыт в разделе «Смены» главного экрана.", reply.message?.content)
        assertEquals(MessageType.Outgoing, reply.message?.type)
    }

    @Test
    fun `a bot button is sent as the selected button, without typed text`() = runBlocking {
        val repository = backend.koin.get<AiChatRepository>()

        // Positional: dialog d1, sent by button, payload text "Да" with button value "yes",
        // network TSCh.
        SendUserMessageUseCase(repository)("d1", true, UserReplyMessagePayload("Да", "yes"), CommercialNetworkType.TSCh)

        val body = backend.requests.single().body
        assertTrue(body, body.contains("\"contentType\": \"SELECTED_BUTTON\"") && body.contains("\"collectionId\": 6"))
        assertTrue(body, body.contains("\"selectedButton\"") && body.contains("\"yes\""))
        // The button's text must not go out as typed content.
        assertFalse(body, body.contains("\"content\": \"Да\""))
    }

    @Test
    fun `a reply not given yet or not loadable carries no message`() = runBlocking {
        val repository = backend.koin.get<AiChatRepository>()
        // Sent to d2, which gives no answer.
        val toSilentAgent = SendUserMessageUseCase(repository)("d2", false, UserReplyMessagePayload("Когда отпуск?"), CommercialNetworkType.TS5)

        // No answer yet: the status stays RECEIVED and the message is null.
        val pending = GetAgentReplyUseCase(repository)(toSilentAgent.id)
        // With the messages document gone, the reply lookup fails, and the result takes the same
        // shape as a pending reply.
        backend.backend.standIn.data.remove("ai-messages")
        val broken = GetAgentReplyUseCase(repository)("m1")

        assertEquals(MessageStatus.RECEIVED, pending.status)
        assertNull(pending.message)
        assertEquals(MessageStatus.RECEIVED, broken.status)
        assertNull(broken.message)
    }

    @Test
    fun `onboarding is shown when the server asks for it and is acknowledged once seen`() = runBlocking {
        val onboarding = OnboardingInteractor(backend.koin.get())

        // The first check asks the server, which wants onboarding shown.
        assertEquals(ShowOnboarding(true), onboarding.shouldShowOnboarding())
        // Acknowledges with a POST to the same onboarding path.
        onboarding.onboardingShown()

        // Checked before the third call, so only the first GET and the POST are recorded here.
        assertEquals(listOf("GET", "POST"), backend.requests.map { it.method })
        assertTrue(backend.requests.all { it.path.endsWith("ai-assistant/api/mobile/v1/onboarding") })
        // After the acknowledgement, the server answers false.
        assertEquals("seen once, it is not shown again", ShowOnboarding(false), onboarding.shouldShowOnboarding())
    }
}
