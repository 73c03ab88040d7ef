// Stand-in for the store's price-tag printers behind the GK print endpoints: prints whatever it is sent (but zero-price items) and records every job.
package stubs.p04.printer

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Answers the price-tag print calls (safe print, print of a task's tags, the pricing service's
 * print) as printers that print every item they are sent except the PLUs in [zeroPricePlu], which
 * it reports back as zero-price. Every call is kept in [jobs] with its path and JSON body.
 */
class RecordingPrinter(private val zeroPricePlu: Set<String> = emptySet()) {

    class Job(val path: String, val body: JsonElement)

    val jobs: MutableList<Job> = CopyOnWriteArrayList()

    private val json = Json { ignoreUnknownKeys = true; explicitNulls = false; encodeDefaults = true }

    private val engine = MockEngine { request ->
        val path = request.url.encodedPath.trimStart('/')
        val body = request.body.toByteArray().decodeToString().takeIf { it.isNotBlank() }?.let(json::parseToJsonElement)
            ?: JsonObject(emptyMap())
        jobs += Job(path, body)
        val answer = when {
            path.endsWith("price-tags/safeprint") -> buildJsonObject {
                put("zeroPriceItems", JsonArray(body.jsonArray.map { it.jsonObject.getValue("itemId") }.filter { it.jsonPrimitive.content in zeroPricePlu }))
            }
            path.endsWith("pricing-service/prices/print") -> pricePrintAnswer(body.jsonArray)
            path.contains("/print-price/") -> JsonObject(emptyMap())
            else -> return@MockEngine respond("", HttpStatusCode.NotFound)
        }
        respond(answer.toString(), HttpStatusCode.OK, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }

    /** A client that reaches this printer, set up for JSON bodies as the app's clients are. */
    fun client(): HttpClient = HttpClient(engine) {
        install(ContentNegotiation) { json(json) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }

    private fun pricePrintAnswer(requests: JsonArray): JsonObject {
        val zeroPrice = mutableListOf<String>()
        val prints = buildJsonArray {
            requests.forEach { request ->
                val tasks = request.jsonObject.getValue("priceChangePrintTasks").jsonArray
                val printed = tasks.filter { task ->
                    val article = task.jsonObject.getValue("priceChangeId").jsonObject.getValue("article").jsonPrimitive.content
                    (article !in zeroPricePlu).also { if (!it) zeroPrice += article }
                }
                add(buildJsonObject {
                    put("printResults", buildJsonArray {
                        add(buildJsonObject {
                            put("printerName", request.jsonObject["printerName"] ?: JsonPrimitive(""))
                            put("printedOn", "STATIONARY_PRINTER")
                            put("priceChangePrintTaskModels", JsonArray(printed))
                        })
                    })
                })
            }
        }
        return buildJsonObject {
            put("prints", prints)
            put("errors", buildJsonArray {
                if (zeroPrice.isNotEmpty()) add(buildJsonObject {
                    put("code", "ZERO_PRICE")
                    put("text", "zero price")
                    put("itemIds", JsonArray(zeroPrice.map(::JsonPrimitive)))
                })
            })
        }
    }
}
