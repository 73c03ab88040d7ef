/*
 * Koin module that supplies a new UserInfoRepositoryImpl on each lookup, resolvable through the
 * UserInfoRepository interface.
 */
package ru.x5.dalnetra.aura.common.features.userInfo.data

import org.koin.dsl.bind
import org.koin.dsl.module

import ru.x5.dalnetra.aura.common.features.userInfo.domain.repository.UserInfoRepository

val userInfoCommonDataModule = module {
    factory { UserInfoRepositoryImpl(get()) } bind UserInfoRepository::class
}
