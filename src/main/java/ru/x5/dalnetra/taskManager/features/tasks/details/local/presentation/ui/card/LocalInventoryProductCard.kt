/*
 * Renders one product of a local inventory task as a rounded, clickable card. The card stacks a
 * header, a count info section and, only when the state carries a footer, a control footer with
 * quantity buttons, a text field and a history action. Clicking anywhere on the card reports the
 * product id and hides the software keyboard. Private helpers build test tags from the product id,
 * so each card and its count controls can be found separately in UI tests.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import evmebex.features.tasks.details.local.presentation.generated.resources.Res
import evmebex.features.tasks.details.local.presentation.generated.resources.local_inventory_calculated

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldTestTags
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.LocalInventoryCountInfoSection

@Composable
fun LocalInventoryProductCard(
    state: UiLocalInventoryProductCard,
    modifier: Modifier = Modifier,
    onImageClick: (String) -> Unit = {},
    onHistoryClick: (String) -> Unit = {},
    onQuantityIncrement: () -> Unit = {},
    onQuantityDecrement: () -> Unit = {},
    onQuantityValueChange: (String) -> Unit = {},
    onProductClick: (String) -> Unit = {},
    onSelectionToggle: () -> Unit = {},
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The lambda is remembered with the callback, the state and the keyboard controller as keys. A
    // new instance is made only when one of them changes, and it always reads the product id from
    // the current state.
    val onCardClick: () -> Unit = remember(onProductClick, state, keyboardController) {
        {
            onProductClick(state.headerState.productId)
            // The controller can be null when no software keyboard controller is available. In
            // that case the click is still reported and nothing is hidden.
            keyboardController?.hide()
        }
    }
    // Clip comes before background and clickable so the fill and the click area follow the card
    // shape. Padding comes last, so the padded inner area is also part of the touch target.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onCardClick)
            .testTag(productCardTestTag(state.headerState.productId))
            .padding(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        horizontalAlignment = Alignment.Start,
    ) {
        LocalInventoryProductCardHeaderSection(
            state = state.headerState,
            onImageClick = onImageClick,
            onSelectionToggle = onSelectionToggle,
        )
        LocalInventoryCountInfoSection(
            state = state.historySectionState,
            calculatedLabel = stringResource(Res.string.local_inventory_calculated),
            modifier = Modifier.fillMaxWidth(),
        )
        // The footer is optional. When it is null, the card shows no quantity controls and no
        // history action.
        state.footerState?.let { footerState ->
            val onCountHistoryClick = remember(onHistoryClick, state) {
                { onHistoryClick(state.headerState.plu) }
            }

            // The history callback receives the header's plu rather than the product id, while the
            // test tags for the count controls are built from the product id.
            LocalInventoryProductCardControlFooter(
                state = footerState,
                onHistoryClick = onCountHistoryClick,
                onQuantityIncrement = onQuantityIncrement,
                onQuantityDecrement = onQuantityDecrement,
                onQuantityValueChange = onQuantityValueChange,
                countTextFieldTestTags = productCountTextFieldTestTags(state.headerState.productId),
            )
        }
    }
}

/**
 * For a product id of 42 this yields "LocalInventoryTaskScreenContent_ProductCard_42", so every
 * card in a list gets its own tag.
 */
private fun productCardTestTag(productId: String): String {
    return "LocalInventoryTaskScreenContent_ProductCard_$productId"
}

private fun productCountInputTextFieldTestTag(productId: String): String {
    return "LocalInventoryTaskScreenContent_ProductCountInputTextField_$productId"
}

private fun productCountDecrementButtonTestTag(productId: String): String {
    return "LocalInventoryTaskScreenContent_ProductCountDecrementButton_$productId"
}

private fun productCountIncrementButtonTestTag(productId: String): String {
    return "LocalInventoryTaskScreenContent_ProductCountIncrementButton_$productId"
}

/**
 * Groups the three per-product tags so the input field, decrement button and increment button of
 * one card are distinct from those of every other card on the same screen.
 */
private fun productCountTextFieldTestTags(productId: String): CountTextFieldTestTags {
    return CountTextFieldTestTags(
        inputTextField = productCountInputTextFieldTestTag(productId),
        decrementButton = productCountDecrementButtonTestTag(productId),
        incrementButton = productCountIncrementButtonTestTag(productId),
    )
}
