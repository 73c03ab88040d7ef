/*
 * Checks how the backend Ktor client from the DI container turns failing answers into exceptions,
 * using a local JDK HTTP server whose paths each return a fixed status and body. Before each test
 * the server starts on a free port and Koin starts with the environment and backend network
 * modules. The backend URL is then pointed at localhost, and the named public client is fetched.
 * failureOf sends one request, adding only the server's port and a path, and returns what it
 * threw. Koin is global, so @After stops it before the next test starts it again.
 */
package ru.x5.una.network.backend

import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.path
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import ru.x5.una.errors.types.BackendException
import ru.x5.una.errors.types.BackendException.BackendHttpException
import ru.x5.una.providers.environment.environmentProviderModule
import ru.x5.una.providers.environment.provider.EnvironmentProvider

@RunWith(RobolectricTestRunner::class)
class BackendErrorMappingTest {

    /** Local backend: each path answers with the status and body given here. */
    private val answers = mapOf(
        "/stores/7" to (404 to """{"detail":"Store not found","data":{"storeId":"7"}}"""),
        "/custom-forbidden" to (430 to """{"detail":"No access to the store"}"""),
        "/locked" to (423 to "{}"),
        "/teapot" to (418 to "short and stout"),
        "/unavailable" to (503 to """{"detail":"Maintenance"}"""),
        "/crash" to (500 to "<html>oops</html>"),
        "/ok" to (200 to """{"ok":true}"""),
    )
    private lateinit var server: HttpServer
    private lateinit var client: HttpClient

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back later from server.address.
        server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            createContext("/") { exchange ->
                val (status, body) = answers.getValue(exchange.requestURI.path)
                exchange.requestBody.readBytes()
                val bytes = body.toByteArray()
                // Even the plain text and HTML answers are labelled JSON, so the mapping has to
                // cope with bodies that do not parse.
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(status, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(
                environmentProviderModule,
                networkBackendModule,
                module { single(named("aura_client_name")) { "una-test" } },
            )
        }
        KoinPlatform.getKoin().get<EnvironmentProvider>().setBackendUrl("http://localhost/")
        client = KoinPlatform.getKoin().get(named(BACKEND_HTTP_PUBLIC_API_CLIENT))
    }

    @After
    fun stop() {
        stopKoin()
        server.stop(0)
    }

    private suspend fun failureOf(method: String = "GET", path: String, body: String? = null): Throwable {
        try {
            val port = server.address.port
            if (method == "POST") {
                client.post {
                    url { this.port = port; path(path.trimStart('/')) }
                    setBody(TextContent(body!!, ContentType.Application.Json))
                }
            } else {
                client.get { url { this.port = port; path(path.trimStart('/')) } }
            }
        } catch (e: Throwable) {
            return e
        }
        fail("$path answered without an error")
        // fail always throws, but it is declared void, so this throw lets the function end without
        // returning a value.
        throw AssertionError()
    }

    @Test
    fun `a backend error answer becomes its exception with the server's detail and the request`() = runBlocking {
        val error = failureOf("POST", "/stores/7", """{"query":"milk"}""")

        // A 404 is expected as the not-found exception. Its detail becomes the message and its
        // data object is kept as JSON text. The request's method, URL, body and id are kept beside
        // the raw response.
        assertTrue(error.toString(), error is BackendHttpException.BackendHttpNotFoundException)
        error as BackendHttpException
        assertEquals("Store not found", error.message)
        assertEquals("""{"storeId":"7"}""", error.errorData)
        assertEquals(404, error.responseCode)
        assertEquals("POST", error.requestMethod)
        assertTrue(error.requestUrl, error.requestUrl!!.startsWith("http://localhost:${server.address.port}/stores/7"))
        assertEquals("""{"query":"milk"}""", error.requestBody)
        assertNotNull("the request id sent is kept for tracing", error.xRequestId)
        assertEquals("""{"detail":"Store not found","data":{"storeId":"7"}}""", error.responseBody)
    }

    @Test
    fun `each status gets its own exception and other codes keep their number`() = runBlocking {
        // 430 is not a standard status, yet it is expected to get its own exception, with the
        // detail as the message.
        val customForbidden = failureOf(path = "/custom-forbidden")
        assertTrue(customForbidden.toString(), customForbidden is BackendHttpException.BackendHttpCustomForbiddenException)
        assertEquals("No access to the store", customForbidden.message)

        assertTrue(failureOf(path = "/locked") is BackendHttpException.BackendHttpLockedException)
        assertTrue(failureOf(path = "/unavailable") is BackendHttpException.BackendHttpServiceUnavailableException)

        // 418 has no exception of its own, so it is expected as the general client error, keeping
        // 418 and the raw body.
        val teapot = failureOf(path = "/teapot") as BackendHttpException.BackendHttpClientErrorException
        assertEquals(418, teapot.responseCode)
        assertEquals("short and stout", teapot.responseBody)
    }

    @Test
    fun `a server error whose body is not json keeps the raw body and has no detail`() = runBlocking {
        val error = failureOf(path = "/crash")
        assertTrue(error.toString(), error is BackendHttpException.BackendHttpInternalServerErrorException)
        error as BackendHttpException
        // The HTML body has no detail, so message and errorData are both expected to be null.
        assertNull(error.message)
        assertNull(error.errorData)
        assertEquals("<html>oops</html>", error.responseBody)
    }

    @Test
    fun `a backend that does not answer is a connection failure`() = runBlocking {
        // The port is read before stopping, so the request goes to an address where nothing
        // listens.
        val port = server.address.port
        server.stop(0)
        val error = try {
            client.get { url { this.port = port; path("ok") } }.bodyAsText()
            null
        } catch (e: Throwable) {
            e
        }
        // A refused connection is expected as the no-connection exception rather than an HTTP one.
        assertTrue(error.toString(), error is BackendException.BackendNoConnectionException)
    }
}
