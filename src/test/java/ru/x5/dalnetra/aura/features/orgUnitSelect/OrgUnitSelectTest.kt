package ru.x5.dalnetra.aura.features.orgUnitSelect

import io.ktor.http.HttpMethod
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import io.ktor.client.HttpClient
import ru.x5.dalnetra.testing.ManifestProviders
import ru.x5.dalnetra.testing.TestBackend
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitLevel
import ru.x5.dalnetra.aura.common.features.user
import ru.x5.dalnetra.aura.common.features.userInfo.domain.GetUserInfoUseCase
import ru.x5.dalnetra.aura.common.storage.userInfo.model.UserInfo
import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository
import ru.x5.dalnetra.aura.features.Backend
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.api.OrgUnitSelectApiImpl
import ru.x5.dalnetra.aura.features.orgUnitSelect.data.repository.OrgUnitSelectRepositoryImpl
import ru.x5.dalnetra.aura.features.orgUnitSelect.domain.SearchOrgUnitsUseCase

/** The org-unit selector's search as its sheet runs it: the user's network's org units, stores with their SAP code. */
@RunWith(RobolectricTestRunner::class)
class OrgUnitSelectTest {

    private val backend = Backend()

    private fun search(user: UserInfo?) = SearchOrgUnitsUseCase(
        GetUserInfoUseCase(object : UserInfoRepository {
            override suspend fun getUserInfo() = user
            override suspend fun saveUserInfo(userInfo: UserInfo) = Unit
            override suspend fun clearUserInfo() = Unit
            override fun observeUserInfo() = kotlinx.coroutines.flow.flowOf(user)
        }),
        OrgUnitSelectRepositoryImpl(OrgUnitSelectApiImpl(backend.client)),
    )

    @Test
    fun `a search gives the org units found, a store with its SAP code and whether the user may switch to it`() {
        backend.answer(
            HttpMethod.Get, "/api/organizational-units/",
            """{"count":2,"results":[
                {"id":10,"type":"division","name":"Дивизион Северо-Запад","ou_source_id":"D10","children_count":3,"extra":null,"commercial_network":"TS5"},
                {"id":77,"type":"store","name":"Магазин Охта","ou_source_id":"S77","children_count":0,"extra":{"sap_id":"E123","can_switch":"true"},"commercial_network":"TS5"}
            ]}""",
        )
        val found = runBlocking { search(user())(OrgUnitLevel.STORE, "Охта") }
        assertEquals(listOf(OrgUnitLevel.DIVISION, OrgUnitLevel.STORE), found.map { it.level })
        val store = found[1] as OrgUnit.Store
        assertEquals("E123", store.sapCode)
        assertEquals(true, store.canSwitch)
        assertEquals("TS5", store.commercialNetwork)
    }

    @Test
    fun `without the user's commercial network nothing is asked and the search fails`() {
        val failure = runCatching { runBlocking { search(null)(null, "Охта") } }.exceptionOrNull()
        assertTrue(failure is IllegalArgumentException)
        assertTrue(backend.asked.isEmpty())
    }

    @Test
    fun `the stand-in's stores are found by name and a store switch is sent for the employee`() {
        ManifestProviders.install()
        TestBackend().use { standIn ->
            val orgUnits = OrgUnitSelectRepositoryImpl(OrgUnitSelectApiImpl(standIn.koin.get<HttpClient>(named("AuraHttpPrivateApiClient"))))
            val stores = runBlocking { orgUnits.getAll("TS5", 1, 100, level = OrgUnitLevel.STORE, query = "охта") }
            assertEquals(listOf("Магазин Охта"), stores.map { it.name })
            assertEquals("E123", (stores.single() as OrgUnit.Store).sapCode)
            runBlocking { orgUnits.switchStore(7, "E123") }
            assertEquals(listOf("""{"sap_id":"E123"}"""), standIn.sentTo("/api/v3/employees/7/switch-store/").map { it.filterNot(Char::isWhitespace) })
        }
    }
}
