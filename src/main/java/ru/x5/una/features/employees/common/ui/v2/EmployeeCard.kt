/*
 * Lays out one employee row in Compose: an optional leading slot, then a weighted column holding
 * the name and position text with an optional trailing slot beside them, and an optional bottom
 * slot under that column. The outer Row takes the intrinsic height of its tallest child, so the
 * inner column can fill that height and the text row can take whatever space the bottom slot
 * leaves. Leading and trailing slots inherit the secondary content color through
 * LocalContentColor, while the two texts set their colors directly.
 */
package ru.x5.una.features.employees.common.ui.v2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.x5.una.ui.components.placeholder.placeholder
import ru.x5.una.ui.theme.v2.UnaThemeV2
import ru.x5.una.ui.utils.preview.PreviewUiModes

private const val DEFAULT_NAME_MAX_LINES = 3
/**
 * Used both after the leading slot and between the text block and the trailing slot, so changing
 * it moves both gaps.
 */
private val EmployeeCardContentPadding = 12.dp
private val EmployeeCardBottomPadding = 8.dp
private const val DEFAULT_POSITION_MAX_LINES = 3

/**
 * Карточка сотрудника
 *
 * @param name Имя сотрудника.
 * @param position Должность сотрудника.
 * @param leadingContent Контент в начале строки.
 * @param trailingContent Контент в конце строки.
 * @param bottomContent Контент под строкой, под левой частью
 * (под [leadingContent] не выйдет).
 * @param nameMaxLines Сколько строчек отдать на имя сотрудника максимум
 * до того, как оставшийся текст будет обрезан с многоточием.
 * @param positionMaxLines Сколько строчек отдать на должность сотрудника
 * максимум до того, как оставшийся текст будет обрезан с многоточием.
 * @param showPlaceholders Показывать ли плашку плейсхолдера вместо текста.
 */
@Composable
fun EmployeeCard(
    name: AnnotatedString?,
    position: AnnotatedString?,
    modifier: Modifier = Modifier,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    bottomContent: @Composable (() -> Unit)? = null,
    nameMaxLines: Int = DEFAULT_NAME_MAX_LINES,
    positionMaxLines: Int = DEFAULT_POSITION_MAX_LINES,
    showPlaceholders: Boolean = false,
) {
    Row(
        modifier = modifier
            // высота по самому высокому элементу, чтобы колонка с fillMaxHeight
            // тянулась на всю высоту строки
            .height(IntrinsicSize.Max),
        verticalAlignment = Alignment.Top,
    ) {
        // With no leading content, neither the slot nor its spacer is emitted, so the text starts
        // at the row's start edge.
        if (leadingContent != null) {
            CompositionLocalProvider(LocalContentColor provides UnaThemeV2.colors.contentSecondary) {
                leadingContent()
                Spacer(modifier = Modifier.width(EmployeeCardContentPadding))
            }
        }
        // weight(1f) gives this column all width left after the leading slot, and fillMaxHeight
        // relies on the outer Row's IntrinsicSize.Max to have a bounded height.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
        ) {
            // weight(1f) lets this row take the height remaining after bottomContent, which keeps
            // the bottom slot pinned to the column's bottom edge.
            Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.Top) {
                // CenterVertically overrides the Row's Top alignment for the text block only, so
                // short text centers against a taller trailing slot while that slot stays at the
                // top.
                Column(modifier = Modifier
                    .weight(1f)
                    .align(Alignment.CenterVertically)) {
                    // A null name shows an em dash rather than an empty line, keeping the card's
                    // height stable; showPlaceholders toggles the placeholder modifier over the
                    // text, and position below follows the same rule.
                    Text(
                        text = name ?: AnnotatedString("\u2014"),
                        style = UnaThemeV2.typography.labelLarge,
                        color = UnaThemeV2.colors.contentPrimary,
                        maxLines = nameMaxLines,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.placeholder(visible = showPlaceholders)
                    )
                    Text(
                        text = position ?: AnnotatedString("\u2014"),
                        style = UnaThemeV2.typography.labelSmall,
                        color = UnaThemeV2.colors.contentSecondary,
                        maxLines = positionMaxLines,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.placeholder(visible = showPlaceholders)
                    )
                }
                // Emitted even without trailingContent, so the text always keeps a 12 dp gap at
                // its end.
                Spacer(modifier = Modifier.width(EmployeeCardContentPadding))
                if (trailingContent != null) {
                    CompositionLocalProvider(LocalContentColor provides UnaThemeV2.colors.contentSecondary) {
                        trailingContent()
                    }
                }
            }
            // fillMaxWidth spans the inner column, so the bottom slot runs under the trailing slot
            // too but never under the leading slot.
            if (bottomContent != null) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = EmployeeCardBottomPadding)
                ) {
                    bottomContent()
                }
            }

        }



    }
}

/**
 * Renders the card with a bottom slot and no leading or trailing slot, inside UnaThemeV2 so the
 * theme's colors and typography resolve.
 */
@PreviewUiModes
@Composable
private fun EmployeeCardPreview() {
    UnaThemeV2 {
        EmployeeCard(
            name = AnnotatedString("Имя Отчество"),
            position = AnnotatedString("Безголовый наместник рабов тли мар"),
            bottomContent = { Text(text = "Фоновая заливка") },
            modifier = Modifier.padding(8.dp)
        )
    }
}
