/*
 * Koin module for the filter feature that declares nothing itself and pulls in the presentation
 * module's definitions.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter

import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.unaMigrationFilterPresentationModule

val unaMigrationFilterModule = module {
    includes(unaMigrationFilterPresentationModule)
}
