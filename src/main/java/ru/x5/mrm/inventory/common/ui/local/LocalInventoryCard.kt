/*
 * Renders one local inventory document as a card: a header with its type and state, then its name
 * and document number, then a footer with the position count. The isVisibleTotalSum flag chooses
 * between two layouts. When it is false, the header shows the type and the state label, and the
 * footer shows the creation time. When it is true, the creation time moves into the header beside
 * the type, and the footer shows the signed total sum. Type and state enums are turned into
 * localized strings and theme colours inside the composable, so callers pass only the data object.
 */
package ru.x5.mrm.inventory.common.ui.local

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import java.time.LocalDateTime
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.label.AppLabel
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryState
import ru.x5.mrm.inventory.common.ui.local.model.UiLocalInventoryType
import ru.x5.mrm.resources.R

/**
 * The flag is read in two places, the header branch and the footer branch, so each layout is
 * decided in both of them together. The card reads the name, docNumber, type, state,
 * creationDateTime, totalSum and positionsCounted fields of data.
 */
@Composable
public fun LocalInventoryCard(
    data: UiLocalInventoryCardData,
    modifier: Modifier = Modifier,
    isVisibleTotalSum: Boolean = false
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // SpaceBetween pushes the first child to the start and the last to the end. In the default
        // layout that puts the type text on the left and the state label on the right.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            if (!isVisibleTotalSum) {
                // The when is an expression over the enum, so it must be exhaustive. A new
                // UiLocalInventoryType constant will not compile until it is mapped here and in
                // the identical mapping in the other branch.
                Text(
                    text = when (data.type) {
                        UiLocalInventoryType.MANUAL -> stringResource(R.string.inventory_type_manual)
                        UiLocalInventoryType.AUTO -> stringResource(R.string.inventory_type_auto)
                        UiLocalInventoryType.SAP -> stringResource(R.string.inventory_type_sap)
                        UiLocalInventoryType.SCHEDULE -> stringResource(R.string.inventory_type_schedule)
                        UiLocalInventoryType.UNKNOWN -> stringResource(R.string.unknown)
                    },
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )

                // These vals are declared without a value and set in each branch of the when
                // below. The compiler requires both to be assigned on every path, so a new state
                // constant needs a branch here and in the copy in the total-sum layout.
                val stateName: String
                val stateColor: Color
                when (data.state) {
                    UiLocalInventoryState.NEW -> {
                        stateName = stringResource(R.string.new_state)
                        stateColor = AppTheme.colors.textSecondary
                    }

                    UiLocalInventoryState.IN_PROGRESS -> {
                        stateName = stringResource(R.string.progress_state)
                        stateColor = AppTheme.colors.info
                    }

                    UiLocalInventoryState.COUNTED -> {
                        stateName = stringResource(R.string.counting_completed)
                        stateColor = AppTheme.colors.positive
                    }

                    // UNKNOWN uses the attention colour rather than a neutral one, so an
                    // unrecognised state stands out on the card.
                    UiLocalInventoryState.UNKNOWN -> {
                        stateName = stringResource(R.string.unknown_male)
                        stateColor = AppTheme.colors.attention
                    }
                }

                // alignByBaseline, called from the Row scope, lines up the label's text baseline
                // with the type text next to it, not their top edges.
                AppLabel(
                    text = stateName,
                    modifier = Modifier.alignByBaseline(),
                    color = stateColor,
                )

            } else {
                // In the total-sum layout, this inner Row fills the whole header width and spreads
                // its own children with SpaceBetween. The date-and-type group ends up on the left
                // and the state label on the right.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // remember keyed on creationDateTime formats the timestamp again only when
                    // that value changes, not on every recomposition. Only one of the two
                    // remembered copies, this one or the one in the footer, is composed at a time,
                    // because they sit in opposite branches of the flag.
                    val creationDateTimeText: String =
                        remember(data.creationDateTime) { data.creationDateTime.format(DateTimePattern.DD_MM_YY__HH_MM) }

                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The end padding separates the date from the type text that follows it in
                        // the same row.
                        Text(
                            text = creationDateTimeText,
                            modifier = Modifier
                                .alignByBaseline()
                                .padding(end = AppTheme.dimens.offset.side),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2,
                        )

                        Text(
                            text = when (data.type) {
                                UiLocalInventoryType.MANUAL -> stringResource(R.string.inventory_type_manual)
                                UiLocalInventoryType.AUTO -> stringResource(R.string.inventory_type_auto)
                                UiLocalInventoryType.SAP -> stringResource(R.string.inventory_type_sap)
                                UiLocalInventoryType.SCHEDULE -> stringResource(R.string.inventory_type_schedule)
                                UiLocalInventoryType.UNKNOWN -> stringResource(R.string.unknown)
                            },
                            modifier = Modifier.alignByBaseline(),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body2,
                        )
                    }

                    // Same state-to-text and state-to-colour mapping as the default layout. Keep
                    // the two copies in step so a state looks the same whichever layout is shown.
                    val stateName: String
                    val stateColor: Color
                    when (data.state) {
                        UiLocalInventoryState.NEW -> {
                            stateName = stringResource(R.string.new_state)
                            stateColor = AppTheme.colors.textSecondary
                        }

                        UiLocalInventoryState.IN_PROGRESS -> {
                            stateName = stringResource(R.string.progress_state)
                            stateColor = AppTheme.colors.info
                        }

                        UiLocalInventoryState.COUNTED -> {
                            stateName = stringResource(R.string.counting_completed)
                            stateColor = AppTheme.colors.positive
                        }

                        UiLocalInventoryState.UNKNOWN -> {
                            stateName = stringResource(R.string.unknown_male)
                            stateColor = AppTheme.colors.attention
                        }
                    }

                    AppLabel(
                        text = stateName,
                        modifier = Modifier.alignByBaseline(),
                        color = stateColor,
                    )
                }
            }
        }

        // The name is capped at two lines and cut with an ellipsis, so a long name cannot make the
        // card taller than that.
        Text(
            text = data.name,
            color = AppTheme.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.body1Medium
        )

        Text(
            text = data.docNumber,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2
        )

        // The footer has a top gap of dp12 from the document number. It places its left text and
        // the position counter at opposite ends.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp12),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            if (isVisibleTotalSum) {
                // The plus sign is added only for strictly positive sums. For example, 150.0 gives
                // "+" followed by PriceString(150.0). Zero and negative values are passed to
                // PriceString unchanged, so 0.0 gets no sign.
                Text(
                    // Positive sums are shown with an explicit plus sign
                    text = if (data.totalSum > 0.0) "+" + PriceString(data.totalSum) else PriceString(data.totalSum),
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2Medium
                )
            } else {
                // In the default layout the creation time appears here in the footer, because the
                // header holds the type and state instead.
                val creationDateTimeText: String =
                    remember(data.creationDateTime) { data.creationDateTime.format(DateTimePattern.DD_MM_YY__HH_MM) }

                Text(
                    text = creationDateTimeText,
                    modifier = Modifier.alignByBaseline(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2
                )
            }

            // This Row aligns by baseline with the left footer text, so the counter lines up with
            // the date or the sum beside it.
            Row(
                modifier = Modifier.alignByBaseline(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The box icon with its dp2 spacer marks the number after it as the count of
                // counted positions.
                Icon(AppTheme.icons.x16.box, tint = AppTheme.colors.iconSecondary)
                Spacer(Modifier.width(AppTheme.dimens.offset.dp2))
                // positionsCounted is shown as a plain number with no formatting, so 0 appears as
                // "0".
                Text(
                    text = data.positionsCounted.toString(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.captionMedium
                )
            }
        }
    }
}

/**
 * The preview is fixed at 400 by 400 dp, which limits how many stacked cards stay visible.
 */
@Preview("Personal device", widthDp = 400, heightDp = 400)
@Composable
private fun LocalInventoryCardPreview() {
    AppTheme {
        Column {
            // One timestamp is taken and shared by all four cards, so they show the same creation
            // time.
            val time = LocalDateTime.now()
            Row {
                // Every preview card leaves isVisibleTotalSum at its default of false, so only the
                // default layout is previewed. The cards cover each of the four states, with types
                // AUTO, SAP, MANUAL and MANUAL.
                LocalInventoryCard(
                    data = UiLocalInventoryCardData(
                        id = 1,
                        name = "Asd",
                        docNumber = "1",
                        type = UiLocalInventoryType.AUTO,
                        state = UiLocalInventoryState.NEW,
                        creationDateTime = time,
                        totalSum = 0.0,
                        positionsCounted = 0
                    )
                )
            }
            Row {
                LocalInventoryCard(
                    data = UiLocalInventoryCardData(
                        id = 1,
                        name = "Asd",
                        docNumber = "1",
                        type = UiLocalInventoryType.SAP,
                        state = UiLocalInventoryState.IN_PROGRESS,
                        creationDateTime = time,
                        totalSum = 0.0,
                        positionsCounted = 0
                    )
                )
            }
            Row {
                LocalInventoryCard(
                    data = UiLocalInventoryCardData(
                        id = 1,
                        name = "Asd",
                        docNumber = "1",
                        type = UiLocalInventoryType.MANUAL,
                        state = UiLocalInventoryState.COUNTED,
                        creationDateTime = time,
                        totalSum = 0.0,
                        positionsCounted = 0
                    )
                )
            }
            // This card uses the UNKNOWN state to show the attention-coloured fallback label.
            Row {
                LocalInventoryCard(
                    data = UiLocalInventoryCardData(
                        id = 1,
                        name = "Asd",
                        docNumber = "1",
                        type = UiLocalInventoryType.MANUAL,
                        state = UiLocalInventoryState.UNKNOWN,
                        creationDateTime = time,
                        totalSum = 0.0,
                        positionsCounted = 0
                    )
                )
            }
        }

    }
}
