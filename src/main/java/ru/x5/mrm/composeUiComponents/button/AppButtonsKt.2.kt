package ru.x5.mrm.composeUiComponents.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.EditNote
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme

// Two rows of text buttons with and without text and icons.
@Preview(showBackground = true)
@Composable
private fun AppTextButtons(enabled: Boolean = true, isCompact: Boolean = false) {
    // A preview uses the default arguments, so it shows only the enabled, non-compact state. Every
    // button takes enabled and isCompact, so calling this with other values switches all of them
    // at once.
    Column {
        Row {
            // The click handlers are empty lambdas because only the look of each variant matters
            // here.
            AppTextButton({}, isEnabled = enabled, text = "Text", isCompact = isCompact)
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            AppTextButton(
                {},
                isEnabled = enabled,
                text = "Text",
                leadingIcon = { Icon(imageVector = Icons.Rounded.ChevronRight, null) },
                isCompact = isCompact,
            )
            Spacer(Modifier.width(AppTheme.dimens.offset.side))
            // With no text, this button carries only a leading icon.
            AppTextButton(
                {},
                isEnabled = enabled,
                isCompact = isCompact,
                leadingIcon = { Icon(imageVector = Icons.Rounded.EditNote, null) },
            )
        }
        // The top padding keeps this row apart from the first one. This row adds trailing icons.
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
            // Two icons and no text, matching the icon-only button in the first row.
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
