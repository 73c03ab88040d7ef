package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.model

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Printer

/**
 * @property task модель задания
 * @property printItems модели ТР для печати
 * @property selectedPrinter выбранный принтер (или null)
 * @property selectedLayout выбранный макет (или null)
 */
@Deprecated("")
data class TopTaskWithItemsPrinter(
    val task: TopTask,
    val printItems: List<TopTaskItemForPrint>,
    val selectedPrinter: Printer?,
    val selectedLayout: Layout?,
)
