/*
 * Builds the expiration-dates Koin module by combining its data module and presentation module
 * into one.
 */
package ru.x5.una.features.expirationdates

import org.koin.dsl.module
import ru.x5.una.features.expirationDates.data.productList.expirationDatesDataModule
import ru.x5.una.features.expirationDates.presentation.expirationDatesPresentationModule

internal val expirationDatesModule = module {
    includes(expirationDatesDataModule)
    includes(expirationDatesPresentationModule)
}
