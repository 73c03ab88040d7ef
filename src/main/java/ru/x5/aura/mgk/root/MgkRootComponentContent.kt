/*
 * Draws the root component's navigation stack by rendering the screen of whichever child is
 * active. Children reads the stack, and a type check on each child instance picks that feature's
 * Content extension. The imports are aliased because each feature names its entry point Content.
 */
package ru.x5.aura.mgk.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.aura.mgk.features.goodsreturn.presentation.components.root.Content as GoodsReturnContent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root.Content as IncomingsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root.Content as ReclamationsContent
import ru.x5.aura.mgk.features.maincash.presentation.components.root.Content as MainCashContent
import ru.x5.aura.mgk.features.markdown.presentation.root.Content as MarkdownListContent
import ru.x5.aura.mgk.features.printdiscountauto.presentation.root.Content as PrintLabelAutoDiscountContent
import ru.x5.aura.mgk.features.processes.requestmark.presentation.root.Content as RequestMarkContent
import ru.x5.aura.mgk.features.shelfstocking.presentation.root.Content as ShelfStockingContent

@Composable
fun MgkRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is extended with fillMaxSize, so the active child screen takes all the
    // space the parent gives it.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
    ) {
        // Each Child variant maps to exactly one feature screen. ItemStorages is drawn by the
        // shelf stocking screen, and Reclamations by a screen from the incomings feature. A new
        // Child variant needs its own branch here.
        when (val child = it.instance) {
            is MgkRootComponent.Child.MainCash -> child.component.MainCashContent()
            is MgkRootComponent.Child.Incomings -> child.component.IncomingsContent()
            is MgkRootComponent.Child.ItemStorages -> child.component.ShelfStockingContent()
            is MgkRootComponent.Child.MarkdownList -> child.component.MarkdownListContent()
            is MgkRootComponent.Child.Reclamations -> child.component.ReclamationsContent()
            is MgkRootComponent.Child.GoodsReturn -> child.component.GoodsReturnContent()
            is MgkRootComponent.Child.PrintLabelAutoDiscount -> child.component.PrintLabelAutoDiscountContent()
            is MgkRootComponent.Child.RequestMark -> child.component.RequestMarkContent()
        }
    }
}
