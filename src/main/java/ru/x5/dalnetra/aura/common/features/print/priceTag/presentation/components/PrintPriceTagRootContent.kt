package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent

/**
 * Root of the print flow. Each child on the component's stack is drawn with its own screen: price
 * tags, layout selection or print settings.
 */
@Composable
internal fun PrintPriceTagRootContent(
    component: PrintPriceTagRootComponent,
    modifier: Modifier = Modifier
) {
    // Children renders the active child of the stack and switches screens when the stack changes.
    Children(
        stack = component.stack,
        modifier = modifier
    ) { child ->
        when (val instance = child.instance) {
            is PrintPriceTagRootComponent.Child.PrintPriceTag ->
                PrintPriceTagContent(instance.component)

            is PrintPriceTagRootComponent.Child.PriceTagLayouts ->
                LayoutSelectionContent(instance.component)

            is PrintPriceTagRootComponent.Child.PrintSettings ->
                PrintSettingsRootContent(instance.component)
        }
    }
}
