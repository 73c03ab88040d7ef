/*
 * Draws a message bar: a raised Surface holding message text plus an optional action and an
 * optional dismiss control. The UnaMessageData overload turns the data's visuals into a
 * TextButton, an IconButton and a Text, then hands them to the slot-based overload. That overload
 * chooses between two private layouts. One is a custom Layout that puts the text and the buttons
 * in one row. The other is a Column that moves the buttons under the text, used only when an
 * action exists and actionOnNewLine is set. The top-level dp constants fix the widths, spacings
 * and minimum heights shared by both layouts.
 */
package ru.x5.una.ui.components.message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastFirst
import androidx.compose.ui.util.fastFirstOrNull
import kotlin.math.max
import kotlin.math.min
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Caps the width of both layouts: the Column through widthIn, and the one-row policy through min()
 * with the incoming max width.
 */
private val ContainerMaxWidth = 600.dp
/**
 * Distance from the container top to the first text baseline, used by the new-line layout and by
 * the multi-line case of the one-row layout.
 */
private val HeightToFirstLine = 30.dp
private val HorizontalSpacing = 16.dp
private val HorizontalSpacingButtonSide = 8.dp
private val SeparateButtonExtraY = 2.dp
private val SnackbarVerticalPadding = 6.dp
private val TextEndExtraSpacing = 8.dp
private val LongButtonVerticalOffset = 12.dp
/**
 * Minimum height when the text fits on one line; TwoLinesContainerHeight is the minimum once it
 * wraps.
 */
private val SingleLineContainerHeight = 48.dp
private val TwoLinesContainerHeight = 68.dp

/**
 * Slot-based entry point. The Surface supplies the shape, colours and level3 shadow, and
 * LocalTextStyle gives the content slot bodyMedium. The action slot gets labelLarge and the action
 * colour only inside the chosen layout.
 */
@Composable
fun UnaMessage(
    modifier: Modifier = Modifier,
    action: @Composable (() -> Unit)? = null,
    dismissAction: @Composable (() -> Unit)? = null,
    actionOnNewLine: Boolean = false,
    shape: Shape = UnaTheme.shapes.extraSmall,
    containerColor: Color = UnaTheme.colors.backgroundVariant,
    contentColor: Color = UnaTheme.colors.contentWhite,
    actionContentColor: Color = UnaTheme.colors.accent,
    dismissActionContentColor: Color = UnaTheme.colors.contentWhite,
    content: @Composable () -> Unit,
) {
    Surface(
        modifier = modifier,
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shadowElevation = UnaTheme.elevations.level3,
    ) {
        val textStyle =
            UnaTheme.typography.bodyMedium
        val actionTextStyle =
            UnaTheme.typography.labelLarge

        // Only the body style is provided here, so any Text in the content slot inherits it
        // without setting a style itself.
        CompositionLocalProvider(
            LocalTextStyle provides textStyle,
        ) {
            // With no action, actionOnNewLine is ignored and the one-row layout is used even when
            // it is true.
            if (action == null) {
                OneRowUnaMessage(
                    text = content,
                    action = null,
                    dismissAction = dismissAction,
                    actionTextStyle = actionTextStyle,
                    actionTextColor = actionContentColor,
                    dismissActionColor = dismissActionContentColor,
                )
            } else {
                // The new-line layout requires a non-null action, which is why it is reached only
                // from the non-null branch.
                if (actionOnNewLine) {
                    NewLineButtonUnaMessage(
                        text = content,
                        action = action,
                        dismissAction = dismissAction,
                        actionTextStyle = actionTextStyle,
                        actionContentColor = actionContentColor,
                        dismissActionContentColor = dismissActionContentColor,
                    )
                } else {
                    OneRowUnaMessage(
                        text = content,
                        action = action,
                        dismissAction = dismissAction,
                        actionTextStyle = actionTextStyle,
                        actionTextColor = actionContentColor,
                        dismissActionColor = dismissActionContentColor,
                    )
                }
            }
        }
    }
}

/**
 * Data-driven overload. It builds the action and dismiss composables from messageData.visuals and
 * delegates to the slot-based UnaMessage. Its default shape and container colour differ from that
 * overload's defaults.
 */
@Composable
fun UnaMessage(
    messageData: UnaMessageData,
    modifier: Modifier = Modifier,
    actionOnNewLine: Boolean = false,
    shape: Shape = UnaTheme.shapes.small,
    containerColor: Color = UnaTheme.colors.messageBackground,
    contentColor: Color = UnaTheme.colors.contentWhite,
    actionContentColor: Color = UnaTheme.colors.accent,
    dismissActionContentColor: Color = UnaTheme.colors.contentWhite,
) {
    val actionLabel = messageData.visuals.actionLabel
    // A TextButton is created only when actionLabel is non-null; otherwise the action slot stays
    // null and the one-row layout is chosen.
    val actionComposable: (@Composable () -> Unit)? =
        if (actionLabel != null) {
            // The button's content colour is set through textButtonColors as well as by the
            // LocalContentColor that the layouts provide around the action.
            @Composable {
                TextButton(
                    onClick = { messageData.performAction() },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = actionContentColor,
                    ),
                    content = { Text(actionLabel) },
                )
            }
        } else {
            null
        }
    // The dismiss IconButton exists only when withDismissAction is true. Its click calls
    // messageData.dismiss(), just as the action button calls performAction().
    val dismissActionComposable: (@Composable () -> Unit)? =
        if (messageData.visuals.withDismissAction) {
            @Composable {
                IconButton(
                    onClick = { messageData.dismiss() },
                    content = { Text("X") },
                )
            }
        } else {
            null
        }
    // The 12.dp padding is chained onto the modifier that Surface draws its background after, so
    // it acts as an outer margin around the bar.
    UnaMessage(
        modifier = modifier
            .padding(12.dp),
        action = actionComposable,
        dismissAction = dismissActionComposable,
        actionOnNewLine = actionOnNewLine,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        actionContentColor = actionContentColor,
        dismissActionContentColor = dismissActionContentColor,
        content = {
            Text(text = messageData.visuals.message)
        },
    )
}

/**
 * Stacks the text above a right-aligned row that holds the action and then the optional dismiss
 * control.
 */
@Composable
private fun NewLineButtonUnaMessage(
    text: @Composable () -> Unit,
    action: @Composable () -> Unit,
    dismissAction: (@Composable () -> Unit)?,
    actionTextStyle: TextStyle,
    actionContentColor: Color,
    dismissActionContentColor: Color,
) {
    Column(
        modifier = Modifier
            .widthIn(
                max = ContainerMaxWidth,
            )
            .fillMaxWidth()
            .padding(
                start = HorizontalSpacing,
                bottom = SeparateButtonExtraY,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // paddingFromBaseline sets the first text baseline 30dp below the top and leaves 12dp
        // under the last baseline before the buttons start.
        Box(
            modifier = Modifier
                .paddingFromBaseline(
                    top = HeightToFirstLine,
                    bottom = LongButtonVerticalOffset,
                )
                .padding(
                    end = HorizontalSpacingButtonSide,
                ),
        ) {
            text()
        }

        // Without a dismiss control the action keeps an 8dp gap from the end edge. With one, the
        // padding is 0 so the icon button reaches the edge. OneRowUnaMessage applies the same
        // rule.
        val endPadding =
            if (dismissAction == null) {
                HorizontalSpacingButtonSide
            } else {
                0.dp
            }
        // align(Alignment.End) pushes only this button row to the end side, while the text stays
        // start-aligned by the Column.
        Box(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = endPadding),
        ) {
            Row {
                CompositionLocalProvider(
                    LocalContentColor provides actionContentColor,
                    LocalTextStyle provides actionTextStyle,
                ) {
                    action()
                }
                // The dismiss control gets its own content colour but no label style, unlike the
                // action.
                if (dismissAction != null) {
                    CompositionLocalProvider(
                        LocalContentColor provides dismissActionContentColor,
                    ) {
                        dismissAction()
                    }
                }
            }
        }
    }
}

/**
 * Lays out text, action and dismiss in one row with a custom MeasurePolicy. The policy finds each
 * child by its layoutId tag, sizes the buttons first and gives the text whatever width is left.
 */
@Composable
private fun OneRowUnaMessage(
    text: @Composable () -> Unit,
    action: @Composable (() -> Unit)?,
    dismissAction: @Composable (() -> Unit)?,
    actionTextStyle: TextStyle,
    actionTextColor: Color,
    dismissActionColor: Color,
) {
    // These tags must match the layoutId values set in the content block below, because the policy
    // looks children up by them.
    val textTag = "text"
    val actionTag = "action"
    val dismissActionTag = "dismissAction"
    val endPadding = if (dismissAction == null) {
        HorizontalSpacingButtonSide
    } else {
        0.dp
    }
    // Text takes the space left by the buttons; on a single line the action is aligned to the text baseline.
    val measurePolicy = remember {
        // remember has no keys, so the policy is built once. That is fine only because it reads
        // just the tag strings and the top-level constants, never the composable's parameters.
        object : MeasurePolicy {

            override fun MeasureScope.measure(
                measurables: List<Measurable>,
                constraints: Constraints,
            ): MeasureResult {
                // Example: with a 1400px max width at density 2, the 600dp cap is 1200px, so
                // containerWidth is 1200.
                val containerWidth = min(
                    constraints.maxWidth,
                    ContainerMaxWidth.roundToPx(),
                )
                // Both buttons are measured against the full constraints before the text, so their
                // natural widths decide how much room the text gets.
                val actionButtonPlaceable =
                    measurables.fastFirstOrNull {
                        it.layoutId == actionTag
                    }?.measure(constraints)
                val dismissButtonPlaceable =
                    measurables.fastFirstOrNull {
                        it.layoutId == dismissActionTag
                    }?.measure(constraints)

                val actionButtonWidth: Int
                val actionButtonHeight: Int
                if (actionButtonPlaceable != null) {
                    actionButtonWidth = actionButtonPlaceable.width
                    actionButtonHeight = actionButtonPlaceable.height
                } else {
                    actionButtonWidth = 0
                    actionButtonHeight = 0
                }
                val dismissButtonWidth: Int
                val dismissButtonHeight: Int
                if (dismissButtonPlaceable != null) {
                    dismissButtonWidth = dismissButtonPlaceable.width
                    dismissButtonHeight = dismissButtonPlaceable.height
                } else {
                    dismissButtonWidth = 0
                    dismissButtonHeight = 0
                }

                // When there is no dismiss control, an extra 8dp gap separates the text from the
                // action. Example at density 2: 1200 − 200 action − 0 − 16 = 984px. With a 96px
                // dismiss it is 1200 − 200 − 96 = 904px. The result never falls below
                // constraints.minWidth.
                val textMaxWidth = (
                    containerWidth - actionButtonWidth - dismissButtonWidth -
                        if (dismissButtonWidth == 0) {
                            TextEndExtraSpacing.roundToPx()
                        } else {
                            0
                        }
                    ).coerceAtLeast(constraints.minWidth)
                // minHeight is zeroed so the text reports its natural height, which the
                // container-height logic below needs.
                val textConstraints = constraints.copy(
                    maxWidth = textMaxWidth,
                    minHeight = 0,
                )
                // fastFirst throws if no child has the text tag; the content block always emits
                // that Box, so the lookup succeeds.
                val textPlaceable =
                    measurables
                        .fastFirst {
                            it.layoutId == textTag
                        }
                        .measure(textConstraints)

                // The text slot must contain something with baselines, such as a Text. Otherwise
                // require throws IllegalArgumentException during measurement.
                val firstBaseline = textPlaceable[FirstBaseline]
                require(firstBaseline != AlignmentLine.Unspecified) {
                    "No baselines for text"
                }
                val lastBaseline = textPlaceable[LastBaseline]
                require(lastBaseline != AlignmentLine.Unspecified) {
                    "No baselines for text"
                }
                // Equal first and last baselines mean the text fits on a single line. This choice
                // selects one of the two vertical arrangements below.
                val isOneLine = firstBaseline == lastBaseline

                val containerHeight: Int
                val textPlaceableY: Int
                val actionButtonY: Int
                val dismissButtonY: Int
                // The dismiss control sits flush against the end and the action sits just before
                // it. If dismiss is absent, its width is 0 and the action is flush instead.
                // placeRelative mirrors these positions in right-to-left layouts.
                val dismissButtonX = containerWidth - dismissButtonWidth
                val actionButtonX = dismissButtonX - actionButtonWidth
                if (isOneLine) {
                    // Single-line height is 48dp unless a button is taller, so buttons are never
                    // clipped vertically.
                    containerHeight = max(
                        SingleLineContainerHeight.roundToPx(),
                        max(actionButtonHeight, dismissButtonHeight),
                    )
                    textPlaceableY = (containerHeight - textPlaceable.height) / 2
                    // Aligns the action's first baseline with the text's first baseline. Example:
                    // container 96, text height 40 gives textY 28; with text baseline 30 and
                    // action baseline 34, the action y is 28 + 30 − 34 = 24. An action with no
                    // baseline is placed at the top (y 0).
                    actionButtonY =
                        if (actionButtonPlaceable != null) {
                            val actionButtonFirstBaseline =
                                actionButtonPlaceable[FirstBaseline]
                            if (
                                actionButtonFirstBaseline !=
                                AlignmentLine.Unspecified
                            ) {
                                textPlaceableY + firstBaseline -
                                    actionButtonFirstBaseline
                            } else {
                                0
                            }
                        } else {
                            0
                        }
                } else {
                    // Multi-line text is positioned so its first baseline lands 30dp from the top.
                    // Example at density 2: 60 − 36 = 24px. The container then grows to hold all
                    // lines, with a minimum of 68dp.
                    val expectedFirstTextLineTopY =
                        HeightToFirstLine.roundToPx() - firstBaseline
                    textPlaceableY = expectedFirstTextLineTopY
                    containerHeight = max(
                        TwoLinesContainerHeight.roundToPx(),
                        textPlaceableY + textPlaceable.height,
                    )
                    // With wrapped text, the action is centred vertically instead of
                    // baseline-aligned.
                    actionButtonY =
                        if (actionButtonPlaceable != null) {
                            (containerHeight - actionButtonPlaceable.height) / 2
                        } else {
                            0
                        }
                }
                // In both arrangements the dismiss control is centred vertically in the container.
                dismissButtonY =
                    if (dismissButtonPlaceable != null) {
                        (containerHeight - dismissButtonPlaceable.height) / 2
                    } else {
                        0
                    }

                // The reported width is always containerWidth, so the bar fills up to the 600dp
                // cap whatever the text length.
                return layout(
                    width = containerWidth,
                    height = containerHeight,
                ) {
                    textPlaceable.placeRelative(
                        x = 0,
                        y = textPlaceableY,
                    )
                    dismissButtonPlaceable?.placeRelative(
                        x = dismissButtonX,
                        y = dismissButtonY,
                    )
                    actionButtonPlaceable?.placeRelative(
                        x = actionButtonX,
                        y = actionButtonY,
                    )
                }
            }
        }
    }
    // The outer padding sits outside the measured area, so the policy's constraints already
    // exclude the 16dp start and the optional 8dp end spacing.
    Layout(
        modifier = Modifier
            .padding(
                start = HorizontalSpacing,
                end = endPadding,
            ),
        content = {
            Box(
                Modifier
                    .layoutId(textTag)
                    .padding(vertical = SnackbarVerticalPadding),
            ) {
                // The 6dp vertical padding on this Box is part of the measured text placeable, so
                // the baselines the policy reads include that offset.
                text()
            }

            if (action != null) {
                // Emitted only when an action exists; otherwise the policy's lookup returns null
                // and its width and height count as 0.
                Box(
                    modifier = Modifier
                        .layoutId(actionTag),
                ) {
                    CompositionLocalProvider(
                        LocalContentColor provides actionTextColor,
                        LocalTextStyle provides actionTextStyle,
                    ) {
                        action()
                    }
                }
            }

            if (dismissAction != null) {
                // Same as the action: absent dismiss means a null placeable, zero width, and the
                // 8dp outer end padding chosen above.
                Box(
                    modifier = Modifier
                        .layoutId(dismissActionTag),
                ) {
                    CompositionLocalProvider(
                        LocalContentColor provides dismissActionColor,
                    ) {
                        dismissAction()
                    }
                }
            }
        },
        measurePolicy = measurePolicy,
    )
}

/**
 * Preview of the slot-based overload with empty action and dismiss slots inside UnaTheme, rendered
 * in the modes PreviewUiModes declares.
 */
@PreviewUiModes
@Composable
private fun UnaMessagePreview() {
    UnaTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            // The empty lambdas are non-null, so the one-row layout still creates action and
            // dismiss Boxes for them, each of zero size.
            UnaMessage(
                action = {},
                dismissAction = {},
                content = { Text("Message") },
            )
        }
    }
}
