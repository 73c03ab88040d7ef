/*
 * Reads store data for the current user from three storages: store groups, the user's main store
 * and the selected org unit. Identifiers come straight from the storages, while the sap code
 * prefers the selected store and falls back to the main store.
 */
package ru.x5.dalnetra.aura.common.features.store.data.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ru.x5.dalnetra.aura.common.features.orgunit.domain.model.OrgUnit
import ru.x5.dalnetra.aura.common.features.store.data.mapper.StoreGroupInfoMapper
import ru.x5.dalnetra.aura.common.features.store.domain.repository.StoreRepository
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.storeGroupInfo.StoreGroupInfoStorage
import ru.x5.dalnetra.aura.common.storage.storeInfo.StoreInfoStorage

/**
 * Реализация репозитория ресурсов по магазинам
 */
class StoreRepositoryImpl(
    private val selectedOrgUnitStorage: SelectedOrgUnitStorage,
    private val storeGroupStorage: StoreGroupInfoStorage,
    internal val mainUserStoreStorage: StoreInfoStorage,
) : StoreRepository {

    /**
     * Each stored group goes through StoreGroupInfoMapper, and groups it maps to null are dropped.
     */
    override suspend fun getUserStoreGroups() = storeGroupStorage.get().mapNotNull { StoreGroupInfoMapper(it) }

    override suspend fun getMainUserStoreId() = mainUserStoreStorage.get()?.id

    override fun observeMainUserStoreId() = mainUserStoreStorage.flow.map { it?.id }

    /**
     * Gives null when the selected org unit is not a store.
     */
    override suspend fun getSelectedStoreSapCode() = (selectedOrgUnitStorage.get() as? OrgUnit.Store)?.sapCode

    /**
     * The main store is read only when the selection emits, so a change to the main store alone
     * emits nothing; repeated codes are skipped, and upstream work runs on IO.
     */
    override fun observeStoreSapCode(): Flow<String?> {
        // SapCode выбранного магазина, иначе — SapCode основного магазина пользователя из хранилища StoreInfo
        return selectedOrgUnitStorage
            .observe()
            .map { selectedOrgUnit ->
                (selectedOrgUnit as? OrgUnit.Store)?.sapCode ?: mainUserStoreStorage.get()?.sapCode
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
    }

    /**
     * Returns the id of any selected org unit kind, not only a store.
     */
    override suspend fun getSelectedStoreId() = selectedOrgUnitStorage.get()?.id

    override suspend fun observeSelectedStoreId() = selectedOrgUnitStorage.observe().map { it?.id }

}
