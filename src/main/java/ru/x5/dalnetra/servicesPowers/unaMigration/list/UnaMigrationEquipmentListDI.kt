/*
 * Combines the equipment list's data and presentation Koin modules into one module that is
 * deprecated and not created at app start.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.list

import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.unaMigration.list.data.unaMigrationEquipmentListDataModule
import ru.x5.dalnetra.servicesPowers.unaMigration.list.presentation.unaMigrationEquipmentListPresentationModule

@Deprecated("")
val unaMigrationEquipmentListModule = module(createdAtStart = false) {
    includes(unaMigrationEquipmentListDataModule)
    includes(unaMigrationEquipmentListPresentationModule)
}
