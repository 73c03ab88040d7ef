/*
 * Renders one arrival as a clickable card from a DSArrivalData value: the order number with
 * optional search highlighting and an alcohol badge, the delivery date, the document number, and
 * the supplier with a position count, followed by optional warning and veterinary rows. Tapping
 * anywhere on the card calls onClick with data.id. isProgress adds a status line, isBlockedByEgais
 * dims the main text rows and adds a warning row, and a non-null veterinaryStatusType adds a
 * status item and shortens the bottom gap. Private previews draw the card from sample lists in
 * light and dark themes.
 */
package ru.x5.mrm.acceptance.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.ktx.statusLine
import ru.x5.mrm.resources.R

/**
 * Alpha for the three main text rows: full opacity normally and 0.4 when the arrival is blocked.
 * The warning row and the veterinary item are not dimmed, and dimming does not remove the click
 * handler.
 */
private const val NO_TRANSPARENT = 1f
private const val SEMI_TRANSPARENT = 0.4f

@Composable
fun DSArrival(
    data: DSArrivalData,
    modifier: Modifier = Modifier,
    highlightNumberString: String = "",
    onClick: (id: Long) -> Unit,
) {
    // Only arrivals in progress get the attention-coloured status line. Otherwise the bare
    // Modifier leaves the chain unchanged when it is joined with then().
    val lineModifier = if (data.isProgress) {
        Modifier.statusLine(color = AppTheme.colors.attention)
    } else {
        Modifier
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface)
            .clickable { onClick(data.id) }
            .then(lineModifier),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The top row puts the order block at the start and the delivery date at the end, and
        // aligns both to the bottom.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp16)
                .padding(horizontal = AppTheme.dimens.offset.side)
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom,
        ) {
            // weight(1f, fill = false) lets the order block shrink when space runs short but never
            // stretch, so the date keeps its full width. IntrinsicSize.Min gives the block the
            // height of its tallest child, so the badge's fillMaxHeight centres it against the
            // order text.
            Row(
                modifier = Modifier
                    .weight(1f, fill = false)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Spans are added before the text is appended. The builder keeps them as ranges
                // and applies them to the final string. For example, highlighting "00" in "№
                // 100200" finds the non-overlapping matches at 3 and 6, which styles characters
                // 3–4 and 6–7. An empty highlight leaves the number plain.
                val orderText = buildAnnotatedString {
                    val text = data.orderNumber
                    // Regex.escape makes characters such as "." or "+" in the search text match
                    // only themselves. IGNORE_CASE lets letters match in either case.
                    if (highlightNumberString.isNotEmpty()) {
                        // The search text is matched literally, so its length marks the end of each highlight
                        val indexes = Regex.escape(highlightNumberString)
                            .toRegex(RegexOption.IGNORE_CASE)
                            .findAll(text)
                            .map { it.range.first }
                            .toList()
                        indexes.forEach { i ->
                            addStyle(
                                style = SpanStyle(color = AppTheme.colors.attention),
                                start = i,
                                end = i + highlightNumberString.length,
                            )
                        }
                    }
                    append(text)
                }
                // Inside the block, the order number also takes weight without fill. It is
                // therefore cut to one line with an ellipsis, while the alcohol badge keeps its
                // width.
                Text(
                    modifier = Modifier.weight(1f, fill = false),
                    text = orderText,
                    color = AppTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.body1,
                )

                // The badge is shown only when alcoholType contains a non-whitespace character. An
                // empty or blank value hides both the icon and the label.
                if (data.alcoholType.isNotBlank()) {
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .fillMaxHeight(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            icon = AppTheme.icons.x16.alcoholFull,
                            modifier = Modifier
                                .padding(start = AppTheme.dimens.offset.dp8)
                                .align(Alignment.CenterVertically),
                            tint = AppTheme.colors.info,
                        )
                        Text(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .padding(end = AppTheme.dimens.offset.dp8),
                            text = data.alcoholType,
                            color = AppTheme.colors.info,
                            style = AppTheme.typography.caption,
                        )
                    }
                }
            }
            // The date is never ellipsized. With Visible overflow and one line it keeps its whole
            // text, and the order block beside it gives way instead.
            Text(
                modifier = Modifier,
                text = data.deliveryDate,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Visible,
                maxLines = 1,
                style = AppTheme.typography.body2,
            )
        }

        // The document number row has no top padding, so it sits directly under the top row.
        Text(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimens.offset.side)
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            text = data.docNumber,
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
        )

        // The supplier name takes all the width left after the 8dp spacer and the count, and is
        // cut with an ellipsis. alignByBaseline on both children puts the name and the count on
        // one text baseline.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.offset.dp8)
                .padding(horizontal = AppTheme.dimens.offset.side)
                .alpha(if (data.isBlockedByEgais) SEMI_TRANSPARENT else NO_TRANSPARENT),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                modifier = Modifier
                    .weight(1f)
                    .alignByBaseline(),
                text = data.supplierName,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTheme.typography.body2,
            )
            Spacer(modifier = Modifier.width(AppTheme.dimens.offset.dp8))
            Row(
                modifier = Modifier
                    .alignByBaseline(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The position count is shown as a plain number after a box icon, with 4dp between
                // them.
                Icon(
                    icon = AppTheme.icons.x16.box,
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .padding(end = AppTheme.dimens.offset.dp4),
                    tint = AppTheme.colors.iconSecondary,
                )
                Text(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                    text = data.positionsCount.toString(),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body2,
                )
            }
        }

        // The warning row uses the negative colour and the egais_is_missing string. Unlike the
        // rows above it, it keeps full opacity.
        if (data.isBlockedByEgais) {
            Row(
                modifier = Modifier
                    .padding(top = AppTheme.dimens.offset.dp6)
                    .padding(horizontal = AppTheme.dimens.offset.side),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    icon = AppTheme.icons.x16.crossOctagonOutlined,
                    tint = AppTheme.colors.negative,
                )
                Text(
                    modifier = Modifier
                        .padding(start = AppTheme.dimens.offset.dp8)
                        .align(Alignment.CenterVertically),
                    text = stringResource(R.string.egais_is_missing),
                    color = AppTheme.colors.negative,
                    style = AppTheme.typography.body2Medium,
                )
            }
        }

        // The start padding is the side offset minus buttonHorizontalSmall, so this item starts
        // further left than the text rows, which use the full side offset.
        data.veterinaryStatusType?.let {
            ArrivalVeterinaryStateItem(
                veterinaryStatusType = it,
                modifier = Modifier
                    .padding(start = AppTheme.dimens.offset.side - AppTheme.dimens.offset.buttonHorizontalSmall)
                    .padding(top = AppTheme.dimens.offset.dp4),
            )
        }

        // The bottom gap is 6dp when the veterinary item is shown and 16dp otherwise.
        Spacer(
            modifier = Modifier.height(
                if (data.veterinaryStatusType != null) {
                    AppTheme.dimens.offset.dp6
                } else {
                    AppTheme.dimens.offset.dp16
                }
            )
        )
    }
}

/**
 * The previews cover light and dark themes for both sample lists. Each one passes an empty
 * highlight string, so none of them shows highlighted characters.
 */
@Preview
@Composable
private fun DSArrivalPreview() {
    AppTheme(isDarkMode = false) {
        DSArrivalItemPreViewData.forEach { args ->
            DSArrival(data = args, onClick = {}, highlightNumberString = "")
        }
    }
}

@Preview
@Composable
private fun DSArrivalDarkPreview() {
    AppTheme(isDarkMode = true) {
        DSArrivalItemPreViewData.forEach { args ->
            DSArrival(data = args, onClick = {}, highlightNumberString = "")
        }
    }
}

@Preview
@Composable
private fun DSArrivalBlockedPreview() {
    AppTheme(isDarkMode = false) {
        DSArrivalItemBlockedPreViewData.forEach { args ->
            DSArrival(data = args, onClick = {}, highlightNumberString = "")
        }
    }
}

@Preview
@Composable
private fun DSArrivalBlockedDarkPreview() {
    AppTheme(isDarkMode = true) {
        DSArrivalItemBlockedPreViewData.forEach { args ->
            DSArrival(data = args, onClick = {}, highlightNumberString = "")
        }
    }
}

/** Sample arrivals for the previews: one in progress, one not yet started. */
private val DSArrivalItemPreViewData = listOf(
    DSArrivalData(1, "№ 100200", "12 / 34", "Supplier", "01.02.2024", "", false, null, null, 12, true),
    DSArrivalData(2, "№ 100201", "56", "Supplier", "02.02.2024", "", false, null, null, 3, false),
)

/** A sample arrival blocked by EGAIS, for the previews. */
private val DSArrivalItemBlockedPreViewData = listOf(
    DSArrivalData(3, "№ 100202", "78", "Supplier", "03.02.2024", "A", true, null, null, 5, false),
)
