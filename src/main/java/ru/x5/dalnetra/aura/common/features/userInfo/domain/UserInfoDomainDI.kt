/*
 * Registers the user info use cases in a Koin module so they can be injected.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

val userInfoCommonDomainModule = module {
    // factoryOf builds a new instance for each injection and resolves its constructor arguments
    // from Koin.
    factoryOf(::GetUserInfoUseCase)
    factoryOf(::ObserveUserInfoUseCase)
    factoryOf(::SaveUserInfoUseCase)
    factoryOf(::ClearUserInfoUseCase)
}
