/*
 * Renders a preview gallery of AppChip variants as one composable: a full-width Column on the
 * surface colour holds six Rows. Each Row spaces its chips by the dp8 offset, and every Row after
 * the first adds the side offset as top padding. The Rows step through the enabled and selected
 * states, leading and trailing slots, a width-capped long label, label-less chips and custom
 * colours and text style. Slot contents are RowScope extension lambdas stored as vals on the same
 * object, so each is created once when the object initializes.
 */
package ru.x5.mrm.composeUiComponents.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.badge.AppBadge

/**
 * Синглтоны composable-lambda для превью AppChip
 * */
internal object `ComposableSingletons$AppChipKt` {

    /**
     * Trailing slot for the last unselected label-less chip: the 16-size cross with the secondary
     * tint. It is declared above the gallery lambda, but the gallery only reads it when it runs,
     * after the object has finished initializing.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$1107960242`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x16.cross,
                tint = AppTheme.colors.iconSecondary
            )
        }

    /**
     * The background modifier comes before padding, so the padded margin is painted with the
     * surface colour as well.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$137147542`: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(AppTheme.colors.surface)
                .padding(AppTheme.dimens.offset.side)
        ) {
            // First Row: the four combinations of enabled and selected, two states times two, with
            // every other parameter left at its default.
            Row(
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = AppTheme.dimens.offset.dp8
                    )
            ) {
                // Only text is passed, so this chip shows AppChip's defaults for all other
                // parameters.
                AppChip(
                    text = "Text"
                )
                AppChip(
                    text = "Text",
                    enabled = false
                )
                AppChip(
                    text = "Text",
                    selected = true
                )
                AppChip(
                    text = "Text",
                    enabled = false,
                    selected = true
                )

            }
            // Second Row contrasts a leading icon with an onClick handler. The selected chip's
            // icon uses the white tint and the unselected one uses the secondary tint.
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = AppTheme.dimens.offset.dp8
                    )
            ) {
                AppChip(
                    text = "Text",
                    leadingIcon = `lambda$1554374447`
                )
                AppChip(
                    text = "Text",
                    selected = true,
                    leadingIcon = `lambda$2144018008`
                )
                // The empty onClick gives the chip a click handler that has no side effects.
                AppChip(
                    text = "Text",
                    onClick = {}
                )
                AppChip(
                    text = "Text",
                    selected = true,
                    onClick = {}
                )
            }
            // Third Row: a leading check icon and a trailing "99+" AppBadge together, enabled
            // against disabled.
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = AppTheme.dimens.offset.dp8
                    )
            ) {
                AppChip(
                    text = "Text",
                    leadingIcon = `lambda$1857261838`,
                    trailingIcon = `lambda$-1789478001`,
                    onClick = {}
                )
                // The disabled chip uses its own slot lambdas, which match the enabled chip's.
                // Editing one pair leaves the other unchanged.
                AppChip(
                    text = "Text",
                    enabled = false,
                    leadingIcon = `lambda$-1848061897`,
                    trailingIcon = `lambda$-1671733640`,
                    onClick = {}
                )
            }
            // Fourth Row: selected chips whose badges use the surface background and accent text
            // in place of the AppBadge defaults.
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = AppTheme.dimens.offset.dp8
                    )
            ) {
                // "Text ".repeat(10) gives a 50-character label, five characters times ten, ending
                // in a space. The widthIn(max = 180.dp) cap shows how AppChip lays out a label
                // wider than the space it is allowed.
                AppChip(
                    modifier = Modifier.widthIn(max = 180.dp),
                    text = "Text ".repeat(10),
                    selected = true,
                    leadingIcon = `lambda$-2134818067`,
                    trailingIcon = `lambda$-1486590610`,
                    onClick = {}
                )
                AppChip(
                    text = "Text",
                    enabled = false,
                    selected = true,
                    leadingIcon = `lambda$-1545174506`,
                    trailingIcon = `lambda$-1368846249`,
                    onClick = {}
                )
            }
            // Fifth Row: chips with one-character labels and chips whose text is null.
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = AppTheme.dimens.offset.dp8
                    )
            ) {
                AppChip(
                    text = "?",
                    selected = true
                )
                AppChip(
                    text = "W",
                    selected = true
                )
                // A null label with only a leading 24-size check icon. The next chip swaps in the
                // 16-size double check.
                AppChip(
                    text = null,
                    selected = true,
                    leadingIcon = `lambda$1448676308`
                )
                AppChip(
                    text = null,
                    selected = true,
                    leadingIcon = `lambda$-155327565`
                )
                // Unselected and label-less, with only a trailing icon: the 24-size cross here and
                // the 16-size cross in the following chip.
                AppChip(
                    text = null,
                    selected = false,
                    trailingIcon = `lambda$-1583003181`
                )
                AppChip(
                    text = null,
                    selected = false,
                    trailingIcon = `lambda$1107960242`
                )
                // No label and no icons, only the backdrop colour, the white text colour and a
                // click handler.
                AppChip(
                    text = null,
                    selected = true,
                    backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                    textColor = AppTheme.colors.textWhite,
                    onClick = {}
                )
            }
            // Sixth Row: custom backgroundColor and textColor on an enabled and a disabled
            // selected chip, then a chip that also overrides textStyle.
            Row(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement
                    .spacedBy(
                        space = AppTheme.dimens.offset.dp8
                    )
            ) {
                AppChip(
                    text = "Text",
                    selected = true,
                    backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                    textColor = AppTheme.colors.textWhite,
                    onClick = {}
                )
                AppChip(
                    text = "Text",
                    enabled = false,
                    selected = true,
                    backgroundColor = AppTheme.colors.backdropSnackbarBackground,
                    textColor = AppTheme.colors.textWhite,
                    onClick = {}
                )
                // "Reset all" sets the negative text colour on the surface background, uses
                // body2Medium and passes no onClick.
                AppChip(
                    text = "Reset all",
                    selected = true,
                    backgroundColor = AppTheme.colors.surface,
                    textColor = AppTheme.colors.negative,
                    textStyle = AppTheme.typography.body2Medium
                )
            }
        }
    }

    /**
     * Leading slot for a selected label-less chip: the 16-size double check with the white tint.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-155327565`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x16.checkDouble,
                tint = AppTheme.colors.iconWhite
            )
        }

    /**
     * Trailing badge for the disabled chip in the third Row, using AppBadge's default colours.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-1671733640`:
            @Composable
            RowScope.() -> Unit =
        {
            AppBadge(
                text = "99+"
            )
        }

    /**
     * Trailing badge for the enabled chip in the third Row; its content matches the disabled
     * chip's badge.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-1789478001`:
            @Composable
            RowScope.() -> Unit =
        {
            AppBadge(
                text = "99+"
            )
        }

    /**
     * Trailing badge for the width-capped chip, using the surface background with accent text.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-1486590610`:
            @Composable
            RowScope.() -> Unit =
        {
            AppBadge(
                text = "99+",
                backgroundColor = AppTheme.colors.surface,
                textColor = AppTheme.colors.accent
            )
        }

    /**
     * Leading slot for the first selected label-less chip: the 24-size check with the white tint.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$1448676308`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.check,
                tint = AppTheme.colors.iconWhite
            )
        }

    /**
     * Leading slot for the disabled selected chip in the fourth Row.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-1545174506`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.check,
                tint = AppTheme.colors.iconWhite
            )
        }

    /**
     * Leading slot for the unselected chip in the second Row, with the secondary tint.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$1554374447`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.check,
                tint = AppTheme.colors.iconSecondary
            )
        }

    /**
     * Trailing slot for the unselected label-less chip: the 24-size cross with the secondary tint.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-1583003181`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.cross,
                tint = AppTheme.colors.iconSecondary
            )
        }

    /**
     * Leading slot for the disabled chip in the third Row.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-1848061897`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.check,
                tint = AppTheme.colors.iconSecondary
            )
        }

    /**
     * Leading slot for the enabled chip in the third Row.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$1857261838`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.check,
                tint = AppTheme.colors.iconSecondary
            )
        }

    /**
     * Badge for the disabled selected chip in the fourth Row; its content matches the width-capped
     * chip's badge.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-1368846249`:
            @Composable
            RowScope.() -> Unit =
        {
            AppBadge(
                text = "99+",
                backgroundColor = AppTheme.colors.surface,
                textColor = AppTheme.colors.accent
            )
        }

    /**
     * Leading slot for the width-capped chip, with the white tint.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$-2134818067`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.check,
                tint = AppTheme.colors.iconWhite
            )
        }

    /**
     * Leading slot for the selected chip in the second Row, with the white tint.
     */
    @Suppress("ObjectPropertyName")
    internal val `lambda$2144018008`:
            @Composable
            RowScope.() -> Unit =
        {
            Icon(
                icon = AppTheme.icons.x24.check,
                tint = AppTheme.colors.iconWhite
            )
        }
}
