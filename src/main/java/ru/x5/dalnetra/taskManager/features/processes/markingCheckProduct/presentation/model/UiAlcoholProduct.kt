/*
 * Immutable record of one alcohol product: its plu, name and status, supplier, order and ttn
 * fields, accounting type, check state, marks, info entries and properties.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
data class UiAlcoholProduct(
    val plu: String,
    val name: String?,
    val status: String,
    val supplier: String?,
    val supplierNumber: String?,
    val orderNumber: String?,
    val ttnNumber: String?,
    val ttnDate: String?,
    val accountingType: String?,
    val checkingState: String,
    val marks: List<UiMark>,
    val infoList: List<UiInfo>,
    val uiPropertyList: List<UiProperty>,
)
