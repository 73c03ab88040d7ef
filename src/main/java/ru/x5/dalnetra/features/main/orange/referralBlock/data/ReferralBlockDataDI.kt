/*
 * Registers the referral block repository with Koin.
 */
package ru.x5.dalnetra.features.main.orange.referralBlock.data

import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.core.module.dsl.factoryOf

import ru.x5.dalnetra.features.main.orange.referralBlock.data.repository.ReferralBlockRepositoryImpl
import ru.x5.dalnetra.features.main.orange.referralBlock.domain.repository.ReferralBlockRepository

val referralBlockDataModule = module {
    // factoryOf builds a new ReferralBlockRepositoryImpl on each request and resolves its
    // constructor parameters from Koin; bind lets callers inject it as ReferralBlockRepository.
    factoryOf(::ReferralBlockRepositoryImpl) bind ReferralBlockRepository::class
}
