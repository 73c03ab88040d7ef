/*
 * Holds one composable lambda that receives a created child from a Decompose stack and picks its
 * screen from the type of `stack.instance`. Each of the seven child kinds is matched to one
 * content function, which gets that child's component.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.dalnetra.aura.common.features.categories.selector.presentation.component.Content as CategoriesSelectorContent
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.UnaMigrationLayoutFilterContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.layout.Content as UnaMigrationLayoutContent

@Suppress("ktlint:standard:class-naming")
object `ComposableSingletons$UnaMigrationLayoutRootComponentContentKt` {
    // Renders the content of the active child in the root stack.
    internal var `lambda$2035979025`: @Composable (Child.Created<Any, UnaMigrationLayoutRootComponent.Child>) -> Unit = { stack ->
        when (val child = stack.instance) {
            is UnaMigrationLayoutRootComponent.Child.Filter -> {
                // Binding the instance to `child` in the `when` lets each branch smart-cast it, so
                // `child.component` has the type that branch's content function expects.
                UnaMigrationLayoutFilterContent(child.component)
            }

            is UnaMigrationLayoutRootComponent.Child.Layout -> {
                // Imported under an alias because the layout, photo viewer and categories selector
                // features each export a function named `Content`.
                UnaMigrationLayoutContent(child.component)
            }

            is UnaMigrationLayoutRootComponent.Child.Scanner -> {
                ScannerContent(child.component)
            }

            is UnaMigrationLayoutRootComponent.Child.LayoutSelection -> {
                LayoutSelectionContent(child.component)
            }

            is UnaMigrationLayoutRootComponent.Child.PrintPriceTag -> {
                // The price tag branch uses its root content function rather than a per-screen
                // one.
                PrintPriceTagRootContent(child.component)
            }

            is UnaMigrationLayoutRootComponent.Child.PhotoViewer -> {
                PhotoViewerContent(child.component)
            }

            is UnaMigrationLayoutRootComponent.Child.CategoriesSelector -> {
                // If the instance matches none of these types, the `when` runs no branch and
                // nothing is drawn for that child.
                CategoriesSelectorContent(child.component)
            }
        }
    }
}
