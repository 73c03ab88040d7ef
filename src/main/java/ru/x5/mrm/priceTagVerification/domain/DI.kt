/*
 * Koin module that includes the data-layer module and registers three use cases as factories, so
 * each injection builds a new instance.
 */
package ru.x5.mrm.priceTagVerification.domain

import org.koin.dsl.module
import ru.x5.mrm.priceTagVerification.data.priceTagVerificationDataModule

val priceTagVerificationDomainModule = module {
    includes(priceTagVerificationDataModule)

    factory { PriceTagVerificationUseCase(get(), get()) }
    factory { UpdateToRemovedStatusUseCase(get(), get()) }
    factory { UpdateToCorrectedStatusUseCase(get(), get()) }
}
