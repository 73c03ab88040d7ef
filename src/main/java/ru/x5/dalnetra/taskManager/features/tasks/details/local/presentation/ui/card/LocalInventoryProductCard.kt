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
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldTestTags
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.LocalInventoryCountInfoSection

/**
 * Null footer: the card renders without any count controls, even though a seal and a history count
 * are present.
 */
@Preview
@Composable
private fun ProductInventoryCardNoFooterPreview() {
    HaloTheme {
        LocalInventoryProductCard(
            state = UiLocalInventoryProductCard(
                productId = "no-footer",
                headerState = ProductRowState(
                    categoryId = "cat-11",
                    productId = "no-footer",
                    seal = "111222333444",
                    name = "Yogurt – only history",
                    plu = "11111",
                    imageUrl = "",
                ),
                historySectionState = ProductCountBlockState(
                    historyCount = 120.0,
                    markingCount = null,
                    unit = "PC",
                ),
                footerState = null,
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * Count editing is off and the input is empty. The difference equals minus the full history count:
 * 120 on record, nothing entered, -120.0 shown as negative.
 */
@Preview
@Composable
private fun ProductInventoryCardHistoryOnlyPreview() {
    HaloTheme {
        LocalInventoryProductCard(
            state = UiLocalInventoryProductCard(
                productId = "history-only",
                headerState = ProductRowState(
                    categoryId = "cat-00",
                    productId = "history-only",
                    seal = null,
                    name = "Yogurt",
                    plu = "00000",
                    imageUrl = "",
                ),
                historySectionState = ProductCountBlockState(
                    historyCount = 120.0,
                    markingCount = null,
                    unit = "PC",
                ),
                footerState = ProductCountFooterState(
                    countValue = "",
                    countInputErrorText = null,
                    differenceCount = -120.0,
                    differenceUnit = "PC",
                    isDifferenceNegative = true,
                    isHistoryCountButtonVisible = true,
                    isCountEditEnabled = false,
                    isCountInputError = false,
                    isQuantityError = false,
                ),
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}

/**
 * Marking count is set alongside history count, and editing is enabled. The image URL is
 * non-empty, so the image branch of the header is exercised.
 */
@Preview
@Composable
private fun ProductInventoryCardFullControlsPreview() {
    HaloTheme {
        LocalInventoryProductCard(
            state = UiLocalInventoryProductCard(
                productId = "full-controls",
                headerState = ProductRowState(
                    categoryId = "cat-12",
                    productId = "full-controls",
                    seal = null,
                    name = "Сосиски Ачаповские",
                    plu = "00000",
                    imageUrl = "https://images.example/gallery/product/141/445000110.1.png",
                ),
                historySectionState = ProductCountBlockState(
                    historyCount = 12.0,
                    markingCount = 1.0,
                    unit = "PC",
                ),
                footerState = ProductCountFooterState(
                    countValue = "1231",
                    countInputErrorText = null,
                    differenceCount = -11.0,
                    differenceUnit = "PC",
                    isDifferenceNegative = true,
                    isHistoryCountButtonVisible = true,
                    isCountEditEnabled = true,
                ),
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            onSelectionToggle = {},
        )
    }
}

/**
 * Positive difference with isDifferenceNegative false, combined with a selectable card that is
 * already selected.
 */
@Preview
@Composable
private fun ProductInventoryCardFullControlsPositivePreview() {
    HaloTheme {
        LocalInventoryProductCard(
            state = UiLocalInventoryProductCard(
                productId = "full-controls-positive",
                headerState = ProductRowState(
                    categoryId = "cat-04",
                    productId = "full-controls-positive",
                    seal = null,
                    name = "Milk 2.5%",
                    plu = "00000",
                    imageUrl = "",
                ),
                historySectionState = ProductCountBlockState(
                    historyCount = 120.0,
                    markingCount = null,
                    unit = "PC",
                ),
                footerState = ProductCountFooterState(
                    countValue = "2",
                    countInputErrorText = null,
                    differenceCount = 3.0,
                    differenceUnit = "PC",
                    isDifferenceNegative = false,
                    isHistoryCountButtonVisible = true,
                    isCountEditEnabled = true,
                ),
                isSelected = true,
                isSelectable = true,
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            onSelectionToggle = {},
        )
    }
}

/**
 * Editing is allowed, but the difference control is switched off through
 * isDifferenceControlEnabled, with a zero difference.
 */
@Preview
@Composable
private fun ProductInventoryCardDisabledDifferencePreview() {
    HaloTheme {
        LocalInventoryProductCard(
            state = UiLocalInventoryProductCard(
                productId = "disabled-difference",
                headerState = ProductRowState(
                    categoryId = "cat-05",
                    productId = "disabled-difference",
                    seal = null,
                    name = "Bread",
                    plu = "00000",
                    imageUrl = "",
                ),
                historySectionState = ProductCountBlockState(
                    historyCount = 120.0,
                    markingCount = null,
                    unit = "PC",
                ),
                footerState = ProductCountFooterState(
                    countValue = "",
                    countInputErrorText = null,
                    differenceCount = 0.0,
                    differenceUnit = "PC",
                    isDifferenceNegative = false,
                    isHistoryCountButtonVisible = true,
                    isCountEditEnabled = true,
                    isDifferenceControlEnabled = false,
                ),
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            onSelectionToggle = {},
        )
    }
}

/**
 * Selectable but not selected, with marking count 0.0 rather than null, to show the zero case of
 * that block.
 */
@Preview
@Composable
private fun ProductInventoryCardWithSelectionUnselectedPreview() {
    HaloTheme {
        LocalInventoryProductCard(
            state = UiLocalInventoryProductCard(
                productId = "with-selection-unselected",
                headerState = ProductRowState(
                    categoryId = "cat-06",
                    productId = "with-selection-unselected",
                    seal = "098765432100",
                    name = "Juice",
                    plu = "00000",
                    imageUrl = "",
                ),
                historySectionState = ProductCountBlockState(
                    historyCount = 120.0,
                    markingCount = 0.0,
                    unit = "PC",
                ),
                footerState = ProductCountFooterState(
                    countValue = "",
                    countInputErrorText = null,
                    differenceCount = -120.0,
                    differenceUnit = "PC",
                    isDifferenceNegative = true,
                    isHistoryCountButtonVisible = true,
                    isCountEditEnabled = false,
                ),
                isSelectable = true,
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            onSelectionToggle = {},
        )
    }
}

/**
 * Same as the unselected preview except isSelected is true, so the two can be compared side by
 * side.
 */
@Preview
@Composable
private fun ProductInventoryCardWithSelectionSelectedPreview() {
    HaloTheme {
        LocalInventoryProductCard(
            state = UiLocalInventoryProductCard(
                productId = "with-selection-selected",
                headerState = ProductRowState(
                    categoryId = "cat-07",
                    productId = "with-selection-selected",
                    seal = "098765432111",
                    name = "Cola",
                    plu = "00000",
                    imageUrl = "",
                ),
                historySectionState = ProductCountBlockState(
                    historyCount = 120.0,
                    markingCount = 0.0,
                    unit = "PC",
                ),
                footerState = ProductCountFooterState(
                    countValue = "",
                    countInputErrorText = null,
                    differenceCount = -120.0,
                    differenceUnit = "PC",
                    isDifferenceNegative = true,
                    isHistoryCountButtonVisible = true,
                    isCountEditEnabled = false,
                ),
                isSelected = true,
                isSelectable = true,
            ),
            modifier = Modifier.padding(horizontal = 16.dp),
            onSelectionToggle = {},
        )
    }
}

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
    // Rebuilt whenever the whole state changes, not just the product id, so the captured id always
    // matches the card drawn. The product id is reported before the keyboard is hidden; the
    // controller may be null, and then only the callback runs.
    val onCardClick: () -> Unit = remember(onProductClick, state, keyboardController) {
        {
            onProductClick(state.headerState.productId)
            keyboardController?.hide()
        }
    }
    // Modifier order matters here. The caller's modifier is applied outermost. Clip comes before
    // background and clickable so that both the fill and the click ripple follow the rounded
    // shape. Padding comes last, so the spacing sits inside the clickable, coloured area.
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
            headerState = state.headerState,
            onImageClick = onImageClick,
            onSelectionToggle = onSelectionToggle,
        )
        // The block title always comes from the calculated-quantity resource, whatever the history
        // state contains.
        LocalInventoryCountInfoSection(
            state = state.historySectionState,
            title = stringResource(Res.string.local_inventory_calculated),
            modifier = Modifier.fillMaxWidth(),
        )
        // With a null footer the card shows only the header and the calculated block. There are no
        // count controls and no history button, as the no-footer preview shows.
        state.footerState?.let { footerState ->
            val onCountHistoryClick = remember(onHistoryClick, state) {
                { onHistoryClick(state.headerState.plu) }
            }

            // Increment, decrement and value-change callbacks carry no product id. The caller must
            // bind them to this card's product before passing them in.
            LocalInventoryProductCardControlFooter(
                state = footerState,
                onCountHistoryClick = onCountHistoryClick,
                onIncrement = onQuantityIncrement,
                onDecrement = onQuantityDecrement,
                onValueChange = onQuantityValueChange,
                testTags = productCountTextFieldTestTags(state.headerState.productId),
            )
        }
    }
}

/**
 * UI tests locate cards by this exact string, so renaming the prefix breaks them. Product ids must
 * be unique among visible cards, or two cards share a tag.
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
 * Groups the three per-product tags for the count field and its buttons, all keyed by the same
 * product id as the card tag.
 */
private fun productCountTextFieldTestTags(productId: String): CountTextFieldTestTags {
    return CountTextFieldTestTags(
        inputTestTag = productCountInputTextFieldTestTag(productId),
        decrementButtonTestTag = productCountDecrementButtonTestTag(productId),
        incrementButtonTestTag = productCountIncrementButtonTestTag(productId),
    )
}
