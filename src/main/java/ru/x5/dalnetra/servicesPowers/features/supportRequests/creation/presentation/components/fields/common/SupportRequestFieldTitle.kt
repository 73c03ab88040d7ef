/*
 * Renders a form field title that, when required, is prefixed with a localized asterisk resource
 * and a space. buildLabelOrPlaceholder produces the plain prefixed string.
 * SupportRequestFieldTitle reads the same resource, builds that string, and then restyles only the
 * asterisk prefix in the theme's error color. Both functions memoize their output in composition,
 * keyed on every input that can change the text or its color.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.components.fields.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle

import evnetra.features.supportrequests.creation.presentation.generated.resources.Res
import evnetra.features.supportrequests.creation.presentation.generated.resources.features_supportRequests_creation__asterisk

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
internal fun SupportRequestFieldTitle(
    isRequired: Boolean,
    text: String,
    modifier: Modifier = Modifier,
) {
    val requiredAsterisk = stringResource(Res.string.features_supportRequests_creation__asterisk)
    // The same helper can produce placeholder text. For example, a required "Phone" becomes the
    // asterisk, a space, then "Phone".
    val fullText = buildLabelOrPlaceholder(
        isRequired = isRequired,
        labelOrPlaceholderText = text
    )
    val requiredMarkColor = HaloTheme.colors.error
    // The color and the asterisk are part of the keys, so a theme or locale change rebuilds the
    // spans.
    val annotated = remember(isRequired, fullText, requiredAsterisk, requiredMarkColor) {
        buildAnnotatedString {
            if (isRequired) {
                // Only the leading required mark is painted in the error color
                if (fullText.startsWith(requiredAsterisk)) {
                    withStyle(style = SpanStyle(color = requiredMarkColor)) {
                        append(requiredAsterisk)
                    }
                    // removePrefix leaves the separating space at the start of the remainder, so
                    // that space stays uncolored.
                    append(fullText.removePrefix(requiredAsterisk))
                } else {
                    append(fullText)
                }
            } else {
                append(fullText)
            }
        }
    }
    // The onBackground color applies to the whole title except the asterisk span, whose SpanStyle
    // color takes precedence.
    Text(
        text = annotated,
        modifier = modifier,
        color = HaloTheme.colors.onBackground,
        fontWeight = FontWeight.Normal,
        style = HaloTheme.typography.titleMedium,
    )
}

@Composable
internal fun buildLabelOrPlaceholder(
    isRequired: Boolean,
    labelOrPlaceholderText: String,
): String {
    val requiredAsterisk = stringResource(Res.string.features_supportRequests_creation__asterisk)
    return remember(
        key1 = isRequired,
        key2 = labelOrPlaceholderText,
        key3 = requiredAsterisk,
    ) {
        // Non-required text is returned unchanged, with no leading space or mark.
        if (isRequired) "$requiredAsterisk $labelOrPlaceholderText" else labelOrPlaceholderText
    }
}
