package ru.x5.dalnetra.features.fivePost

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.orgunit.data.repository.SelectedOrgUnitRepositoryImpl
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnitBase
import ru.x5.dalnetra.aura.common.features.orgunit.domain.useCase.GetSelectedOrgUnitUseCase
import ru.x5.dalnetra.aura.common.network.fivePost.fivePostNetworkModule
import ru.x5.dalnetra.aura.common.network.fivePost.properties.FivePostPropertiesRefresher
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.testing.TestBackend

/**
 * The backend stand-in with the app's 5Post network (its OMS client, the store's 5Post number and
 * parameters from GK) and [modules] over it, store E123 chosen; the 5Post parameters are loaded
 * as the 5Post section does when it opens.
 */
fun fivePostBackend(vararg modules: Module): TestBackend {
    val store = OrgUnit.Store(OrgUnitBase(1, "1", "Пятёрочка на Садовой", 0, "TS5"), "E123", true)
    val selected = object : SelectedOrgUnitStorage {
        val value = MutableStateFlow<OrgUnit?>(store)
        override suspend fun save(org: OrgUnit?) { value.value = org }
        override suspend fun get(): OrgUnit? = value.value
        override fun observe(): Flow<OrgUnit?> = value
        override suspend fun clear() { value.value = null }
    }
    val backend = TestBackend(
        fivePostNetworkModule,
        module { single { GetSelectedOrgUnitUseCase(SelectedOrgUnitRepositoryImpl(selected)) } },
        *modules,
    )
    runBlocking { backend.koin.get<FivePostPropertiesRefresher>().refresh() }
    return backend
}
