/*
 * Koin module exposing UserPermissionRepository backed by UserPermissionRepositoryImpl.
 */
package ru.x5.mrm.userPermission.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val userPermissionDataModule = module {
    // factoryOf creates a new instance on every injection.
    factoryOf(::UserPermissionRepositoryImpl).bind<UserPermissionRepository>()
}
