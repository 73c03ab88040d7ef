/*
 * Shows a full-size error page: the given text and a cross icon, both in the theme's negative
 * colour, sit at the top centre above a retry button. The button is labelled with the shared
 * try-again string and calls onRetryClick.
 */
package ru.x5.mrm.commonScanner.single.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.emptyState.ListEmptyState
import ru.x5.mrm.resources.R

@Composable
internal fun ErrorPage(
    errorText: String,
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit
) {
    // TopCenter alignment places the empty state at the top of the page rather than vertically
    // centred.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        ListEmptyState(
            text = errorText,
            textColor = AppTheme.colors.negative,
            icon = AppTheme.icons.x24.crossOutlined,
            iconColor = AppTheme.colors.negative,
            buttonText = stringResource(R.string.try_again),
            onButtonClick = onRetryClick
        )
    }
}
