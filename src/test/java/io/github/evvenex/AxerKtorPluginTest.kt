/*
 * Tests the Axer Ktor plugin over MockEngine and reads what it stored through the RequestDao of
 * the container that AxerTestContext installs before each test. One test records a successful
 * exchange after the request reducer and the important-field selectors have run. Another records a
 * failed exchange whose error still reaches the caller. A third shows old exchanges dropped once a
 * size limit is passed, and the last deletes records through the clear-all broadcast receiver.
 */
package io.github.evvenex

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import io.github.evvenex.internal.domain.requests.formatters.BodyType
import io.github.evvenex.internal.room.dao.RequestDao
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import java.io.IOException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AxerKtorPluginTest {
    /**
     * A getter, so each use looks the DAO up in the container installed for the current test.
     */
    private val dao get() = AxerTestContext.get<RequestDao>()

    @Before
    fun setUp() = AxerTestContext.install()

    /**
     * Installs the plugin with an optional configuration block on top of the given engine.
     */
    private fun client(engine: MockEngine, config: AxerKtorPluginConfig.() -> Unit = {}) = HttpClient(engine) {
        install(Axer.ktorPlugin, config)
    }

    /**
     * Answers every request with 200 and a small JSON body.
     */
    private val okJson = MockEngine { respond("""{"ok":true}""", HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, "application/json")) }

    @Test
    fun anExchangeIsRecordedWithItsResponseAndTheReducedRequest() = runBlocking {
        val client = client(okJson) {
            // Masks the Authorization header before the request is stored; other headers keep
            // their values.
            requestReducer = { it.copy(headers = it.headers.mapValues { (key, value) -> if (key == HttpHeaders.Authorization) "***" else value }) }
            // The selector sees the already reduced request, which is why the stored entry reads
            // "auth: ***" and not the token.
            requestImportantSelector = { listOf("auth: ${it.headers[HttpHeaders.Authorization]}") }
            responseImportantSelector = { listOf("status: ${it.status}") }
        }
        val answer = client.get("https://api.example/items?page=2") { header(HttpHeaders.Authorization, "Bearer secret") }.bodyAsText()

        val stored = dao.getAllSync().single()
        assertEquals("""{"ok":true}""", answer)
        assertEquals("GET", stored.method)
        assertEquals("api.example", stored.host)
        // The stored path keeps the query string.
        assertEquals("/items?page=2", stored.path)
        assertEquals("***", stored.requestHeaders[HttpHeaders.Authorization])
        assertEquals(listOf("auth: ***"), stored.importantInRequest)
        assertEquals(200, stored.responseStatus)
        // The response body is stored as bytes, decoded here for comparison.
        assertEquals("""{"ok":true}""", stored.responseBody?.decodeToString())
        assertEquals(BodyType.JSON, stored.responseDefaultType)
        assertEquals(listOf("status: 200"), stored.importantInResponse)
    }

    @Test
    fun aFailedExchangeIsRecordedWithItsErrorAndTheErrorReachesTheCaller() = runBlocking {
        // An engine that fails every request with an IOException.
        val client = client(MockEngine { throw IOException("no route") })

        // The plugin records the failure but rethrows it, so the caller still gets the
        // IOException.
        assertThrows(IOException::class.java) { runBlocking { client.post("https://api.example/send") { setBody("payload") } } }

        val stored = dao.getAllSync().single()
        // The request body is stored even though no response came back.
        assertEquals("payload", stored.requestBody?.decodeToString())
        assertNull(stored.responseStatus)
        // The error is stored by its simple class name and its message.
        assertEquals("IOException", stored.error?.name)
        assertEquals("no route", stored.error?.message)
    }

    @Test
    fun theOldestExchangesGoOnceTheStoredOnesPassTheRetentionSize() = runBlocking {
        // Stored exchanges may take at most 1 000 bytes in all.
        val client = client(okJson) { retentionSizeInBytes = 1_000 }
        // Ten requests, /items/0 through /items/9, each recorded in turn.
        repeat(10) { client.get("https://api.example/items/$it") }

        val kept = dao.getAllSync()
        assert(kept.sumOf { it.size } <= 1_000)
        assertEquals("/items/9", kept.first().path)
        // The newest, /items/9, comes first; at least one entry remains, and fewer than ten, so
        // the oldest were dropped.
        assert(kept.size in 1..9)
    }

    @Test
    fun theClearAllBroadcastDeletesTheRecordedExchanges() = runBlocking {
        client(okJson).get("https://api.example/items")
        val context = ApplicationProvider.getApplicationContext<Context>()
        // An explicit intent addressed to the receiver by its class name.
        context.sendBroadcast(Intent().setClassName(context, "io.github.evvenex.ClearAllRequestBroadcastReceiver"))
        // Runs the main looper so the broadcast is delivered and the receiver's onReceive runs.
        shadowOf(Looper.getMainLooper()).idle()
        val deadline = System.currentTimeMillis() + 60_000
        // The deletion finishes asynchronously, so the DAO is polled every 20 ms for up to 60 s.
        while (dao.getAllSync().isNotEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(emptyList<Any>(), dao.getAllSync())
    }
}
