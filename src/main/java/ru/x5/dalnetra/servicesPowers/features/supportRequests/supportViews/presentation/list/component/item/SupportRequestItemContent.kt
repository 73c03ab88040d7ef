/*
 * Renders one support-request card for a list, together with a loading skeleton that mirrors its
 * layout. SupportRequestItemContent stacks a header with the creation and optional SLA dates, an
 * optional subject, the request id and a status row, and the whole card reports its id and source
 * through onClick. SupportRequestItemContentPlaceholder keeps the same card frame, header shape
 * and spacing but fills each slot with fixed-height placeholder bars. The preview functions feed
 * sample items through the real composable to show status variants and all-null optional fields.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.component.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import evnetra.features.supportrequests.supportviews.presentation.generated.resources.Res
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__created_date
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__sla_date
import evnetra.features.supportrequests.supportviews.presentation.generated.resources.feature_support_views__source_expl

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.components.placeholder.placeholder
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.chevron1Right
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.common.ui.ds.theme.color.transparent
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.domain.SupportRequestStatus
import ru.x5.dalnetra.servicesPowers.features.supportRequests.common.presentation.components.StatusAndAdditionalInfoFlowRow
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.domain.model.SupportRequestSource
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.locators.SupportRequestListLocators
import ru.x5.dalnetra.servicesPowers.features.supportRequests.supportViews.presentation.list.model.UiSupportRequestItem

/**
 * Number of short placeholder bars in the skeleton's bottom row, standing in for the status and
 * additional-info chips.
 */
private const val PLACEHOLDER_LAST_ROW_COUNT = 3
/**
 * Shadow elevation shared by the real card and the placeholder, so the skeleton sits at the same
 * height as the content it replaces.
 */
private val elevationRaised = 3.dp

/**
 * Card for one request; only the item's entityId and source leave through onClick, and expired is
 * passed straight to the status row.
 */
@Composable
fun SupportRequestItemContent(
    searchQuery: String,
    uiSupportRequestItem: UiSupportRequestItem,
    expired: Boolean,
    onClick: (Long, SupportRequestSource) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the shadow comes before clip so it is drawn outside the clipped
    // shape, clickable follows clip and background so the ripple stays inside the rounded card,
    // and padding is last so the 12.dp inset is part of the clickable area. The width is fixed at
    // 400.dp whatever the incoming modifier allows.
    Column(
        modifier = modifier
            .shadow(elevationRaised, HaloTheme.shapes.large)
            .clip(HaloTheme.shapes.large)
            .border(1.dp, HaloTheme.colors.outline, HaloTheme.shapes.large)
            .background(HaloTheme.colors.surface)
            .width(400.dp)
            .clickable { onClick(uiSupportRequestItem.entityId,uiSupportRequestItem.source) }
            .padding(12.dp),
    ) {
        ItemHeader(
            createDate = uiSupportRequestItem.createDate,
            sla = uiSupportRequestItem.sla,
        )
        // With a null subject no line is emitted and the id text follows the header directly; a
        // long subject is cut to a single ellipsized line.
        uiSupportRequestItem.subject?.let { subject ->
            Text(
                modifier = Modifier
                    .padding(end = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m2)
                    .testTag(SupportRequestListLocators.ItemCard.subject(uiSupportRequestItem.entityId)),
                text = subject,
                color = HaloTheme.colors.onSurface,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                style = HaloTheme.typography.textLineLarge
            )
        }
        // The numeric id is shown as plain text, capped at 300.dp wide, and its test tag is keyed
        // by the same id as the subject's tag so each card in a list can be told apart.
        Text(
            modifier = Modifier
                .padding(end = HaloTheme.spacings.m4, bottom = HaloTheme.spacings.m6)
                .widthIn(max = 300.dp)
                .testTag(SupportRequestListLocators.ItemCard.entityId(uiSupportRequestItem.entityId)),
            text = uiSupportRequestItem.entityId.toString(),
            color = HaloTheme.colors.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            style = HaloTheme.typography.textLineMedium
        )

        // Status, closure code, suspend reason and answer flag are forwarded unchanged; how they
        // combine into chips is decided by StatusAndAdditionalInfoFlowRow.
        StatusAndAdditionalInfoFlowRow(
            status = uiSupportRequestItem.status,
            closureCode = uiSupportRequestItem.closureCode,
            suspendReason = uiSupportRequestItem.suspendReason,
            answerRequired = uiSupportRequestItem.answerRequired,
            expired = expired
        )
    }
}

/**
 * Skeleton with the same frame modifiers as the real card except clickable, so loading rows cannot
 * be tapped.
 */
@Composable
fun SupportRequestItemContentPlaceholder(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .shadow(elevationRaised, HaloTheme.shapes.large)
            .clip(HaloTheme.shapes.large)
            .border(1.dp, HaloTheme.colors.outline, HaloTheme.shapes.large)
            .background(HaloTheme.colors.surface)
            .width(400.dp)
            .padding(12.dp)
    ) {
        ItemHeaderPlaceHolder()
        // First bar spans the full inner width, standing in for the subject line.
        PlaceholderBox(
            Modifier
                .padding(end = HaloTheme.spacings.m4)
                .fillMaxWidth()
        )
        // The trailing 90.dp padding is applied after fillMaxWidth, so this bar ends 90.dp short
        // of the one above; on a 400.dp card with 12.dp padding the first bar is about 376.dp
        // minus m4 wide and this one about 90.dp less.
        PlaceholderBox(
            Modifier
                .padding(end = HaloTheme.spacings.m4)
                .fillMaxWidth()
                .padding(end = 90.dp)
        )
        Row {
            // Each bar has only a minimum width of 50.dp and no content, so it renders at about
            // that width plus its end spacing.
            repeat(PLACEHOLDER_LAST_ROW_COUNT) {
                PlaceholderBox(
                    Modifier
                        .padding(end = HaloTheme.spacings.m4)
                        .widthIn(min = 50.dp)
                )
            }
        }
    }
}

/**
 * Header row: creation date, SLA date when present, then a chevron pushed to the far end.
 */
@Composable
private fun ItemHeader(
    createDate: LocalDateTime,
    sla: LocalDateTime?,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.padding(bottom = HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The label is read from resources first so a locale change alters the key and rebuilds
        // the text below.
        val createdStringRes = stringResource(Res.string.feature_support_views__created_date)
        // Keyed on both label and date, so the concatenation and date formatting run again only
        // when one of them changes; the result is the label, a single space, then the date in the
        // dd_MM_yyyy_hh_mm format.
        val createdText = remember(createdStringRes, createDate) {
            createdStringRes +
                " " +
                createDate.formatInDDMMYYYYHHMM()
        }
        Text(
            modifier = Modifier.padding(end = HaloTheme.spacings.m4),
            text = createdText,
            color = HaloTheme.colors.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = HaloTheme.typography.labelSmall
        )
        // A null SLA drops the second label entirely; the spacer and chevron still follow, so the
        // chevron stays right-aligned.
        if (sla != null) {
            val slaStringRes = stringResource(Res.string.feature_support_views__sla_date)
            val slaText = remember(slaStringRes, sla) {
                slaStringRes +
                    " " +
                    sla.formatInDDMMYYYYHHMM()
            }
            Text(
                modifier = Modifier.padding(end = HaloTheme.spacings.m4),
                text = slaText,
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = HaloTheme.typography.labelSmall
            )
        }
        // The weighted spacer takes whatever width the date texts leave, which is what keeps the
        // chevron at the row's end.
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = HaloIcons.X24.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

/**
 * Same row structure as ItemHeader, with two bars in place of the two date labels.
 */
@Composable
private fun ItemHeaderPlaceHolder(
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(bottom = HaloTheme.spacings.m6),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlaceholderBox(
            Modifier
                .padding(end = HaloTheme.spacings.m4)
                .widthIn(min = 50.dp)
        )
        PlaceholderBox(
            Modifier
                .padding(end = HaloTheme.spacings.m4)
                .widthIn(min = 50.dp)
        )
        Spacer(modifier = Modifier.weight(1f))
        Icon(
            imageVector = HaloIcons.X24.chevron1Right,
            contentDescription = null,
            tint = HaloTheme.colors.onSurfaceVariant,
        )
    }
}

/**
 * Small bordered tag showing the source explanation string on a single ellipsized line.
 */
@Composable
private fun SourceExplLabel(modifier: Modifier = Modifier) {
    Text(
        modifier = modifier
            .clip(HaloTheme.shapes.small)
            .background(HaloTheme.colors.transparent)
            .border(BorderStroke(1.dp, HaloTheme.colors.outline), RectangleShape)
            .padding(horizontal = HaloTheme.spacings.m2, vertical = 3.dp),
        text = stringResource(Res.string.feature_support_views__source_expl),
        color = HaloTheme.colors.onSurfaceVariant,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        style = HaloTheme.typography.labelTiny
    )
}

/**
 * Box has no content, so the explicit 16.dp height is what gives every bar a visible size;
 * placeholder(true) turns the placeholder styling on unconditionally.
 */
@Composable
private fun PlaceholderBox(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .height(16.dp)
            .placeholder(true)
    )
}

/**
 * Shared by both header dates so creation and SLA always use the same format.
 */
private fun LocalDateTime.formatInDDMMYYYYHHMM() =
    this.format(LocalDateTimeFormat.dd_MM_yyyy_hh_mm)

/**
 * Closed request with every optional field filled in, to check the full card layout.
 */
@Preview
@Composable
private fun PreviewClosed() {
    Box(modifier = Modifier.padding(10.dp)) {
        val uiSupportRequestUi = UiSupportRequestItem(
            entityId = 3882662,
            createDate = LocalDateTime(2001, 1, 1, 0, 0, 32),
            sla = LocalDateTime(2031, 1, 1, 0, 0, 32),
            status = SupportRequestStatus.Closed,
            subject = "Тема заявки",
            closureCode = "7 — Несогласованное проведение работ",
            answerRequired = false,
            suspendReason = "Какая-то причина ожидания",
        )

        SupportRequestItemContent(
            searchQuery = "",
            uiSupportRequestItem = uiSupportRequestUi,
            expired = false,
            onClick = { _, _ -> },
        )
    }
}

/**
 * Same data as the closed preview but with Waiting status, to compare the status row.
 */
@Preview
@Composable
private fun PreviewWaiting() {
    Box(modifier = Modifier.padding(10.dp)) {
        val uiSupportRequestUi = UiSupportRequestItem(
            entityId = 3882662,
            createDate = LocalDateTime(2001, 1, 1, 0, 0, 32),
            sla = LocalDateTime(2031, 1, 1, 0, 0, 32),
            status = SupportRequestStatus.Waiting,
            subject = "Тема заявки",
            closureCode = "7 — Несогласованное проведение работ",
            answerRequired = false,
            suspendReason = "Какая-то причина ожидания",
        )

        SupportRequestItemContent(
            searchQuery = "",
            uiSupportRequestItem = uiSupportRequestUi,
            expired = false,
            onClick = { _, _ -> },
        )
    }
}

/**
 * Waiting with answerRequired set and no suspend reason, isolating the answer-required state.
 */
@Preview
@Composable
private fun PreviewAnswerRequired() {
    Box(modifier = Modifier.padding(10.dp)) {
        val uiSupportRequestUi = UiSupportRequestItem(
            entityId = 3882662,
            createDate = LocalDateTime(2001, 1, 1, 0, 0, 32),
            sla = LocalDateTime(2031, 1, 1, 0, 0, 32),
            status = SupportRequestStatus.Waiting,
            subject = "Тема заявки",
            closureCode = "7 — Несогласованное проведение работ",
            answerRequired = true,
            suspendReason = null,
        )

        SupportRequestItemContent(
            searchQuery = "",
            uiSupportRequestItem = uiSupportRequestUi,
            expired = false,
            onClick = { _, _ -> },
        )
    }
}

/**
 * Only the id and creation date are set, showing the card without subject, SLA line or status.
 */
@Preview
@Composable
private fun PreviewNullable() {
    Box(modifier = Modifier.padding(10.dp)) {
        val uiSupportRequestUi = UiSupportRequestItem(
            entityId = 3882662,
            createDate = LocalDateTime(2001, 1, 1, 0, 0, 32),
            sla = null,
            status = null,
            subject = null,
            closureCode = null,
            answerRequired = false,
            suspendReason = null,
        )

        SupportRequestItemContent(
            searchQuery = "",
            uiSupportRequestItem = uiSupportRequestUi,
            expired = false,
            onClick = { _, _ -> },
        )
    }
}

/**
 * Skeleton alone, for comparing its proportions with the content previews.
 */
@Preview
@Composable
private fun PlaceholderPreview() {
    Box(modifier = Modifier.padding(10.dp)) {
        SupportRequestItemContentPlaceholder()
    }
}
