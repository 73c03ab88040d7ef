/*
 * Renders sample states of WriteOffDocumentPositionStack in one column: four rows with a
 * ContentDivider between each pair. The rows step from an empty stack, to a start date only, to a
 * full date range with a quantity, shown once in ST marked not available and once in KG. The
 * column paints background5 and each row paints surface, so the column color shows only where a
 * row does not cover it. Dates come from LocalDateTime.now() on every composition, so the values
 * shown move with the clock.
 */
package ru.x5.mrm.writeOffGk.ui.position

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.writeOffGk.ui.model.UiWriteOffDocumentPositionMarkingStack

private object WriteOffDocumentPositionStackSingletons {

    /**
     * The column wraps its height to the rows and dividers. Top arrangement and Start alignment
     * stack them from the top-left with no extra spacing.
     */
    val stackPreview: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(color = AppTheme.colors.background5)
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Every nullable field is null here, which shows how a row renders before any date,
            // availability or quantity is known.
            WriteOffDocumentPositionStack(
                stack = UiWriteOffDocumentPositionMarkingStack(
                    dateFrom = null,
                    dateTo = null,
                    notAvailable = null,
                    quantity = null,
                    unit = ProductUnit.ST
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    )
            )
            // Every row uses the same modifier chain. Background comes before padding in that
            // chain, so the surface color also fills the padded inset around the content.
            ContentDivider()
            // Only the start date is set, 20 days before now, with notAvailable false and no end
            // date or quantity.
            WriteOffDocumentPositionStack(
                stack = UiWriteOffDocumentPositionMarkingStack(
                    dateFrom = LocalDateTime.now().minusDays(20),
                    dateTo = null,
                    notAvailable = false,
                    quantity = null,
                    unit = ProductUnit.ST
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    )
            )
            ContentDivider()
            // The range runs from 20 days ago to 2 days ahead, 22 days in all, with notAvailable
            // true and a quantity of 2.0 in ST.
            WriteOffDocumentPositionStack(
                stack = UiWriteOffDocumentPositionMarkingStack(
                    dateFrom = LocalDateTime.now().minusDays(20),
                    dateTo = LocalDateTime.now().plusDays(2),
                    notAvailable = true,
                    quantity = 2.0f,
                    unit = ProductUnit.ST
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    )
            )
            ContentDivider()
            // This row uses the same range but in KG, with 999.999f as the quantity. Float can
            // hold that value only approximately, and it gives a quantity with three decimal
            // places and notAvailable false.
            WriteOffDocumentPositionStack(
                stack = UiWriteOffDocumentPositionMarkingStack(
                    dateFrom = LocalDateTime.now().minusDays(20),
                    dateTo = LocalDateTime.now().plusDays(2),
                    notAvailable = false,
                    quantity = 999.999f,
                    unit = ProductUnit.KG
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = AppTheme.colors.surface)
                    .padding(
                        horizontal = AppTheme.dimens.offset.side,
                        vertical = AppTheme.dimens.offset.dp16
                    )
            )
        }
    }
}
