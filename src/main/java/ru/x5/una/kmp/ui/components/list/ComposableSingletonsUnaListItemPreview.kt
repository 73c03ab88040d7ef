/*
 * Renders a vertically scrollable, full-width column of UnaListItem rows on the theme's level-0
 * background, each row filling a different mix of the optional subtitle, leading icon and trailing
 * icon around the same "Title" text. The rows are spaced 8 theme dp apart and keep their declared
 * order from top to bottom.
 */
package ru.x5.una.kmp.ui.components.list

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.icons.x24.Refresh
import ru.x5.una.kmp.ui.theme.UnaTheme

/**
 * The lambda is held as a val on an object, so every caller gets the same instance.
 */
internal object ComposableSingletonsUnaListItemPreview {
    /**
     * verticalScroll comes first in the chain, so the background and padding scroll with the rows;
     * rememberScrollState keeps the scroll offset across recompositions. The padding takes the
     * theme's side value horizontally and dp16 vertically.
     */
    internal val unaListItemPreview: @Composable () -> Unit =
        {

            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier
                    .verticalScroll(scrollState)
                    .fillMaxWidth()
                    .background(UnaTheme.colors.backgroundLevel0)
                    .padding(UnaTheme.dimens.side, UnaTheme.dimens.dp16),
                verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
                horizontalAlignment = Alignment.Start
            ) {

                // A row with only a title and no optional parts.
                UnaListItem(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth()
                )

                // A row with only a trailing icon, to show it on its own.
                UnaListItem(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    trailingIcon = { UnaIcons.x24.Plus.Icon() },
                )

                // A row with a subtitle and a leading icon but no trailing icon.
                UnaListItem(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle"),
                    leadingIcon = { UnaIcons.x24.Refresh.Icon() },
                )

                // A row with both icons and no subtitle, so the title sits alone between them.
                UnaListItem(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = { UnaIcons.x24.Refresh.Icon() },
                    trailingIcon = { UnaIcons.x24.Plus.Icon() },
                )

                // A row with every optional part set at once.
                UnaListItem(
                    title = AnnotatedString("Title"),
                    subtitle = AnnotatedString("Subtitle"),
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = { UnaIcons.x24.Refresh.Icon() },
                    trailingIcon = { UnaIcons.x24.Plus.Icon() },
                )

                // The icons are swapped from the rows above.
                UnaListItem(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    leadingIcon = { UnaIcons.x24.Plus.Icon() },
                    trailingIcon = { UnaIcons.x24.Refresh.Icon() },
                )
            }
        }
}
