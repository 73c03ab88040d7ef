/*
 * Registers a Koin factory, so each InnerMarkingCheckRepository request gets a new
 * InnerMarkingCheckRepositoryImpl.
 */
package ru.x5.mrm.checks.innerMarkingCheck.data

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.bind
import org.koin.dsl.module

val innerMarkingCheckDataModule = module {
    factoryOf(::InnerMarkingCheckRepositoryImpl) bind InnerMarkingCheckRepository::class
}
