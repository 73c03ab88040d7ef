/*
 * Draws one tappable card for an entry of the incoming quantity-disagreement list, and maps a
 * status value to its label, tint and icon. ActDisagreementQuantityCard reads a UIIncomingListItem
 * from top to bottom: the number with an optional entrusted shield and the date, the TTN number,
 * an optional shelf-life warning, the supplier, then the status. The three private status helpers
 * are composable because they read theme values and string resources. A tap reports the item's id
 * and invoiceId to the caller, while isEnable only swaps text colors.
 */
package ru.x5.mrm.actsDisagreement.quantity.incomingList.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime

import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.resources.R

/**
 * Builds the card from item alone and keeps no state, so it recomposes whenever a new item is
 * passed. itemClicked gets item.id first and item.invoiceId second, and every tap calls it whether
 * or not isEnable is set.
 */
@Composable
fun ActDisagreementQuantityCard(
    item: UIIncomingListItem,
    modifier: Modifier = Modifier,
    itemClicked: ((id: Long, invoiceId: Long) -> Unit),
) {
    // The caller's modifier is chained after background, clickable and padding, so whatever it
    // adds is applied inside the card's own side padding rather than around the card.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .clickable {
                // clickable comes before padding in the chain, so the padded border area also
                // responds to taps.
                itemClicked.invoke(item.id, item.invoiceId)
            }
            .padding(AppTheme.dimens.offset.side)
            .then(modifier),
    ) {
        // SpaceBetween pushes the number group to the start and the creation date to the end of
        // the first line.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // number
            Row(
                modifier = Modifier.wrapContentWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // entrusted mark
                if (item.isEntrusted) {
                    // The shield is drawn only for entrusted items and sits directly before the
                    // number text, with no spacing modifier between them.
                    Icon(
                        icon = AppTheme.icons.x16.checkShieldFilled,
                        tint = AppTheme.colors.positive,
                    )
                }
                // The resource string takes item.number as its format argument. The text is dimmed
                // to textAdditional when isEnable is false.
                Text(
                    text = stringResource(
                        id = R.string.acts_disagreement_number_title,
                        item.number,
                    ),
                    color = if (item.isEnable) AppTheme.colors.textPrimary else AppTheme.colors.textAdditional,
                    style = AppTheme.typography.body1Medium,
                )

            }
            // The date is formatted with the day-month-year pattern, so any time-of-day part of
            // creationDate is not shown.
            Text(
                text = item.creationDate.format(DateTimePattern.DD_MM_YYYY),
                color = if (item.isEnable) AppTheme.colors.textSecondary else AppTheme.colors.textAdditional,
                style = AppTheme.typography.body2
            )
        }
        // Second line: the TTN number, inserted into a short title resource.
        Text(
            text = stringResource(
                R.string.acts_disagreement_ttn_number_short_title,
                item.ttnNumber
            ),
            color = if (item.isEnable) AppTheme.colors.textPrimary else AppTheme.colors.textAdditional,
            style = AppTheme.typography.body2
        )
        // The warning is shown only when a shelf life must still be entered. It uses the negative
        // color for enabled items and the dimmed color for disabled ones.
        if (item.isNeedInputShelfLife)
            Text(
                text = stringResource(R.string.acts_disagreement_quantity_expiration_date_required_message),
                color = if (item.isEnable) AppTheme.colors.negative else AppTheme.colors.textAdditional,
                style = AppTheme.typography.body2,
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp4),
            )


        // The row and its 12dp top padding are laid out even when supplier is null, so the card
        // keeps that gap with no text in it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null supplier draws nothing. Any other string, including an empty one, is passed
            // to Text as is.
            item.supplier?.let {
                Text(
                    text = it,
                    color = if (item.isEnable) AppTheme.colors.textSecondary else AppTheme.colors.textAdditional,
                    style = AppTheme.typography.body2,
                )
            }
        }

        // Same rule as the supplier row: a null status leaves an empty row that still takes its
        // 8dp top padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The tint is looked up once and shared by the icon and the label. For example, PART
            // gives the attention color to both the warning icon and the text.
            item.status?.also { status ->
                val statusTint = getStatusColor(status)
                val iconStatus = getStatusIcon(status)
                // CREATED has no icon, so its label starts at the row's start without the 6dp end
                // gap the icon would add.
                iconStatus?.let {
                    Icon(
                        icon = it,
                        tint = statusTint,
                        modifier = Modifier.padding(end = AppTheme.dimens.offset.dp6)
                    )
                }
                Text(
                    text = getStatusName(status),
                    color = statusTint,
                    style = AppTheme.typography.body2,
                )
            }
        }
    }
}

/**
 * Turns a status into its localized label. The when has no else branch, so a new status value
 * stops this from compiling until it is mapped; the same holds for the color and icon helpers
 * below.
 */
@Composable
private fun getStatusName(status: ActDisagreementStatus): String {
    return stringResource(
        when (status) {
            ActDisagreementStatus.CREATED -> R.string.acts_disagreement_status_created

            ActDisagreementStatus.OPEN -> R.string.acts_disagreement_status_open

            ActDisagreementStatus.PROCESS -> R.string.acts_disagreement_status_process

            ActDisagreementStatus.PART -> R.string.acts_disagreement_status_part

            ActDisagreementStatus.APPR -> R.string.acts_disagreement_status_appr

            ActDisagreementStatus.REJECTED -> R.string.acts_disagreement_status_rejected

            ActDisagreementStatus.EXPIRED -> R.string.acts_disagreement_status_expired

            ActDisagreementStatus.FIN -> R.string.acts_disagreement_status_fin

            ActDisagreementStatus.DEL -> R.string.acts_disagreement_status_del
        }
    )
}

/**
 * Groups statuses by tint: OPEN and PROCESS share info, APPR and FIN share positive, and REJECTED,
 * EXPIRED and DEL share negative. CREATED uses textAdditional, the same color as disabled text.
 */
@Composable
private fun getStatusColor(status: ActDisagreementStatus): Color {
    return when (status) {

        ActDisagreementStatus.CREATED -> AppTheme.colors.textAdditional

        ActDisagreementStatus.OPEN, ActDisagreementStatus.PROCESS -> AppTheme.colors.info

        ActDisagreementStatus.PART -> AppTheme.colors.attention

        ActDisagreementStatus.APPR, ActDisagreementStatus.FIN -> AppTheme.colors.positive

        ActDisagreementStatus.REJECTED, ActDisagreementStatus.EXPIRED, ActDisagreementStatus.DEL -> AppTheme.colors.negative
    }
}

/**
 * Returns null only for CREATED. The callers skip the icon for null, and every other status gets a
 * 16-size icon that follows the color grouping.
 */
@Composable
private fun getStatusIcon(status: ActDisagreementStatus): AppIcon? {
    return when (status) {

        ActDisagreementStatus.CREATED -> null

        ActDisagreementStatus.OPEN -> AppTheme.icons.x16.clock

        ActDisagreementStatus.PROCESS -> AppTheme.icons.x16.progress

        ActDisagreementStatus.PART -> AppTheme.icons.x16.warningOutlined

        ActDisagreementStatus.APPR, ActDisagreementStatus.FIN -> AppTheme.icons.x16.check

        ActDisagreementStatus.REJECTED, ActDisagreementStatus.EXPIRED, ActDisagreementStatus.DEL -> AppTheme.icons.x16.cross
    }
}

@Preview(showBackground = true)
@Composable
private fun ActDisagreementQuantityCardPreview() {
    AppTheme {
        // The creation date comes from LocalDateTime.now(), so the rendered date changes from run
        // to run. isFrov is set here, but the card never reads it.
        ActDisagreementQuantityCard(
            item = UIIncomingListItem(
                id = 12345L,
                isEntrusted = true,
                invoiceId = 123456L,
                number = "2660737416415",
                isEnable = true,
                creationDate = LocalDateTime.now(),
                ttnNumber = "123456789",
                status = ActDisagreementStatus.FIN,
                supplier = "Magnit supplier",
                isNeedInputShelfLife = true,
                isFrov = true,
            ),
            itemClicked = { _, _ -> }
        )
    }
}
