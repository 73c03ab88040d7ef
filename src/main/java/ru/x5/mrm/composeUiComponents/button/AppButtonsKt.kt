/*
 * Lays out sample sets of app buttons, secondary and text buttons, as a column of rows so that
 * their variants can be compared side by side. Each sample function takes an enabled flag and an
 * isCompact flag and passes both unchanged to every button it draws, so one call shows the whole
 * set in a single state. Every click handler is an empty lambda, so the buttons do nothing when
 * tapped. Buttons in a row are separated by spacers of the theme's side offset, and each row after
 * the first is pushed down by the theme's dp8 offset.
 */
package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.mrm.composeResources.AppTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.EditNote
import androidx.compose.material3.Icon
import androidx.compose.ui.tooling.preview.Preview

/**
 * Stacks three rows of secondary buttons: text only, with leading icons, and icon only; then with
 * trailing icons; then one stretched button. Because the flags are forwarded to all seven buttons,
 * calling it with enabled = false or isCompact = true shows every variant in that state at once.
 */
@Composable
internal fun AppSecondaryButtons(
    enabled: Boolean = true,
    isCompact: Boolean = false
) {
    Column {
        /**
         * Stylefull secondary button(s)
         * */
        Row {
            AppSecondaryButton(
                onClick = {},
                enabled = enabled,
                text = "Text",
                isCompact = isCompact
            )
            // Spacers, not button padding, set the gap, so the spacing stays the same whether or
            // not a button has text.
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppSecondaryButton(
                onClick = {},
                enabled = enabled,
                text = "Text",
                leadingIcon = { AppIcon(source = AppIconSource.Drawable.Car, size = AppIconSize.Dp20) },
                isCompact = isCompact
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            // Has no text, so this shows how the button looks with only a leading icon.
            AppSecondaryButton(
                onClick = {},
                enabled = enabled,
                leadingIcon = { AppIcon(source = AppIconSource.Drawable.Back, size = AppIconSize.Dp20) },
                isCompact = isCompact
            )

        }
        /**
         * Secondary buttons with trailing icons
         * */
        Row(modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            AppSecondaryButton(
                onClick = {},
                enabled = enabled,
                text = "Text",
                trailingIcon = { AppIcon(source = AppIconSource.Drawable.Back, size = AppIconSize.Dp20) },
                isCompact = isCompact
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            // Passing the bare Modifier has the same effect as leaving the argument out; the
            // button gets no extra sizing.
            AppSecondaryButton(
                onClick = {},
                modifier = Modifier,
                enabled = enabled,
                text = "Text",
                leadingIcon = { AppIcon(source = AppIconSource.Drawable.Car, size = AppIconSize.Dp20) },
                trailingIcon = { AppIcon(source = AppIconSource.Drawable.Back, size = AppIconSize.Dp20) },
                isCompact = isCompact
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.side))
            AppSecondaryButton(
                onClick = {},
                enabled = enabled,
                leadingIcon = { AppIcon(source = AppIconSource.Drawable.Wallet, size = AppIconSize.Dp20) },
                trailingIcon = { AppIcon(source = AppIconSource.Drawable.Back, size = AppIconSize.Dp20) },
                isCompact = isCompact
            )
        }
        /**
         * Fixed secondary button(s)
         * */
        Row(modifier = Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            // As the only weighted child of its row, this button takes all the width the row has
            // left. That shows how the button looks when it is stretched rather than sized to its
            // content.
            AppSecondaryButton(
                onClick = {},
                modifier = Modifier.weight(1f),
                enabled = enabled,
                text = "Text",
                leadingIcon = { AppIcon(source = AppIconSource.Drawable.Car, size = AppIconSize.Dp20) },
                trailingIcon = { AppIcon(source = AppIconSource.Drawable.ChevronCircleForward, size = AppIconSize.Dp20) },
                isCompact = isCompact
            )
        }
    }
}

// Two rows of text buttons with and without text and icons.
@Preview(showBackground = true)
@Composable
private fun AppTextButtons(enabled: Boolean = true, isCompact: Boolean = false) {
    // Uses the Material Icon with rounded vector icons, not AppIcon with drawable sources and a
    // fixed size, so these icons take Icon's default size.
    Column {
        Row {
            // The empty lambda is passed as the first positional argument, and the flag goes in
            // under the name isEnabled, not enabled.
            AppTextButton({}, isEnabled = enabled, text = "Text", isCompact = isCompact)
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // The icon is given a null content description, so accessibility services read no
            // label for it.
            AppTextButton(
                {},
                isEnabled = enabled,
                text = "Text",
                leadingIcon = { Icon(imageVector = Icons.Rounded.ChevronRight, null) },
                isCompact = isCompact,
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // Like the icon-only secondary button, this has no text argument.
            AppTextButton(
                {},
                isEnabled = enabled,
                isCompact = isCompact,
                leadingIcon = { Icon(imageVector = Icons.Rounded.EditNote, null) },
            )
        }
        // The top padding puts the dp8 offset between the two rows, matching the secondary button
        // rows.
        Row(Modifier.padding(top = AppTheme.dimens.offset.dp8)) {
            AppTextButton(
                {},
                isEnabled = enabled,
                text = "Text",
                trailingIcon = { Icon(imageVector = Icons.Rounded.EditNote, null) },
                isCompact = isCompact
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppTextButton(
                {},
                modifier = Modifier,
                isEnabled = enabled,
                text = "Text",
                leadingIcon = { Icon(imageVector = Icons.Rounded.EditNote, null) },
                trailingIcon = { Icon(imageVector = Icons.Rounded.ChevronRight, null) },
                isCompact = isCompact
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // Has both icons and no text, and closes the second row.
            AppTextButton(
                {},
                isEnabled = enabled,
                isCompact = isCompact,
                leadingIcon = { Icon(imageVector = Icons.Rounded.EditNote, null) },
                trailingIcon = { Icon(imageVector = Icons.Rounded.ChevronRight, null) },
            )
        }
    }
}
