package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.push
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.IncomingsPalletPositionBox
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.DefaultExternalIncomingsPackingUnitsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent

class DefaultIncomingsRootComponent(

    context: ComponentContext,

): IncomingsRootComponent, ComponentContext by context {

    private val navigation = StackNavigation<Config>()
    /**
     * A slot holds at most one child, so activating another bottom sheet replaces the current one.
     */
    private val bottomSheetNavigation = SlotNavigation<BottomSheetConfig>()

    private fun onExternalIncomingsAddExciseBoxRoute(
        receiptId: Long,
        position: IncomingsPalletPosition,
        box: IncomingsPalletPositionBox,
        route: ExternalIncomingsAddExciseBoxComponent.Route
    ) {
        when (route) {

            ExternalIncomingsAddExciseBoxComponent.Route.Back -> {
                bottomSheetNavigation.dismiss()
            }

            ExternalIncomingsAddExciseBoxComponent.Route.ConfirmAndBack -> {
                bottomSheetNavigation.dismiss()
                // Refreshes the alcohol box positions after the sheet closes. The safe call skips
                // the refresh when that component is not currently active.
                getExternalIncomingsPositionAlcoholBoxComponent()
                    ?.postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.GetPositions)
            }

            // Unlike ConfirmAndBack, this leaves the sheet open and only reloads the underlying
            // positions, so more boxes can be confirmed in the same sheet.
            ExternalIncomingsAddExciseBoxComponent.Route.ConfirmSuccess -> {
                getExternalIncomingsPositionAlcoholBoxComponent()
                    ?.postIntent(ExternalIncomingsPositionAlcoholBoxComponent.Intent.GetPositions)
            }

            ExternalIncomingsAddExciseBoxComponent.Route.ShowScanner -> {
                // Closes the sheet before pushing, so it does not stay on top of the scanner
                // screen. The scanner config carries receiptId, position and box because it has no
                // other source for them.
                bottomSheetNavigation.dismiss()
                navigation.push(
                    Config.ExternalIncomingsAddExciseBoxScanner(
                        receiptId,
                        position,
                        box,
                    )
                )
            }

        }
    }

    private fun createPackingUnitsCountBottomSheetComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        enterPoint: ExternalIncomingsPackingUnitsComponent.State.EnterPoint
    ): ExternalIncomingsPackingUnitsComponent {
        return DefaultExternalIncomingsPackingUnitsComponent(
            componentContext,
            { route ->
                when (route) {
                    ExternalIncomingsPackingUnitsComponent.Route.Back -> {
                        bottomSheetNavigation.dismiss()
                    }

                    ExternalIncomingsPackingUnitsComponent.Route.UpdateCountAndBack -> {
                        bottomSheetNavigation.dismiss()
                        // Returning to the violations entry point re-requests the violations view
                        // with ViolationClick(true). Every other entry point just reloads the
                        // positions list.
                        when (enterPoint) {
                            ExternalIncomingsPackingUnitsComponent.State.EnterPoint.VIOLATIONS -> {
                                getExternalIncomingsPositionsComponent()?.postIntent(
                                    ExternalIncomingsPositionsComponent.Intent.ViolationClick(true)
                                )
                            }
                            else -> {
                                getExternalIncomingsPositionsComponent()?.postIntent(
                                    ExternalIncomingsPositionsComponent.Intent.LoadPositions)
                            }
                        }
                    }
                }
            },
            receipt,
            enterPoint,
        )
    }

    /**
     * Slot configs must be serializable so Decompose can save and restore the open sheet.
     */
    @Serializable
    sealed interface BottomSheetConfig {

        @Serializable
        data class Counting(
            val receiptId: Long,
            val position: IncomingsPalletPosition,
            val scannedQuantity: Double?,
        ) : BottomSheetConfig

    }

}
