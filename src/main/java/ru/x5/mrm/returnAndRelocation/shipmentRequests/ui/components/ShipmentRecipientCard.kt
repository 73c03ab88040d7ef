/*
 * Renders one selectable shipment recipient as a row: a text column with the name, the id and an
 * optional internal/external label, and a status icon at the end. Each occurrence of the search
 * string in the name and the id is drawn in the attention colour, matched literally and ignoring
 * case. The selected flag makes the name medium weight and shows a check icon. A warning icon for
 * recipients that do not permit returns replaces the check.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import kotlin.text.Regex
import kotlin.text.RegexOption
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

@Composable
fun ShipmentRecipientCard(
    data: UiShipmentRecipientCardData,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column all the width the trailing icon does not use, so long
        // texts are ellipsized before the icon.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = buildAnnotatedString {

                    // A null name shows "-", and that dash is also searched, so a search of "-"
                    // highlights it.
                    val contentText = data.name ?: "-"

                    val attentionStyle = SpanStyle(AppTheme.colors.attention)

                    // An empty search string would match at every index, so highlighting is
                    // skipped entirely in that case.
                    if (data.searchString.isNotEmpty()) {
                        // The escaped pattern matches the search text literally. Each
                        // non-overlapping match is styled from its start for searchString.length
                        // characters, e.g. name "Склад 826" with search "826" styles indices 6 to
                        // 9. Styles are added before append, but the indices still line up because
                        // contentText becomes the builder's entire text.
                        Regex(Regex.escape(data.searchString), RegexOption.IGNORE_CASE).findAll(contentText)
                            .map { it.range.first }
                            .toList().forEach { index ->
                                addStyle(
                                    attentionStyle,
                                    index,
                                    index + data.searchString.length
                                )
                            }
                    }

                    append(contentText)
                },
                style = if (data.selected) {
                    AppTheme.typography.body1Medium
                } else {
                    AppTheme.typography.body1
                },
                maxLines = 2,
                softWrap = false,
                color = AppTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
            )

            Text(
                modifier = Modifier.padding(top = AppTheme.dimens.offset.dp2),
                text = buildAnnotatedString {
                    val contentText = data.id
                    val attentionStyle = SpanStyle(AppTheme.colors.attention)

                    if (data.searchString.isNotEmpty()) {
                        // The id gets the same literal, case-insensitive highlighting as the name.
                        // In the preview, "826" does not occur in "7252812", so nothing is
                        // highlighted.
                        Regex(Regex.escape(data.searchString), RegexOption.IGNORE_CASE).findAll(contentText)
                            .map { it.range.first }
                            .toList().forEach { index ->
                                addStyle(
                                    attentionStyle,
                                    index,
                                    index + data.searchString.length
                                )
                            }
                    }

                    append(contentText)
                },
                style = AppTheme.typography.body2,
                maxLines = 1,
                softWrap = false,
                color = AppTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
            )

            // A null internal flag omits the third line entirely.
            data.internal?.let {
                Text(
                    text = if (it) {
                        stringResource(R.string.internal)
                    } else {
                        // The recyclable suffix is added only for external recipients, and only
                        // when recyclable is exactly true, so null counts as false.
                        val recycle =
                            if (data.recyclable == true) {
                                ", ${stringResource(R.string.recyclable_materials)}"
                            } else {
                                ""
                            }

                        "${stringResource(R.string.external)}$recycle"
                    },
                    modifier = Modifier,
                    style = AppTheme.typography.body2,
                    maxLines = 1,
                    softWrap = false,
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        // The warning check comes first, so a selected recipient with returnsNotPermitted == true
        // shows only the warning. When neither applies, no icon is drawn.
        if (data.returnsNotPermitted == true) {
            Icon(icon = AppTheme.icons.x24.warningFilled, tint = AppTheme.colors.negative)
        } else {
            if (data.selected) {
                Icon(icon = AppTheme.icons.x24.check, tint = AppTheme.colors.accent)
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun ShipmentRecipientCardPreview() {
    AppTheme {
        // This data shows the warning icon, the internal label and regular-weight text.
        ShipmentRecipientCard(
            data = UiShipmentRecipientCardData(
                id = "7252812",
                name = "Тестовый склад, пр Образцовый, 1",
                searchString = "826",
                selected = false,
                internal = true,
                recyclable = false,
                returnsNotPermitted = true
            )
        )
    }
}
