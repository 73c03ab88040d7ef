/*
 * Pairs an optional printer with an optional layout; either may be null independently.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.manualTask.domain.model

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

data class PrintSettings(
    val printer: Printer?,
    val layout: Layout?,
)
