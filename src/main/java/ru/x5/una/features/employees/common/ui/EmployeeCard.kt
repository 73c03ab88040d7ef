/*
 * Draws an employee row: a full-width container clipped to the given shape and filled with the
 * given color, holding an optional leading slot, a name-and-position text column, an optional
 * trailing slot and an optional bottom slot. A null name or position shows a dash instead, and
 * showPlaceholders covers both texts with the placeholder effect without changing their layout.
 * The preview renders one card with sample data inside the theme.
 */
package ru.x5.una.features.employees.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.UnaTheme
import ru.x5.una.ui.utils.preview.PreviewUiModes

/**
 * Each slot is optional; a null slot is skipped along with any spacer tied to it, while the text
 * column is always drawn.
 */
@Composable
fun EmployeeCard(
    name: AnnotatedString?,
    position: AnnotatedString?,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    containerColor: Color = UnaTheme.colors.surface,
    shape: Shape = UnaTheme.shapes.medium,
    nameMaxLines: Int = DEFAULT_NAME_MAX_LINES,
    positionMaxLines: Int = DEFAULT_POSITION_MAX_LINES,
    showPlaceholders: Boolean = false,
) {
    Column(modifier = modifier) {
        // The row has no bottom padding when bottomContent is present, so the bottom slot sits
        // directly on the container's lower edge; otherwise the dp8 offset is applied on both top
        // and bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(containerColor)
                .padding(
                    top = UnaTheme.dimens.offset.dp8,
                    bottom = if (bottomContent == null) {
                        UnaTheme.dimens.offset.dp8
                    } else {
                        0.dp
                    },
                )
        ) {
            // This start inset is always present; no matching spacer is added after the trailing
            // slot.
            Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.employeeContentPadding))

            if (leadingContent != null) {
                leadingContent()
                Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.employeeContentPadding))
            }

            // weight(1f) gives this column all the width left over after the leading slot and
            // spacers.
            Column(modifier = Modifier.weight(1f)) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // The inner weight lets the trailing slot and its spacer be measured first, so
                    // long text wraps or ellipsizes instead of pushing trailing content out.
                    Column(modifier = Modifier.weight(1f)) {
                        // With showPlaceholders true the dash fallback is still laid out, so the
                        // placeholder gets a text-sized box.
                        Text(
                            text = name ?: AnnotatedString("—"),
                            style = UnaTheme.typography.bodyLarge,
                            color = UnaTheme.colors.contentPrimary,
                            modifier = Modifier.placeholder(visible = showPlaceholders),
                            maxLines = nameMaxLines,
                            overflow = TextOverflow.Ellipsis,
                        )
                        Text(
                            text = position ?: AnnotatedString("—"),
                            style = UnaTheme.typography.bodyMedium,
                            color = UnaTheme.colors.contentSecondary,
                            modifier = Modifier.placeholder(visible = showPlaceholders),
                            maxLines = positionMaxLines,
                            overflow = TextOverflow.Ellipsis,
                        )
                    }

                    Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.employeeContentPadding))

                    trailingContent?.invoke()
                }

                // The bottom slot spans only the text column's width and starts below both texts
                // and the trailing slot.
                if (bottomContent != null) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = UnaTheme.dimens.offset.dp8),
                        content = {
                            bottomContent.invoke()
                        }
                    )
                }
            }
        }
    }
}

/**
 * With the default, a long name wraps up to three lines and the third ends in an ellipsis.
 */
private const val DEFAULT_NAME_MAX_LINES = 3
private const val DEFAULT_POSITION_MAX_LINES = 3

@PreviewUiModes
@Composable
private fun EmployeeCardPreview() {
    UnaTheme {
        EmployeeCard(
            name = buildAnnotatedString { append("Петров Пётр Петрович") },
            position = buildAnnotatedString { append("Системный администратор") },
        )
    }
}
