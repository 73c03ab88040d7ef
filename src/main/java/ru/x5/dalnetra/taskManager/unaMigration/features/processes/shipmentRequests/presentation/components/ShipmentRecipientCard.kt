/*
 * Renders one shipment recipient as a row: a text column on the left and an optional status icon
 * at the end. The column shows the name, the id and an optional internal or external label. Every
 * case-insensitive match of data.searchString in the name and the id is drawn in the highlight
 * colour. The label comes from data.internal and data.recyclable, and the icon from
 * data.returnsNotPermitted and data.selected.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow

import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__external
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__internal
import evmebex.unamigration.features.processes.returnandrelocation.shipmentrequests.presentation.generated.resources.features_shipmen_requests__recyclable_materials

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import androidx.compose.material3.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.check
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.exclamation
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
fun ShipmentRecipientCard(
    data: UiShipmentRecipientCardData,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives the text column all the width the icon leaves, so the icon stays
        // at the end of the row and long text is ellipsized instead of pushing it out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The name may wrap to two lines before it is ellipsized. A selected card shows it in
            // bodyMedium and an unselected card in bodyLarge.
            Text(
                text = buildAnnotatedString {
                    val highlightStyle = SpanStyle(color = HaloTheme.colors.ext.color4Highest)
                    // A null name is shown as a dash, and the search still runs against that dash.
                    val name = data.name ?: "\u2014"
                    // With an empty search string nothing is highlighted, and the plain name is
                    // appended.
                    if (data.searchString.isNotEmpty()) {
                        // Highlight every case-insensitive occurrence of the search string
                        val regex = Regex(Regex.escape(data.searchString), RegexOption.IGNORE_CASE)
                        // The search text is escaped, so its characters match literally. Each
                        // match contributes its start index, and the span runs searchString.length
                        // characters from there. For example, the search "ab" in "Abcab" finds 0
                        // and 3, so the spans are [0,2) and [3,5).
                        val containsIndexes = regex.findAll(name)
                            .map(remember { { match: MatchResult -> match.range.first } })
                            .toList()
                        containsIndexes.forEach {
                            // The span offsets refer to positions in name because name is the only
                            // text this builder appends. That is why the styles can be added
                            // before the append.
                            addStyle(highlightStyle, it, it + data.searchString.length)
                        }
                    }
                    // The styles are in place once the name text is appended.
                    append(name)
                },
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = if (data.selected) {
                    HaloTheme.typography.bodyMedium
                } else {
                    HaloTheme.typography.bodyLarge
                },
                color = HaloTheme.colors.onSurface,
                modifier = Modifier.fillMaxWidth(),
            )

            Text(
                text = buildAnnotatedString {
                    val highlightStyle = SpanStyle(color = HaloTheme.colors.ext.color4Highest)
                    // The id goes through the same highlighting as the name. It shows on a single
                    // line below the name.
                    val name = data.id
                    if (data.searchString.isNotEmpty()) {
                        // Highlight every case-insensitive occurrence of the search string
                        val regex = Regex(Regex.escape(data.searchString), RegexOption.IGNORE_CASE)
                        val containsIndexes = regex.findAll(name)
                            .map(remember { { match: MatchResult -> match.range.first } })
                            .toList()
                        containsIndexes.forEach {
                            addStyle(highlightStyle, it, it + data.searchString.length)
                        }
                    }
                    append(name)
                },
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                modifier = Modifier.padding(top = HaloTheme.spacings.m1)
            )

            // When data.internal is null, no label row is shown at all.
            if (data.internal != null) {
                // Only external recipients get the recyclable suffix. For example, internal =
                // false with recyclable = true gives the external string, then ", ", then the
                // recyclable string.
                val text = if (data.internal == false) {
                    stringResource(Res.string.features_shipmen_requests__external) +
                            if (data.recyclable == true) {
                                ", " + stringResource(Res.string.features_shipmen_requests__recyclable_materials)
                            } else {
                                ""
                            }
                } else {
                    // An internal recipient shows only the internal string and ignores
                    // data.recyclable.
                    stringResource(Res.string.features_shipmen_requests__internal)
                }
                Text(
                    text = text,
                    style = HaloTheme.typography.bodyMedium,
                    color = HaloTheme.colors.onSurfaceVariant,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    modifier = Modifier,
                )
            }
        }

        when {
            // The error icon is checked first, so it wins over the selection check mark. A card
            // with neither flag set shows no icon.
            data.returnsNotPermitted == true -> {
                Icon(
                    imageVector = HaloIcons.X24.exclamation,
                    contentDescription = null,
                    tint = HaloTheme.colors.error
                )
            }

            // The check mark appears only for a selected card whose returnsNotPermitted is not
            // true.
            data.selected -> {
                Icon(
                    imageVector = HaloIcons.X24.check,
                    contentDescription = null,
                    tint = HaloTheme.colors.fixed.secondaryFixedDim,
                )
            }
        }
    }
}
