/*
 * Bundles the monthly Rto data and presentation Koin modules into one module to load.
 */
package ru.x5.una.features.widgets.rtomonthly

import org.koin.dsl.module
import ru.x5.una.features.rto.monthly.data.monthlyRtoDataModule
import ru.x5.una.features.rto.monthly.presentation.monthlyRtoPresentationModule

val monthlyRtoModule = module {
    includes(
        monthlyRtoDataModule,
        monthlyRtoPresentationModule
    )
}
