package ru.x5.dalnetra.reporting.data

import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.request.HttpRequestData
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpStatusCode
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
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

/**
 * The reporting backend seen through the app's JSON client: [answer] gives the status and body for
 * each request (its number among the requests so far, from 0, and the request); requests are recorded.
 */
class ReportingBackend(private val answer: (Int, HttpRequestData) -> Pair<HttpStatusCode, String>) {
    /** Answers each request with the body given for the first path fragment that its path contains. */
    constructor(answers: Map<String, Pair<HttpStatusCode, String>>) :
        this({ _, request -> answers.entries.first { request.url.encodedPath.contains(it.key) }.value })

    val requests = mutableListOf<HttpRequestData>()

    val client = HttpClient(MockEngine { request ->
        val (status, body) = answer(requests.size, request)
        requests += request
        respond(body, status, headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
    }) {
        install(ContentNegotiation) {
            json(Json { ignoreUnknownKeys = true; explicitNulls = false; isLenient = true })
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
        val app = module {
            single(named("AuraHttpPrivateApiClient")) { client }
            single(named("UnaHttpPrivateApiClient")) { client }
            single<SelectedOrgUnitStorage> { storage }
            single { GetSelectedOrgUnitUseCase(SelectedOrgUnitRepositoryImpl(get())) }
            single {
                val test = EnvironmentType.TEST
                val environment = Environment(test, NetworkScope.EXTERNAL, test.defaultValues.copy(dtwtAnalyticsPath = "dtwt-analytics"))
                AppConfig("1.0", 1, BuildType.DEBUG, MutableStateFlow(environment), false, false, false, false)
            }
        }
        return startKoin { modules(listOf(app, commonDataModule) + modules) }.koin
    }

    companion object {
        fun ok(body: String) = HttpStatusCode.OK to body
        fun store(sap: String?) = OrgUnit.Store(OrgUnitBase(1, "src-1", "Store", 0, null), sap, true)
        fun region(id: Long, sourceId: String) = OrgUnit.Region(OrgUnitBase(id, sourceId, "Region", 3, null))
    }
}
