/*
 * Combines the data and presentation Koin modules of the equipment detail feature into one module,
 * so loading it registers both sets of definitions together.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail

import org.koin.dsl.module
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.data.unaMigrationShopEquipmentDetailDataModule
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.unaMigrationShopEquipmentDetailPresentationModule

@Deprecated("")
val unaMigrationShopEquipmentDetailModule = module {
    includes(unaMigrationShopEquipmentDetailDataModule)
    includes(unaMigrationShopEquipmentDetailPresentationModule)
}
