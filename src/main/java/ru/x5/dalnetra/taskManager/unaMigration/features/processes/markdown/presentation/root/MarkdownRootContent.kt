/*
 * Draws the markdown flow by mapping each child of MarkdownRootComponent's navigation stack to its
 * screen. Every child type except Scanner draws itself through a Content() extension imported from
 * its own package. Scanner is passed to the shared ScannerContent composable instead. A new Child
 * type needs its own branch here, or nothing is drawn for it.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.Content

/**
 * The empty-message deprecation only makes callers get a compiler warning with no hint of a
 * replacement. It does not change what is rendered.
 */
@Deprecated("")
@Composable
fun MarkdownRootContent(component: MarkdownRootComponent) {
    // Children renders only the active child of childStack.
    Children(component.childStack, content = {
        when (val child = it.instance) {
            is MarkdownRootComponent.Child.MarkdownMain -> child.component.Content()
            is MarkdownRootComponent.Child.MarkdownFilter -> child.component.Content()
            is MarkdownRootComponent.Child.MarkdownDetail -> child.component.Content()
            is MarkdownRootComponent.Child.Scanner -> ScannerContent(child.component)
            is MarkdownRootComponent.Child.MarkdownDetailScan -> child.component.Content()
            is MarkdownRootComponent.Child.MarkdownDeleteScan -> child.component.Content()
            is MarkdownRootComponent.Child.MarkdownDetailScanDelete -> child.component.Content()
            is MarkdownRootComponent.Child.RestoreAlcoholStamp -> child.component.Content()
        }
    })
}
