/*
 * Scanner outcome tagged with its request key, which decides between filtering and binding.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

data class TaskCardScannerResult(
    val cardKey: String,
    val barcode: String,
) : DigitalCoreTaskCardAction
