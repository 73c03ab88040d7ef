/*
 * Renders LocalInventoryProductCard in seven previews, each with a hand-built
 * UiLocalInventoryProductCard that sets up one case: no footer, a footer with editing off, full
 * controls with a negative and a positive difference, a disabled difference control, and a
 * selectable card unselected and selected. Each preview wraps the card in HaloTheme and pads it 16
 * dp horizontally. The same productId is given to the card state and to its header state.
 * Difference, unit and sign flag are passed as separate literal fields; nothing here computes them
 * from the counts.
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
import org.jetbrains.compose.ui.tooling.preview.Preview

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.components.common.countTextField.CountTextFieldTestTags
import ru.x5.dalnetra.taskManager.features.tasks.details.local.presentation.ui.common.LocalInventoryCountInfoSection

/**
 * footerState = null leaves the card with its header and history block only; the seal is set here,
 * so a non-null seal is shown without a footer.
 */
@Preview
@Composable
private fun ProductInventoryCardNoFooterPreview() {
    HaloTheme {
        // imageUrl is an empty string here, as in most previews, so the header gets no image
        // source.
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
 * Footer present but editing off: empty countValue, difference -120.0 with isDifferenceNegative
 * true, history button visible, and both error flags set to false explicitly rather than left at
 * their defaults.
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
 * Full controls: editing on, a typed count "1231", both history 12.0 and marking count 1.0
 * present, a non-empty image URL and a non-Latin name; the error flags and isSelectable are left
 * at their defaults while onSelectionToggle is passed.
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
 * Positive difference: 3.0 with isDifferenceNegative false, and a card that is both selectable and
 * selected.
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
 * isDifferenceControlEnabled = false is set only in this preview, with a 0.0 difference and
 * editing still on, so the disabled difference control can be seen alone.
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
 * Selectable but not selected: isSelected is left at its default; markingCount is 0.0 instead of
 * null, so a zero marking count is shown, and editing is off.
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
 * Same setup as the unselected case with isSelected = true; apart from that, the two differ only
 * in ids, seal and name.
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
