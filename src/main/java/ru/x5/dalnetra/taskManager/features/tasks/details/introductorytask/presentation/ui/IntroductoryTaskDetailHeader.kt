/*
 * Renders the top block of an introductory-task detail screen as one column: a status label row,
 * the title with optional theme tags, and an optional cover image. The public header turns the raw
 * status string into two flags and passes them, with the importance flag and deadline, to
 * StatusLabelsRow. Themes and the cover URL reach ThemesFlow and Cover only when they hold
 * content. Colors, spacings, shapes and typography all come from HaloTheme, and both previews wrap
 * the header in HaloTheme.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.Res
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_acknowledged_label
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_deadline_label
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_important_label
import evmebex.features.tasks.details.introductorytask.presentation.generated.resources.introductoryTask_new_label
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Шапка экрана вступительного задания.
 *
 * Макет: status-лейблы (слева — выполнено/deadline, справа — новая/важная) → заголовок/темы →
 * cover (если [coverUrl] не пустой). [status] сравнивается со значениями `"completed"` и `"new"`;
 * [deadlineDt] — уже спарсенный момент дедлайна.
 *
 * Угловые радиусы шапки — 0*0*xxl.bottomEnd*xxl.bottomStart.
 * Лейбл «выполнено» показывается для выполненного задания, иначе deadline — когда есть [deadlineDt];
 * «новая»/«важная» — по статусу и флагу [isImportant].
 *
 * Pure UI.
 */
@Composable
fun IntroductoryTaskDetailHeader(
    title: String,
    themes: List<String>,
    status: String,
    isImportant: Boolean,
    deadlineDt: LocalDateTime?,
    coverUrl: String?,
    modifier: Modifier = Modifier,
) {
    // Matching is exact and case-sensitive, so any other value, such as "Completed" or
    // "in_progress", leaves both flags false; the left slot then shows only a deadline, if one
    // exists, and no "new" label appears.
    val isCompleted = status == "completed"
    val isNew = status == "new"

    // Only the bottom two corners take the xxLarge radius. Clip comes before background, so the
    // fill is cut to that shape. There is no top padding, so the status row starts at the column's
    // top edge.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(
                RoundedCornerShape(
                    topStart = ZeroCornerSize,
                    topEnd = ZeroCornerSize,
                    bottomEnd = HaloTheme.shapes.xxLarge.bottomEnd,
                    bottomStart = HaloTheme.shapes.xxLarge.bottomStart,
                ),
            )
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(
                start = HaloTheme.spacings.m8,
                end = HaloTheme.spacings.m8,
                bottom = HaloTheme.spacings.m8,
            ),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The row is always composed, even when it ends up with no visible labels, so it always
        // takes a place in the m8-spaced column.
        StatusLabelsRow(
            isCompleted = isCompleted,
            isNew = isNew,
            isImportant = isImportant,
            deadlineDt = deadlineDt,
        )
        // The title and themes sit in their own column, so the gap between them is the tighter m4
        // rather than the outer m8.
        Column(
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleLarge,
            )
            // An empty FlowRow would still count as a child and add an m4 gap below the title, so
            // it is skipped for an empty list.
            if (themes.isNotEmpty()) {
                ThemesFlow(themes = themes)
            }
        }
        // Null, empty and whitespace-only URLs all skip the cover, and the smart cast lets the
        // non-null String pass to Cover.
        if (!coverUrl.isNullOrBlank()) {
            Cover(coverUrl = coverUrl)
        }
    }
}

/** Ряд лейблов шапки: left=выполнено/deadline, right=новая/важная; пустой левый край → `Box`. */
@Composable
private fun StatusLabelsRow(
    isCompleted: Boolean,
    isNew: Boolean,
    isImportant: Boolean,
    deadlineDt: LocalDateTime?,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween puts the first child at the start and the second at the end. With a single
    // child it would place the right-hand labels at the start, which is why the left slot always
    // emits something.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Branch order gives "completed" priority: a completed task that also has a deadline shows
        // only the acknowledged label.
        when {
            // The completed label is an outline: transparent fill with a 1 dp border in
            // surfaceContainerHigh and muted content color.
            isCompleted -> HaloMediumLabel(
                backgroundColor = Color.Transparent,
                modifier = Modifier.border(
                    width = LabelBorderWidth,
                    color = HaloTheme.colors.surfaceContainerHigh,
                    shape = HaloTheme.shapes.xSmall,
                ),
                contentColor = HaloTheme.colors.outlineVariant,
                content = { Text(stringResource(Res.string.introductoryTask_acknowledged_label)) },
            )
            // Inside this branch deadlineDt is smart-cast to non-null, and its formatted text
            // fills the placeholder of the deadline string resource.
            deadlineDt != null -> HaloMediumLabel(
                backgroundColor = HaloTheme.colors.onSurfaceVariant,
                content = {
                    Text(
                        stringResource(
                            Res.string.introductoryTask_deadline_label,
                            deadlineDt.formatShortRuDateTime(),
                        ),
                    )
                },
            )
            else -> Box(Modifier)
        }
        // Both flags are independent, so zero, one or two labels appear, "new" before "important",
        // m2 apart. With neither flag set this Row is empty.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            if (isNew) {
                HaloMediumLabel(
                    backgroundColor = HaloTheme.colors.ext.color2,
                    content = { Text(stringResource(Res.string.introductoryTask_new_label)) },
                )
            }
            if (isImportant) {
                HaloMediumLabel(
                    backgroundColor = HaloTheme.colors.ext.color3,
                    content = { Text(stringResource(Res.string.introductoryTask_important_label)) },
                )
            }
        }
    }
}

/** Темы назначения в flow-wrap: `bodyMediumCompact`, цвет outlineVariant, без переноса слов (maxLines=1). */
@Composable
private fun ThemesFlow(
    themes: List<String>,
    modifier: Modifier = Modifier,
) {
    // Themes lay out left to right and wrap to a new line when the width runs out, with m8 between
    // items and m2 between lines.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Each theme stays on one line. A theme wider than the row is cut with an ellipsis instead
        // of wrapping across lines.
        themes.forEach { theme ->
            Text(
                text = theme,
                color = HaloTheme.colors.outlineVariant,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = HaloTheme.typography.bodyMediumCompact,
            )
        }
    }
}

/** Cover-изображение: `surfaceContainer`-плейсхолдер + Coil `AsyncImage`, height=182, radius=xLarge, обрезка по Crop. */
@Composable
private fun Cover(
    coverUrl: String,
    modifier: Modifier = Modifier,
) {
    // The surfaceContainer fill shows while the image loads or if it fails. The clip also rounds
    // the image drawn inside.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(CoverHeight)
            .clip(HaloTheme.shapes.xLarge)
            .background(HaloTheme.colors.surfaceContainer),
    ) {
        // A null contentDescription marks the image as decorative. Crop fills the full 182 dp box
        // and trims whatever overflows.
        AsyncImage(
            model = coverUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * Fixed height of the cover box, whatever the image's aspect ratio.
 */
private val CoverHeight = 182.dp
/**
 * Border width of the outlined "acknowledged" label.
 */
private val LabelBorderWidth = 1.dp

/**
 * Preview with status "new", isImportant and a deadline: a deadline label on the left, "new" and
 * "important" on the right, plus a cover.
 */
@Preview
@Composable
private fun IntroductoryTaskDetailHeaderPreview() {
    HaloTheme {
        IntroductoryTaskDetailHeader(
            title = "Область / Район / Село / ТТ Пример",
            themes = listOf("Новый тренажер", "Сервис", "ТТ"),
            status = "new",
            isImportant = true,
            deadlineDt = LocalDateTime(2021, 3, 18, 15, 33, 0),
            coverUrl = "https://cdn.example/media/cover.jpg",
        )
    }
}

/**
 * Preview of the completed case: the acknowledged label on the left, no right-hand labels, and no
 * cover because the URL is null.
 */
@Preview
@Composable
private fun IntroductoryTaskDetailHeaderCompletedPreview() {
    HaloTheme {
        IntroductoryTaskDetailHeader(
            title = "Город / ТТ Пример",
            themes = listOf("Счастливый час"),
            status = "completed",
            isImportant = false,
            deadlineDt = null,
            coverUrl = null,
        )
    }
}
