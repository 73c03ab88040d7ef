package ru.x5.dalnetra.aura.common.features

import android.os.Looper
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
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
import org.robolectric.Shadows.shadowOf
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.telemetry.trace.ScreenLifecycleTelemetryTraceRecorder
import ru.x5.dalnetra.aura.common.telemetry.tracker.TraceHandle

/** Screen telemetry that records nothing; screens only start and end their traces in these tests. */
internal object NoTelemetry : ScreenLifecycleTelemetryTraceRecorder {
    override fun start(screenName: String) = Unit
    override fun end() = Unit
    override fun subTrace(name: String, attributes: Map<String, String>): TraceHandle = error("no sub-traces in tests")
    override suspend fun <T> subTrace(name: String, attributes: Map<String, String>, block: suspend (TraceHandle) -> T): T =
        error("no sub-traces in tests")
    override fun currentTraceHandle(): TraceHandle? = null
}

/** The signed-in user as the user-info storage holds it. */
internal class StoredUser(private val user: UserInfo?) : UserInfoStorage {
    override suspend fun save(userInfo: UserInfo) = Unit
    override suspend fun get(): UserInfo? = user
    override suspend fun clear() = Unit
}

internal fun user(departments: List<Int> = emptyList(), permissions: List<String> = emptyList()) = UserInfo(
    id = 7, username = "ivanov", employeeNumber = "100", primaryPersonNumber = "200",
    firstName = "Ivan", lastName = "Ivanov", middleName = null, role = null, position = null, photo = null,
    permissions = permissions, departments = departments, orangeReferralUrl = null, commercialNetwork = "TS5",
)

/** Runs the main looper until [done] holds; work moved to other dispatchers gets real time to finish. */
internal fun idleUntil(done: () -> Boolean) {
    repeat(200) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The store's GK back end as the print screens reach it: it lists the store's printers
 * (`api/printers`) and price-tag layouts (`api/price-tags/layouts`). Paths in [failing] answer 500
 * with a GK error body. Each request is kept in [requests] as its path and query.
 */
internal class StoreGk(private val printers: String, private val layouts: String) {
    val failing: MutableSet<String> = mutableSetOf()
    val requests: MutableList<String> = CopyOnWriteArrayList()

    /** A client set up as the app's GK clients are: JSON bodies, and an error status throws. */
    fun client(): HttpClient = HttpClient(MockEngine { request ->
        val path = request.url.encodedPath.trimStart('/')
        requests += path + request.url.encodedQuery.let { if (it.isEmpty()) "" else "?$it" }
        val json = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString())
        val body = when (path) {
            "api/printers" -> printers
            "api/price-tags/layouts" -> layouts
            else -> return@MockEngine respond("", HttpStatusCode.NotFound)
        }
        if (path in failing) respond("""{"message":"GK is unavailable","code":"GK-500"}""", HttpStatusCode.InternalServerError, json)
        else respond(body, HttpStatusCode.OK, json)
    }) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true; explicitNulls = false }) }
        defaultRequest { contentType(ContentType.Application.Json) }
    }
}

/** Printers as GK lists them: two office printers (the second is the store's default) and a thermo one. */
internal const val GK_PRINTERS = """[
  {"name":"HP-Office","defaultPrinter":false,"type":"SYSTEM","thermo":false,"markdown":false,"aggregatedPrinterFlag":null},
  {"name":"Canon-Hall","defaultPrinter":true,"type":"SYSTEM","thermo":false,"markdown":false,"aggregatedPrinterFlag":null},
  {"name":"Zebra","defaultPrinter":false,"type":"SYSTEM","thermo":true,"markdown":false,"aggregatedPrinterFlag":false}
]"""

/** Price-tag layouts as GK lists them, the small one saved as the default. */
internal const val GK_LAYOUTS = """{
  "layouts":[{"name":"A4 promo","layout":"A4"},{"name":"Small","layout":"SMALL"}],
  "savedOrDefaultLayout":{"name":"Small","layout":"SMALL"}
}"""
