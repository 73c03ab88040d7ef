/*
 * Deprecated data holder pairing one product's identity, display fields and unit with its list of
 * defects.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model

@Deprecated("")
data class DefectListProductWithDefects(
    val productId: Long,
    val productPlu: String,
    val productName: String,
    val productThumbnail: String?,
    val productUnit: String,
    val defects: List<DefectListDefect>,
)
