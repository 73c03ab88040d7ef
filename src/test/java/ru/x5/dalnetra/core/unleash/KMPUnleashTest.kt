/*
 * Checks how KMPUnleash handles initialisation and per-user toggles. A toggle read before init
 * must throw, and init must reject a platform context that is not an Android Context. A toggle
 * read with no per-call context must still use the user given at construction. The last test
 * serves toggles from a JDK HttpServer on a free port and waits on a latch for the init callback.
 * It then reads the toggle twice with a one-second pause, so any refetch lands before the asserted
 * second read.
 */
package ru.x5.dalnetra.core.unleash

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KMPUnleashTest {
    /**
     * Points at port 1 on loopback. Both tests that use this instance expect a failure before any
     * toggle is served.
     */
    private val unleash = KMPUnleash(
        UnleashConfiguration("aura", "http://127.0.0.1:1/api/frontend", "key", 60.seconds),
        UnleashContext(),
    )

    @Test
    fun aToggleAskedBeforeInitFailsWithTheInitHint() {
        // runBlocking sits inside the assertThrows lambda, so the exception from the suspend call
        // reaches assertThrows on the test thread.
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { unleash.isEnabled("feature") } }
        assertEquals(ErrorMessages.NOT_INITIALIZED, error.message)
    }

    @Test
    fun initRefusesAPlatformContextThatIsNoAndroidContext() {
        assertThrows(IllegalArgumentException::class.java) { unleash.init("not a context") }
    }

    @Test
    fun aToggleAskedWithoutAContextKeepsTheUserSetAtInit() {
        // Local Unleash: the toggle is on only for user 42.
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0).apply {
            // Answers every path with one toggle, enabled only when the query string contains
            // userId=42. A null query becomes empty and gives enabled false.
            createContext("/") { exchange ->
                val enabled = exchange.requestURI.query.orEmpty().contains("userId=42")
                val bytes = """{"toggles":[{"name":"feature","enabled":$enabled}]}""".toByteArray()
                // The Content-Length sent is the byte count of the encoded body, not the string
                // length.
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            start()
        }
        try {
            val userUnleash = KMPUnleash(
                UnleashConfiguration("aura", "http://localhost:${server.address.port}/api/frontend", "key", 60.seconds),
                UnleashContext(userId = "42"),
            )
            val ready = CountDownLatch(1)
            // The callback counts the latch down. await returns false after 5 seconds if it never
            // fires, which fails the assertTrue.
            userUnleash.init(ApplicationProvider.getApplicationContext<Context>()) { ready.countDown() }
            assertTrue(ready.await(5, TimeUnit.SECONDS))

            // The first read's result is thrown away; only the read after the pause is asserted.
            runBlocking { userUnleash.isEnabled("feature") }
            Thread.sleep(1000) // lets a refetch for a changed context land
            assertTrue(runBlocking { userUnleash.isEnabled("feature") })
        } finally {
            // Runs in finally so the server stops, with no grace delay, even when an assertion
            // fails.
            server.stop(0)
        }
    }
}
