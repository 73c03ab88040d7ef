/*
 * Builds a list row in Compose from two overloads. The slot overload lays out a left slot, a title
 * and subtitle column that takes the remaining width, and a trailing group of suffix and right
 * slots. Each region gets its own content color, and the text regions also get a text style,
 * through composition locals. The text overload turns annotated strings into those slots and
 * passes everything else straight through. A private preview renders the text overload inside
 * UnaTheme.
 */
package ru.x5.una.ui.components.cell

import ru.x5.una.ui.theme.icon.Icon
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.x5.una.ui.components.badge.UnaBadge
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Slot-based cell: the caller supplies every region as a composable, and this function only
 * arranges them and provides each one's color and text style.
 */
@Composable
fun UnaListCell(
    modifier: Modifier = Modifier,
    titleContent: @Composable ColumnScope.() -> Unit,
    subtitleContent: @Composable ColumnScope.() -> Unit,
    leftContent: @Composable RowScope.() -> Unit,
    rightContent: @Composable RowScope.() -> Unit,
    suffixContent: @Composable RowScope.() -> Unit,
    titleTextStyle: TextStyle = UnaTheme.typography.bodyLarge,
    subtitleTextStyle: TextStyle = UnaTheme.typography.bodySmall,
    suffixTextStyle: TextStyle = UnaTheme.typography.bodySmall,
    shape: Shape = UnaTheme.shapes.medium,
    colors: UnaListCellColors = UnaListCellDefaults.unaListCellColors(),
    contentPaddings: PaddingValues = PaddingValues(
        horizontal = UnaTheme.dimens.offset.listCellContentPadding, vertical = 0.dp
    ),
    onClick: (() -> Unit)? = null,
) {
    // Modifier order matters: clip comes first, so the background and the click ripple stay inside
    // the shape. The minimum height is applied before padding, so it counts the padding too.
    // Padding comes after clickable, so the padded edge still responds to touch. With onClick null
    // the clickable is disabled, so there is no click handling or ripple.
    Row(
        modifier = modifier
            .clip(shape)
            .sizeIn(minHeight = UnaTheme.dimens.size.listCellMinHeight)
            .background(colors.containerColor)
            .clickable(
                enabled = onClick != null,
                onClick = { onClick?.invoke() }
            )
            .padding(contentPaddings),
        horizontalArrangement = Arrangement.spacedBy(UnaTheme.dimens.offset.listCellContentPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The left slot reads iconContentColor from LocalContentColor, so an Icon that takes its
        // tint from the local content color is tinted without extra arguments.
        CompositionLocalProvider(LocalContentColor provides colors.iconContentColor) {
            leftContent()
        }

        // weight(1f) measures the trailing group first and gives this column the rest of the row,
        // so a long title is cut off instead of pushing the suffix away. animateContentSize
        // animates the height change when the subtitle appears or disappears.
        Column(
            Modifier
                .weight(1f)
                .animateContentSize(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Title and subtitle sit in separate providers, so each slot sees only its own color
            // and style.
            CompositionLocalProvider(
                LocalContentColor provides colors.titleContentColor,
                LocalTextStyle provides titleTextStyle,
            ) {
                titleContent()
            }
            CompositionLocalProvider(
                LocalContentColor provides colors.subtitleContentColor,
                LocalTextStyle provides subtitleTextStyle,
            ) {
                subtitleContent()
            }
        }

        // The suffix comes before the right slot. The suffix gets suffixContentColor and the right
        // icon gets iconContentColor, even though both sit in one row.
        Row(Modifier, verticalAlignment = Alignment.CenterVertically) {
            CompositionLocalProvider(
                LocalContentColor provides colors.suffixContentColor,
                LocalTextStyle provides suffixTextStyle,
            ) {
                suffixContent()
            }
            CompositionLocalProvider(
                LocalContentColor provides colors.iconContentColor
            ) {
                rightContent()
            }
        }
    }
}

/**
 * Both side slots default to the same chevronRight icon.
 */
@Composable
fun UnaListCell(
    title: AnnotatedString,
    modifier: Modifier = Modifier,
    subtitle: AnnotatedString? = null,
    suffixText: AnnotatedString? = null,
    badgeText: AnnotatedString? = null,
    leftContent: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.chevronRight.Icon(
            contentDescription = null
        )
    },
    rightContent: @Composable RowScope.() -> Unit = {
        UnaTheme.icons.x24.chevronRight.Icon(
            contentDescription = null
        )
    },
    titleTextStyle: TextStyle = UnaTheme.typography.bodyLarge,
    subtitleTextStyle: TextStyle = UnaTheme.typography.bodyMedium,
    suffixTextStyle: TextStyle = UnaTheme.typography.bodySmall,
    shape: Shape = UnaTheme.shapes.medium,
    colors: UnaListCellColors = UnaListCellDefaults.unaListCellColors(),
    contentPaddings: PaddingValues = PaddingValues(
        horizontal = UnaTheme.dimens.offset.listCellContentPadding, vertical = 0.dp
    ),
    onClick: (() -> Unit)? = null,
) {
    // Delegates to the slot overload, passing the same styles and colors, so both routes render
    // alike.
    UnaListCell(
        modifier = modifier,
        titleContent = {
            Text(
                text = title,
                color = colors.titleContentColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = titleTextStyle
            )
        },
        subtitleContent = {
            subtitle?.let {
                // When subtitle is null this slot emits nothing, and the column holds only the
                // title.
                Text(
                    text = it,
                    color = colors.subtitleContentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subtitleTextStyle
                )
            }
        },
        leftContent = leftContent,
        rightContent = rightContent,
        suffixContent = {
            suffixText?.let {
                // The explicit color and style match the provided locals, so this text uses
                // suffixContentColor and suffixTextStyle.
                Text(
                    text = it,
                    color = colors.suffixContentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = suffixTextStyle
                )
                // Each trailing item is followed by its own 8dp spacer. With suffix and badge both
                // set, the order is text, 8dp, badge, 8dp, then the right icon. With neither set,
                // nothing is added before the right icon.
                Spacer(Modifier.width(UnaTheme.dimens.offset.dp8))
            }
            badgeText?.let {
                // The badge gets its container and content colors from the cell's colors rather
                // than from the local content color.
                UnaBadge(
                    text = it,
                    containerColor = colors.badgeContainerColor,
                    contentColor = colors.badgeContentColor
                )
                Spacer(Modifier.width(UnaTheme.dimens.offset.dp8))
            }
        },
        titleTextStyle = titleTextStyle,
        subtitleTextStyle = subtitleTextStyle,
        suffixTextStyle = suffixTextStyle,
        shape = shape,
        colors = colors,
        contentPaddings = contentPaddings,
        onClick = onClick
    )
}

@PreviewUiModes
@Composable
private fun UnaListCellPreview() {
    UnaTheme {
        // Replaces the default right icon with a 16-sized chevronDown. Passing both suffixText and
        // badgeText shows the whole trailing group at once.
        UnaListCell(
            title = AnnotatedString("Title"),
            subtitle = AnnotatedString("Subtitle"),
            leftContent = {
                UnaTheme.icons.x24.chevronRight.Icon(
                    contentDescription = null
                )
            },
            rightContent = {
                UnaTheme.icons.x16.chevronDown.Icon(
                    contentDescription = null
                )
            },
            suffixText = AnnotatedString("suffix"),
            badgeText = AnnotatedString("1"),
        )
    }
}
