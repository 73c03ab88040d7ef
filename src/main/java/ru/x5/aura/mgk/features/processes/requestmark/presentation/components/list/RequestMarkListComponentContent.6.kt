/*
 * Shows request-mark records as a scrollable list of cards, each with a title, report date, GTIN
 * code, mark count, an optional status badge and two action buttons. RequestMarkList passes every
 * record and the three callbacks unchanged to RequestMarkItemCard, which makes one card per
 * record. The cards hold no state; each tap goes back to the caller through a callback, so the
 * caller decides what printing, opening a status or registering does.
 */
package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_button_print
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_button_register
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_empty_value_dash
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_label_date_of_report
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_label_gtin_code
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_label_marks_count
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCardDefaults
import ru.x5.dalnetra.aura.common.ui.ds.components.card.HaloTaskCard
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun RequestMarkList(
    items: List<RequestMark>,
    onItemClick: (dataMatrix: String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
) {
    // The same m4 spacing token is used for the outer padding and the gap between cards, so the
    // edges and the gaps match.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(HaloTheme.spacings.m4),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4)
    ) {
        // Keying by dataMatrix lets Compose keep each card's state tied to its record when the
        // list changes order; Compose requires these keys to be unique within the list.
        items(items, key = { it.dataMatrix }) { item ->
            RequestMarkItemCard(
                item = item,
                onItemClick = onItemClick,
                onPrintClick = onPrintClick,
                onStatusClick = onStatusClick
            )
        }
    }
}

@Composable
private fun RequestMarkItemCard(
    item: RequestMark,
    onItemClick: (dataMatrix: String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
) {
    // The dash placeholder is read once per card and reused for every text field that is missing.
    val emptyValue = stringResource(Res.string.rm_empty_value_dash)

    HaloTaskCard(
        null,
        null,
        modifier = Modifier.fillMaxWidth(),
        colors = HaloTaskCardDefaults.colors(backgroundColor = HaloTheme.colors.onPrimary),
        null,
        content = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m3)
            ) {
                // Сначала заголовок (без статуса)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weight makes the title take all the width left in the row; a null
                    // material type shows the dash instead.
                    Text(
                        text = item.materialType ?: emptyValue,
                        style = HaloTheme.fontSizes.m2.medium(),
                        modifier = Modifier.weight(1f)
                    )
                }

                Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1)) {
                    // The first timestamp field wins; the second is used only when the first is
                    // null, and the dash only when both are null.
                    BodyLabelValueCaption(
                        label = stringResource(Res.string.rm_label_date_of_report),
                        value = item.tspYyyyyMmDdHhMmSsSss?.toIsoDateTime()
                            ?: item.tspDdMmYyyyHc8mmss?.toIsoDateTime()
                            ?: emptyValue,
                        modifier = Modifier.fillMaxWidth()
                    )
                    BodyLabelValueCaption(
                        label = stringResource(Res.string.rm_label_gtin_code),
                        value = item.gcp ?: emptyValue,
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Shows the fact count over the report count, with each null turned into 0.
                    // For example, numberDmFact = 3 and numberDmReport = null show "3/0".
                    BodyLabelValueCaption(
                        label = stringResource(Res.string.rm_label_marks_count),
                        value = "${item.numberDmFact ?: 0}/${item.numberDmReport ?: 0}",
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // Reading the status into a local value lets the null check narrow its type, so
                // the badge gets a non-null status.
                val status = item.requestMarkStatus
                if (status != null) {
                    // The badge appears only when a status exists. Tapping it sends the whole
                    // record, not just its key, to onStatusClick.
                    RequestMarkStatusBadge(
                        status = status,
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.End)
                            .clickable { onStatusClick(item) }
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m1),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The print button also sends the whole record. Its colors reuse the theme's
                    // background and primary colors instead of the default filled style.
                    Button(
                        onClick = { onPrintClick(item) },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = HaloTheme.colors.background,
                            contentColor = HaloTheme.colors.primary
                        ),
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(stringResource(Res.string.rm_button_print))
                    }
                    // Registering sends only the data-matrix string, and an empty string when it
                    // is null, so onItemClick never gets null. Giving both buttons a weight of 1
                    // splits the row evenly between them.
                    OutlinedButton(
                        onClick = { onItemClick(item.dataMatrix ?: "") },
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(Res.string.rm_button_register),
                        )
                    }
                }
            }
        }
    )
}
