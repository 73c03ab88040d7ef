/*
 * Maps each active child of the markdown navigation to the composable screen that draws it. The
 * instance inside a Decompose Child.Created is matched by its type, and its component is handed to
 * the matching Content function. Scanner and ExpirationCalculator reuse screens from other
 * features, while the rest come from the markdown feature's own presentation packages.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.Content as MarkdownIndigoEditApplicationContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.Content as MarkdownIndigoFilterContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history.Content as MarkdownIndigoStateHistoryContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.Content as MarkdownIndigoScheduleContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.Content as MarkdownIndigoViewApplicationContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.ExpirationCalculatorRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.Content as MarkdownIndigoApplicationListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.Content as MarkdownIndigoCreateApplicationContent

/**
 * Keeping the lambda in an object field means every caller gets one shared instance, so the host
 * that renders the children receives the same content lambda on each recomposition. Each Child
 * variant maps to exactly one screen here, and a new variant needs its own branch in this when to
 * be shown.
 */
internal object ComposableSingletons {
    /**
     * Представление UI на экране Переучета.
     */
    val childContent: @Composable (Child.Created<*, MarkdownIndigoComponent.Child>) -> Unit =
        { createdChild ->
            when (val child = createdChild.instance) {
                is MarkdownIndigoComponent.Child.MarkdownIndigoCreateApplication -> MarkdownIndigoCreateApplicationContent(child.component)
                is MarkdownIndigoComponent.Child.MarkdownIndigoList -> MarkdownIndigoApplicationListContent(child.component)
                is MarkdownIndigoComponent.Child.Scanner -> ScannerContent(child.component)
                is MarkdownIndigoComponent.Child.ExpirationCalculator -> ExpirationCalculatorRootContent(child.component)
                is MarkdownIndigoComponent.Child.MarkdownIndigoEditApplication -> MarkdownIndigoEditApplicationContent(child.component)
                is MarkdownIndigoComponent.Child.MarkdownIndigoFilters -> MarkdownIndigoFilterContent(child.component)
                is MarkdownIndigoComponent.Child.MarkdownIndigoStateHistory -> MarkdownIndigoStateHistoryContent(child.component)
                is MarkdownIndigoComponent.Child.MarkdownIndigoViewApplication -> MarkdownIndigoViewApplicationContent(child.component)
                is MarkdownIndigoComponent.Child.MarkdownIndigoSchedule -> MarkdownIndigoScheduleContent(child.component)
            }
        }
}
