/*
 * Starts Axer's embedded server on a free local port and talks to it over loopback, with
 * HttpURLConnection for plain requests and an OkHttp web socket for logs. The tests cover three
 * cases: the device endpoint's JSON, logs recorded before the server started arriving over
 * /ws/logs, and 404 for an unknown path. tearDown stops the server and waits until its status is
 * Stopped, so the next test does not start while it is still running.
 */
package io.github.evvenex

import io.github.evvenex.internal.domain.other.AxerServerStatus
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AxerServerTest {
    /**
     * A port the OS reported free, found by binding a socket to port 0 and closing it at once.
     */
    private val port = ServerSocket(0).use { it.localPort }

    @Before
    fun setUp() = AxerTestContext.install()

    @After
    fun tearDown() {
        Axer.stopServerIfRunning()
        val deadline = System.currentTimeMillis() + 60_000
        while (isAxerServerRunning().value != AxerServerStatus.Stopped && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }

    /** Asks the server on loopback, retrying while it is still starting (at most 10 s). */
    private fun get(path: String): Pair<Int, String> {
        val deadline = System.currentTimeMillis() + 60_000
        while (true) {
            try {
                val connection = URL("http://127.0.0.1:$port$path").openConnection() as HttpURLConnection
                connection.connectTimeout = 1_000
                connection.readTimeout = 5_000
                val code = connection.responseCode
                // Codes from 400 up have their body in the error stream; if either stream is
                // missing, the body is "".
                return code to ((if (code < 400) connection.inputStream else connection.errorStream)?.bufferedReader()?.readText() ?: "")
            } catch (e: java.net.ConnectException) {
                if (System.currentTimeMillis() > deadline) throw e
                Thread.sleep(100)
            }
        }
    }

    @Test
    fun theStartedServerAnswersWithTheDeviceData() {
        // With readOnly set, the device answer is expected to report "readOnly":true.
        Axer.runServerIfNotRunning(port = port, readOnly = true, sendInfoMessages = false)

        val (code, body) = get("/device")

        assertEquals(200, code)
        assertTrue(body, body.contains("\"packageName\":\"ru.x5.dalnetra.aura.app\""))
        assertTrue(body, body.contains("\"readOnly\":true"))
    }

    @Test
    fun theRecordedLogsAreServedToAClientAtTheShownPort() {
        Axer.configure {
            enableLogMonitor = true
            recordingLogs = true
        }
        // Logged before the server starts, so the socket must serve lines that were already
        // stored.
        Axer.d("Scanner", "barcode 4601234567890 read")
        Axer.runServerIfNotRunning(port = port, sendInfoMessages = false)
        // The status shown for a running server is Started, with an address that ends in the
        // chosen port.
        assertTrue((isAxerServerRunning().value as AxerServerStatus.Started).address.endsWith(":$port"))
        get("/device")

        // Hands frames from OkHttp's listener thread to the test thread.
        val frames = LinkedBlockingQueue<String>()
        val client = OkHttpClient()
        val socket = client.newWebSocket(
            Request.Builder().url("ws://127.0.0.1:$port/ws/logs").build(),
            object : WebSocketListener() {
                override fun onMessage(webSocket: WebSocket, text: String) {
                    frames.put(text)
                }
            },
        )
        try {
            val deadline = System.currentTimeMillis() + 60_000
            var served = false
            while (!served && System.currentTimeMillis() < deadline) {
                // Waits up to 500 ms for each frame and stops once one holds both the message and
                // its tag, or the 60 s deadline passes.
                served = frames.poll(500, TimeUnit.MILLISECONDS)?.let { "barcode 4601234567890 read" in it && "Scanner" in it } == true
            }
            assertTrue("the log line was not served", served)
        } finally {
            // Closes the socket with the normal-closure code 1000, then stops OkHttp's dispatcher
            // threads.
            socket.close(1000, null)
            client.dispatcher.executorService.shutdown()
        }
    }

    @Test
    fun anUnknownPathIsNotFound() {
        Axer.runServerIfNotRunning(port = port, sendInfoMessages = false)

        assertEquals(404, get("/nothing").first)
    }
}
