/*
 * Shows the screen stack of UnaMigrationLayoutRootComponent by turning each Child variant in its
 * Decompose child stack into the matching Compose content call. Three branches call a Content()
 * extension imported from a different package, and Kotlin picks each one by the type of
 * child.component. The other branches pass the component to a named content function.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.Content
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.UnaMigrationLayoutFilterContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.Content

/**
 * Extension on the root component, so it reads childStack directly. The inner val child shadows
 * the lambda parameter, and each is-branch smart-casts it to reach a typed component.
 */
@Deprecated("")
@Composable
fun UnaMigrationLayoutRootComponent.Content() {
    // Children renders only the active child of childStack, each with its own screen.
    Children(stack = childStack) { child ->
        when (val child = child.instance) {
            is UnaMigrationLayoutRootComponent.Child.Layout -> child.component.Content()
            is UnaMigrationLayoutRootComponent.Child.LayoutSelection -> LayoutSelectionContent(child.component)
            is UnaMigrationLayoutRootComponent.Child.Filter -> UnaMigrationLayoutFilterContent(child.component)
            is UnaMigrationLayoutRootComponent.Child.Scanner -> ScannerContent(child.component)
            is UnaMigrationLayoutRootComponent.Child.CategoriesSelector -> child.component.Content()
            is UnaMigrationLayoutRootComponent.Child.PrintPriceTag -> PrintPriceTagRootContent(child.component)
            is UnaMigrationLayoutRootComponent.Child.PhotoViewer -> child.component.Content()
        }
    }
}
