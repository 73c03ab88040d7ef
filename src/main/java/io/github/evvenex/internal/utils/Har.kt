/*
 * Converts recorded HTTP exchanges into a HAR 1.2 document and shares it as a file. toHarFile maps
 * each TransactionFull to one HarEntry, and exportHar serializes the result as pretty JSON.
 * exportHar then writes requests.har to the export directory and opens a share chooser with a read
 * grant on its content URI. The serializable classes mirror the HAR JSON structure, and their
 * defaults supply the fields that recorded exchanges do not hold.
 */
package io.github.evvenex.internal.utils

import android.content.Context
import android.content.Intent
import io.github.evvenex.AxerFileProvider
import io.github.evvenex.internal.domain.requests.data.TransactionFull
import io.github.evvenex.internal.koin.IsolatedContext
import io.ktor.http.Url
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.koin.core.annotation.KoinInternalApi

@Serializable
internal data class HarHeader(val name: String, val value: String)

/**
 * headersSize -1 is HAR's value for "unknown", and httpVersion is always reported as HTTP/1.1.
 */
@Serializable
internal data class HarRequest(
    val method: String,
    val url: String,
    val httpVersion: String = "HTTP/1.1",
    val headers: List<HarHeader>,
    val queryString: List<HarQueryParam>,
    val postData: HarPostData? = null,
    val headersSize: Int = -1,
    val bodySize: Int,
)

@Serializable
internal data class HarContent(val size: Int, val mimeType: String, val text: String? = null)

@Serializable
internal data class HarResponse(
    val status: Int,
    val statusText: String = "",
    val httpVersion: String = "HTTP/1.1",
    val headers: List<HarHeader>,
    val content: HarContent,
    val redirectURL: String = "",
    val headersSize: Int = -1,
    val bodySize: Int,
)

/**
 * Only wait carries the duration, with send and receive at 0, so the timings add up to the entry's
 * time.
 */
@Serializable
internal data class HarTimings(val send: Long = 0, val wait: Long, val receive: Long = 0)

@Serializable
internal data class HarEntry(
    val startedDateTime: String,
    val time: Long,
    val request: HarRequest,
    val response: HarResponse,
    val cache: Map<String, String> = emptyMap(),
    val timings: HarTimings,
)

@Serializable
internal data class HarCreator(val name: String, val version: String)

@Serializable
internal data class HarLog(val version: String = "1.2", val creator: HarCreator, val entries: List<HarEntry>)

@Serializable
internal data class HarFile(val log: HarLog)

/**
 * Gives one HarHeader per map key, in the map's iteration order.
 */
private fun Map<String, String>.toHarHeaders() = map { HarHeader(it.key, it.value) }

/**
 * The exchanges as a HAR 1.2 document (the HTTP Archive format browsers export).
 */
internal fun List<TransactionFull>.toHarFile(): HarFile {
    // The format writes a literal Z, so its zone is set to UTC to make the text true. For example,
    // a sendTime of 0 gives "1970-01-01T00:00:00.000Z".
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    return HarFile(
        HarLog(
            creator = HarCreator("Axer", "1"),
            entries = map { transaction ->
                val url = "https://${transaction.host}${transaction.path}"
                // An exchange with no response gets a duration of 0. A send at 1000 and a response
                // at 1250 give 250.
                val duration = (transaction.responseTime ?: transaction.sendTime) - transaction.sendTime
                // Content-Type is matched case-insensitively, and with no such header the type is
                // application/octet-stream.
                val responseType = transaction.responseHeaders.entries.firstOrNull { it.key.equals("Content-Type", true) }?.value
                    ?: "application/octet-stream"
                // For the query string, a URL that Url cannot parse gives no parameters instead of
                // an exception. A repeated parameter yields one entry per value, so "?a=1&a=2"
                // gives two.
                HarEntry(
                    startedDateTime = dateFormat.format(Date(transaction.sendTime)),
                    time = duration,
                    request = HarRequest(
                        method = transaction.method,
                        url = url,
                        headers = transaction.requestHeaders.toHarHeaders(),
                        queryString = runCatching { Url(url).parameters.entries() }.getOrDefault(emptySet())
                            .flatMap { (name, values) -> values.map { HarQueryParam(name, it) } },
                        postData = transaction.requestBody?.let {
                            // The body is decoded as UTF-8 text, and postData is left out when
                            // there is no request body.
                            HarPostData(
                                mimeType = transaction.requestHeaders.entries.firstOrNull { h -> h.key.equals("Content-Type", true) }?.value
                                    ?: "application/octet-stream",
                                text = it.decodeToString(),
                            )
                        },
                        bodySize = transaction.requestBody?.size ?: 0,
                    ),
                    response = HarResponse(
                        status = transaction.responseStatus ?: 0,
                        statusText = transaction.error?.message.orEmpty(),
                        headers = transaction.responseHeaders.toHarHeaders(),
                        content = HarContent(transaction.responseBody?.size ?: 0, responseType, transaction.responseBody?.decodeToString()),
                        bodySize = transaction.responseBody?.size ?: -1,
                    ),
                    timings = HarTimings(wait = duration),
                )
            },
        )
    )
}

/**
 * Hands exported data to whatever app the user picks to share it with.
 */
internal object DataExporter {
    /**
     * encodeDefaults writes the default-valued fields, such as version "1.2", httpVersion and
     * headersSize -1, that would otherwise be left out of the JSON.
     */
    private val json = Json { prettyPrint = true; encodeDefaults = true }

    @OptIn(KoinInternalApi::class)
    suspend fun exportHar(har: HarFile) {
        val context = IsolatedContext.koin.scopeRegistry.rootScope.get<Context>()
        val uri = withContext(Dispatchers.IO) {
            // Each export overwrites the same requests.har.
            val file = File(AxerFileProvider.exportDir(context), "requests.har").apply { writeText(json.encodeToString(har)) }
            AxerFileProvider.uriFor(context, file)
        }
        // The read-URI grant lets the chosen app open the file through the provider's URI.
        val send = Intent(Intent.ACTION_SEND)
            .setType("application/json")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK is needed because the Context from Koin may not be an Activity.
        context.startActivity(Intent.createChooser(send, "HAR").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
