/*
 * Registers the permissions repository with Koin as a factory, so every injection gets a new
 * UserPermissionsRepositoryImpl built over UserInfoFlowStorage.
 */
package ru.x5.dalnetra.aura.common.features.permissions.data

import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.dalnetra.aura.common.features.permissions.domain.repository.UserPermissionsRepository
import ru.x5.dalnetra.aura.common.storage.userInfo.UserInfoFlowStorage

val permissionsCommonDataModule = module {
    factory { UserPermissionsRepositoryImpl(get<UserInfoFlowStorage>()) } bind UserPermissionsRepository::class
}
