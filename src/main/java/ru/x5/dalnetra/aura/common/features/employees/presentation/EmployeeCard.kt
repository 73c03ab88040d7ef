/*
 * A deprecated Compose card that lays out an employee's name and position with optional leading,
 * trailing and bottom slots inside a clickable Material3 Surface. The Surface supplies the shape,
 * color, shadow and default content color. An outer Row places the leading slot and then a
 * weighted Column. That Column holds a second Row of the two text lines plus the trailing slot,
 * followed by the optional bottom slot. A preview renders three cards with long and short texts to
 * show how ellipsis and wrapping behave.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Deprecated("")
@Composable
fun EmployeeCard(
    name: AnnotatedString?,
    position: AnnotatedString?,
    modifier: Modifier = Modifier,
    shape: Shape = HaloTheme.shapes.large,
    elevation: Dp = DefaultElevation,
    containerColor: Color = HaloTheme.colors.surface,
    contentColor: Color = HaloTheme.colors.onSurface,
    leadingContentColor: Color = HaloTheme.colors.onSurfaceVariant,
    trailingContentColor: Color = HaloTheme.colors.onSurfaceVariant,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    nameMaxLines: Int = DEFAULT_NAME_MAX_LINES,
    positionMaxLines: Int = DEFAULT_POSITION_MAX_LINES,
    contentPadding: PaddingValues = PaddingValues(HaloTheme.spacings.m6),
    showPlaceholders: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The Surface always gets a click lambda, so a null onClick gives a lambda that does nothing.
    // The Surface also provides contentColor as LocalContentColor to every descendant that does
    // not override it.
    Surface(
        onClick = { onClick?.invoke() },
        shape = shape,
        color = containerColor,
        contentColor = contentColor,
        shadowElevation = elevation,
        modifier = modifier,
    ) {
        // contentPadding wraps the whole row, so it insets the slots and the texts alike. Top
        // alignment keeps the slots level with the first text line when the texts wrap.
        Row(
            modifier = Modifier.padding(contentPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            leadingContent?.let {
                // Overriding LocalContentColor here tints icons or text in the slot that read the
                // local color. Children that set an explicit color keep their own.
                CompositionLocalProvider(LocalContentColor provides leadingContentColor) {
                    it()
                    // The spacer sits inside the null check, so a card without leading content has
                    // no 12dp gap on its start side.
                    Spacer(Modifier.width(EmployeeContentPadding))
                }
            }

            // With weight 1f, this column takes whatever width the leading slot and its spacer
            // leave. The bottom slot therefore lines up under the texts rather than under the
            // leading content.
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // The inner weight lets the text column shrink around the trailing slot. For a
                    // 300dp content width with 24dp slots, it gets 300 - 24 - 12 - 12 - 24 =
                    // 228dp.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // A null name shows an em dash. The explicit color means the contentColor
                        // parameter does not tint this text.
                        Text(
                            text = name ?: AnnotatedString("—"),
                            modifier =
                                Modifier
                                    .placeholder(showPlaceholders),
                            color = HaloTheme.colors.onSurface,
                            maxLines = nameMaxLines,
                            overflow = TextOverflow.Ellipsis,
                            style = HaloTheme.typography.labelLarge
                        )

                        // The position uses the same placeholder flag as the name, so both lines
                        // switch together. It is capped at positionMaxLines and ellipsized beyond
                        // that.
                        Text(
                            text = position ?: AnnotatedString("—"),
                            modifier = Modifier.placeholder(showPlaceholders),
                            color = HaloTheme.colors.onSurfaceVariant,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = positionMaxLines,
                            style = HaloTheme.typography.labelSmall
                        )
                    }

                    // This spacer is outside any null check, so the text column always ends 12dp
                    // before the trailing slot or the row's end.
                    Spacer(Modifier.width(EmployeeContentPadding))

                    // The trailing slot is measured at its own size before the weighted text
                    // column takes the remaining width.
                    trailingContent?.let {
                        CompositionLocalProvider(LocalContentColor provides trailingContentColor) {
                            it()
                        }
                    }
                }

                bottomContent?.let {
                    // The box fills the weighted column's width and adds 2dp of top padding, so
                    // the bottom content starts just under the taller of the text column or the
                    // trailing slot.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(top = EmployeeContentBottomPadding),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        it()
                    }
                }
            }
        }
    }
}

/**
 * The preview sets showBackground so the card's shadow and surface color stand out against the
 * themed background column.
 */
@Preview(showBackground = true)
@Composable
private fun EmployeeCardPreview() {
    HaloTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .background(HaloTheme.colors.background)
                .padding(8.dp)
        ) {
            // The first card fills every slot and uses a long position to show ellipsis after
            // three lines.
            EmployeeCard(
                name = AnnotatedString("Иванов Иван Иванович"),
                position = AnnotatedString("Менеджер по продажам Менеджер по продажам Менеджер по продажам"),
                trailingContent = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(color = HaloTheme.colors.background)
                    )
                },
                leadingContent = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(color = HaloTheme.colors.background)
                    )
                },
                bottomContent = {
                    Text(
                        text = "Спитдейт до 18:00",
                        style = HaloTheme.typography.labelSmall,
                        color = HaloTheme.colors.onSurfaceVariant
                    )
                }
            )

            // The second card omits bottomContent, so the weighted column ends right after the
            // text row.
            EmployeeCard(
                name = AnnotatedString("Петрова Анна"),
                position = AnnotatedString("Оператор касса Оператор касса Оператор касса"),
                leadingContent = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(color = HaloTheme.colors.background)
                    )
                },
                trailingContent = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(color = HaloTheme.colors.background)
                    )
                }
            )

            // The third card reverses the case, with a long name and a short position.
            EmployeeCard(
                name = AnnotatedString("Петрова Анна Петрова Анна Петрова Анна"),
                position = AnnotatedString("Оператор касса"),
                trailingContent = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(color = HaloTheme.colors.background)
                    )
                },
                leadingContent = {
                    Box(
                        Modifier
                            .size(24.dp)
                            .background(color = HaloTheme.colors.background)
                    )
                }
            )
        }
    }
}

val EmployeeIconSize = 24.dp

/**
 * This padding sets the gap after the leading slot and before the trailing slot.
 */
val EmployeeContentPadding = 12.dp

/**
 * This value is the top padding applied above bottomContent.
 */
val EmployeeContentBottomPadding = 2.dp

/**
 * This default limits the name to three lines before it is ellipsized.
 */
private const val DEFAULT_NAME_MAX_LINES = 3

private const val DEFAULT_POSITION_MAX_LINES = 3

/**
 * The default elevation is passed to the Surface as shadowElevation.
 */
private val DefaultElevation = 3.dp
