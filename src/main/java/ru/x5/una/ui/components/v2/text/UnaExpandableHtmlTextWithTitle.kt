/*
 * Shows a title above a body string that is passed to UnaExpandableHtmlText with a line limit,
 * plus a toggle button. Two remembered flags drive it: whether the body is expanded, and whether
 * the body's last layout reported more lines than maxLines. The body's layout callback sets the
 * overflow flag. The button flips the expanded flag, which also chooses the button's label and
 * icon.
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

private const val DEFAULT_MAX_LINES = 4
private val defaultBorderWidth = 1.dp

@Composable
fun UnaExpandableHtmlTextWithTitle(
    title: AnnotatedString,
    text: String,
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
    // Remembered per call site, so it survives recomposition but resets if the composable leaves
    // composition. It starts folded.
    var isExpanded by remember { mutableStateOf(false) }
    // Stays false until the body reports its first layout, so the button is absent until then.
    var hasVisualOverflow by remember { mutableStateOf(false) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = titleStyle,
            color = titleColor,
        )

        // The same maxLines is passed here and used in the overflow check below, so both agree on
        // the limit.
        UnaExpandableHtmlText(
            text = text,
            expanded = isExpanded,
            color = textColor,
            maxLines = maxLines,
            textStyle = textStyle,
            onLayout = {
                hasVisualOverflow = it.lineCount > maxLines
            }
        )

        // Including isExpanded keeps the button shown while the body is open, even if the overflow
        // flag reads false.
        if (hasVisualOverflow || isExpanded) {
            UnaFlatButton(
                text = AnnotatedString(
                    if (isExpanded) {
                        expandedButtonText
                    } else {
                        foldedButtonText
                    }
                ),
                onClick = { isExpanded = !isExpanded },
                modifier = Modifier.align(Alignment.End),
                trailingIcon = if (isExpanded) {
                    expandedButtonIcon
                } else {
                    foldedButtonIcon
                },
                colors = UnaFlatButtonDefaults.unaFlatButtonColors().copy(
                    borderColor = buttonBorderColor,
                    contentColor = buttonContentColor,
                ),
                borderWidth = buttonBorderWidth
            )
        }
    }

}

/**
 * Renders the composable inside the theme with only a title and a sample body, so every other
 * parameter takes its default.
 */
@PreviewUiModes
@Composable
private fun UnaExpandableHtmlTextWithTitlePreview() {
    UnaThemeV2 {
        UnaExpandableHtmlTextWithTitle(
            title = AnnotatedString("Заголовок"),
            text = "Тестовый текст лорем ипсум вайтшейть блаблабла словавдлминема"

        )
    }
}
