/*
 * Deprecated invoice view bundling products with defect counts, pallets, a total defect volume in
 * bytes and a nullable maxVolumeActAttachments.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

@Deprecated("")
data class InvoiceWithPalletList(
    val id: Long,
    val number: String,
    val releaseDate: String,
    val supplierName: String,
    val totalDefectVolumeBytes: Double,
    val productWithDefectCountList: List<ProductWithDefectCount>,
    val pallets: List<Pallet>,
    val maxVolumeActAttachments: Int?,
)
