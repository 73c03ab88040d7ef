/*
 * Checks how TaskManagerErrorHandler sorts failures into the TaskManagerResolvedError kinds.
 * failureOf builds a Ktor client on MockEngine that answers with a chosen status, body and content
 * type, performs one GET decoded as Task, and returns what that call threw. handler.resolve then
 * maps the failure to AuraTasks, Legacy or Platform. setUp starts Koin with both error modules and
 * a tracker that appends each reported throwable to tracked, so the tests also check which
 * failures were reported and in what order.
 */
package ru.x5.dalnetra.taskManager.features.errorHandler

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.get
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.io.IOException
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import ru.x5.dalnetra.aura.common.errors.handler.errorHandlerModule
import ru.x5.dalnetra.aura.common.errors.tracker.ErrorTracker
import ru.x5.dalnetra.taskManager.features.errorHandler.model.AuraTasksOperationCode
import ru.x5.dalnetra.testing.ManifestProviders

@RunWith(RobolectricTestRunner::class)
class TaskManagerErrorHandlerTest {

    /**
     * Filled only by the throwable overload. The returned id is derived from the list size after
     * adding, so the first report returns id-1 and the second returns id-2.
     */
    private val tracked = mutableListOf<Throwable>()

    private val tracker = object : ErrorTracker {
        override suspend fun sendError(message: String) = "id-${tracked.size}"
        override suspend fun sendError(throwable: Throwable, extras: Map<String, String>): String {
            tracked += throwable
            return "id-${tracked.size}"
        }
    }

    /**
     * The success body shape. An error body or an HTML page cannot be decoded into it.
     */
    @Serializable
    private class Task(val id: String)

    /** The task service answering every call with [status], [body] and [type]. */
    private suspend fun failureOf(status: HttpStatusCode, body: String, type: ContentType = ContentType.Application.Json): Exception {
        val client = HttpClient(MockEngine { respond(body, status, headersOf(HttpHeaders.ContentType, type.toString())) }) {
            // For any non-OK status, Ktor throws on the status itself. For OK it checks nothing,
            // so a failure can only come from decoding the body, as with the HTML answer in the
            // last test.
            expectSuccess = status != HttpStatusCode.OK
            install(ContentNegotiation) { json() }
        }
        /**
         * If the call succeeds, exceptionOrNull is null and the cast throws, so every caller must
         * make the request fail.
         */
        return runCatching { client.get("api/tasks/42/").body<Task>() }.exceptionOrNull() as Exception
    }

    /**
     * Looked up in the global Koin on each access, so it works only between setUp and tearDown.
     */
    private val handler get() = org.koin.core.context.GlobalContext.get().get<TaskManagerErrorHandler>()

    @Before
    fun setUp() {
        ManifestProviders.install()
        startKoin { modules(errorHandlerModule, taskManagerErrorHandlerModule, module { single<ErrorTracker> { tracker } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun `a refusal from the task service becomes a task error with its text and operation code`() = runBlocking {
        // A 409 whose body has one non-field error carrying text and code, plus one field error.
        val failure = failureOf(
            HttpStatusCode.Conflict,
            """{"non_field_errors":[{"text":"Задача уже назначена","code":"TASK_LI__COUNTING__ALREADY_ASSIGNED"}],"field_errors":{"assignee":["Нет смены"]}}""",
        )

        val resolved = handler.resolve(failure) as TaskManagerResolvedError.AuraTasks

        // The description is the non-field text, then a newline, then each field error as
        // [field]=message.
        assertEquals("Задача уже назначена\n[assignee]=Нет смены", resolved.exception.description)
        assertEquals(AuraTasksOperationCode.TASK_ALREADY_ASSIGNED, resolved.exception.operationCode)
        assertEquals(409, resolved.httpCode())
        assertSame(failure, resolved.source)
        // The handler reports the source failure exactly once.
        assertEquals(listOf<Throwable>(failure), tracked)
    }

    @Test
    fun `failures that carry no task error fall back to the platform's error`() = runBlocking {
        val unreadable = failureOf(HttpStatusCode.BadGateway, "<html>Bad gateway</html>", ContentType.Text.Html)
        val offline = IOException("Network is unreachable")

        // Neither the HTML body nor the IOException carries a task error, so both resolve to the
        // platform kind.
        val fromGateway = handler.resolve(unreadable) as TaskManagerResolvedError.Platform
        val fromNetwork = handler.resolve(offline) as TaskManagerResolvedError.Platform

        // Resolved first, so it was tracked first and got id-1. The IOException then got id-2.
        assertEquals("id-1", fromGateway.errorData.errorId)
        assertEquals("Network is unreachable", fromNetwork.errorData.description)
        assertEquals("id-2", fromNetwork.errorData.errorId)
        assertEquals(listOf(unreadable, offline), tracked)
    }

    @Test
    fun `a legacy service's own message is shown with its status`() = runBlocking {
        val refusal = failureOf(HttpStatusCode.BadRequest, """{"message":"Товар не найден в ассортименте"}""")

        val resolved = handler.resolve(refusal) as TaskManagerResolvedError.Legacy

        assertEquals("Товар не найден в ассортименте", resolved.errorData.description)
        assertEquals(400, resolved.httpCode())
    }

    @Test
    fun `an answer the app cannot read is shown as a response format error`() = runBlocking {
        // Status 200 with an HTML body: the request succeeds and decoding into Task fails.
        val wrongFormat = failureOf(HttpStatusCode.OK, "<html>Maintenance</html>", ContentType.Text.Html)

        val resolved = handler.resolve(wrongFormat) as TaskManagerResolvedError.Platform

        assertTrue(resolved.errorData.title.isNotBlank())
        assertTrue(resolved.errorData.description!!.isNotBlank())
        // No error id is expected for this kind.
        assertEquals(null, resolved.errorData.errorId)
    }
}
