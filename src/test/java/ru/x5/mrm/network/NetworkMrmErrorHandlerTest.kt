/*
 * Tests how `NetworkMrmErrorHandler.handleError` maps failures. Each listed network or
 * serialization exception becomes its matching `Mrm` type with the same message. Any other
 * throwable comes back as the same instance. A Retrofit `HttpException` is parsed into an
 * `MrmHttpException` using a `Json` that the handler takes from a temporarily started Koin
 * context.
 */
package ru.x5.mrm.network

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.serialization.SerializationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import ru.x5.mrm.core.exception.network.mrm.MrmHttpException
import ru.x5.mrm.core.exception.network.mrm.MrmInvalidFormatException
import ru.x5.mrm.core.exception.network.mrm.MrmNoConnectionException
import ru.x5.mrm.core.exception.network.mrm.MrmSocketTimeoutException
import ru.x5.mrm.core.exception.network.mrm.MrmUnknownHostException

@RunWith(RobolectricTestRunner::class)
class NetworkMrmErrorHandlerTest {

    /**
     * Built once per test instance; the handler's constructor takes no arguments.
     */
    private val handler = NetworkMrmErrorHandler()

    @Test
    fun networkFailuresBecomeTheirMrmErrorsWithTheMessage() {
        val cases = listOf(
            UnknownHostException("host") to MrmUnknownHostException::class.java,
            ConnectException("refused") to MrmNoConnectionException::class.java,
            SocketTimeoutException("slow") to MrmSocketTimeoutException::class.java,
            SerializationException("bad json") to MrmInvalidFormatException::class.java,
        )
        cases.forEach { (failure, expected) ->
            val handled = handler.handleError(failure)
            // The assertion message names both the input and the output class, so a failing case
            // shows which mapping broke.
            assertTrue("${failure::class.simpleName} -> ${handled::class.simpleName}", expected.isInstance(handled))
            // The mapped exception keeps the original message, for example "host" for the unknown
            // host case.
            assertEquals(failure.message, handled.message)
        }
    }

    @Test
    fun otherErrorsPassThroughUnchanged() {
        val failure = IllegalStateException("other")
        // `assertSame` checks identity: the failure is returned as is, not wrapped or copied.
        assertSame(failure, handler.handleError(failure))
    }

    @Test
    fun anHttpErrorCarriesTheServersDetailTheRequestAndTheRawBody() {
        // The handler gets its `Json` from the global Koin context, so Koin is started here and
        // stopped in `finally`, leaving no running context for other tests.
        startKoin { modules(module { single { Json { ignoreUnknownKeys = true } } }) }
        try {
            val body = """{"detail": "Unknown plu", "data": {"plu": "42"}}"""
            // `Response.error` attaches a placeholder GET request, which is where the expected
            // request method below comes from.
            val failure = HttpException(Response.error<Unit>(400, body.toResponseBody("application/json".toMediaType())))

            val handled = handler.handleError(failure) as MrmHttpException

            assertEquals(400, handled.responseCode)
            assertEquals("Unknown plu", handled.errorMessage)
            // `errorData` is the body's "data" object written back as compact JSON, so the spaces
            // from the raw body are gone.
            assertEquals("""{"plu":"42"}""", handled.errorData)
            assertEquals("GET", handled.requestMethod)
            // `responseBody` keeps the raw body text unchanged, spaces included.
            assertEquals(body, handled.responseBody)
        } finally {
            stopKoin()
        }
    }
}
