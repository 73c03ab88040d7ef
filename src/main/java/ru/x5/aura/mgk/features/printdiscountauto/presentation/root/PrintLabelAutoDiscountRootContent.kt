/*
 * Renders the root component by drawing whichever child screen is active in its stack.
 */
package ru.x5.aura.mgk.features.printdiscountauto.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.aura.mgk.features.printdiscountauto.presentation.components.Content
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent

@Composable
fun PrintLabelAutoDiscountRootComponent.Content() {
    // Children redraws when childStack changes and passes the active entry. The when covers both
    // sealed Child variants and needs no else branch.
    Children(childStack) { stack ->
        when (val child = stack.instance) {
            is PrintLabelAutoDiscountRootComponent.Child.PrintLabelAutoDiscountChild  -> {
                child.component.Content()
            }
            is PrintLabelAutoDiscountRootComponent.Child.ScannerChild -> {
                // The scanner screen is drawn through a function that takes its component as an
                // argument.
                ScannerContent(child.component)
            }
        }
    }
}
