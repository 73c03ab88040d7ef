/*
 * Picks the screen for each child of the markdown root navigation stack. A single stored
 * composable lambda takes a created child, matches its instance against eight
 * MarkdownRootComponent.Child cases, and calls the matching Content function with that child's
 * component. Most of these screens come from the markdown presentation packages; the Scanner case
 * uses the shared scanner screen from the common features.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail.Content as MarkdownDetailContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.filter.Content as MarkdownFilterContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.main.Content as MarkdownMainContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.restore.Content as RestoreAlcoholStampContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.add.Content as MarkdownDetailScanContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.delete.Content as MarkdownDetailScanDeleteContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.scan.deleteMarkdown.Content as MarkdownDeleteScanContent

/**
 * Holds the lambda as one object-level value, so every caller gets the same instance. It is
 * internal, so only this module can use it. The configuration type of Child.Created is
 * star-projected, so the lambda accepts any configuration and looks only at the instance. A new
 * MarkdownRootComponent.Child subtype needs its own branch here.
 */
object `ComposableSingletons$MarkdownRootContentKt` {

    // Renders the content of the active child of the markdown root stack
    internal val `lambda$-908163708`: @Composable (Child.Created<*, MarkdownRootComponent.Child>) -> Unit = {
        when (val child = it.instance) {
            is MarkdownRootComponent.Child.MarkdownMain -> MarkdownMainContent(child.component)
            is MarkdownRootComponent.Child.MarkdownDetail -> MarkdownDetailContent(child.component)
            is MarkdownRootComponent.Child.MarkdownFilter -> MarkdownFilterContent(child.component)
            is MarkdownRootComponent.Child.Scanner -> ScannerContent(child.component)
            is MarkdownRootComponent.Child.MarkdownDetailScan -> MarkdownDetailScanContent(child.component)
            is MarkdownRootComponent.Child.RestoreAlcoholStamp -> RestoreAlcoholStampContent(child.component)
            is MarkdownRootComponent.Child.MarkdownDetailScanDelete -> MarkdownDetailScanDeleteContent(
                component = child.component
            )

            is MarkdownRootComponent.Child.MarkdownDeleteScan -> MarkdownDeleteScanContent(
                component = child.component
            )
        }
    }

}
