/*
 * Combines the data and presentation Koin modules into one, so loading this single module supplies
 * both sets of definitions.
 */
package ru.x5.dalnetra.features.innerMarking

import org.koin.dsl.module
import ru.x5.dalnetra.features.innerMarking.data.unaMigrationInnerMarkingDataModule
import ru.x5.dalnetra.features.innerMarking.presentation.unaMigrationInnerMarkingPresentationModule

val unaMigrationInnerMarkingModule = module {
    includes(unaMigrationInnerMarkingDataModule)
    includes(unaMigrationInnerMarkingPresentationModule)
}
