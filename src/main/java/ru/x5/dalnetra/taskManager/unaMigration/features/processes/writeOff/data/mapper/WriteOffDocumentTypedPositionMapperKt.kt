/*
 * Lowercase marking-type values that the lowercased response field is compared against.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.data.mapper

internal const val MARKING_TYPE_EXTERNAL = "external"
internal const val MARKING_TYPE_INTERNAL = "internal"
