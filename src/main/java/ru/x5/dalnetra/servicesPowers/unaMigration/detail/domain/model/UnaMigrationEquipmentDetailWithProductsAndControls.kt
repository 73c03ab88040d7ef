/*
 * Groups one equipment detail with its products and controls so they travel as a single value.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.domain.model

data class UnaMigrationEquipmentDetailWithProductsAndControls(
    val equipmentDetail: UnaMigrationEquipmentDetail,
    val equipmentProducts: List<UnaMigrationEquipmentProduct>,
    val equipmentControls: List<UnaMigrationEquipmentControl>,
)
