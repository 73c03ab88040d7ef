/*
 * Koin module that includes the data module and registers the three use cases as factories.
 */
package ru.x5.mrm.priceCis.domain

import org.koin.dsl.module

import ru.x5.mrm.printCis.data.printCisDataModule

val printCisDomainModule = module {

    includes(printCisDataModule)

    factory { GetTaskRemarkingUseCase(get()) }

    factory { PrintCisesUseCase(get()) }

    factory { ConfirmPrintCisesUseCase(get()) }
}
