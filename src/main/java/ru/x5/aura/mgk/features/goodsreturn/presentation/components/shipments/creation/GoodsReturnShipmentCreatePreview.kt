/*
 * Renders Compose previews of the return shipment creation form and its return type selector from
 * fixed sample data, with no live component behind them. Two sample return types are shared by
 * every preview lambda. Each lambda builds its own input and passes remembered no-op callbacks, so
 * taps do nothing. Each preview function wraps one lambda in HaloTheme, and @PreviewFontScale
 * repeats it across system font scales.
 */
package ru.x5.aura.mgk.features.goodsreturn.presentation.components.shipments.creation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewFontScale

import ru.x5.aura.mgk.features.goodsreturn.domain.model.GoodsReturnShipmentReturnType
import ru.x5.aura.mgk.features.movementsparticipants.domain.model.Supplier
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Sample return types shared by all three previews; the same instance is reused as the selected
 * value, so it matches an entry of the list.
 */
private val supplierReturnType = GoodsReturnShipmentReturnType(
    code = "RETURN_TO_SUPPLIER",
    description = "Возврат поставщику",
)

private val distributionCenterReturnType = GoodsReturnShipmentReturnType(
    code = "RETURN_TO_DC",
    description = "Возврат на РЦ",
)

/**
 * Only returnTypes is set, so every other State field keeps its default and the form shows with no
 * recipient and nothing selected.
 */
private val PreviewWithoutSupplier: @Composable () -> Unit = {
    val state = GoodsReturnShipmentCreateComponent.State(
        returnTypes = listOf(
            supplierReturnType,
            distributionCenterReturnType
        )
    )
    val onAction1 = remember { {} }
    val onAction2 = remember { {} }
    val onAction3 = remember { {} }
    val onAction4 = remember { {} }
    val onAction5 = remember { {} }
    val onAction6 = remember { {} }
    GoodsReturnShipmentCreateContent(state, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6)
}

/**
 * Sets a recipient of type DC and preselects supplierReturnType, so the filled layout of both
 * fields can be checked.
 */
private val PreviewWithSupplier: @Composable () -> Unit = {
    val state = GoodsReturnShipmentCreateComponent.State(
        recipient = Supplier(
            name = "РЦ Софьино",
            id = "5149001004",
            type = Supplier.Type.DC
        ),
        returnTypes = listOf(
            supplierReturnType,
            distributionCenterReturnType
        ),
        selectedReturnType = supplierReturnType
    )
    val onAction1 = remember { {} }
    val onAction2 = remember { {} }
    val onAction3 = remember { {} }
    val onAction4 = remember { {} }
    val onAction5 = remember { {} }
    val onAction6 = remember { {} }
    GoodsReturnShipmentCreateContent(state, onAction1, onAction2, onAction3, onAction4, onAction5, onAction6)
}

private val PreviewReturnTypeSelector: @Composable () -> Unit = {
    val returnTypes = listOf(
        supplierReturnType,
        distributionCenterReturnType
    )
    val selectedReturnType: GoodsReturnShipmentReturnType = supplierReturnType
    val onTypeSelected = remember<(GoodsReturnShipmentReturnType) -> Unit> { { _ -> } }
    val onBack = remember { {} }
    GoodsReturnShipmentReturnTypeSelectorContent(
        returnTypes = returnTypes,
        selectedReturnType = selectedReturnType,
        onReturnTypeSelect = onTypeSelected,
        onConfirm = onBack
    )
}

@Preview
@PreviewFontScale
@Composable
private fun GoodsReturnShipmentCreateContentEmptyPreview() {
    HaloTheme {
        // No recipient and no return type chosen show the form before any input.
        PreviewWithoutSupplier()
    }
}

@Preview
@PreviewFontScale
@Composable
private fun GoodsReturnShipmentCreateContentFilledPreview() {
    HaloTheme {
        // A recipient and a return type are set, to check how a chosen recipient lays out.
        PreviewWithSupplier()
    }
}

/**
 * Shows the selector on its own, with the first of the two types already selected.
 */
@Preview
@PreviewFontScale
@Composable
private fun GoodsReturnShipmentReturnTypeSelectorPreview() {
    HaloTheme {
        PreviewReturnTypeSelector()
    }
}
