/*
 * Renders the status screen's order details by wrapping a two-column vertical grid in an info
 * surface and passing every parameter on to the grid-content composable.
 */
package ru.x5.mrm.fivepost.ui.status

import androidx.compose.runtime.Composable
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.fivepost.data.model.Status
import ru.x5.mrm.fivepost.ui.component.VerticalGrid

// Order details laid out in a two-column grid inside an info surface.
@Composable
private fun AdditionalInfo(
    type: Status.Type,
    orderNumber: String?,
    barcode: String,
    isMultiParcel: Boolean?,
    pointType: String,
    shelfNumber: String?
) {
    InfoSurface {
        // Both axis spacings use the same theme side offset, so row and column gaps stay equal.
        VerticalGrid(
            columns = 2,
            mainAxisSpacing = AppTheme.dimens.offset.side,
            crossAxisSpacing = AppTheme.dimens.offset.side,
        ) {
            // All six arguments are forwarded unchanged, and the nullable ones are not filtered
            // here.
            AdditionalInfoGridContent(
                type = type,
                orderNumber = orderNumber,
                barcode = barcode,
                isMultiParcel = isMultiParcel,
                pointType = pointType,
                shelfNumber = shelfNumber
            )
        }
    }
}
