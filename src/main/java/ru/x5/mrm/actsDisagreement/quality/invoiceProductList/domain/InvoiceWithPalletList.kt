/*
 * Holds invoice header fields, the total defect volume, per-product defect counts, pallets and an
 * optional attachment limit.
 */
package ru.x5.mrm.actsDisagreement.quality.invoiceProductList.domain

data class InvoiceWithPalletList(
    val id: Long,
    val number: String,
    val releaseDate: String,
    val supplierName: String,
    val totalDefectVolume: Double,
    val productWithDefectCountList: List<ProductWithDefectCount>,
    val pallets: List<Pallet>,
    val maxVolumeActAttachments: Int?
)
