package ru.x5.aura.support.features.aichat.domain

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

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a chat grade goes out with its rating, ticked reasons and comment`() = runBlocking {
        val backend = AiChatTestBackend(mapOf("v1/general-rating" to (HttpStatusCode.OK to "{}")))
        val repository = backend.startKoinWithDataModule().get<AiChatGradeRepository>()

        val result = SendGeneralGradeUseCase(repository)(GeneralGradeDomainModel(2, listOf("t1", "t3"), "Долго отвечает"))

        assertTrue(result.isSuccess)
        val body = backend.bodyOf(backend.requests.single())
        assertEquals("""{"rating_value":2,"tag_ids":["t1","t3"],"comment":"Долго отвечает"}""", body)
    }

    @Test
    fun `a like sends only the like, a dislike also its reasons and comment`() = runBlocking {
        val backend = AiChatTestBackend(mapOf("/rating" to (HttpStatusCode.OK to "{}")))
        val sendGrade = SendMessageGradeUseCase(backend.startKoinWithDataModule().get())

        sendGrade(MessageGradeDomainModel.like("m2"))
        sendGrade(MessageGradeDomainModel("m5", isLike = false, tags = listOf("t2"), comment = "Не по теме"))

        val (like, dislike) = backend.requests
        assertTrue(like.url.encodedPath.endsWith("v1/messages/m2/rating"))
        assertEquals("""{"is_like":true}""", backend.bodyOf(like))
        assertTrue(dislike.url.encodedPath.endsWith("v1/messages/m5/rating"))
        assertEquals("""{"is_like":false,"tag_ids":["t2"],"comment":"Не по теме"}""", backend.bodyOf(dislike))
    }

    @Test
    fun `grade reasons are asked per grade type, for the agent when there is one`() = runBlocking {
        val backend = AiChatTestBackend(mapOf("v1/tags" to (HttpStatusCode.OK to
            """{"response":[{"id":"t1","name":"Не понял вопрос","type":"GENERAL","is_active":true}]}""")))
        val repository = backend.startKoinWithDataModule().get<AiChatGradeRepository>()

        val general = GetGeneralTagsUseCase(repository)(null)
        GetMessageTagsUseCase(repository)("a1")

        assertEquals(listOf(GradeTagDomainModel("t1", "Не понял вопрос")), general.getOrNull())
        val (generalRequest, messageRequest) = backend.requests
        assertNull(generalRequest.url.parameters["agentId"])
        assertEquals("GENERAL", generalRequest.url.parameters["type"])
        assertEquals("a1", messageRequest.url.parameters["agentId"])
        assertEquals("MESSAGE", messageRequest.url.parameters["type"])
    }

    @Test
    fun `reasons that cannot be loaded come back as a failure, not a crash`() = runBlocking {
        val backend = AiChatTestBackend(mapOf("v1/tags" to (HttpStatusCode.InternalServerError to """{"error":"down"}""")))

        val result = GetGeneralTagsUseCase(backend.startKoinWithDataModule().get())(null)

        assertTrue(result.isFailure)
    }
}
