/*
 * Registers a Koin factory, so each injection builds a new HasPermissionUseCase.
 */
package ru.x5.dalnetra.aura.common.features.permissions.domain

import org.koin.dsl.module

val permissionsCommonDomainModule = module {
    // get() resolves the UserPermissionsRepository bound elsewhere in Koin.
    factory { HasPermissionUseCase(get()) }
}
