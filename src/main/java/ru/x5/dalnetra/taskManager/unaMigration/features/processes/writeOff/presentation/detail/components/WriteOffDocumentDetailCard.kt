/*
 * Renders a write-off document as a vertical card built from a UiWriteOffDocument: a name row with
 * an optional edit button, a reason line, an optional document-type line, and a row with the sum
 * and the creation date. Missing name, reason parts and date fall back to a dash, so those lines
 * keep their place when fields are null. The caller controls two things: which sum is shown,
 * through isVisibleTotalSum, and whether the name can be edited, by passing onNameEditClick. The
 * name row changes its padding and alignment depending on whether that callback is present.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.detail.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.Res
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__pencil
import evmebex.unamigration.features.processes.writeoff.presentation.generated.resources.features_write_off__sum

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.presentation.priceString
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloGhostLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.text.LegacyWrapTextContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.domain.model.WriteOffType
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.writeOff.presentation.list.model.UiWriteOffDocument

/** Минимальная высота строки наименования. */
private const val NAME_ROW_HEIGHT = 32

/** Карточка документа списания: наименование, причина, тип, сумма и дата создания. */
@Composable
fun WriteOffDocumentDetailCard(
    data: UiWriteOffDocument,
    modifier: Modifier = Modifier,
    isVisibleTotalSum: Boolean = false,
    onNameEditClick: (() -> Unit)? = null,
) {
    // Blocks stack top to bottom in declaration order; the gaps between them come from each
    // block's own padding, not from the arrangement.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Блок 1: наименование и кнопка редактирования, минимальная высота 32 dp
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = NAME_ROW_HEIGHT.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight with fill = false lets a long name shrink and wrap to leave room for the
            // button, while a short name keeps its natural width. With the button, text and button
            // share a baseline, the text gets only bottom padding and a narrower end padding.
            // Without it, the text gets equal top and bottom padding and the wider end padding.
            LegacyWrapTextContent(
                text = data.name ?: "—",
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(
                        start = HaloTheme.spacings.m8,
                        end = if (onNameEditClick != null)
                            HaloTheme.spacings.m2
                        else
                            HaloTheme.spacings.m8,
                    )
                    .then(if (onNameEditClick != null) Modifier.alignByBaseline().padding(bottom = HaloTheme.spacings.m4) else Modifier.padding(vertical = HaloTheme.spacings.m4)),
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurface,
            )
            // The button is composed only when a callback is passed, so a null onNameEditClick
            // makes the name read-only.
            if (onNameEditClick != null) {
                // The pencil icon has no content description, so the button carries no spoken
                // label of its own.
                HaloGhostLargeButton(
                    onClick = { onNameEditClick() },
                    modifier = Modifier
                        .padding(end = HaloTheme.spacings.m4)
                        .alignByBaseline(),
                    content = {
                        Icon(
                            painter = painterResource(Res.drawable.features_write_off__pencil),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = HaloTheme.colors.onSurface,
                        )
                    },
                )
            }
        }

        // Блок 2: строка с причиной — код и наименование
        val codeAndName = "${data.reason?.code ?: "—"}, ${data.reason?.name ?: "—"}"

        // Reason code and name fall back independently: a reason with code "12" and a null name
        // reads "12, —", and a null reason reads "—, —". The line is kept to one row and cut with
        // an ellipsis. The type line below appears only when type is non-null and its kind is not
        // USUAL.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8),
            text = codeAndName,
            style = HaloTheme.typography.bodyMedium,
            color = HaloTheme.colors.onSurfaceVariant,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )

        // Блок 2.5: тип документа, если он не обычный
        data.type?.takeIf { it.type != WriteOffType.USUAL }?.let { docType ->
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = HaloTheme.spacings.m8)
                    .padding(top = HaloTheme.spacings.m4),
                text = docType.name,
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }

        // Блок 3: строка с суммой и датой создания
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = HaloTheme.spacings.m8)
                .padding(top = HaloTheme.spacings.m4)
                .padding(bottom = HaloTheme.spacings.m8),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Taking the remaining width keeps the date at its natural size at the row's end, so a
            // long sum is truncated first. With isVisibleTotalSum true the amount is
            // sumOfAllPositions. With the default false it is sumOfAllPositionsAtCost. The label
            // and amount are separated by two spaces.
            Text(
                modifier = Modifier.weight(1f),
                text = "${stringResource(Res.string.features_write_off__sum)}  ${if (isVisibleTotalSum) priceString(value = data.sumOfAllPositions) else priceString(value = data.sumOfAllPositionsAtCost)}",
                style = HaloTheme.typography.titleSmall,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // A null creation time shows a dash instead of a formatted date.
            Text(
                text = data.creationDateTime?.let { LocalDateTimeFormat.dd_MM_yyyy_hh_mm.format(it) } ?: "—",
                style = HaloTheme.typography.bodyMedium,
                color = HaloTheme.colors.onSurfaceVariant,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
