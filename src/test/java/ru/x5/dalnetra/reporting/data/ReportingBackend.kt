package ru.x5.dalnetra.reporting.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.Url
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.appConfig.AppConfig
import ru.x5.dalnetra.aura.common.buildType.BuildType
import ru.x5.dalnetra.aura.common.environment.Environment
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.common.environment.NetworkScope
import ru.x5.dalnetra.aura.common.features.orgunit.data.repository.SelectedOrgUnitRepositoryImpl
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.reporting.data.common.commonDataModule
import ru.x5.dalnetra.testing.TestBackend

/**
 * The reporting services seen through the app's JSON client, recording each request ([requests]).
 *
 * Given the reports (each body under the report's own path, `losses-ts4/widget`), they are the
 * backend stand-in with those reports as its data, reached through the app's own clients. Given
 * [answer] (the status and body for each request: its number among the requests so far, from 0,
 * and the request), they are a hand-made edge for what the stand-in does not do: pages answered
 * one after another and failures mid-way.
 */
class ReportingBackend private constructor(
    private val answer: ((Int, HttpRequestData) -> Pair<HttpStatusCode, String>)?,
    private val reports: Map<String, String>?,
) {
    constructor(answer: (Int, HttpRequestData) -> Pair<HttpStatusCode, String>) : this(answer, null)

    constructor(answers: Map<String, Pair<HttpStatusCode, String>>) : this(null, answers.mapValues { it.value.second })

    /** A request as the reporting service got it. */
    class Asked(val url: Url, val body: String = "")

    private val asked = mutableListOf<Asked>()
    private var standIn: TestBackend? = null

    val requests: List<Asked>
        // not the sign-in, nor the feature flags that an Unleash client of an earlier test still polls for
        get() = asked + standIn?.standIn?.requests.orEmpty().filter { !it.path.startsWith("/keycloak/") && !it.path.startsWith("/feature-toggle/") }
            .map { Asked(Url("https://${it.host}${it.path}${if (it.query.isEmpty()) "" else "?${it.query}"}"), it.body) }

    val client by lazy {
        HttpClient(MockEngine { request ->
            val (status, body) = answer!!(asked.size, request)
            asked += Asked(request.url)
            respond(body, status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
        }) {
            install(ContentNegotiation) {
                json(Json { ignoreUnknownKeys = true; explicitNulls = false; isLenient = true })
            }
        }
    }

    /** Starts Koin with [modules] on this backend, with [selected] as the chosen org unit. */
    fun koin(selected: OrgUnit, vararg modules: Module): Koin {
        stopKoin()
        val storage = object : SelectedOrgUnitStorage {
            val value = MutableStateFlow<OrgUnit?>(selected)
            override suspend fun save(org: OrgUnit?) { value.value = org }
            override suspend fun get(): OrgUnit? = value.value
            override fun observe(): Flow<OrgUnit?> = value
            override suspend fun clear() { value.value = null }
        }
        val orgUnit = module {
            single<SelectedOrgUnitStorage> { storage }
            single { GetSelectedOrgUnitUseCase(SelectedOrgUnitRepositoryImpl(get())) }
        }
        if (reports != null) {
            // a second start (another org unit) keeps what was asked before
            asked.clear()
            asked += requests
            val backend = TestBackend(orgUnit, commonDataModule, *modules)
            backend.standIn.data["reports"] = JsonObject(reports.mapValues { Json.parseToJsonElement(it.value) })
            standIn = backend
            return backend.koin
        }
        val app = module {
            single(named("AuraHttpPrivateApiClient")) { client }
            single(named("UnaHttpPrivateApiClient")) { client }
            single {
                val test = EnvironmentType.TEST
                val environment = Environment(test, NetworkScope.EXTERNAL, test.defaultValues.copy(dtwtAnalyticsPath = "dtwt-analytics"))
                AppConfig("1.0", 1, BuildType.DEBUG, MutableStateFlow(environment), false, false, false, false)
            }
        }
        return startKoin { modules(listOf(app, orgUnit, commonDataModule) + modules) }.koin
    }

    companion object {
        fun ok(body: String) = HttpStatusCode.OK to body
        fun store(sap: String?) = OrgUnit.Store(OrgUnitBase(1, "src-1", "Store", 0, null), sap, true)
        fun region(id: Long, sourceId: String) = OrgUnit.Region(OrgUnitBase(id, sourceId, "Region", 3, null))
    }
}
