/*
 * Renders MarkdownIndigoComponent by observing its stack through Decompose's Children and drawing
 * the screen for the active child. Each branch unwraps the wrapped component and calls that
 * screen's own Content. Several of those are same-named functions imported from different
 * packages, and Kotlin picks the right one by the receiver or argument type.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.edit.components.Content
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.filter.components.Content
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.history.Content
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.schedule.Content
import ru.x5.dalnetra.taskManager.features.markdownIndigo.presentation.viewing.components.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationCalculator.presentation.root.ExpirationCalculatorRootContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.create.Content

@Composable
fun MarkdownIndigoComponent.Content() {
    // The when is checked for exhaustiveness over the sealed Child. The edit and scanner branches
    // pass the component as an argument, and the expiration calculator and scanner use differently
    // named functions. The other branches call Content as an extension on the component.
    Children(stack) { child ->
        when (val instance = child.instance) {
            is MarkdownIndigoComponent.Child.MarkdownIndigoList -> instance.component.Content()
            is MarkdownIndigoComponent.Child.ExpirationCalculator -> ExpirationCalculatorRootContent(instance.component)
            is MarkdownIndigoComponent.Child.MarkdownIndigoCreateApplication -> instance.component.Content()
            is MarkdownIndigoComponent.Child.MarkdownIndigoEditApplication -> Content(instance.component)
            is MarkdownIndigoComponent.Child.MarkdownIndigoStateHistory -> instance.component.Content()
            is MarkdownIndigoComponent.Child.MarkdownIndigoSchedule -> instance.component.Content()
            is MarkdownIndigoComponent.Child.MarkdownIndigoViewApplication -> instance.component.Content()
            is MarkdownIndigoComponent.Child.MarkdownIndigoFilters -> instance.component.Content()
            is MarkdownIndigoComponent.Child.Scanner -> ScannerContent(instance.component)
        }
    }
}
