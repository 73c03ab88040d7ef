package ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.position

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import java.time.LocalDateTime

import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.ShipmentRequestPositionAdditional
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.ShipmentRequestPositionHeader
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.ShipmentRequestPositionFooter
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.UiShipmentRequestPositionAdditionalData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.UiShipmentRequestPositionFooterData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.components.position.UiShipmentRequestPositionHeaderData
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.model.UiShipmentRequestPosition

@Composable
private fun PositionHeader(
    data: UiShipmentRequestPosition,
    onPhotoClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // remember(data) rebuilds the header data only when data differs from the previous value by
    // equals, so in-place changes to the same instance would not reach the header.
    val viewData = remember(data) {
        UiShipmentRequestPositionHeaderData(
            id = data.id,
            plu = data.plu,
            name = data.name,
            photoUrl = data.photoUrl,
            unit = data.unit,
            quantityInShipmentRequest = data.quantityInShipmentRequest,
            stock = data.stock,
            inputByUom = data.inputByUom,
            isVeterinaryRisk = data.isVeterinaryRisk,
            isEGAIS = data.isEGAIS,
            isHonestSign = data.isHonestSign
        )
    }

    ShipmentRequestPositionHeader(
        data = viewData,
        onPhotoClick = onPhotoClick,
        modifier = modifier
    )
}

/**
 * The default interaction sources are remembered per call site and survive recomposition; pass
 * your own to observe focus or presses on the date fields from outside.
 */
@Composable
private fun PositionAdditional(
    data: UiShipmentRequestPosition,
    onProductionDateTimeChanged: (LocalDateTime?) -> Unit,
    onExpirationDateTimeChanged: (LocalDateTime?) -> Unit,
    onDefectClick: () -> Unit,
    modifier: Modifier = Modifier,
    productionExpirationFieldsError: String? = null,
    productionDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    productionDateTimeFieldError: Boolean = false,
    expirationDateTimeFieldInteractionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    expirationDateTimeFieldError: Boolean = false,
    defectFieldError: Boolean = false
) {
    // defectDescription is null whenever data.defect is null. Any change to data, even to fields
    // not copied here, rebuilds this object because the key is the whole position.
    val viewData = remember(data) {
        UiShipmentRequestPositionAdditionalData(
            unit = data.unit,
            quantityInShipmentRequest = data.quantityInShipmentRequest,
            expirationDateCanBeEdited = data.expirationDateCanBeEdited,
            expirationTimeCanBeEdited = data.expirationTimeCanBeEdited,
            productionDateTime = data.productionDateTime,
            expirationDateTime = data.expirationDateTime,
            defectCanBeChanged = data.defectCanBeChanged,
            defectDescription = data.defect?.description,
            inputByUom = data.inputByUom
        )
    }

    // productionExpirationFieldsError is the shared text for the expanded section, while each
    // field's error flag only marks that one field.
    ShipmentRequestPositionAdditional(
        data = viewData,
        onProductionDateTimeChanged = onProductionDateTimeChanged,
        onExpirationDateTimeChanged = onExpirationDateTimeChanged,
        onDefectClick = onDefectClick,
        modifier = modifier,
        productionDateTimeFieldInteractionSource = productionDateTimeFieldInteractionSource,
        expirationDateTimeFieldInteractionSource = expirationDateTimeFieldInteractionSource,
        expandedSectionErrorText = productionExpirationFieldsError,
        productionDateTimeFieldIsError = productionDateTimeFieldError,
        expirationDateTimeFieldIsError = expirationDateTimeFieldError,
        defectFieldIsError = defectFieldError
    )
}

@Composable
private fun PositionFooter(
    data: UiShipmentRequestPosition,
    onQuantityChange: (Float) -> Unit,
    onCorrectionClick: () -> Unit,
    onSumClick: () -> Unit,
    onSaveClick: () -> Unit,
    modifier: Modifier = Modifier,
    requestFocus: Boolean = false
) {
    // Keyed on the whole position like the other sections, so the footer data is rebuilt even when
    // only fields it does not use change.
    val viewData = remember(data) {
        UiShipmentRequestPositionFooterData(
            id = data.id,
            quantityInShipmentRequest = data.quantityInShipmentRequest,
            unit = data.unit,
            quantity = data.quantity
        )
    }

    // requestFocus is passed through as requestFocusQuantityField and defaults to false, so the
    // quantity field takes focus only when the caller asks.
    ShipmentRequestPositionFooter(
        data = viewData,
        onQuantityChange = onQuantityChange,
        onCorrectionClick = onCorrectionClick,
        onSumClick = onSumClick,
        onSaveClick = onSaveClick,
        modifier = modifier,
        requestFocusQuantityField = requestFocus
    )
}
