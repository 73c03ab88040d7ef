/*
 * Shows the load-error and no-data states as HaloErrorState cards, and adds LazyListScope helpers
 * that put each state into a list as a single item. Every variant styles the card with the same
 * clip, padding and background chain, and differs only in the string resource. The retry callback
 * goes straight to the state's button.
 */
package ru.x5.dalnetra.reporting.presentation.components.common.detailStates

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.Res
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.load_error_description
import ru.x5.dalnetra.aura.analytics.reporting.presentation.generated.resources.no_data_description
import ru.x5.dalnetra.aura.common.ui.ds.components.state.HaloErrorState
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ErrorStub(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onRetryButtonClick: () -> Unit,
) {
    // Modifiers apply outer to inner, so the clip shapes the full bounds and the surface color,
    // added after the padding, fills only the area inside the m12 inset.
    HaloErrorState(
        modifier = modifier
            .clip(HaloTheme.shapes.xxLarge)
            .padding(HaloTheme.spacings.m12)
            .background(HaloTheme.colors.surface),
        text = stringResource(Res.string.load_error_description),
        onButtonClick = onRetryButtonClick
    )
}

@Composable
fun EmptyDataStub(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onRetryButtonClick: () -> Unit,
) {
    // Same card as ErrorStub with the no-data text; the button still calls onRetryButtonClick.
    HaloErrorState(
        modifier = modifier
            .clip(HaloTheme.shapes.xxLarge)
            .padding(HaloTheme.spacings.m12)
            .background(HaloTheme.colors.surface),
        text = stringResource(Res.string.no_data_description),
        onButtonClick = onRetryButtonClick
    )
}

/**
 * Adds one unkeyed item to the lazy list.
 */
fun LazyListScope.lazyErrorStub(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onRetryButtonClick: () -> Unit,
) {
    item {
        // The styling is written out again here rather than calling ErrorStub, so a change to
        // ErrorStub's look does not reach this item.
        HaloErrorState(
            modifier = modifier
                .clip(HaloTheme.shapes.xxLarge)
                .padding(HaloTheme.spacings.m12)
                .background(HaloTheme.colors.surface),
            text = stringResource(Res.string.load_error_description),
            onButtonClick = onRetryButtonClick
        )
    }
}

fun LazyListScope.lazyEmptyDataStub(
    modifier: Modifier = Modifier.fillMaxWidth(),
    onRetryButtonClick: () -> Unit,
) {
    item {
        // This calls EmptyDataStub, so it always matches the standalone empty state.
        EmptyDataStub(
            modifier = modifier,
            onRetryButtonClick = onRetryButtonClick
        )
    }
}
