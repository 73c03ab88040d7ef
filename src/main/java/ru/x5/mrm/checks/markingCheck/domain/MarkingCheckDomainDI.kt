/*
 * Builds a Koin module that includes the marking-check data module and registers four use cases as
 * factories, so each injection gets a fresh instance.
 */
package ru.x5.mrm.checks.markingCheck.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.checks.markingCheck.data.markingCheckDataModule

val markingCheckDomainModule = module {
    includes(markingCheckDataModule)

    factoryOf(::FetchProductUseCase)
    factoryOf(::GetBarcodeTypeUseCase)
    factoryOf(::CheckAlcoholUseCase)
    factoryOf(::CheckDataMatrixUseCase)
}
