/*
 * Registers InnerMarkingRepositoryImpl in Koin as a factory bound to InnerMarkingRepository.
 */
package ru.x5.mrm.innerMarking.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val innerMarkingDataModule = module {
    factoryOf(::InnerMarkingRepositoryImpl) bind InnerMarkingRepository::class
}
