/*
 * Two independent barcode flags; as a non-data class, its equality is by reference.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.topV2.domain.model.barcode

class BarcodeTypeMarkdown(
    val isMarkdown: Boolean,
    val isPriceTag: Boolean
)
