/*
 * Koin domain module that pulls in the print price tag data module and registers
 * SinglePrintPriceTagUseCase as a factory, so each injection gets a new instance.
 */
package ru.x5.mrm.print.pricetag.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.print.pricetag.printPriceTagDataModule

val printPriceTagDomainModule = module {
    includes(printPriceTagDataModule)
    factoryOf(::SinglePrintPriceTagUseCase)
}
