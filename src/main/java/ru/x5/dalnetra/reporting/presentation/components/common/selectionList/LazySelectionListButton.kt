/*
 * Adds one lazy-list item that shows a SelectionListButton inside a padded Box, passing the click
 * callback and text straight through. A preview renders the button alone inside HaloTheme, without
 * the lazy list or the Box.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.selectionList

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * The caller's modifier goes on the outer Box, not on the button. The button's own modifier is
 * fixed at 44dp height, so callers cannot resize it.
 */
fun LazyListScope.lazySelectionListButton(
    periodText: String,
    onFilterClick: () -> Unit,
    modifier: Modifier = Modifier,
) = item {
    Box(
        modifier =
            modifier
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m2, bottom = HaloTheme.spacings.m10),
        contentAlignment = Alignment.TopStart,
    ) {
        SelectionListButton(
            onClick = onFilterClick,
            text = periodText,
            modifier = Modifier.height(44.dp),
        )
    }
}

@Preview
@Composable
private fun SelectionListButtonPreview() {
    HaloTheme {
        // A fixed 98×44dp size stands in for the list context.
        SelectionListButton(
            onClick = {},
            text = "Button",
            modifier =
                Modifier
                    .size(
                        width = 98.dp,
                        height = 44.dp,
                    ),
        )
    }
}
