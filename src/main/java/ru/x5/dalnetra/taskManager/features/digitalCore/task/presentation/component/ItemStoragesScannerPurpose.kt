/*
 * Names the two scanner uses; each key keeps their scanner card keys distinct.
 */
package ru.x5.dalnetra.taskManager.features.digitalCore.task.presentation.component

internal enum class ItemStoragesScannerPurpose(val key: String) {
    FILTER("filter"),
    BINDING("binding"),
}
