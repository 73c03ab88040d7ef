/*
 * Groups the store-selection data and presentation Koin modules into one module, so registering
 * storeSelectModule loads both.
 */
package ru.x5.una.features.storeselect

import org.koin.dsl.module
import ru.x5.una.feature.storeSelect.data.storeSelectDataModule
import ru.x5.una.features.storeselect.presentation.storeSelectPresentationModule

val storeSelectModule = module(createdAtStart = false) {
    includes(
        storeSelectDataModule,
        storeSelectPresentationModule
    )
}
