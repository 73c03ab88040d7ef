/*
 * Draws one introductory-task card in Compose, plus a loading skeleton shaped like it.
 * IntroductoryTaskCard stacks an optional cover image, then a wrapping row with status labels, an
 * importance icon and the date, then the title with search matches tinted, then a wrapping row of
 * themes. The status decides which labels appear. NEW and IN_PROGRESS both reuse the deadline
 * label, which joins IN_PROGRESS.label with an optional deadline suffix. TaskCardSkeleton draws
 * fixed-size placeholder bars, sized by the constants at the end.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloMediumLabel
import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x16.exclamationFilled
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.IntroductoryTaskListComponent

private val CoverHeight = 156.dp
private val ImportantIconSize = 20.dp
/**
 * Shown instead of the completed status text when a completed item is important.
 */
private const val LABEL_IMPORTANT = "Важное"
/**
 * Carries its own surrounding spaces, so the status label, this prefix and the date can be joined
 * without extra separators.
 */
private const val DEADLINE_SUFFIX_PREFIX = " до "

@Composable
fun IntroductoryTaskCard(
    item: IntroductoryTaskListComponent.TaskItemUi,
    searchQuery: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // Modifier order matters here. Clipping before background and clickable keeps both the fill
    // and the click feedback inside the rounded shape. Padding comes last, so the padded area is
    // tappable too.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .clickable(onClick = onClick)
            .padding(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        TaskCardCover(coverUrl = item.coverUrl)

        // This padding adds to the outer m4 padding, so the text block sits further inset than the
        // cover.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(HaloTheme.spacings.m4),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        ) {
            TaskCardAttributes(item = item)

            Text(
                text = item.title.highlighted(searchQuery),
                modifier = Modifier.fillMaxWidth(),
                style = HaloTheme.typography.labelLargeProminent,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )

            TaskCardThemes(item = item)
        }
    }
}

@Composable
private fun TaskCardCover(
    coverUrl: String?,
    modifier: Modifier = Modifier,
) {
    // A null, empty or whitespace-only URL emits nothing, so the parent's spacedBy adds no gap for
    // a missing cover.
    if (coverUrl.isNullOrBlank()) return

    // Crop fills the fixed 156dp height and cuts off whatever overflows. The null
    // contentDescription leaves the image unannounced by accessibility services.
    AsyncImage(
        model = coverUrl,
        contentDescription = null,
        modifier = modifier
            .fillMaxWidth()
            .height(CoverHeight)
            .clip(HaloTheme.shapes.xLarge)
            .background(HaloTheme.colors.surfaceContainer),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun TaskCardAttributes(
    item: IntroductoryTaskListComponent.TaskItemUi,
    modifier: Modifier = Modifier,
) {
    // When the width runs out, the labels, icon and date wrap onto further lines, with m2 spacing
    // between items both ways.
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        // Labels are emitted straight into the FlowRow scope, so each label is a separate flow
        // item that can wrap on its own.
        TaskCardStatusLabels(item = item)

        if (item.isImportant) {
            Icon(
                imageVector = HaloIcons.X16.exclamationFilled,
                modifier = Modifier.size(ImportantIconSize),
                tint = HaloTheme.colors.ext.color3,
            )
        }

        // Only an empty string is skipped; a whitespace-only date still renders a Text.
        if (item.date.isNotEmpty()) {
            Text(
                text = item.date,
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun TaskCardStatusLabels(item: IntroductoryTaskListComponent.TaskItemUi) {
    // NEW yields two labels (status plus deadline), while IN_PROGRESS, OVERDUE and COMPLETED yield
    // one each. OVERDUE shows no deadline.
    when (item.status) {
        IntroductoryTaskListComponent.TaskStatus.NEW -> {
            HaloMediumLabel(backgroundColor = HaloTheme.colors.ext.color2) {
                Text(IntroductoryTaskListComponent.TaskStatus.NEW.label)
            }
            TaskCardDeadlineLabel(deadlineDate = item.deadlineDate)
        }

        IntroductoryTaskListComponent.TaskStatus.IN_PROGRESS -> {
            TaskCardDeadlineLabel(deadlineDate = item.deadlineDate)
        }

        IntroductoryTaskListComponent.TaskStatus.OVERDUE -> {
            HaloMediumLabel(backgroundColor = HaloTheme.colors.ext.color4High) {
                Text(IntroductoryTaskListComponent.TaskStatus.OVERDUE.label)
            }
        }

        IntroductoryTaskListComponent.TaskStatus.COMPLETED -> {
            HaloMediumLabel(
                backgroundColor = HaloTheme.colors.surface,
                contentColor = HaloTheme.colors.onSurfaceVariant,
            ) {
                // For an important completed item, the exclamation icon from TaskCardAttributes
                // appears next to this label as well.
                Text(if (item.isImportant) LABEL_IMPORTANT else IntroductoryTaskListComponent.TaskStatus.COMPLETED.label)
            }
        }
    }
}

@Composable
private fun TaskCardDeadlineLabel(deadlineDate: String?) {
    HaloMediumLabel(backgroundColor = HaloTheme.colors.onSurfaceVariant) {
        // A deadlineDate of "X" gives IN_PROGRESS.label + " до X". A null, empty or blank deadline
        // gives IN_PROGRESS.label alone, so no dangling prefix appears.
        Text(
            IntroductoryTaskListComponent.TaskStatus.IN_PROGRESS.label +
                deadlineDate
                    .takeIf { !it.isNullOrBlank() }
                    ?.let { "$DEADLINE_SUFFIX_PREFIX$it" }
                    .orEmpty(),
        )
    }
}

@Composable
private fun TaskCardThemes(
    item: IntroductoryTaskListComponent.TaskItemUi,
    modifier: Modifier = Modifier,
) {
    // With no themes, no FlowRow is emitted, so the parent column adds no trailing gap.
    if (item.themes.isEmpty()) return

    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m6),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
    ) {
        // Each theme stays on one line and is ellipsized on its own, so one long theme cannot push
        // the others onto extra lines within its item.
        item.themes.forEach { theme ->
            Text(
                text = theme,
                style = HaloTheme.typography.bodySmall,
                color = HaloTheme.colors.outlineVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

@Composable
private fun String.highlighted(query: String): AnnotatedString {
    val base = this
    // The colour is read outside remember because it comes from a composition read. It is also a
    // remember key, so a theme change rebuilds the styled text.
    val highlightColor = HaloTheme.colors.primary
    return remember(base, query, highlightColor) {
        // A blank query returns the plain text. This also keeps an empty query out of the loop:
        // indexOf would keep matching at the same index with a zero-length step, and the loop
        // would never end.
        if (query.isBlank()) {
            AnnotatedString(base)
        } else {
            buildAnnotatedString {
                append(base)
                var startIndex = base.indexOf(query, startIndex = 0, ignoreCase = true)
                while (startIndex >= 0) {
                    addStyle(
                        style = SpanStyle(color = highlightColor),
                        start = startIndex,
                        end = startIndex + query.length,
                    )
                    // The search resumes at the end of the previous match, so matches never
                    // overlap. With base "aaa" and query "aa", only 0..2 is styled. The next
                    // search starts at 2, returns -1 and ends the loop.
                    startIndex = base.indexOf(query, startIndex + query.length, ignoreCase = true)
                }
            }
        }
    }
}

/**
 * Заглушка карточки в загрузочном состоянии: две плашки статусов, строка заголовка и строка тем.
 */
@Composable
fun TaskCardSkeleton(modifier: Modifier = Modifier) {
    // The fixed 104dp height and m8 padding make the skeleton a stable box. Its content does not
    // grow it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(SkeletonCardHeight)
            .clip(HaloTheme.shapes.xxLarge)
            .background(HaloTheme.colors.surfaceContainerLow)
            .padding(HaloTheme.spacings.m8),
    ) {
        // Two short bars stand for the status labels and are aligned to the top of the row.
        Row(
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
            verticalAlignment = Alignment.Top,
        ) {
            SkeletonBar(
                width = SkeletonFirstLabelWidth,
                height = SkeletonLabelHeight,
            )
            SkeletonBar(
                width = SkeletonSecondLabelWidth,
                height = SkeletonLabelHeight,
            )
        }

        Spacer(Modifier.height(SkeletonLabelsToTitleGap))

        // A null width makes the title bar fill the available width.
        SkeletonBar(width = null, height = SkeletonTitleHeight)

        Spacer(Modifier.height(SkeletonTitleToThemeGap))

        SkeletonBar(
            width = SkeletonThemeWidth,
            height = SkeletonThemeHeight,
        )
    }
}

@Composable
private fun SkeletonBar(
    width: Dp?,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    // The bar gets either a fixed width or the full width. The placeholder is always visible, and
    // its padding uses spacings.m0, so its styling covers this box.
    Box(
        modifier = modifier
            .then(if (width != null) Modifier.width(width) else Modifier.fillMaxWidth())
            .height(height)
            .placeholder(visible = true, padding = PaddingValues(HaloTheme.spacings.m0)),
    )
}

/**
 * The bars and gaps stack to 20 + 8 + 21 + 7 + 12 = 68dp, inside the card's 104dp height minus its
 * m8 padding.
 */
private val SkeletonCardHeight = 104.dp
private val SkeletonLabelHeight = 20.dp
private val SkeletonFirstLabelWidth = 47.dp
private val SkeletonSecondLabelWidth = 36.dp
private val SkeletonTitleHeight = 21.dp
private val SkeletonThemeHeight = 12.dp
private val SkeletonThemeWidth = 44.dp
private val SkeletonLabelsToTitleGap = 8.dp
private val SkeletonTitleToThemeGap = 7.dp
