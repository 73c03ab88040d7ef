/*
 * Holds composable lambdas as vals of an internal object, so each instance is created once and
 * reused. `lambda-7` builds a vertically scrolling, full-width column of five `UnaListItem`
 * variants, spaced by dimens.dp8 on backgroundLevel0. `lambda-1` to `lambda-6` are RowScope slot
 * lambdas that each draw a single Plus or Refresh icon. They are passed as `leadingContent` or
 * `trailingContent`, and each slot argument at each call site gets its own val, even where two
 * bodies match. Because verticalScroll comes first in the modifier chain, the background and
 * padding belong to the scrolled content and move with the items when scrolling.
 */
package ru.x5.una.ui.components.v2.list

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Plus
import ru.x5.una.ui.icons.x24.Refresh
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Элементы, содержащие инициализированные экземпляры лямбд
 */
internal object ComposableSingletonsUnaListItemKt {

    /**
     * Экземпляр лямбды, используемый для аргументов `trailingBlock`
     *
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.Plus.Icon()
    }
    /**
     * Экземпляр лямбды, используемый для аргументов `leadingBlock`
     *
     */
    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.Refresh.Icon()
    }
    /**
     * Экземпляр лямбды, используемый для аргументов `leadingBlock`
     *
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.Refresh.Icon()
    }
    /**
     * Экземпляр лямбды, используемый для аргументов `trailingBlock`
     *
     */
    internal val `lambda-4`: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.Plus.Icon()
    }
    /**
     * Экземпляр лямбды, используемый для аргументов `leadingBlock`
     *
     */
    internal val `lambda-5`: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.Plus.Icon()
    }
    /**
     * Экземпляр лямбды, используемый для аргументов `trailingBlock`
     *
     */
    internal val `lambda-6`: @Composable RowScope.() -> Unit = {
        UnaIcons.x24.Refresh.Icon()
    }
    /**
     * Экземпляр лямбды с примерами `UnaListItem`
     *
     */
    internal val `lambda-7`: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .background(UnaThemeV2.colors.backgroundLevel0)
                .padding(
                    horizontal = UnaThemeV2.dimens.side,
                    vertical = UnaThemeV2.dimens.dp16
                ),
        ) {
            // This is the baseline variant, with a title only. Neither slot is passed, so any
            // difference seen in the later items comes from the icons alone.
            UnaListItem(
                title = AnnotatedString("Title"),
                modifier = Modifier.fillMaxWidth(),
            )
            // This variant fills only the trailing slot, using `lambda-1`, which draws the Plus
            // icon after the title.
            UnaListItem(
                title = AnnotatedString("Title"),
                trailingContent = `lambda-1`,
                modifier = Modifier.fillMaxWidth(),
            )
            // This variant fills only the leading slot, using `lambda-2`, which draws the Refresh
            // icon before the title. This is the mirror of the previous item.
            UnaListItem(
                title = AnnotatedString("Title"),
                leadingContent = `lambda-2`,
                modifier = Modifier.fillMaxWidth(),
            )
            // This variant fills both slots at once: `lambda-3` draws Refresh before the title and
            // `lambda-4` draws Plus after it. It shows how the item lays out when both sides carry
            // an icon.
            UnaListItem(
                title = AnnotatedString("Title"),
                leadingContent = `lambda-3`,
                trailingContent = `lambda-4`,
                modifier = Modifier.fillMaxWidth(),
            )
            // This variant swaps the icons of the previous item, so Plus (`lambda-5`) leads and
            // Refresh (`lambda-6`) trails. Taken together, the five items show each icon in each
            // position.
            UnaListItem(
                title = AnnotatedString("Title"),
                leadingContent = `lambda-5`,
                trailingContent = `lambda-6`,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
