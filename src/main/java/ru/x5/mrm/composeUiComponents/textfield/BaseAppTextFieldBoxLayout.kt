/*
 * Lays out a text field's optional slots (label, placeholder, prefix, before text, after text,
 * suffix) around the required text field in one custom Layout, and hands the measuring to
 * TextFieldBoxMeasurePolicy. Each slot is wrapped in a Box tagged with a layout id so the policy
 * can tell the measurables apart. Null slots are not emitted, while the text field and two fake
 * sample texts are always emitted. The policy is remembered per dimensions, visible lines,
 * horizontal arrangement and animation progress. textFieldContentOpacity fades only the inline
 * content, not the label or placeholder.
 */
package ru.x5.mrm.composeUiComponents.textfield

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import ru.x5.mrm.composeResources.AppTheme

/**
 * Layout ids shared between the Boxes emitted below and the measure policy; they are private to
 * this file.
 */
private const val LAYOUT_ID_LABEL = "Label_Id"
private const val LAYOUT_ID_PLACEHOLDER = "Placeholder_Id"
private const val LAYOUT_ID_PREFIX = "Prefix_Id"
private const val LAYOUT_ID_BEFORE_TEXT = "BeforeText_Id"
private const val LAYOUT_ID_BASIC_TEXT_FIELD = "BasicTextField_Id"
private const val LAYOUT_ID_AFTER_TEXT = "AfterText_Id"
private const val LAYOUT_ID_SUFFIX = "Suffix_Id"
private const val LAYOUT_ID_FAKE_LABEL = "FakeLabel_Id"
private const val LAYOUT_ID_FAKE_TEXT_FIELD = "FakeTextField_Id"

@Composable
internal fun BaseAppTextFieldBoxLayout(
    modifier: Modifier = Modifier,
    dimensions: AppTextFieldDimensions,
    visibleLines: Int,
    textStyle: TextStyle,
    animationProgress: Float,
    textFieldContentOpacity: Float,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    prefix: @Composable (() -> Unit)? = null,
    beforeText: @Composable (() -> Unit)? = null,
    afterText: @Composable (() -> Unit)? = null,
    suffix: @Composable (() -> Unit)? = null,
    basicTextField: @Composable () -> Unit
) {
    // Only End and Center change the arrangement; every other alignment, including Right and
    // Justify, falls back to Start.
    val textArrangement = if (textStyle.textAlign == TextAlign.End) {
        Arrangement.End
    } else if (textStyle.textAlign == TextAlign.Center) {
        Arrangement.Center
    } else {
        Arrangement.Start
    }
    // Keyed on every input of the policy, so it is rebuilt whenever any of them changes.
    val measurePolicy = remember(dimensions, visibleLines, textArrangement, animationProgress) {
        TextFieldBoxMeasurePolicy(dimensions, visibleLines, textArrangement, animationProgress)
    }

    Layout(
        content = {
            if (label != null) {
                Box(modifier = Modifier.layoutId(LAYOUT_ID_LABEL)) {
                    label()
                }
            }
            if (placeholder != null) {
                Box(modifier = Modifier.layoutId(LAYOUT_ID_PLACEHOLDER)) {
                    placeholder()
                }
            }
            if (prefix != null) {
                // Inline slots are padded on the side facing the text: prefix and beforeText on
                // their end side, afterText and suffix on their start side, with the gap sizes
                // taken from dimensions.
                Box(
                    modifier = Modifier
                        .layoutId(LAYOUT_ID_PREFIX)
                        .alpha(textFieldContentOpacity)
                        .padding(end = dimensions.prefixOffset())
                ) {
                    prefix()
                }
            }
            if (beforeText != null) {
                Box(
                    modifier = Modifier
                        .layoutId(LAYOUT_ID_BEFORE_TEXT)
                        .alpha(textFieldContentOpacity)
                        .padding(end = dimensions.beforeTextOffset())
                ) {
                    beforeText()
                }
            }
            if (afterText != null) {
                Box(
                    modifier = Modifier
                        .layoutId(LAYOUT_ID_AFTER_TEXT)
                        .alpha(textFieldContentOpacity)
                        .padding(start = dimensions.afterTextOffset())
                ) {
                    afterText()
                }
            }
            if (suffix != null) {
                Box(
                    modifier = Modifier
                        .layoutId(LAYOUT_ID_SUFFIX)
                        .alpha(textFieldContentOpacity)
                        .padding(start = dimensions.suffixOffset())
                ) {
                    suffix()
                }
            }
            Box(modifier = Modifier
                .layoutId(LAYOUT_ID_BASIC_TEXT_FIELD)
                .alpha(textFieldContentOpacity)) {
                basicTextField()
            }
            // Sample texts handed to the measure policy under the fake layout ids
            Box(modifier = Modifier.layoutId(LAYOUT_ID_FAKE_LABEL)) {
                Text(
                    text = "FAKE LABEL",
                    style = AppTheme.typography.caption,
                )
            }
            Box(modifier = Modifier.layoutId(LAYOUT_ID_FAKE_TEXT_FIELD)) {
                // One first line plus visibleLines - 1 repeated lines, so visibleLines = 3 yields
                // three lines and 1 yields one. repeat rejects a negative count, so visibleLines
                // must be at least 1.
                Text(
                    text = ("FAKE TEXT FIELD" + "\nFAKE TEXT FIELD".repeat(visibleLines - 1)),
                    style = textStyle,
                )
            }
        },
        modifier = modifier,
        measurePolicy = measurePolicy
    )
}
