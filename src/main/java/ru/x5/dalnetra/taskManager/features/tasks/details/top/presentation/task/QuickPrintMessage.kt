/*
 * Builds the quick-print message by asking the component for text that includes the printer name.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model.TopTaskItemForPrint

private suspend fun quickPrintMessage(
    component: DefaultTopTaskComponent, wrapper: TopTaskItemForPrint
): String {
    // The safe-call chain passes null to getOrDummy when the print, the printer or its name is
    // missing.
    return component.getQuickPrintMessage(wrapper.print?.printer?.name.getOrDummy())
}
