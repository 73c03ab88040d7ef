/*
 * Koin module that pulls in the permission data bindings and registers the permission provider.
 */
package ru.x5.mrm.userPermission

import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import ru.x5.mrm.userPermission.data.userPermissionDataModule
import ru.x5.mrm.userPermission.provider.UserPermissionProvider
import ru.x5.mrm.userPermission.provider.UserPermissionProviderImpl

val userPermissionModule = module {
    includes(userPermissionDataModule)
    // Built once per Koin container and shared, with constructor parameters resolved from that
    // container.
    singleOf(::UserPermissionProviderImpl).bind<UserPermissionProvider>()
}
