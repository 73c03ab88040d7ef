/*
 * Like UiAlcoholProduct but with a nullable plu, a required message and no marks.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
data class UiMarkingProduct(
    val plu: String?,
    val name: String?,
    val message: String,
    val status: String,
    val infoList: List<UiInfo>,
    val uiPropertyList: List<UiProperty>,
)
