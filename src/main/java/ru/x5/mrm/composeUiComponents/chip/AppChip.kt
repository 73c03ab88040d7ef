/*
 * Draws a pill-shaped chip with optional text, a leading slot, a trailing slot and a delete
 * button, using checked or unchecked colors. The String overload turns nullable text into an
 * AnnotatedString and passes every argument on to the AnnotatedString overload, which does all the
 * layout. There a Surface applies the enabled alpha, the circular clip and, only when the chip is
 * enabled and has an onClick, the click handler. Inside it a fixed-height Row picks its start and
 * end padding and its spacers from which slots are present and how long the text is. A preview
 * shows these combinations side by side in a FlowRow.
 */
package ru.x5.mrm.composeUiComponents.chip

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon

/**
 * The alpha covers the whole Surface, so background, text, slots and delete icon all fade together
 * when enabled is false.
 */
private const val CHIP_DISABLED_ALPHA = 0.32f

private const val CHIP_ENABLED_ALPHA = 1f

/**
 * Read as dp. It is used where a side holds only an icon or a single character, and as the end
 * padding of a chip that has nothing in it.
 */
private const val CHIP_MIN_HORIZONTAL_PADDING = 4

@Composable
fun AppChip(
    text: String?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    left: (@Composable RowScope.() -> Unit)? = null,
    right: (@Composable RowScope.() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    checkedTextColor: Color = AppTheme.colors.textWhite,
    checkedBackgroundColor: Color = AppTheme.colors.accent,
    uncheckedTextColor: Color = AppTheme.colors.textPrimary,
    uncheckedBackgroundColor: Color = AppTheme.colors.background20,
    textStyle: TextStyle = AppTheme.typography.body2,
    onClick: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
) {
    // Null text becomes an empty AnnotatedString, so a null label lays out exactly like "": no
    // Text is composed and the padding rules for empty text apply.
    AppChip(
        text = if (text != null) AnnotatedString(text) else AnnotatedString(""),
        modifier = modifier,
        enabled = enabled,
        checked = checked,
        left = left,
        right = right,
        interactionSource = interactionSource,
        checkedTextColor = checkedTextColor,
        checkedBackgroundColor = checkedBackgroundColor,
        uncheckedTextColor = uncheckedTextColor,
        uncheckedBackgroundColor = uncheckedBackgroundColor,
        textStyle = textStyle,
        onClick = onClick,
        onDelete = onDelete,
    )
}

@Composable
fun AppChip(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean = false,
    left: (@Composable RowScope.() -> Unit)? = null,
    right: (@Composable RowScope.() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    checkedTextColor: Color = AppTheme.colors.textWhite,
    checkedBackgroundColor: Color = AppTheme.colors.accent,
    uncheckedTextColor: Color = AppTheme.colors.textPrimary,
    uncheckedBackgroundColor: Color = AppTheme.colors.background20,
    textStyle: TextStyle = AppTheme.typography.body2,
    onClick: (() -> Unit)? = null,
    onDelete: (() -> Unit)? = null,
) {
    // The click is attached only when enabled and onClick is non-null. Otherwise the chip has no
    // ripple and no click handling, and the interactionSource receives no click interactions from
    // it.
    val clickableModifier = if (enabled && onClick != null) {
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            onClick = onClick,
        )
    } else {
        Modifier
    }
    // The modifiers run in order: alpha, then clip, then clickable. Because the clip comes before
    // clickable, the ripple drawn by LocalIndication stays inside the pill shape.
    Surface(
        modifier = modifier
            .alpha(if (enabled) CHIP_ENABLED_ALPHA else CHIP_DISABLED_ALPHA)
            .clip(CircleShape)
            .then(clickableModifier),
        color = if (checked) checkedBackgroundColor else uncheckedBackgroundColor,
        contentColor = if (checked) checkedTextColor else uncheckedTextColor,
    ) {
        // A chip holding only an icon or a single character gets the minimal side padding
        val startPadding = when {
            // Only a lone icon gets the minimal start padding. For example, a left icon with ""
            // and no right slot or delete gets 4 dp, but the same icon with "Tag" gets
            // buttonHorizontalSmall.
            left != null ->
                if (text.isEmpty() && right == null && onDelete == null) {
                    CHIP_MIN_HORIZONTAL_PADDING.dp
                } else {
                    AppTheme.dimens.offset.buttonHorizontalSmall
                }
            // This branch is reached only when left is null, so the right slot is first in the row
            // here.
            right != null ->
                if (text.isEmpty() && onDelete == null) {
                    CHIP_MIN_HORIZONTAL_PADDING.dp
                } else {
                    AppTheme.dimens.offset.buttonHorizontalSmall
                }
            // For a text-only chip, "A" without delete gets 4 dp and "Default" gets
            // chipHorizontal. "A" with onDelete also gets chipHorizontal.
            text.isNotEmpty() ->
                if (onDelete == null && text.length == 1) {
                    CHIP_MIN_HORIZONTAL_PADDING.dp
                } else {
                    AppTheme.dimens.offset.chipHorizontal
                }
            else -> 0.dp
        }
        // The delete button fills the end of the chip itself, so no end padding is needed then
        val endPadding = when {
            // The delete box is chipHeight wide and sits flush with the end, so it overrides every
            // other end rule.
            onDelete != null -> 0.dp
            // Here there is no delete and right is last in the row. A right icon alone gets 4 dp.
            right != null ->
                if (text.isEmpty() && left == null) {
                    CHIP_MIN_HORIZONTAL_PADDING.dp
                } else {
                    AppTheme.dimens.offset.buttonHorizontalSmall
                }
            // This branch is reached only when there is no right slot and no delete. For example,
            // "A" with a left icon gets chipHorizontal at the end and buttonHorizontalSmall at the
            // start.
            text.isNotEmpty() ->
                if (left == null && text.length == 1) {
                    CHIP_MIN_HORIZONTAL_PADDING.dp
                } else {
                    AppTheme.dimens.offset.chipHorizontal
                }
            else -> CHIP_MIN_HORIZONTAL_PADDING.dp
        }
        // The height is fixed at chipHeight, and defaultMinSize keeps the width at least that
        // size. An empty chip (start 0 dp, end 4 dp) or a one-character chip is therefore at least
        // square, and Arrangement.Center centers the content in the extra width.
        Row(
            modifier = Modifier
                .defaultMinSize(minWidth = AppTheme.dimens.size.chipHeight)
                .height(AppTheme.dimens.size.chipHeight)
                .padding(start = startPadding, end = endPadding),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The slot receives the RowScope, so callers can use Row modifiers such as weight or
            // align inside it.
            left?.invoke(this)
            // This condition repeats the startPadding left-branch test. The 8 dp gap is added only
            // when something follows the left slot.
            if (left != null && !(text.isEmpty() && right == null && onDelete == null)) {
                Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
            }
            if (text.isNotEmpty()) {
                // The color is set explicitly to the same checked or unchecked value given to
                // Surface contentColor. Because of maxLines 1 and Ellipsis, a long label is cut
                // off instead of wrapping inside the fixed height.
                Text(
                    modifier = Modifier,
                    text = text,
                    color = if (checked) checkedTextColor else uncheckedTextColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle,
                )
            }
            // The gap before the right slot is left out only when the right slot would be alone in
            // the row. It is kept if text, left or delete is present.
            if (right != null && !(text.isEmpty() && left == null && onDelete == null)) {
                Spacer(Modifier.width(AppTheme.dimens.offset.dp8))
            }
            right?.invoke(this)
            // The delete box has its own click handler, which is separate from onClick and from
            // the interactionSource. When the chip is disabled the box has no click, so it only
            // shows the faded icon.
            if (onDelete != null) {
                Box(
                    modifier = Modifier
                        .size(AppTheme.dimens.size.chipHeight)
                        .clip(CircleShape)
                        .then(if (enabled) Modifier.clickable(onClick = onDelete) else Modifier),
                    contentAlignment = Alignment.Center,
                ) {
                    // The icon tint follows checked, not enabled: white on checked chips and
                    // secondary on unchecked ones.
                    Icon(
                        icon = AppTheme.icons.x16.crossFilled,
                        tint = when {
                            checked -> AppTheme.colors.iconWhite
                            else -> AppTheme.colors.iconSecondary
                        },
                    )
                }
            }
        }
    }
}

/**
 * The previews cover each padding branch: text with each slot combination, delete, a single
 * character with a left slot, a right slot or nothing, and empty text with nothing, a left slot or
 * a right slot.
 */
@Preview
@Composable
private fun AppChipsPreview() {
    AppTheme {
        FlowRow {

            AppChip(
                text = "Default",
                checked = false,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
            )
            AppChip(
                text = "Default + LeadIcon",
                checked = false,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                left = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconPrimary) },
            )
            AppChip(
                text = "Checked",
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
            )
            AppChip(
                text = "Checked + LeadIcon",
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                left = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
            )
            AppChip(
                text = "Default + TrailIcon",
                enabled = true,
                checked = false,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                right = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconPrimary) },
            )
            AppChip(
                text = "Checked + TrailIcon",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                right = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
            )
            AppChip(
                text = "Checked + LeadIcon + TrailIcon",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                left = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
                right = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
            )
            AppChip(
                text = "Default + Delete",
                enabled = true,
                checked = false,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                onDelete = { },
            )
            AppChip(
                text = "Checked + Delete",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                onDelete = { },
            )
            // With a left slot and no right slot, "A" takes the left branch, so it gets
            // buttonHorizontalSmall at the start and chipHorizontal at the end, not the minimal
            // padding.
            AppChip(
                text = "A",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                left = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
            )
            AppChip(
                text = "A",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                right = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
            )
            AppChip(
                text = "A",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
            )
            // With empty text and nothing else, the chip gets 0 dp start and 4 dp end padding. Its
            // width comes only from the chipHeight minimum.
            AppChip(
                text = "",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
            )
            AppChip(
                text = "",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                left = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
            )
            AppChip(
                text = "",
                enabled = true,
                checked = true,
                modifier = Modifier.padding(AppTheme.dimens.offset.dp8),
                right = { Icon(icon = AppTheme.icons.x16.crossFilled, tint = AppTheme.colors.iconWhite) },
            )
        }
    }
}
