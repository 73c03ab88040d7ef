/*
 * Registers user-info storage in a Koin module: two singletons created eagerly at start, each over
 * its own named data store, plus a use case.
 */
package ru.x5.dalnetra.aura.common.storage.userInfo

import org.koin.core.module.Module
import ru.x5.dalnetra.platform.core.dataStore.createDataStore
import ru.x5.dalnetra.platform.core.dataStore.createFlowDataStore

fun Module.userInfoStorage() {
    single<UserInfoStorage>(createdAtStart = true) { UserInfoStorageImpl(createDataStore("user_info_storage", true)) }
    single<UserInfoFlowStorage>(createdAtStart = true) { UserInfoFlowStorageImpl(createFlowDataStore("user_info_flow_storage", true)) }
    // get() resolves the constructor argument by type from this container.
    single { HasPermissionUseCase(get()) }
}
