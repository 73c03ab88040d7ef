/*
 * Registers a Koin module of three singletons: the store and cluster providers are both built on
 * the SelectedOrgUnitStorage from the graph, and the user info provider wraps UserInfoFlowStorage.
 */
package ru.x5.dalnetra.reporting.data.common

import org.koin.core.module.Module
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.storage.selectedOrgUnit.SelectedOrgUnitStorage
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

public val commonDataModule: Module = module {
    single { CurrentStoreProvider(get<SelectedOrgUnitStorage>()) }
    single { CurrentClusterProvider(get<SelectedOrgUnitStorage>()) }
    single { UserInfoProvider(get<UserInfoFlowStorage>()) }
}
