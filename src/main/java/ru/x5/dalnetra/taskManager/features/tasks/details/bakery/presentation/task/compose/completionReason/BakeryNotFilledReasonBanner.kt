/*
 * Renders a card that explains why a bakery task was left unfilled: a header row with a title and
 * the formatted completion time, then a localized reason label, then an optional free-text
 * comment. The private extension maps each reason value to the string resource the banner shows.
 * The three previews wrap the banner in HaloTheme, since the banner reads its spacings, colors,
 * shapes and typography from it. They share one fixed timestamp and cover a reason alone, a reason
 * with a comment, and the OTHER reason.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.compose.completionReason

import kotlinx.datetime.LocalDateTime
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import evmebex.features.tasks.details.bakery.presentation.generated.resources.Res
import evmebex.features.tasks.details.bakery.presentation.generated.resources.features_tasks_details_bakery__not_filled_reason_banner_title
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_emergency
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_equipment_broken
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_no_detergent
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_no_time
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_other
import evmebex.features.tasks.details.bakery.presentation.generated.resources.on_select_reason_bottom_sheet_reason_raw_material_shortage

import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.domain.model.completion.BakeryNotFilledReason
import ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task.model.UiNotFilledReason

/**
 * Секция с блоком причины невыполнения. Отображает дату завершения, причину и комментарий.
 */
@Composable
fun BakeryNotFilledReasonBanner(
    notFilledReason: UiNotFilledReason,
    modifier: Modifier = Modifier,
) {
    // Если дата выполнения отсутствует, то отображаем
    // такой символ - "—"
    val formattedCompletedAt = notFilledReason
        .completedAt
        ?.let { LocalDateTimeFormat.dd_MMM_yyyy_hh_mm.format(it) }
        ?: "—"

    // The first padding sits outside the background, so it spaces the card from its neighbours.
    // The second padding sits inside the rounded background, so it spaces the content from the
    // card edge. Swapping the order of these modifiers would move the colored area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = HaloTheme.spacings.m8,
                vertical = HaloTheme.spacings.m4,
            )
            .background(
                color = HaloTheme.colors.ext.color4Lowest,
                shape = HaloTheme.shapes.medium,
            )
            .padding(all = HaloTheme.spacings.m8),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2),
        horizontalAlignment = Alignment.Start,
    ) {
        // The title gets weight 1f, so it takes all width the date leaves over, and the date keeps
        // its natural width at the right edge. A long title shrinks or wraps instead of pushing
        // the date out.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = stringResource(Res.string.features_tasks_details_bakery__not_filled_reason_banner_title),
                style = HaloTheme.typography.titleMedium,
            )
            Text(
                text = formattedCompletedAt,
                textAlign = TextAlign.End,
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // OTHER gets no reason line, so for that value only the comment, if any, explains the
        // reason. With OTHER and a null comment the card shows just the header row, as the third
        // preview shows.
        if (notFilledReason.reason != BakeryNotFilledReason.OTHER) {
            Text(
                text = stringResource(notFilledReason.reason.toStringResource()),
                style = HaloTheme.typography.bodyMedium,
            )
        }
        // The comment line appears only when the comment is non-null. An empty string still adds
        // an empty Text, which takes up one spacedBy gap.
        notFilledReason.comment?.let { comment ->
            Text(
                text = comment,
                style = HaloTheme.typography.bodyMedium,
            )
        }
    }
}

/**
 * The when has no else branch, so a new reason value fails to compile until it gets a resource
 * here. The OTHER branch stays even though the banner skips that value, because the when must
 * cover every value.
 */
private fun BakeryNotFilledReason.toStringResource(): StringResource = when (this) {
    BakeryNotFilledReason.EQUIPMENT_BROKEN -> Res.string.on_select_reason_bottom_sheet_reason_equipment_broken
    BakeryNotFilledReason.RAW_MATERIAL_SHORTAGE -> Res.string.on_select_reason_bottom_sheet_reason_raw_material_shortage
    BakeryNotFilledReason.NO_TIME -> Res.string.on_select_reason_bottom_sheet_reason_no_time
    BakeryNotFilledReason.NO_DETERGENT -> Res.string.on_select_reason_bottom_sheet_reason_no_detergent
    BakeryNotFilledReason.EMERGENCY -> Res.string.on_select_reason_bottom_sheet_reason_emergency
    BakeryNotFilledReason.OTHER -> Res.string.on_select_reason_bottom_sheet_reason_other
}

/**
 * Each preview uses this one timestamp, so they differ only in reason and comment.
 */
private val defaultDateTime = LocalDateTime(2026, 8, 20, 14, 30)

/**
 * Covers a listed reason without a comment: the header row and one reason line.
 */
@Preview
@Composable
private fun BakeryNotFilledReasonBannerWithReasonPreview() {
    HaloTheme {
        BakeryNotFilledReasonBanner(
            notFilledReason = UiNotFilledReason(
                completedAt = defaultDateTime,
                reason = BakeryNotFilledReason.NO_DETERGENT,
                comment = null,
            ),
        )
    }
}

/**
 * Same reason as the first preview, plus a comment, so a third line appears below the reason.
 */
@Preview
@Composable
private fun BakeryNotFilledReasonBannerWithReasonAndCommentPreview() {
    HaloTheme {
        BakeryNotFilledReasonBanner(
            notFilledReason = UiNotFilledReason(
                completedAt = defaultDateTime,
                reason = BakeryNotFilledReason.NO_DETERGENT,
                comment = "Текст",
            ),
        )
    }
}

/**
 * OTHER with no comment, so only the header row is left.
 */
@Preview
@Composable
private fun BakeryNotFilledReasonBannerWithOtherReasonPreview() {
    HaloTheme {
        BakeryNotFilledReasonBanner(
            notFilledReason = UiNotFilledReason(
                completedAt = defaultDateTime,
                reason = BakeryNotFilledReason.OTHER,
                comment = null,
            ),
        )
    }
}
