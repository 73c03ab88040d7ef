/*
 * Action with a scanned barcode; item-storages cards use it to start binding.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

data class TaskCardBarcodeScanned(
    val barcode: String,
) : DigitalCoreTaskCardAction
