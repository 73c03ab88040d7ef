/*
 * Draws the home screen's top bar: a shared AppTopBar with an optional one-line title and
 * subtitle, and below it an optional store row chosen by storeVisibleState. Every bar-related
 * parameter is handed straight to AppTopBar. The store row paints itself with the same
 * backgroundColor and contentColor, so bar and row read as one surface. The default search back
 * icon resets the search state of the appTopBarState passed here, so the bar and that icon share
 * one state object.
 */
package ru.x5.mrm.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBarState
import ru.x5.mrm.composeUiComponents.appBar.rememberAppTopBarState
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.home.ui.components.model.StoreVisibleState

/**
 * Stacks the bar and the store row, sharing colors, so callers configure one component instead of
 * two.
 */
@Composable
fun HomeAppTopBar(
    modifier: Modifier = Modifier,
    appTopBarState: AppTopBarState = rememberAppTopBarState(),
    navigationIcon: (@Composable () -> Unit)? = null,
    title: String? = null,
    subtitle: String? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = AppTheme.colors.appbar,
    contentColor: Color = AppTheme.colors.textPrimary,
    contentSecondaryColor: Color = AppTheme.colors.textSecondary,
    contentIconColor: Color = AppTheme.colors.iconPrimary,
    elevation: Dp = AppTheme.elevations.small,
    scrollBehavior: TopAppBarScrollBehavior? = null,
    searchNavigationIcon: @Composable () -> Unit = {
        IconButton(onClick = { appTopBarState.searchState.switchToDefault() }) {
            // A default value may read earlier parameters, so this icon takes the caller's
            // contentIconColor. Its click switches the caller's appTopBarState back from search,
            // not a fresh state.
            Icon(AppTheme.icons.x24.arrowBack, tint = contentIconColor)
        }
    },
    searchPlaceholder: (@Composable () -> Unit)? = null,
    updateStatusBarColor: Boolean = true,
    storeVisibleState: StoreVisibleState = StoreVisibleState.HIDE,
    storeName: String? = null,
    onChoiceClick: (() -> Unit)? = null,
) {
    // The outer Column puts the store row directly under the bar. The modifier argument goes only
    // to AppTopBar, not to this Column or the row.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        AppTopBar(
            modifier = modifier,
            titleContent = {
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Title and subtitle are each shown only when non-null and are cut to one line
                    // with an ellipsis. With both null the title slot is an empty column.
                    if (title != null) Text(
                        text = title,
                        color = contentColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.body1
                    )

                    if (subtitle != null) Text(
                        text = subtitle,
                        color = contentSecondaryColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTheme.typography.caption
                    )
                }
            },
            appTopBarState = appTopBarState,
            navigationIcon = navigationIcon,
            actions = actions,
            backgroundColor = backgroundColor,
            contentColor = contentColor,
            contentIconColor = contentIconColor,
            elevation = elevation,
            scrollBehavior = scrollBehavior,
            searchNavigationIcon = searchNavigationIcon,
            searchPlaceholder = searchPlaceholder,
            updateStatusBarColor = updateStatusBarColor
        )
        // HIDE leaves out the row entirely. SHOW_WITH_BUTTON shows the store name and the choice
        // button. Any other state shows only the name.
        if (storeVisibleState != StoreVisibleState.HIDE) {
            // Top padding is zero so the row joins the bar with no gap. Side padding uses the
            // theme's side offset, and dp8 is kept at the bottom.
            Row (
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(
                        start = AppTheme.dimens.offset.side,
                        top = 0.dp,
                        end = AppTheme.dimens.offset.side,
                        bottom = AppTheme.dimens.offset.dp8
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null storeName shows the store_not_selected string instead, so the row is
                // never blank when visible.
                Text(
                    text = storeName ?: stringResource(ru.x5.mrm.resources.R.string.store_not_selected),
                    color = contentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body1
                )

                // weight(1f) gives this spacer the width the name leaves over, which pushes the
                // button to the row's end.
                Spacer(modifier = Modifier
                    .width(AppTheme.dimens.offset.dp8)
                    .weight(1f)
                )

                if (storeVisibleState == StoreVisibleState.SHOW_WITH_BUTTON) {
                    AppTextButton(
                        onClick = remember(onChoiceClick) {
                            {
                                // With a null onChoiceClick the button is still drawn, but
                                // clicking it does nothing.
                                onChoiceClick?.invoke()
                            }
                        },
                        text = stringResource(ru.x5.mrm.resources.R.string.choice_action),
                        contentColor = contentColor,
                    )
                }
            }
        }

    }
}
