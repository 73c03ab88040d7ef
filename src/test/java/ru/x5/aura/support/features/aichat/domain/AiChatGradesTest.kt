/*
 * Tests the grade use cases over AiChatTestBackend. Each builds a use case on a repository from
 * the backend's Koin, calls it, and checks the returned Result together with the requests the
 * backend recorded. Request bodies are compared as parsed JSON, so key order and spacing do not
 * matter. The tag tests depend on the backend's start data: GENERAL tags t1 and t3, and MESSAGE
 * tag t2 for agent a1. The last test removes the tags document to make the load fail.
 */
package ru.x5.aura.support.features.aichat.domain

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.x5.aura.support.features.aichat.data.AiChatTestBackend
import ru.x5.aura.support.features.aichat.domain.model.GeneralGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.model.GradeTagDomainModel
import ru.x5.aura.support.features.aichat.domain.model.MessageGradeDomainModel
import ru.x5.aura.support.features.aichat.domain.repository.AiChatGradeRepository
import ru.x5.aura.support.features.aichat.domain.usecase.GetGeneralTagsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.GetMessageTagsUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendGeneralGradeUseCase
import ru.x5.aura.support.features.aichat.domain.usecase.SendMessageGradeUseCase

@RunWith(RobolectricTestRunner::class)
class AiChatGradesTest {

    /**
     * A new backend for each test instance, closed after each test, so recorded requests never
     * carry over.
     */
    private val backend = AiChatTestBackend()

    @After
    fun tearDown() = backend.close()

    /**
     * Parsing both sides makes the assertion structural rather than textual.
     */
    private fun json(text: String) = Json.parseToJsonElement(text)

    @Test
    fun `a chat grade goes out with its rating, ticked reasons and comment`() = runBlocking {
        val repository = backend.koin.get<AiChatGradeRepository>()

        // Rating 2, reasons t1 and t3, and a comment become the snake_case body checked below.
        val result = SendGeneralGradeUseCase(repository)(GeneralGradeDomainModel(2, listOf("t1", "t3"), "Долго отвечает"))

        assertTrue(result.isSuccess)
        // `single()` also proves exactly one request went to the assistant.
        assertEquals(json("""{"rating_value":2,"tag_ids":["t1","t3"],"comment":"Долго отвечает"}"""), json(backend.requests.single().body))
    }

    @Test
    fun `a like sends only the like, a dislike also its reasons and comment`() = runBlocking {
        val sendGrade = SendMessageGradeUseCase(backend.koin.get())

        // The `like` factory carries no tags or comment, so the body holds `is_like` alone.
        sendGrade(MessageGradeDomainModel.like("m2"))
        sendGrade(MessageGradeDomainModel("m2", isLike = false, tags = listOf("t2"), comment = "Не по теме"))

        // Destructuring takes the first two recorded requests in the order they were sent.
        val (like, dislike) = backend.requests
        assertTrue(like.path.endsWith("v1/messages/m2/rating"))
        assertEquals(json("""{"is_like":true}"""), json(like.body))
        assertTrue(dislike.path.endsWith("v1/messages/m2/rating"))
        assertEquals(json("""{"is_like":false,"tag_ids":["t2"],"comment":"Не по теме"}"""), json(dislike.body))
    }

    @Test
    fun `grade reasons are asked per grade type, for the agent when there is one`() = runBlocking {
        val repository = backend.koin.get<AiChatGradeRepository>()

        // With a null agent the query carries only the type. With "a1", `agentId` comes first.
        val general = GetGeneralTagsUseCase(repository)(null)
        val message = GetMessageTagsUseCase(repository)("a1")

        assertEquals(listOf(GradeTagDomainModel("t1", "Не понял вопрос"), GradeTagDomainModel("t3", "Долго отвечает")), general.getOrNull())
        assertEquals(listOf(GradeTagDomainModel("t2", "Не по теме")), message.getOrNull())
        val (generalRequest, messageRequest) = backend.requests
        assertEquals("type=GENERAL", generalRequest.query)
        assertEquals("agentId=a1&type=MESSAGE", messageRequest.query)
    }

    @Test
    fun `reasons that cannot be loaded come back as a failure, not a crash`() = runBlocking {
        // Without the "ai-grade-tags" document the tags request cannot succeed; the use case must
        // turn that into a failed Result instead of throwing.
        backend.backend.standIn.data.remove("ai-grade-tags")

        val result = GetGeneralTagsUseCase(backend.koin.get())(null)

        assertTrue(result.isFailure)
    }
}
