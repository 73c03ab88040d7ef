/*
 * One selectable layout shown in the sheet, identified by its code.
 */
package ru.x5.dalnetra.taskManager.features.processes.priceTagsVerificationV2.presentation.scanner.layoutSelection

data class LayoutItem(
    val code: String,
    val name: String,
    val isDefault: Boolean,
)
