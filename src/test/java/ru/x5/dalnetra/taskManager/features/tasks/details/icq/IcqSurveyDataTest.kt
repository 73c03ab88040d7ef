/*
 * Starts Koin with the real icqSurveyDataModule and a Server fake that serves three survey routes,
 * then resolves IcqSurveyRepository from it to load, reject and start survey R-9. Both the private
 * and public HTTP client names resolve to clients of the same Server, so whichever one the module
 * uses reaches these routes, and token storage always returns null. The reject route records the
 * reason id and text it received. The start route answers with a non-empty errors list, which the
 * repository is expected to turn into an IcqApiException.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.icq

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.data.icqSurveyDataModule
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.IcqApiException
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.model.RejectionReason
import ru.x5.dalnetra.taskManager.features.tasks.details.icq.domain.repository.IcqSurveyRepository
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.Server
import ru.x5.dalnetra.testing.ManifestProviders

/** The ICQ survey's data module as the app wires it, the survey backend on a MockEngine. */
@RunWith(RobolectricTestRunner::class)
class IcqSurveyDataTest {

    /**
     * Each reject request appends "reject <reasonId> <reasonText>" here, so one assertion checks
     * that both fields reached the request body.
     */
    private val sent = mutableListOf<String>()
    /**
     * Routes are keyed by "METHOD path". Each handler receives the call and returns the response
     * body as text.
     */
    private val server = Server(
        mapOf(
            "GET surveys/api/mobile/v1/surveys-by-response/R-9" to { _ ->
                """{"data":{"id":"R-9","title":"Оценка выкладки","status":"new","progressPercentage":0,
                "rejectionReasons":[{"id":"rr-1","code":"NO_TIME","name":"Нет времени","sortOrder":1,"isActive":true},
                {"id":"rr-2","code":"OTHER","name":"Другое","sortOrder":2,"isActive":true}]}}"""
            },
            "POST surveys/api/mobile/v1/surveys-by-response/R-9/reject" to { call ->
                val body = Json.parseToJsonElement(call.body).jsonObject
                // getValue throws when a key is missing, so a body without reasonId or reasonText
                // fails inside the handler instead of recording a partial entry.
                sent += "reject ${body.getValue("reasonId").jsonPrimitive.content} ${body.getValue("reasonText").jsonPrimitive.content}"
                """{"data":null,"errors":[]}"""
            },
            "POST surveys/api/mobile/v1/surveys-by-response/R-9/start" to { _ ->
                """{"data":null,"errors":[{"code":"SURVEY_CLOSED","message":"Опрос закрыт"}]}"""
            },
        )
    )

    /**
     * Every token read returns null and every write is dropped, so requests carry no stored token.
     */
    private object NoTokens : TokensStorage {
        override suspend fun getToken(key: String): String? = null
        override suspend fun saveToken(key: String, token: String?) = Unit
        override suspend fun saveKeycloakTokens(accessToken: String, refreshToken: String) = Unit
        override suspend fun clear() = Unit
    }

    private fun repository(): IcqSurveyRepository {
        ManifestProviders.install()
        // startKoin returns the KoinApplication, and koin.get() resolves the repository by this
        // function's return type from the module graph just started.
        return startKoin {
            modules(
                icqSurveyDataModule,
                module {
                    // Both client qualifiers produce clients of the same Server, so the routes
                    // above answer regardless of which client the module injects.
                    single(named("AuraHttpPrivateApiClient")) { server.client() }
                    single(named("AuraHttpPublicApiClient")) { server.client() }
                    single<TokensStorage> { NoTokens }
                },
            )
        }.koin.get()
    }

    @After
    fun tearDown() {
        // Stopping Koin lets the next test's startKoin succeed.
        stopKoin()
    }

    @Test
    fun `a survey opens with its rejection reasons, a rejection is sent, a reported error is thrown`() = runBlocking {
        val repository = repository()
        val survey = repository.getSurvey("R-9")
        assertEquals("Оценка выкладки", survey.title)
        // The JSON codes "NO_TIME" and "OTHER" arrive as RejectionReason.Code values, in the order
        // the response lists them.
        assertEquals(listOf(RejectionReason.Code.NO_TIME, RejectionReason.Code.OTHER), survey.rejectionReasons.map { it.code })

        repository.rejectSurvey("R-9", "rr-2", "Нет товара на складе")
        // The reason id and the free text are sent exactly as passed to rejectSurvey, text
        // included with its spaces.
        assertEquals(listOf("reject rr-2 Нет товара на складе"), sent)

        // The start route returns data null with one error, so startSurvey must throw. Reaching
        // fail means the error was swallowed.
        try {
            repository.startSurvey("R-9")
            fail("a closed survey does not start")
        } catch (e: IcqApiException) {
            // The exception carries that single error entry's code and message.
            assertEquals("SURVEY_CLOSED" to "Опрос закрыт", e.code to e.message)
        }
    }
}
