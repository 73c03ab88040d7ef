/*
 * Builds a preview column of five select text fields in different states, along with the icon slot
 * lambdas they use, each kept as its own top-level value. The column pads by dp16 vertically and
 * by the side inset horizontally, and spaces its children by dp8. Every field gets a no-op
 * onClick, so the preview shows the states but does nothing when tapped. Several icon lambdas draw
 * the same Chevron1Down or Check icon and differ only by name, one per field and slot.
 */
package ru.x5.una.kmp.ui.components.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Chevron1Down
import ru.x5.una.kmp.ui.icons.x24.Check
import ru.x5.una.kmp.ui.icons.x24.Plus
import ru.x5.una.kmp.ui.theme.UnaTheme

// Preview: select fields in a row, with extra icons, with an error and disabled.
internal val selectTextFieldPreviewContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaTheme.colors.surface)
            .padding(
                vertical = UnaTheme.dimens.dp16,
                horizontal = UnaTheme.dimens.side,
            ),
        verticalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
    ) {
        // Both fields use weight(1f), so the row splits the width left after the dp8 gap equally
        // between them.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.dp8),
        ) {
            // Null text gives the empty state, while the label and placeholder are still passed.
            UnaSelectTextField(
                text = null,
                modifier = Modifier.weight(1f),
                label = AnnotatedString("Select label"),
                placeholder = AnnotatedString("Placeholder"),
                onClick = {},
                trailingContent = emptyFieldChevronIcon,
            )
            // Takes the same arguments as the field before it except for non-null text and its own
            // chevron lambda, so the pair compares the empty and filled states side by side.
            UnaSelectTextField(
                text = "Text",
                modifier = Modifier.weight(1f),
                label = AnnotatedString("Select label"),
                placeholder = AnnotatedString("Placeholder"),
                onClick = {},
                trailingContent = filledFieldChevronIcon,
            )
        }
        // This is the only field that fills all four slots: Plus leading, chevron trailing, and a
        // Check both before and after the text.
        UnaSelectTextField(
            text = "Text",
            modifier = Modifier.fillMaxWidth(),
            label = AnnotatedString("Select label"),
            placeholder = AnnotatedString("Placeholder"),
            onClick = {},
            leadingContent = iconsFieldPlusIcon,
            trailingContent = iconsFieldChevronIcon,
            beforeTextContent = iconsFieldCheckIcon,
            afterTextContent = iconsFieldSecondCheckIcon,
        )
        // Pairs null text with errorText to show the error state on an empty field.
        UnaSelectTextField(
            text = null,
            modifier = Modifier.fillMaxWidth(),
            label = AnnotatedString("Select label"),
            placeholder = AnnotatedString("Placeholder"),
            errorText = AnnotatedString("Error"),
            onClick = {},
            trailingContent = errorFieldChevronIcon,
        )
        // Setting enabled to false gives the disabled state while the field keeps a non-null
        // value.
        UnaSelectTextField(
            text = "Text",
            modifier = Modifier.fillMaxWidth(),
            enabled = false,
            label = AnnotatedString("Select label"),
            placeholder = AnnotatedString("Placeholder"),
            onClick = {},
            trailingContent = disabledFieldChevronIcon,
        )
    }
}

/**
 * As a RowScope receiver, the slot content is laid out in a Row, and it draws the downward chevron
 * through the Icon extension.
 */
internal val emptyFieldChevronIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Chevron1Down.Icon()
}

internal val filledFieldChevronIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Chevron1Down.Icon()
}

/**
 * Check drawn before the text in the field that fills every slot.
 */
internal val iconsFieldCheckIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Check.Icon()
}

/**
 * Leading Plus icon for that same field.
 */
internal val iconsFieldPlusIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Plus.Icon()
}

internal val iconsFieldChevronIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Chevron1Down.Icon()
}

/**
 * Second Check, placed after the text.
 */
internal val iconsFieldSecondCheckIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Check.Icon()
}

/**
 * Trailing chevron for the error-state field.
 */
internal val errorFieldChevronIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Chevron1Down.Icon()
}

/**
 * Trailing chevron for the disabled field.
 */
internal val disabledFieldChevronIcon: @Composable RowScope.() -> Unit = {
    UnaIcons.x24.Chevron1Down.Icon()
}
