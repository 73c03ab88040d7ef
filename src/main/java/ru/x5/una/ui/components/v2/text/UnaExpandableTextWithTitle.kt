/*
 * Shows a title above a body text held to a line limit, with a toggle button that expands or folds
 * the body. The composable keeps two remembered states: whether the body is expanded, and whether
 * the last text layout reported overflow. UnaExpandableText reports each layout back through
 * onTextLayout, and that result decides whether the button is drawn. Each tap flips expanded,
 * which recomposes the text, the button label and its icon.
 */
package ru.x5.una.ui.components.v2.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.v2.R
import ru.x5.una.ui.components.v2.button.UnaFlatButton
import ru.x5.una.ui.components.v2.button.UnaFlatButtonDefaults
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.Chevron1Down
import ru.x5.una.ui.icons.x16.Chevron1Up
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Line limit for the body when the caller passes no maxLines.
 */
private const val DEFAULT_MAX_LINES = 4

private val defaultBorderWidth = 1.dp

@Composable
fun UnaExpandableTextWithTitle(
    title: AnnotatedString,
    text: AnnotatedString,
    expandedButtonText: String = stringResource(R.string.ui_components_v2__expandable_text_with_title_expanded_button_text),
    foldedButtonText: String = stringResource(R.string.ui_components_v2__expandable_text_with_title_folded_button_text),
    expandedButtonIcon: ImageVector = UnaIcons.x16.Chevron1Up,
    foldedButtonIcon: ImageVector = UnaIcons.x16.Chevron1Down,

    titleStyle: TextStyle = UnaThemeV2.typography.titleSLarge,
    textStyle: TextStyle = UnaThemeV2.typography.bodyLarge,
    titleColor: Color = UnaThemeV2.colors.contentPrimary,
    textColor: Color = UnaThemeV2.colors.contentPrimary,
    maxLines: Int = DEFAULT_MAX_LINES,

    buttonContentColor: Color = UnaThemeV2.colors.contentPrimary,
    buttonBorderColor: Color = UnaThemeV2.colors.border,
    buttonBorderWidth: Dp = defaultBorderWidth,
    modifier: Modifier = Modifier,
) {
    // Held with remember, so it returns to folded whenever the composable leaves composition; it
    // is not saved across configuration changes.
    var expanded by remember { mutableStateOf(false) }
    // Starts false, so the button is absent until the first text layout has reported its overflow.
    var hasVisualOverflow by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
    ) {
        Text(
            text = title,
            style = titleStyle,
            color = titleColor,
        )

        UnaExpandableText(
            text = text,
            expanded = expanded,
            style = textStyle,
            color = textColor,
            maxLines = maxLines,
            onTextLayout = { hasVisualOverflow = it.hasVisualOverflow }
        )

        // Example: a six-line body with maxLines 4 overflows, so the button appears with the
        // folded label. If the expanded layout then reports no overflow, expanded alone keeps the
        // button visible so the body can be folded again.
        if (hasVisualOverflow || expanded) {
            // Aligned to the end edge of the column; colors start from the flat-button defaults,
            // with only the content and border colors replaced.
            UnaFlatButton(
                text = AnnotatedString(
                    if (expanded) {
                        expandedButtonText
                    } else {
                        foldedButtonText
                    }
                ),
                onClick = { expanded = !expanded },
                leadingIcon = if (expanded) {
                    expandedButtonIcon
                } else {
                    foldedButtonIcon
                },
                modifier = Modifier.align(Alignment.End),
                colors = UnaFlatButtonDefaults.unaFlatButtonColors()
                    .copy(
                        contentColor = buttonContentColor,
                        borderColor = buttonBorderColor
                    ),
                borderWidth = buttonBorderWidth
            )
        }
    }
}

/**
 * Uses the default labels and icons; the one-word body should fit within the default four lines,
 * so the toggle button is not expected to appear.
 */
@PreviewUiModes
@Composable
fun UnaExpandableTextWithTitlePreview() {
    UnaThemeV2 {
        UnaExpandableTextWithTitle(
            title = AnnotatedString("Title"),
            text = AnnotatedString("Text")
        )
    }
}
