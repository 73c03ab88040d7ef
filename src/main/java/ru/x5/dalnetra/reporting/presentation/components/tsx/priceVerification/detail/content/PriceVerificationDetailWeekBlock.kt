/*
 * Adds the weeks block's rows to a lazy list according to a PriceVerificationWeeksState. Loading
 * adds a shimmer placeholder, Error adds a retry stub wired to onRetryButtonClick, and Content
 * adds a button that shows selectedText and passes it to onSelectionButton on click. Content holds
 * no data, so the caller supplies the text.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.HaloAnimatedShimmerBox
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.reporting.presentation.components.common.detailStates.ErrorStub
import ru.x5.dalnetra.reporting.presentation.components.common.selectionList.SelectionListButton
import ru.x5.dalnetra.reporting.presentation.components.tsx.priceVerification.detail.component.PriceVerificationWeeksState

/**
 * An extension on LazyListScope, not a composable, so it must be called inside the caller's lazy
 * list content lambda, where it emits items.
 */
internal fun LazyListScope.priceVerificationDetailWeekBlock(
    state: PriceVerificationWeeksState,
    selectedText: String,
    onSelectionButton: (String) -> Unit,
    onRetryButtonClick: () -> Unit,
) {
    when (state) {
        PriceVerificationWeeksState.Loading -> item { WeekLoading() }

        PriceVerificationWeeksState.Error -> item {
            ErrorStub(onRetryButtonClick = onRetryButtonClick)
        }

        PriceVerificationWeeksState.Content -> {
            // A blank text, e.g. "  ", adds no item, so the block disappears instead of showing an
            // empty button.
            if (selectedText.isNotBlank()) {
                item {
                    // Keyed on both the callback and the text, remember keeps the same click
                    // lambda across recompositions until either key changes.
                    SelectionListButton(
                        onClick = remember(onSelectionButton, selectedText) {
                            { onSelectionButton(selectedText) }
                        },
                        text = selectedText,
                        modifier = Modifier
                            .padding(
                                top = HaloTheme.spacings.m2,
                                start = HaloTheme.spacings.m8,
                                bottom = HaloTheme.spacings.m10,
                            )
                            .height(44.dp),
                    )
                }
            }
        }
    }
}

@Composable
private fun WeekLoading() {
    Column {
        // Uses the same paddings and 44.dp height as the Content button, so the row keeps its
        // vertical size when loading turns into content.
        HaloAnimatedShimmerBox(
            modifier = Modifier
                .padding(
                    top = HaloTheme.spacings.m2,
                    start = HaloTheme.spacings.m8,
                    bottom = HaloTheme.spacings.m10,
                )
                .width(195.dp)
                .height(44.dp)
        )
    }
}

@Preview
@Composable
private fun WeekLoadingPreview() {
    HaloTheme {
        WeekLoading()
    }
}
