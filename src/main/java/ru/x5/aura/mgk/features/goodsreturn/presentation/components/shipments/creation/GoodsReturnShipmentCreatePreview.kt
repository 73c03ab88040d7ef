package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnType
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Shared by every preview. The selected returnType is the same instance that appears in
 * returnTypes, so the selector finds it among the options whatever equality the type uses.
 */
private val supplierReturnType = GoodsReturnShipmentReturnType(
    id = "RETURN_TO_SUPPLIER",
    name = "Возврат поставщику",
)

private val distributionCenterReturnType = GoodsReturnShipmentReturnType(
    id = "RETURN_TO_DC",
    name = "Возврат на РЦ",
)

@Preview
@PreviewFontScale
@Composable
private fun GoodsReturnShipmentCreateContentEmptyPreview() {
    HaloTheme {
        // Blank title and description with a null recipient show the form before any input.
        GoodsReturnShipmentCreateContent(
            state = GoodsReturnShipmentCreateUiState(
                shipmentData = GoodsReturnShipmentData(
                    title = "",
                    description = "",
                    returnType = supplierReturnType,
                    recipient = null,
                ),
                returnTypes = listOf(supplierReturnType, distributionCenterReturnType),
                isRecipientLocked = false,
            ),
            onTitleChange = {},
            onDescriptionChange = {},
            onRecipientButtonClicked = {},
            onRecipientDeleteClicked = {},
            onReturnTypeSelected = {},
            onCloseClicked = {},
            onPrimaryActionClicked = {},
        )
    }
}

@Preview
@PreviewFontScale
@Composable
private fun GoodsReturnShipmentCreateContentFilledPreview() {
    HaloTheme {
        // Every field is filled and a supplier is set as recipient, to check how a chosen
        // recipient and longer text lay out.
        GoodsReturnShipmentCreateContent(
            state = GoodsReturnShipmentCreateUiState(
                shipmentData = GoodsReturnShipmentData(
                    title = "Возврат ИП Петров А.А.",
                    description = "Поставка СО-123455 Арбузы",
                    returnType = supplierReturnType,
                    recipient = GoodsReturnShipmentSupplier(
                        id = "11",
                        code = "110",
                        name = "ИП Петров А.А.",
                        inn = "1234567890",
                        description = "г. Москва, ул. Ленина, д. 1",
                    ),
                ),
                returnTypes = listOf(supplierReturnType, distributionCenterReturnType),
                isRecipientLocked = false,
            ),
            onTitleChange = {},
            onDescriptionChange = {},
            onRecipientButtonClicked = {},
            onRecipientDeleteClicked = {},
            onReturnTypeSelected = {},
            onCloseClicked = {},
            onPrimaryActionClicked = {},
        )
    }
}

@Preview
@PreviewFontScale
@Composable
private fun GoodsReturnShipmentReturnTypeSelectorPreview() {
    HaloTheme {
        // The selector on its own, with the first of the two options selected.
        GoodsReturnShipmentReturnTypeSelector(
            returnType = supplierReturnType,
            returnTypes = listOf(supplierReturnType, distributionCenterReturnType),
            onReturnTypeSelected = {},
        )
    }
}
