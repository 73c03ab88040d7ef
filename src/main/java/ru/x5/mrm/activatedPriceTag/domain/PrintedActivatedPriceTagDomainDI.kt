/*
 * Builds the Koin module for this domain layer and exposes it through the getter below.
 */
package ru.x5.mrm.activatedPriceTag.domain

import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import ru.x5.mrm.activatedPriceTag.data.printedActivatedPriceTagDataModule

private val printedActivatedPriceTagDomainModule = module {

    includes(
        printedActivatedPriceTagDataModule
    )

    // Creates a new use case on each request, with its repository supplied by the included data
    // module.
    factoryOf(::GetActivatedPriceTagTaskUseCase)
}

fun getPrintedActivatedPriceTagDomainModule() = printedActivatedPriceTagDomainModule
