package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions

import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.no_affordances_for_edit
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.Dispatchers
import org.jetbrains.compose.resources.getString
import ru.x5.aura.mgk.common.domain.barcode.BarcodeType
import ru.x5.aura.mgk.common.domain.barcode.TypedBarcode
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.component.MgkDefaultBaseScreenComponent
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationGoodsItem
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationQuantityPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.marked.ReclamationMarkedPositionScanBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.DefaultReclamationQuantityPositionCountBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.positions.quantity.ReclamationQuantityPositionCountBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Effect
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Intent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.Route
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent.State

/**
 * Handles the quantity positions of a reclamation pallet and opens their bottom sheets.
 */
class DefaultReclamationQuantityPositionsComponent(
    componentContext: ComponentContext,
    private val reclamationId: Long,
    private val palletId: Long,
    output: Output?,
) : MgkDefaultBaseScreenComponent<Intent, State, Effect, Route>(
    componentContext = componentContext,
    dispatcher = Dispatchers.Main,
    output = output,
    initialState = State(
        reclamation = Reclamation.empty(),
        pallet = ReclamationPallet.empty(),
        positions = emptyList()
    ),
), ReclamationQuantityPositionsComponent {

    /**
     * A slot holds at most one child, so activating a new sheet replaces any sheet already shown.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private suspend fun showUpdatePositionRoute(
        goodsItem: ReclamationGoodsItem,
        position: ReclamationPalletPosition,
        typedBarcode: TypedBarcode? = null,
        message: String? = null
    ) {
        // This runs before the editability check, so it applies even when the reclamation cannot
        // be edited.
        goodsItem.checkTtnError()
        // The state is read once so that every branch uses the same reclamation and pallet.
        val state = state.value
        if (state.reclamation.isEditable) {
            // The branch order sets the priority: manual quantity editing wins over adding alcohol
            // or tobacco stamps.
            when {
                position.isManualEditable -> {
                    showQuantityPositionCountBottomSheet(
                        state.reclamation,
                        state.pallet,
                        position,
                        goodsItem
                    )
                }

                position.canAddAlcoholStamp -> {
                    showAddAlcoholBottomSheet(position)
                }

                position.canAddTobaccoStamp -> {
                    openMarkedPositionScanBottomSheet(
                        position,
                        typedBarcode?.barcode.takeIf { typedBarcode?.type == BarcodeType.TOBACCO_CIS },
                        message
                    )
                }

                else -> {
                    showErrorDialog(getString(Res.string.no_affordances_for_edit))
                }
            }
        } else if (position.boxes.isNotEmpty()) {
            route(Route.OpenAlcoholBoxes(state.reclamation, state.pallet, position))
        }
    }

    private fun showCreatePositionRoute(goodsItem: ReclamationGoodsItem) {
        goodsItem.checkTtnError()
        val state = state.value
        // Creating a position in a non-editable reclamation is silently ignored.
        if (!state.reclamation.isEditable) return

        showQuantityPositionCountBottomSheet(
            reclamation = state.reclamation,
            pallet = state.pallet,
            position = null,
            goodsItem = goodsItem
        )
    }

    private fun showQuantityPositionCountBottomSheet(
        reclamation: Reclamation,
        pallet: ReclamationPallet,
        position: ReclamationPalletPosition?,
        goodsItem: ReclamationGoodsItem
    ) {
        // An existing position is passed both as the edited position and as the goods shown in the
        // sheet. For a new position, position is null and the goods are built from the goods item
        // instead.
        val savedPosition = position?.toQuantityPalletPosition(goodsItem)
        bottomSheetNavigation.activate(
            configuration = BottomSheetConfig.QuantityPositionCount(
                reclamationId = reclamation.id,
                palletId = pallet.id,
                goods = savedPosition ?: goodsItem.toQuantityPalletPosition(),
                position = savedPosition
            ),
        )
    }

    private fun createQuantityPositionCountBottomSheetComponent(
        componentContext: ComponentContext,
        reclamationId: Long,
        palletId: Long,
        goods: ReclamationQuantityPalletPosition,
        position: ReclamationQuantityPalletPosition?
    ): ReclamationQuantityPositionCountBottomSheetComponent {
        return DefaultReclamationQuantityPositionCountBottomSheetComponent(
            componentContext, reclamationId, palletId, goods, position
        ) { route ->
            when (route) {
                // Back only closes the sheet and keeps the current list. Only PositionUpdated
                // reloads the positions.
                ReclamationQuantityPositionCountBottomSheetComponent.Route.Back -> {
                    bottomSheetNavigation.dismiss()
                }

                is ReclamationQuantityPositionCountBottomSheetComponent.Route.PositionUpdated -> {
                    // The sheet is dismissed before the reload is requested, so the refreshed list
                    // is shown without the sheet over it.
                    bottomSheetNavigation.dismiss()
                    postIntent(Intent.GetPositions)
                }
            }
        }
    }

    private fun ReclamationPalletPosition.toQuantityPalletPosition(
        goodsItem: ReclamationGoodsItem
    ): ReclamationQuantityPalletPosition {
        // A shelf-life date from the scanned barcode takes precedence over the one stored on the
        // position. isFromBarcode is true only when the barcode supplied that date.
        val barcodeShelfDate = goodsItem.infoFromBarcode?.expirationDateTime
        return ReclamationQuantityPalletPosition(
            id = id,
            article = article,
            name = name ?: goodsItem.name,
            uom = uomCode,
            countedQuantity = countedQuantity,
            incomingQuantity = incomingQuantity ?: goodsItem.incomingQuantity,
            productionDateTime = productionDateTime,
            shelfLifeDateTime = goodsItem.shelfLifeForOverDeliveredRequired.convert(
                barcodeShelfDate ?: shelfLifeDateTime
            ),
            manualCountAllowed = isManualEditable,
            shelfLifeForOverDeliveredRequired = goodsItem.shelfLifeForOverDeliveredRequired,
            isFromBarcode = barcodeShelfDate != null,
            netWeight = goodsItem.infoFromBarcode?.normalizedNetWeight?.takeIf { it > 0 },
        )
    }

    private fun ReclamationGoodsItem.toQuantityPalletPosition(): ReclamationQuantityPalletPosition {
        // A new position has no stored shelf-life date, so only a barcode date can fill it here.
        val barcodeShelfDate = infoFromBarcode?.expirationDateTime
        return ReclamationQuantityPalletPosition(
            id = "",
            article = article,
            name = name,
            uom = uomCode ?: UomCode.UNKNOWN,
            countedQuantity = null,
            incomingQuantity = incomingQuantity,
            productionDateTime = null,
            shelfLifeDateTime = shelfLifeForOverDeliveredRequired.convert(barcodeShelfDate),
            manualCountAllowed = manualCountAllowed,
            shelfLifeForOverDeliveredRequired = shelfLifeForOverDeliveredRequired,
            isFromBarcode = barcodeShelfDate != null,
            netWeight = infoFromBarcode?.normalizedNetWeight?.takeIf { it > 0 },
        )
    }

    private fun openMarkedPositionScanBottomSheet(
        position: ReclamationPalletPosition, initialScannedBarcode: String? = null,
        initialMessage: String? = null
    ) {
        bottomSheetNavigation.activate(
            configuration = BottomSheetConfig.MarkedPositionScan(
                position = position,
                initialScannedBarcode = initialScannedBarcode,
                initialMessage = initialMessage
            ),
        )
    }

    private fun handleMarkedPositionScanRoute(markedRoute: ReclamationMarkedPositionScanBottomSheetComponent.Route) {
        when (markedRoute) {
            ReclamationMarkedPositionScanBottomSheetComponent.Route.Back -> {
                // Unlike the quantity sheet, closing the marked-position sheet always reloads the
                // positions.
                bottomSheetNavigation.dismiss()
                postIntent(Intent.GetPositions)
            }

            ReclamationMarkedPositionScanBottomSheetComponent.Route.Scan -> {
                // The scanner is opened by the parent screen, while the sheet's slot is left as it
                // is.
                route(Route.ShowScanner)
            }

            is ReclamationMarkedPositionScanBottomSheetComponent.Route.SwitchPositionByBarcode -> {
                // Switching to another position by barcode is handled through an intent, so the
                // state is resolved by the component's intent handling rather than here.
                postIntent(Intent.SwitchMarkedPositionByBarcode(markedRoute.barcode))
            }

            is ReclamationMarkedPositionScanBottomSheetComponent.Route.OpenQuantityInput -> {
                postIntent(
                    Intent.OpenMarkedPositionQuantityInput(markedRoute.position, markedRoute.message)
                )
            }
        }
    }
}
