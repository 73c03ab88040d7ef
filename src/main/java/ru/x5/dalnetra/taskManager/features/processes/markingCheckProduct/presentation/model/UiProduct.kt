/*
 * Product summary with flags for whether it has an alcohol stamp and a CIS.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
data class UiProduct(
    val plu: String,
    val name: String?,
    val hasAlcoholStamp: Boolean,
    val hasCis: Boolean
)
