/*
 * Holds one composable lambda that takes a created child of the markdown list root stack and draws
 * the screen for that child's type. The when over child.instance sends each
 * MarkdownListRootComponent.Child subtype to a content function, passing along that child's
 * component.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.Content
import ru.x5.aura.mgk.features.markdown.presentation.components.creation.Content
import ru.x5.aura.mgk.features.markdown.presentation.components.filter.Content
import ru.x5.aura.mgk.features.markdown.presentation.components.list.Content
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent

internal object ComposableSingletonsMarkdownListRootComponentContentKt {
    // Renders the screen of the currently active child of the markdown list root stack
    val `lambda-1496101750`: @Composable (Child.Created<*, MarkdownListRootComponent.Child>) -> Unit =
        { child ->
            when (val markdownListRootChild = child.instance) {
                is MarkdownListRootComponent.Child.List -> {
                    // Four Content functions are imported from different packages; Kotlin chooses
                    // the overload by the static type of the component argument, so each branch
                    // reaches a different screen despite the identical call.
                    Content(markdownListRootChild.component)
                }
                is MarkdownListRootComponent.Child.Filter -> {
                    Content(markdownListRootChild.component)
                }
                is MarkdownListRootComponent.Child.GroupSelector -> {
                    Content(markdownListRootChild.component)
                }
                is MarkdownListRootComponent.Child.Creation -> {
                    Content(markdownListRootChild.component)
                }
                is MarkdownListRootComponent.Child.Scanner -> {
                    // The scanner and print-settings children are drawn by named functions from
                    // common feature modules rather than by a Content overload.
                    ScannerContent(markdownListRootChild.component)
                }
                is MarkdownListRootComponent.Child.PrintSettings -> {
                    PrintSettingsRootContent(markdownListRootChild.component)
                }
            }
        }
}
