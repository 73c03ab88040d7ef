/*
 * Draws a write-off document summary card as a column with four parts: a name row, a reason line,
 * an optional type line, and a bottom row with a sum and the creation date. Two caller inputs
 * change the layout. A non-null onNameEditClick adds an edit button beside the name and changes
 * the name's padding and alignment. isVisibleTotalSum chooses which of the two document sums is
 * printed. Nullable text fields go through orDummy, so the card renders with partial data. The
 * preview renders three cards that cover these branches.
 */
package ru.x5.mrm.writeOffGk.ui.card

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.product.PriceString
import ru.x5.mrm.composeUiComponents.text.WrapTextContent
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.resources.R
import ru.x5.mrm.writeOffGk.domain.model.WriteOffType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocument
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentType
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffReason

/**
 * Minimum height in dp of the name row, so the row keeps at least this height whether or not the
 * edit button is present.
 */
private const val NAME_ROW_HEIGHT = 32

/**
 * Shows a single UiWriteOffDocument. The caller's modifier applies only to the outer Column; every
 * inner element builds its own padding from AppTheme offsets.
 */
@Composable
fun WriteOffDocumentDetailCard(
    data: UiWriteOffDocument,
    modifier: Modifier = Modifier,
    isVisibleTotalSum: Boolean = false,
    onNameEditClick: (() -> Unit)? = null
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = NAME_ROW_HEIGHT.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f, false) lets a long name shrink to the space left beside the button, but
            // does not force a short name to fill the row. The edit button therefore sits right
            // after the text instead of at the far end.
            WrapTextContent(
                text = data.name.orDummy(),
                modifier = Modifier
                    .weight(1f, false)
                    .padding(
                        start = AppTheme.dimens.offset.side,
                        end = if (onNameEditClick != null) {
                            AppTheme.dimens.offset.dp4
                        } else {
                            AppTheme.dimens.offset.side
                        }
                    )
                    .then(
                        if (onNameEditClick != null) {
                            Modifier
                                .alignByBaseline()
                                .padding(bottom = AppTheme.dimens.offset.dp8)
                        } else {
                            Modifier.padding(vertical = AppTheme.dimens.offset.dp8)
                        }
                    ),
                fontColor = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body2
            )
            // The button is composed only when a click handler exists, and it too aligns by
            // baseline so both texts share one baseline.
            if (onNameEditClick != null) {
                AppTextButton(
                    onClick = { onNameEditClick() },
                    modifier = Modifier
                        .padding(
                            end = AppTheme.dimens.offset.side -
                                AppTheme.dimens.offset.buttonHorizontalSmall
                        )
                        .alignByBaseline(),
                    text = stringResource(id = R.string.edit_short)
                )
            }
        }
        // Code and name fall back to orDummy separately. A null reason still yields two
        // placeholders joined by ", ", and a long reason is cut to one ellipsized line.
        Text(
            text = data.reason?.code.orDummy() + ", " + data.reason?.name.orDummy(),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.body2,
            maxLines = 1,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side),
            overflow = TextOverflow.Ellipsis
        )
        // Shown only for a non-null type other than USUAL. In the preview, the second card, whose
        // type is USUAL "обычный", gets no type line, while the ALCO types do.
        if (data.type != null && data.type.type != WriteOffType.USUAL) {
            Text(
                text = data.type.name.orDummy(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                maxLines = 2,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = AppTheme.dimens.offset.side)
                    .padding(top = AppTheme.dimens.offset.dp8),
                overflow = TextOverflow.Ellipsis
            )
        }
        // The bottom row's side-sized bottom padding closes the card below the sum and date.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimens.offset.side)
                .padding(top = AppTheme.dimens.offset.dp8)
                .padding(bottom = AppTheme.dimens.offset.side),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // isVisibleTotalSum = true prints sumOfAllPositions, otherwise
            // sumOfAllPositionsAtCost. For the second preview card that means 8.99f, not 108.718f.
            // weight(1f) gives the sum all width not taken by the date, so a long sum ellipsizes
            // and the date stays whole.
            Text(
                text = stringResource(id = R.string.sum) + "  " + if (isVisibleTotalSum) {
                    PriceString(value = data.sumOfAllPositions)
                } else {
                    PriceString(value = data.sumOfAllPositionsAtCost)
                },
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2Medium,
                maxLines = 1,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis
            )
            // A null creationDateTime skips formatting and falls through to orDummy.
            Text(
                text = data.creationDateTime
                    ?.format(DateTimePattern.DD_MM_YYYY__HH_MM)
                    .orDummy(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body2,
                maxLines = 1,
                modifier = Modifier,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

/**
 * Renders the cards in both light and dark themes on a background5 surface.
 */
@PreviewLightDark
@Composable
private fun DocumentDetailCardsPreview() {
    AppTheme {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background5)
                .padding(all = AppTheme.dimens.offset.side),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Non-USUAL type with at-cost sum and no click handler: the type line shows and the
            // name keeps the full side padding.
            WriteOffDocumentDetailCard(
                data = UiWriteOffDocument(
                    id = 1L,
                    name = "Наименование",
                    reason = UiWriteOffReason(
                        code = "11",
                        name = "Продукция с истекшим сроком годности"
                    ),
                    sumOfAllPositions = 87654.5f,
                    sumOfAllPositionsAtCost = 87654.5f,
                    creationDateTime = LocalDateTime.now(),
                    type = UiWriteOffDocumentType(
                        type = WriteOffType.ALCO_WITH_SCAN,
                        name = "по акту Д-1 (Акт о списании ТМЦ)"
                    )
                ),
                isVisibleTotalSum = false
            )

            // USUAL type with isVisibleTotalSum = true: the type line is hidden and the total sum
            // is shown.
            WriteOffDocumentDetailCard(
                data = UiWriteOffDocument(
                    id = 1L,
                    name = "Акция магазина",
                    reason = UiWriteOffReason(
                        code = "08",
                        name = "Запуск в производство на иных предприятиях"
                    ),
                    sumOfAllPositions = 8.99f,
                    sumOfAllPositionsAtCost = 108.718f,
                    creationDateTime = LocalDateTime.now(),
                    type = UiWriteOffDocumentType(WriteOffType.USUAL, name = "обычный")
                ),
                isVisibleTotalSum = true
            )

            // Both sums are null and an empty onNameEditClick is passed, so this card shows the
            // edit button, baseline alignment and the PriceString result for null values.
            WriteOffDocumentDetailCard(
                data = UiWriteOffDocument(
                    id = 1L,
                    name = "Аварийное списание",
                    reason = UiWriteOffReason(
                        code = "08",
                        name = "Запуск в производство на иных предприятиях"
                    ),
                    sumOfAllPositions = null,
                    sumOfAllPositionsAtCost = null,
                    creationDateTime = LocalDateTime.now(),
                    type = UiWriteOffDocumentType(
                        type = WriteOffType.ALCO_WITHOUT_SCAN,
                        name = "утилизация тары"
                    )
                ), onNameEditClick = {}
            )
        }
    }
}
