/*
 * Holds composable lambdas that draw ShipmentRequestPositionAdditional in four fixed states,
 * stacked in one column. Each state builds its own UiShipmentRequestPositionAdditionalData and
 * passes empty callbacks, so user edits change nothing and the same data is shown again on every
 * recomposition. A ContentDivider follows each sample. A separate lambda draws a tinted chevron
 * icon.
 */
package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position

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
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.core.model.ProductUnit

/**
 * Draws the 24-size chevronDown icon in the secondary icon color, with a null second argument to
 * Icon.
 */
internal val chevronIconLambda: @Composable () -> Unit = { Icon(AppTheme.icons.x24.chevronDown, null, iconTint = AppTheme.colors.iconSecondary) }

/**
 * The surface background fills the full width, and the height wraps its content, so the column is
 * exactly as tall as the four samples plus their dividers.
 */
internal val positionAdditionalLambda: @Composable () -> Unit = {

    Column(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Baseline sample: piece unit, zero delta, auto-approved and editable. No dates are
        // passed, so shippedAt and expirationDate keep whatever defaults the data class gives
        // them.
        ShipmentRequestPositionAdditional(
            data = UiShipmentRequestPositionAdditionalData(
                shippingUnit = ProductUnit.ST,
                shippingDeltaAmount = 0f,
                isAutoApproved = true,
                isEditable = true,
            ),
            onShippingAmountChange = {},
            onShippedAtChange = {},
            onExpirationDateChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
        )
        // Each divider closes the sample above it.
        ContentDivider()

        // Same data as the first sample, but both dates are set and isReadOnly is true.
        // LocalDateTime.now() runs each time this lambda recomposes, so the shown dates follow the
        // clock at draw time.
        ShipmentRequestPositionAdditional(
            data = UiShipmentRequestPositionAdditionalData(
                shippingUnit = ProductUnit.ST,
                shippingDeltaAmount = 0f,
                isAutoApproved = true,
                shippedAt = LocalDateTime.now(),
                expirationDate = LocalDateTime.now(),
                isEditable = true,
            ),
            onShippingAmountChange = {},
            onShippedAtChange = {},
            onExpirationDateChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            isReadOnly = true,
        )
        ContentDivider()

        // Weight sample with a fractional delta of 999.999, a storage condition and the
        // production-date flag. expirationDate is now minus one day, so it is 24 hours earlier
        // than shippedAt. That is the ordering the validation message describes, but the message
        // is passed in as fixed text rather than worked out here. This sample also turns on the
        // chevron and the bottom padding.
        ShipmentRequestPositionAdditional(
            data = UiShipmentRequestPositionAdditionalData(
                shippingUnit = ProductUnit.KG,
                shippingDeltaAmount = 999.999f,
                storageCondition = "Потери при подготовке к продаже в магазине",
                isProductionDate = true,
                shippedAt = LocalDateTime.now(),
                expirationDate = LocalDateTime.now().minusDays(1),
                isEditable = true,
            ),
            onShippingAmountChange = {},
            onShippedAtChange = {},
            onExpirationDateChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
            validationErrorMessage = "\"Произведен\" не может быть позже \"Годен до\"",
            showChevron = true,
            bottomPadding = true,
        )
        ContentDivider()

        // Weight sample with a delta of 1 and a storage condition. It passes no dates, no
        // read-only flag and no error, so only the editable defaults apply.
        ShipmentRequestPositionAdditional(
            data = UiShipmentRequestPositionAdditionalData(
                shippingUnit = ProductUnit.KG,
                shippingDeltaAmount = 1f,
                storageCondition = "Производственный брак",
                isEditable = true,
            ),
            onShippingAmountChange = {},
            onShippedAtChange = {},
            onExpirationDateChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppTheme.dimens.offset.side),
        )
        // A divider also follows the last sample, so all four end the same way.
        ContentDivider()
    }
}
