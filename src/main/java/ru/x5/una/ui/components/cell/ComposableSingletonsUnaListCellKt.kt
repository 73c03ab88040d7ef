/*
 * Keeps composable slot lambdas as fields of one singleton object, so each piece of content is
 * created once and the same instance is handed to every caller. The small `RowScope` lambdas draw
 * a single thing each (nothing, a filled circle, or an icon from `UnaTheme.icons.x24`) and are
 * meant for a row's side slots. The `lambda$425871593` field stacks seven `UnaListCell` variants
 * in a column and passes those slot lambdas in as `leftContent` and `rightContent`. It reads the
 * other fields only when it is invoked, so by then the object is fully initialized and field order
 * does not matter.
 */
package ru.x5.una.ui.components.cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.theme.icon.Icon

/**
 * Лямбда-объекты composable-функций из файла UnaListCell.kt
 */
object ComposableSingletonsUnaListCellKt {
    // Пустые слоты
    internal val `lambda$1911427341`: @Composable RowScope.() -> Unit = {}

    /**
     * Like the field above it, this draws nothing, so a row given it gets an empty slot.
     */
    internal val `lambda$731563352`: @Composable RowScope.() -> Unit = {}

    /**
     * Draws a filled circle of `iconLarge` size in `contentSecondary`; `CircleShape` clips the
     * background, so the square `Box` shows round. It is the second cell's left slot.
     */
    internal val `lambda$_2003997370`: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(size = UnaTheme.dimens.size.iconLarge)
                .background(
                    color = UnaTheme.colors.contentSecondary,
                    shape = CircleShape
                )
        )
    }

    /**
     * Draws the `persons` icon; it is the third cell's left slot, with no right content and
     * default paddings.
     */
    internal val `lambda$_1204422841`: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.persons.Icon()
    }

    /**
     * Same `persons` icon as above, held in its own field; it is the fourth cell's left slot.
     */
    internal val `lambda$_404848312`: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.persons.Icon()
    }

    /**
     * Draws the `moreVertical` icon as the fourth cell's right slot, beside the `persons` icon on
     * its left.
     */
    internal val `lambda$744983975`: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.moreVertical.Icon()
    }

    /**
     * Draws the `persons` icon for the fifth cell, the one whose `suffixText` is "1".
     */
    internal val `lambda$394726217`: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.persons.Icon()
    }

    /**
     * Draws the `persons` icon for the sixth cell, which shows both a suffix and a badge.
     */
    internal val `lambda$1194300746`: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.persons.Icon()
    }

    /**
     * Draws the `persons` icon for the last cell's left side.
     */
    internal val `lambda$1993875275`: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.persons.Icon()
    }

    /**
     * Draws the `moreVertical` icon for the last cell's right side, so that cell combines every
     * option shown.
     */
    internal val `lambda$_1151259734`: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.moreVertical.Icon()
    }

    /**
     * Shows a full-width column on `backgroundLevel0`, inset by `side` horizontally and `dp16`
     * vertically, with `dp8` between cells. Each cell adds to the last: title and subtitle only,
     * then a circle, an icon, a right menu icon, a suffix, a badge, and finally all of them. The
     * last four cells share custom paddings: zero top and bottom, full `listCellContentPadding` at
     * the start, and half of it at the end, so 16.dp would give 8.dp at the end.
     */
    internal val `lambda$425871593`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = UnaTheme.colors.backgroundLevel0
                )
                .padding(
                    horizontal = UnaTheme.dimens.offset.side,
                    vertical = UnaTheme.dimens.offset.dp16
                ),
            verticalArrangement = Arrangement.spacedBy(space = UnaTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.Start,
            content = {
                UnaListCell(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle")
                )
                UnaListCell(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle"),
                    leftContent = `lambda$_2003997370`
                )
                UnaListCell(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle"),
                    leftContent = `lambda$_1204422841`
                )
                UnaListCell(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle"),
                    leftContent = `lambda$_404848312`,
                    rightContent = `lambda$744983975`,
                    contentPaddings = PaddingValues(
                        start = UnaTheme.dimens.offset.listCellContentPadding,
                        top = 0.dp,
                        end = UnaTheme.dimens.offset.listCellContentPadding / 2,
                        bottom = 0.dp
                    )
                )
                UnaListCell(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle"),
                    suffixText = AnnotatedString("1"),
                    leftContent = `lambda$394726217`,
                    contentPaddings = PaddingValues(
                        start = UnaTheme.dimens.offset.listCellContentPadding,
                        top = 0.dp,
                        end = UnaTheme.dimens.offset.listCellContentPadding / 2,
                        bottom = 0.dp
                    )
                )
                UnaListCell(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle"),
                    suffixText = AnnotatedString("Suffix"),
                    badgeText = AnnotatedString("1"),
                    leftContent = `lambda$1194300746`,
                    contentPaddings = PaddingValues(
                        start = UnaTheme.dimens.offset.listCellContentPadding,
                        top = 0.dp,
                        end = UnaTheme.dimens.offset.listCellContentPadding / 2,
                        bottom = 0.dp
                    )
                )
                UnaListCell(
                    title = AnnotatedString("Title"),
                    modifier = Modifier.fillMaxWidth(),
                    subtitle = AnnotatedString("Subtitle"),
                    suffixText = AnnotatedString("Suffix"),
                    badgeText = AnnotatedString("1"),
                    leftContent = `lambda$1993875275`,
                    rightContent = `lambda$_1151259734`,
                    contentPaddings = PaddingValues(
                        start = UnaTheme.dimens.offset.listCellContentPadding,
                        top = 0.dp,
                        end = UnaTheme.dimens.offset.listCellContentPadding / 2,
                        bottom = 0.dp
                    )
                )
            }
        )
    }

}
