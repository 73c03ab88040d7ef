package ru.x5.aura.mgk.features.processes.requestmark.presentation.components.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.processes.requestmark.presentation.generated.resources.Res
import brilerel.features.processes.requestmark.presentation.generated.resources.ic_print
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_article
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_date
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_series
import brilerel.features.processes.requestmark.presentation.generated.resources.rm_list_item_type
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.features.processes.requestmark.domain.model.RequestMark
import ru.x5.dalnetra.aura.common.ui.ds.components.iconButton.HaloCardIconButton
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import kotlin.text.isBlank

// Lays out one request mark card: the title row with an optional print button,
// the article and series row, the date and type row, and the status label.
@Composable
private fun RequestMarkItemCardContent(
    item: RequestMark,
    emptyValue: String,
    onItemClick: (String) -> Unit,
    onPrintClick: (RequestMark) -> Unit,
    onStatusClick: (RequestMark) -> Unit,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // A missing name falls back to emptyValue, and long names are cut to two lines with an
            // ellipsis.
            Text(
                text = item.itemName ?: emptyValue,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = HaloTheme.colors.onSurface,
                style = HaloTheme.typography.titleMedium,
                modifier = Modifier.weight(1f),
            )

            // The print button appears only for printable marks, and its click passes the whole
            // item rather than only an identifier.
            if (item.isMarkPrintable) {
                HaloCardIconButton(
                    onClick = { onPrintClick(item) },
                ) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_print),
                        contentDescription = null,
                    )
                }
            }
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            ValueLabelCell(
                value = item.article ?: emptyValue,
                label = stringResource(Res.string.rm_list_item_article),
                modifier = Modifier
                    .weight(1f)
                    .run {
                        // The click target is attached only when the article is non-null, so a
                        // null article shows the placeholder and is not clickable. onItemClick
                        // therefore always receives a real article, never emptyValue.
                        item.article?.let {
                            this.then(
                                Modifier.clickable(
                                    role = Role.Button,
                                    onClick = { onItemClick(it) },
                                ),
                            )
                        } ?: this
                    },
            )

            // Unlike the other cells, this value gets no emptyValue fallback here. Any placeholder
            // has to come from obtainMarkInfoSeriesAndNumber.
            ValueLabelCell(
                value = obtainMarkInfoSeriesAndNumber(item.markInfo),
                label = stringResource(Res.string.rm_list_item_series),
                modifier = Modifier.weight(1f),
            )
        }

        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m4),
        ) {
            // Only the date part of creationDate is shown, in day-month-year form. The time of day
            // is dropped.
            ValueLabelCell(
                value = LocalDateTimeFormat.dd_MM_yyyy.format(item.creationDate.date),
                label = stringResource(Res.string.rm_list_item_date),
                modifier = Modifier.weight(1f),
            )

            // A null type leaves out the type cell entirely, while a blank type still shows the
            // cell with emptyValue. Null and blank are handled differently on purpose.
            item.type?.let { type ->
                ValueLabelCell(
                    value = type.takeUnless { it.isBlank() } ?: emptyValue,
                    label = stringResource(Res.string.rm_list_item_type),
                    modifier = Modifier.weight(1f),
                )
            }
        }
        // The status label is always shown, and its click passes the whole item.
        StatusLabel(
            text = item.status,
            color = item.statusColor.toComposeColor(),
            onClick = { onStatusClick(item) },
        )
    }
}
