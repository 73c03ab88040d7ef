package ru.x5.dalnetra.aura.common.ui.unaMigration.components.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButtonDefaults
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Down
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.Chevron1Up
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources.expandable_text_with_title__expanded_button_text
import ru.x5.dalnetra.aura.common.ui.una.unamigration.generated.resources.expandable_text_with_title__folded_button_text

/**
 * This is the number of lines used when the caller gives no `maxLines`.
 */
private const val DEFAULT_MAX_LINES = 4

/**
 * This is the default for `buttonBorderWidth`.
 */
private val defaultBorderWidth = 1.dp

/**
 * Заголовок с раскрывающимся по нажатию на кнопку текстом под ним.
 * Текст может быть свернут до [maxLines].
 * Кнопка разворачивания текста отображается для случаев сворачиваемого или развёрнутого состояния.
 *
 * @param expandedButtonText текст кнопки, предлагающий к сворачиванию текста
 * @param foldedButtonText текст кнопки, предлагающий к разворачиванию текста
 * @param expandedButtonIcon иконка кнопки для случая если текст уже развернут и предлагает к сворачиванию
 * @param foldedButtonIcon иконка кнопки для случая если текст свернут и предлагает к разворачиванию
 */
@Deprecated("Import of Una component AS-IS for KMP migration. Use a new Halo component instead.")
@Composable
fun LegacyExpandableHtmlTextWithTitle(
    title: AnnotatedString,
    text: String,
    expandedButtonText: String = stringResource(Res.string.expandable_text_with_title__expanded_button_text),
    foldedButtonText: String = stringResource(Res.string.expandable_text_with_title__folded_button_text),
    expandedButtonIcon: ImageVector = HaloIcons.X16.Chevron1Up,
    foldedButtonIcon: ImageVector = HaloIcons.X16.Chevron1Down,
    titleStyle: TextStyle = HaloTheme.typography.titleMedium,
    textStyle: TextStyle = HaloTheme.typography.bodyLarge,
    titleColor: Color = HaloTheme.colors.onSurface,
    textColor: Color = HaloTheme.colors.onSurface,
    maxLines: Int = DEFAULT_MAX_LINES,
    buttonContentColor: Color = HaloTheme.colors.onSurface,
    buttonBorderColor: Color = HaloTheme.colors.outline,
    buttonBorderWidth: Dp = defaultBorderWidth,
    modifier: Modifier = Modifier,
) {
    // The title, the text and the button are separated by the theme's m4 spacing.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        // Starts folded. `remember` keeps the flag across recompositions but not after this call
        // leaves the composition, so the text folds again when it comes back.
        var expanded by remember { mutableStateOf(false) }
        // Starts false and follows the folded text's layout. Together with `expanded`, this decides
        // whether the toggle button is shown.
        var hasVisualOverflow by remember { mutableStateOf(false) }

        Text(
            text = title,
            color = titleColor,
            style = titleStyle,
        )
        // The current `expanded` flag is passed in on each recomposition, so toggling it in the
        // button re-renders this text with the new state.
        LegacyExpandableHtmlText(
            text,
            expanded,
            maxLines = maxLines,
            color = textColor,
            textStyle = textStyle,
            onTextLayout = { if (!expanded) hasVisualOverflow = it.hasVisualOverflow },
        )
        // The button is shown while the text overflows or stays expanded
        if (hasVisualOverflow || expanded) {
            // The button is aligned to the end of the column, and each click flips `expanded`.
            HaloGhostLargeButton(
                onClick = { expanded = !expanded },
                modifier = Modifier.align(Alignment.End),
                colors = HaloGhostLargeButtonDefaults.colors(contentColor = buttonContentColor),
                trailingContent = {
                    if (expanded) {
                        // When the text is expanded, the icon offers to collapse it (an up chevron
                        // by default); otherwise the folded icon (a down chevron) is shown.
                        expandedButtonIcon.Icon()
                    } else {
                        foldedButtonIcon.Icon()
                    }
                },
                content = {
                    Text(AnnotatedString(if (expanded) expandedButtonText else foldedButtonText))
                },
            )
        }
    }
}

/**
 * The preview wraps the component in `HaloTheme`, because its default styles and colors read from
 * the theme.
 */
@Preview(showBackground = true)
@Composable
private fun LegacyExpandableHtmlTextWithTitlePreview() {
    HaloTheme {
        Column(Modifier.padding(32.dp)) {
            LegacyExpandableHtmlTextWithTitle(
                title = AnnotatedString("Заголовок"),
                text = "Текст, который можно развернуть и свернуть нажатием на кнопку под ним.",
            )
        }
    }
}
