/*
 * Renders a stack of UnaTextField examples for one TextFieldSize, in a full-width column drawn on
 * the theme surface color. The size first picks two icon sets: the x16 set for TINY and the x24
 * set for NORMAL and LOW. Every row that fills a leading, trailing, before-text or after-text slot
 * reuses those icons. The rows go from bare empty fields to filled text, line limits, helper text,
 * counters, an error and text alignment. Every onValueChange is an empty lambda, so each field
 * keeps the literal text passed here.
 */
package ru.x5.una.ui.components.v2.textField

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import ru.x5.una.ui.components.v2.textField.UnaTextFieldDefaults.TextFieldSize
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x16.check
import ru.x5.una.ui.icons.x16.plus
import ru.x5.una.ui.icons.x24.check
import ru.x5.una.ui.icons.x24.plus
import ru.x5.una.ui.theme.v2.UnaThemeV2

// Lays out the text field in its sizes and states inside a column of rows.
@Composable
private fun TextFieldPreview(textFieldSize: TextFieldSize) {
    // The when is used as an expression, so it must cover every TextFieldSize value. Adding a new
    // size stops this from compiling until it is given an icon here. NORMAL and LOW share the x24
    // plus icon, which fills the leading and trailing content slots.
    val leadingTrailingContentIcon = when (textFieldSize) {
        TextFieldSize.NORMAL,
        TextFieldSize.LOW -> UnaIcons.x24.plus

        TextFieldSize.TINY -> UnaIcons.x16.plus
    }

    // This uses the same size mapping as the plus icon above, so the check icons in the
    // before-text and after-text slots always match the leading and trailing icons in size.
    val beforeAfterTextIcon = when (textFieldSize) {
        TextFieldSize.NORMAL,
        TextFieldSize.LOW -> UnaIcons.x24.check

        TextFieldSize.TINY -> UnaIcons.x16.check
    }

    // The dp8 vertical spacing separates the rows. The side and dp16 padding keep the fields off
    // the edges of the surface background, so their outlines stay visible.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(UnaThemeV2.colors.surface)
            .padding(
                horizontal = UnaThemeV2.dimens.side,
                vertical = UnaThemeV2.dimens.dp16,
            ),
        verticalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
        horizontalAlignment = Alignment.Start,
    ) {

        // The first row shows the empty state: all three fields get null text, and each one adds
        // one more decoration than the field before it.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaTextField(
                textFieldSize = textFieldSize,
                text = null,
                onValueChange = {},
            )

            // This field has only a placeholder and no label, so the placeholder is the only text
            // shown in it.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = null,
                onValueChange = {},
                placeholder = AnnotatedString("Placeholder"),

                )

            // Label and placeholder are both given, for comparison with the placeholder-only field
            // beside it.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = null,
                onValueChange = {},
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
            )
        }

        // This row repeats the first row with "Text" as content, so each decoration can be
        // compared with and without a value present.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Text is set but there is no placeholder or label, which is the barest filled state.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = "Text",
                onValueChange = {},

                )

            // The placeholder is given together with real text, to show how the two interact once
            // the field is not empty.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = "Text",
                onValueChange = {},
                placeholder = AnnotatedString("Placeholder"),

                )

            // This is the filled counterpart of the label-and-placeholder field in the first row.
            UnaTextField(
                textFieldSize = textFieldSize,
                text = "Text",
                onValueChange = {},
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
            )
        }

        // From here most rows hold one field stretched to full width, so long content and slot
        // icons have room to lay out.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // "Text " repeated 30 times is 150 characters. SingleLine forces it onto one line
            // instead of letting it wrap.
            UnaTextField(
                text = "Text ".repeat(30),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // This uses the same 150 characters, but MultiLine with maxHeightInLines = 3 lets the
            // text wrap while capping the field's height at three lines. The leading and trailing
            // icons narrow the width left for the text.
            UnaTextField(
                text = "Text ".repeat(30),
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                lineLimits = TextFieldLineLimits.MultiLine(
                    maxHeightInLines = 3,
                ),
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // Short text with all four content slots filled, on one line, shows how the slots are
            // ordered around the value.
            UnaTextField(
                text = "Text",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                textBeforeContent = { beforeAfterTextIcon.Icon() },
                textAfterContent = { beforeAfterTextIcon.Icon() },
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // The text is null, and helperText is shown with supportView = true. This is the empty
            // state with every slot and the support area present at once.
            UnaTextField(
                text = null,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text"),
                supportView = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                textBeforeContent = { beforeAfterTextIcon.Icon() },
                textAfterContent = { beforeAfterTextIcon.Icon() },
            )
        }

        // Both fields use weight(1f), which is only available inside the Row scope. They split the
        // row width equally.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // "Text" is 4 characters against maxLength 25, with the count shown in the helper
            // line.
            UnaTextField(
                text = "Text",
                onValueChange = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text"),
                supportView = true,
                maxLength = 25,
                showCountInHelper = true,
            )

            // "Text " repeated 10 times is 50 characters, twice maxLength 25. The field sits
            // beside the 4-character one, so whatever UnaTextField does with text over its limit
            // appears next to a field within the limit.
            UnaTextField(
                text = "Text ".repeat(10),
                onValueChange = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text"),
                supportView = true,
                maxLength = 25,
                showCountInHelper = true,
            )
        }

        // Error and helperText are both passed, so this row shows which of the two UnaTextField
        // displays when both are present, with every slot filled.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            UnaTextField(
                text = null,
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                error = AnnotatedString("Error text"),
                helperText = AnnotatedString("Helper text"),
                supportView = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                textBeforeContent = { beforeAfterTextIcon.Icon() },
                textAfterContent = { beforeAfterTextIcon.Icon() },
                lineLimits = TextFieldLineLimits.SingleLine,
            )
        }

        // The alignment row has two weighted halves. One field sets supportView and the other
        // leaves it at its default, while both keep all four slots.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // TextAlign.Center centers the value between the before-text and after-text icons.
            UnaTextField(
                text = "Text",
                onValueChange = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                supportView = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                textBeforeContent = { beforeAfterTextIcon.Icon() },
                textAfterContent = { beforeAfterTextIcon.Icon() },
                textAlign = TextAlign.Center,
            )

            // TextAlign.End pushes the value against the after-text icon. No supportView is
            // passed, so the parameter's default applies.
            UnaTextField(
                text = "Text",
                onValueChange = {},
                modifier = Modifier.weight(1f),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                textBeforeContent = { beforeAfterTextIcon.Icon() },
                textAfterContent = { beforeAfterTextIcon.Icon() },
                textAlign = TextAlign.End,
            )
        }

        // The last row pairs a long helper with a counter, to show how the two share the support
        // line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(UnaThemeV2.dimens.dp8),
            verticalAlignment = Alignment.Top,
        ) {
            // "Helper text " repeated 10 times gives 120 characters of helper, alongside a counter
            // against maxLength 200. The 4-character value stays well under that limit.
            UnaTextField(
                text = "Text",
                onValueChange = {},
                modifier = Modifier.fillMaxWidth(),
                textFieldSize = textFieldSize,
                label = AnnotatedString("Label"),
                placeholder = AnnotatedString("Placeholder"),
                helperText = AnnotatedString("Helper text ".repeat(10)),
                supportView = true,
                maxLength = 200,
                showCountInHelper = true,
                leadingContent = { leadingTrailingContentIcon.Icon() },
                trailingContent = { leadingTrailingContentIcon.Icon() },
                textBeforeContent = { beforeAfterTextIcon.Icon() },
                textAfterContent = { beforeAfterTextIcon.Icon() },
            )
        }

    }
}
