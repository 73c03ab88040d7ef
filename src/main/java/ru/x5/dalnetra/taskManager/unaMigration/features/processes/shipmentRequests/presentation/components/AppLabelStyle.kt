/*
 * Selects how a label colors its background and text.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

enum class AppLabelStyle {
    LIGHT,
    HEAVY,
    WHITE,
}
