package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children

@Deprecated("")
@Composable
fun MarkdownRootContent(component: MarkdownRootComponent) {
    // Children renders only the active child of childStack. The branches cast explicitly because
    // the when check alone does not smart-cast it.instance.
    Children(component.childStack, content = {
        when(it.instance) {
            is MarkdownRootComponent.Child.ListChild -> {
                MarkdownContent((it.instance as MarkdownRootComponent.Child.ListChild).component)
            }
            is MarkdownRootComponent.Child.DeleteChild -> {
                QualityDeleteContent((it.instance as MarkdownRootComponent.Child.DeleteChild).component)
            }
        }
    })
}
