/*
 * Renders one support request as a 400dp card, plus a skeleton card with the same frame for
 * loading states. SupportRequestItemContent stacks a header (creation date, optional SLA date,
 * chevron), an optional subject, the entity id and the shared status row, and passes entityId to
 * onClick when tapped. SupportRequestItemContentPlaceholder keeps the same outer modifier chain
 * and row order but fills each slot with a PlaceholderBox, so the two cards line up when one
 * replaces the other. Both header dates go through one dd.MM.yyyy HH:mm formatter.
 */
package ru.x5.una.features.supportrequestsview.presentation.model.components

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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.x5.una.features.supportRequests.common.domain.model.SupportRequestStatus
import ru.x5.una.features.supportRequests.common.ui.StatusAndAdditionalInfoFlowRow
import ru.x5.una.features.supportRequestsView.presentation.R
import ru.x5.una.features.supportrequestsview.presentation.model.UiSupportRequestItem
import ru.x5.una.ui.components.v2.placeholder.placeholder
import ru.x5.una.ui.icons.Icon
import ru.x5.una.ui.icons.UnaIcons
import ru.x5.una.ui.icons.x24.Chevron1Right
import ru.x5.una.ui.theme.v2.UnaThemeV2

/**
 * Number of skeleton boxes drawn in the bottom row, standing in for the status and additional-info
 * chips.
 */
private const val PLACEHOLDER_LAST_ROW_COUNT = 3

/**
 * Shared, immutable formatter that drops seconds, e.g. LocalDateTime.of(2001, 1, 1, 0, 0, 32)
 * becomes "01.01.2001 00:00".
 */
val SIMPLE_DATE_PATTERN_DD_MM_YYYY_HH_MM: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm")

/**
 * The expired flag is not derived here from sla; it is taken from the caller and handed straight
 * to the status row, and the click callback gets the item's entityId, not the item.
 */
@Composable
fun SupportRequestItemContent(
    searchQuery: String,
    uiSupportRequestItem: UiSupportRequestItem,
    expired: Boolean,
    onClick: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Modifiers apply from outer to inner, so clickable sits before padding and the touch target
    // and ripple cover the 12dp inner padding as well as the content.
    Column(
        modifier = modifier
            .clip(UnaThemeV2.shapes.large)
            .shadow(UnaThemeV2.elevations.raised)
            .border(
                width = 1.dp,
                color = UnaThemeV2.colors.border,
                shape = UnaThemeV2.shapes.large,
            )
            .background(UnaThemeV2.colors.surface)
            .width(400.dp)
            .clickable { onClick(uiSupportRequestItem.entityId) }
            .padding(12.dp)
    ) {
        // The header row also draws the chevron, so the card always shows it regardless of which
        // dates are present.
        ItemHeader(
            createDate = uiSupportRequestItem.createDate,
            sla = uiSupportRequestItem.sla,
        )

        // A null subject skips the Text entirely, so its 4dp bottom gap goes too and the id sits
        // right under the header.
        uiSupportRequestItem.subject?.let { subject ->
            Text(
                text = subject,
                modifier = Modifier.padding(
                    end = UnaThemeV2.dimens.dp8,
                    bottom = UnaThemeV2.dimens.dp4
                ),
                style = UnaThemeV2.typography.textLineLarge,
                color = UnaThemeV2.colors.contentPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
        }

        // The id is the raw Long printed in decimal, capped at 300dp and cut to one ellipsized
        // line, so a very long id cannot push the card wider.
        Text(
            text = with(uiSupportRequestItem) { entityId.toString() },
            modifier = Modifier
                .padding(
                    end = UnaThemeV2.dimens.dp8,
                    bottom = UnaThemeV2.dimens.dp12
                )
                .widthIn(
                    max = 300.dp,
                ),
            style = UnaThemeV2.typography.textLineMedium,
            color = UnaThemeV2.colors.contentSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )

        // Each status field is passed through unchanged, including a null status as in
        // PreviewNullable; how nulls are drawn is decided by StatusAndAdditionalInfoFlowRow.
        StatusAndAdditionalInfoFlowRow(
            status = uiSupportRequestItem.status,
            closureCode = uiSupportRequestItem.closureCode,
            suspendReason = uiSupportRequestItem.suspendReason,
            answerRequired = uiSupportRequestItem.answerRequired,
            expired = expired,
        )
    }
}

/**
 * Skeleton version of the card with no click handling and no data; the caller decides when to show
 * it in place of real items.
 */
@Composable
fun SupportRequestItemContentPlaceholder(
    modifier: Modifier = Modifier,
) {
    // Same clip, shadow, border, background, width and padding as the real card. The id box gets
    // an extra 90dp end padding after fillMaxWidth, so it comes out shorter than the title box,
    // like a short id under a longer subject.
    Column(
        modifier = modifier
            .clip(UnaThemeV2.shapes.large)
            .shadow(UnaThemeV2.elevations.raised)
            .border(
                width = 1.dp,
                color = UnaThemeV2.colors.border,
                shape = UnaThemeV2.shapes.large,
            )
            .background(UnaThemeV2.colors.surface)
            .width(400.dp)
            .padding(12.dp)
    ) {
        // Creation date and sla
        ItemHeaderPlaceHolder()

        // Title
        PlaceholderBox(
            Modifier
                .padding(
                    end = UnaThemeV2.dimens.dp8
                )
                .fillMaxWidth()
        )

        // Id
        PlaceholderBox(
            Modifier
                .padding(
                    end = UnaThemeV2.dimens.dp8
                )
                .fillMaxWidth()
                .padding(
                    end = 90.dp
                )
        )

        // Row with status and additional info
        Row {
            // Three boxes, each at least 50dp wide with 8dp after it; they sit in a plain Row, so
            // unlike the real flow row they never wrap.
            repeat(PLACEHOLDER_LAST_ROW_COUNT) {
                PlaceholderBox(
                    Modifier
                        .padding(
                            end = UnaThemeV2.dimens.dp8
                        )
                        .widthIn(min = 50.dp)
                )
            }
        }
    }
}

/**
 * Draws the creation date, then the SLA date only when present, then pushes the chevron to the far
 * end.
 */
@Composable
private fun ItemHeader(
    createDate: LocalDateTime,
    sla: LocalDateTime?,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(
            bottom = UnaThemeV2.dimens.dp12
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val createdStringRes = stringResource(R.string.feature_support_requests_view__created_date)
        // stringResource is read outside remember because the remember block does not allow
        // composable calls. The text is rebuilt whenever the label or the creation date changes.
        val createdText = remember(createdStringRes, createDate) {
            "$createdStringRes ${createDate.formatInDDMMYYYYHHMM()}"
        }

        Text(
            text = createdText,
            modifier = Modifier.padding(
                end = UnaThemeV2.dimens.dp8
            ),
            style = UnaThemeV2.typography.labelSmall,
            color = UnaThemeV2.colors.contentSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
        )

        // The SLA label and its 8dp gap vanish when sla is null; stringResource may be called
        // inside let because let is inline and stays in the composable scope.
        sla?.let {
            val slaStringRes = stringResource(R.string.feature_support_requests_view__sla_date)
            // Keyed on both label and date, so a locale change or a new SLA value rebuilds the
            // text, while recomposition with the same values reuses it.
            val slaText = remember(slaStringRes, sla) {
                "$slaStringRes ${sla.formatInDDMMYYYYHHMM()}"
            }

            Text(
                text = slaText,
                modifier = Modifier.padding(
                    end = UnaThemeV2.dimens.dp8
                ),
                style = UnaThemeV2.typography.labelSmall,
                color = UnaThemeV2.colors.contentSecondary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
            )
        }

        // The weighted spacer takes all space left in the row, which keeps the chevron at the
        // right edge however short the date labels are.
        Spacer(Modifier.weight(1f))

        // contentDescription is null, so accessibility services treat the chevron as decoration
        // and the card's click is its only action.
        UnaIcons.x24.Chevron1Right.Icon(
            contentDescription = null,
            tint = UnaThemeV2.colors.contentTertiary
        )
    }
}

/**
 * Always draws two date boxes, even though the real header drops the SLA label when sla is null.
 */
@Composable
private fun ItemHeaderPlaceHolder(modifier: Modifier = Modifier) {
    // Same 12dp bottom padding and vertical centering as ItemHeader, so the skeleton header has
    // the same height and spacing.
    Row(
        modifier = modifier.padding(
            bottom = UnaThemeV2.dimens.dp12
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PlaceholderBox(
            Modifier
                .padding(
                    end = UnaThemeV2.dimens.dp8
                )
                .widthIn(min = 50.dp)
        )

        PlaceholderBox(
            Modifier
                .padding(
                    end = UnaThemeV2.dimens.dp8
                )
                .widthIn(min = 50.dp)
        )

        Spacer(Modifier.weight(1f))

        UnaIcons.x24.Chevron1Right.Icon(
            contentDescription = null,
            tint = UnaThemeV2.colors.contentTertiary
        )
    }
}

/**
 * Height is fixed at 16dp while width comes only from the caller's modifier, so each call site
 * decides how long the bar is.
 */
@Composable
private fun PlaceholderBox(modifier: Modifier) {
    // placeholder(visible = true) is hard-coded; this box exists only to show the loading effect
    // and never reveals content.
    Box(
        modifier
            .height(16.dp)
            .placeholder(visible = true)
    )
}

/**
 * Private helper that routes every header date through SIMPLE_DATE_PATTERN_DD_MM_YYYY_HH_MM so
 * both labels share one format.
 */
private fun LocalDateTime.formatInDDMMYYYYHHMM() =
    format(SIMPLE_DATE_PATTERN_DD_MM_YYYY_HH_MM)

/**
 * The ru locale makes the preview resolve the Russian string resources for the date labels;
 * previews without a locale use the default resources.
 */
@Preview(locale = "ru")
@Composable
private fun PreviewClosed() {
    Box(
        modifier = Modifier.padding(10.dp)
    ) {
        SupportRequestItemContent(
            uiSupportRequestItem = UiSupportRequestItem(
                entityId = 3882662,
                createDate = LocalDateTime.of(2001, 1, 1, 0, 0, 32),
                sla = LocalDateTime.of(2031, 1, 1, 0, 0, 32),

                status = SupportRequestStatus.Closed,
                subject = "Тема заявки",
                closureCode = "7 — Несогласованное проведение работ",
                answerRequired = false,
                suspendReason = "Какая-то причина ожидания",
            ),
            searchQuery = "",
            expired = false,
            onClick = {},
        )
    }
}

/**
 * Same data as PreviewClosed except for the Waiting status, so only the status row differs between
 * the two.
 */
@Preview
@Composable
private fun PreviewWaiting() {
    Box(
        modifier = Modifier.padding(10.dp)
    ) {
        SupportRequestItemContent(
            uiSupportRequestItem = UiSupportRequestItem(
                entityId = 3882662,
                createDate = LocalDateTime.of(2001, 1, 1, 0, 0, 32),
                sla = LocalDateTime.of(2031, 1, 1, 0, 0, 32),

                status = SupportRequestStatus.Waiting,
                subject = "Тема заявки",
                closureCode = "7 — Несогласованное проведение работ",
                answerRequired = false,
                suspendReason = "Какая-то причина ожидания",
            ),
            searchQuery = "",
            expired = false,
            onClick = {},
        )
    }
}

/**
 * answerRequired is true and suspendReason is null here, which shows the status row with the
 * answer flag on and no suspend reason.
 */
@Preview(locale = "ru")
@Composable
private fun PreviewAnswerRequired() {
    Box(
        modifier = Modifier.padding(10.dp)
    ) {
        SupportRequestItemContent(
            uiSupportRequestItem = UiSupportRequestItem(
                entityId = 3882662,
                createDate = LocalDateTime.of(2001, 1, 1, 0, 0, 32),
                sla = LocalDateTime.of(2031, 1, 1, 0, 0, 32),

                status = SupportRequestStatus.Waiting,
                subject = "Тема заявки",
                closureCode = "7 — Несогласованное проведение работ",
                answerRequired = true,
                suspendReason = null,
            ),
            searchQuery = "",
            expired = false,
            onClick = {},
        )
    }
}

/**
 * Every nullable field is null: no SLA label, no subject line and a null status, leaving only the
 * creation date, id and the status row's empty-value handling.
 */
@Preview
@Composable
private fun PreviewNullable() {
    Box(
        modifier = Modifier.padding(10.dp)
    ) {
        SupportRequestItemContent(
            uiSupportRequestItem = UiSupportRequestItem(
                entityId = 3882662,
                createDate = LocalDateTime.of(2001, 1, 1, 0, 0, 32),
                sla = null,

                status = null,
                subject = null,
                closureCode = null,
                answerRequired = false,
                suspendReason = null,
            ),
            searchQuery = "",
            expired = false,
            onClick = {},
        )
    }
}

/**
 * Shows the skeleton card alone with the same 10dp outer padding as the other previews for
 * side-by-side comparison.
 */
@Preview
@Composable
private fun PlaceholderPreview() {
    Box(
        modifier = Modifier.padding(10.dp)
    ) {
        SupportRequestItemContentPlaceholder()
    }
}
