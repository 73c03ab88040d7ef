/*
 * Groups the daily RTO data and presentation Koin modules into one module for loading.
 */
package ru.x5.una.features.rto.daily

import org.koin.dsl.module
import ru.x5.una.features.rto.daily.data.rtoDailyDataModule
import ru.x5.una.features.rto.daily.presentation.rtoDailyPresentationModule

val rtoDailyModule = module {

    includes(
        rtoDailyDataModule,
        rtoDailyPresentationModule,
    )
}
