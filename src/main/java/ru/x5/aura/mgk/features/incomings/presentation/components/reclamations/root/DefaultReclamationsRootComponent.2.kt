/*
 * Turns the outputs of the reclamation child screens into changes on one stack navigation. Each
 * create function builds a child component and wires its onOutput to a matching handle function.
 * Each handler maps a child route to a push of a Config, a pop, a call to onBackClicked, or a
 * route sent to the parent through onRoute. Several handlers pop and then, once the pop has
 * finished, cast the child that is now active in drawerStack to a set type and call it. So the
 * screen under the one being closed must be of that type.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push

import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.DefaultReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.DefaultReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.ReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.DefaultReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.DefaultReclamationPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.ReclamationQualityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.DefaultReclamationDefectCharacteristicSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.DefaultReclamationQualityPositionInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent

/**
 * Root of the reclamation flow. onBackClick and onRoute come from the parent, and component
 * context members are delegated to the given componentContext.
 */
class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
    private val onBackClick: () -> Unit,
    private val onRoute: (ReclamationsRootComponent.Route) -> Unit,
) : ReclamationsRootComponent, ComponentContext by componentContext {

    /**
     * The single mutable navigation source shared by every handler: each push adds a Config on top
     * and each pop removes the top one, so the order of screens is the order of these calls.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Handles the quantity positions screen's routes. It pushes configs for alcohol boxes and the
     * three scanner entry points, and hands the acceptance document up to the parent.
     */
    private fun handleQuantityPositionsRoute(route: ReclamationQuantityPositionsComponent.Route) {
        when (route) {
            is ReclamationQuantityPositionsComponent.Route.Back -> {
                onBackClicked()
            }

            is ReclamationQuantityPositionsComponent.Route.OpenAlcoholBoxes -> {
                // The config carries reclamation, pallet, position and scannedBox so the alcohol
                // boxes screen can be built from the config alone.
                navigation.push(
                    Config.QuantityPositionAlcoholBoxes(
                        reclamation = route.reclamation,
                        pallet = route.pallet,
                        position = route.position,
                        scannedBox = route.scannedBox
                    )
                )
            }

            is ReclamationQuantityPositionsComponent.Route.OpenGoodsInfo -> {
            }

            is ReclamationQuantityPositionsComponent.Route.ShowScanner -> {
                // Each scanner entry point pushes its own config, so the stack records which flow
                // opened the scanner.
                navigation.push(Config.QuantityPositionsScanner)
            }

            is ReclamationQuantityPositionsComponent.Route.ShowScannerFromDeleteStamp -> {
                navigation.push(Config.DeleteTobaccoStampScanner)
            }

            is ReclamationQuantityPositionsComponent.Route.ShowScannerFromAddAlcoholStamp -> {
                navigation.push(Config.QuantityAddAlcoholStampScanner)
            }

            is ReclamationQuantityPositionsComponent.Route.AcceptanceDocument -> {
                // The acceptance document is not part of this stack; it is wrapped in the root
                // route with the same receipt and passed to the parent.
                onRoute(ReclamationsRootComponent.Route.AcceptanceDocument(route.receipt))

            }
        }
    }



    /**
     * Builds the pallets screen; toastMessageText is null unless a caller passes a message to
     * show.
     */
    private fun createReclamationPalletsComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
        toastMessageText: String? = null,
    ): ReclamationPalletsComponent {
        // The onOutput lambda captures this reclamation, so the handler can build position configs
        // without the route carrying it.
        return DefaultReclamationPalletsComponent(
            componentContext = componentContext,
            reclamation = reclamation,
            toastMessageText = toastMessageText,
            onOutput = { route -> handleReclamationPalletsRoute(reclamation, route) }
        )
    }

    /**
     * The position configs use the captured reclamation, while the attachments, info and pallet
     * selection configs take the reclamation from the route itself.
     */
    private fun handleReclamationPalletsRoute(reclamation: Reclamation, route: ReclamationPalletsComponent.Route) {
        when(route) {
            ReclamationPalletsComponent.Route.Back -> {
                onBackClicked()
            }

            is ReclamationPalletsComponent.Route.OpenQualityPalletPositions -> {
                navigation.push(
                    Config.ReclamationQualityPositions(
                        reclamation = reclamation,
                        pallet = route.pallet
                    )
                )
            }

            is ReclamationPalletsComponent.Route.OpenQuantityPalletPositions -> {
                navigation.push(
                    Config.QuantityPositions(
                        reclamation = reclamation,
                        pallet = route.pallet
                    )
                )
            }

            is ReclamationPalletsComponent.Route.OpenAttachments -> {
                navigation.push(
                    Config.ReclamationAttachments(
                        reclamation = route.reclamation,
                    )
                )
            }

            is ReclamationPalletsComponent.Route.OpenReclamationInfo -> {
                // Only the id and the isInfoEditable flag go into the config, not the whole
                // reclamation, so the info screen must work from the id.
                navigation.push(
                    Config.ReclamationInfo(
                        id = route.reclamation.id,
                        isEditable = route.reclamation.isInfoEditable
                    )
                )
            }

            ReclamationPalletsComponent.Route.ShowScanner -> {
                navigation.push(Config.ReclamationPalletsScanner)
            }

            is ReclamationPalletsComponent.Route.AcceptanceDocument -> {
                onRoute(ReclamationsRootComponent.Route.AcceptanceDocument(route.receipt))
            }

            is ReclamationPalletsComponent.Route.OpenPalletSelection -> {
                // The first argument is passed as null and the reclamation from the route as the
                // second.
                navigation.push(Config.ReclamationPalletSelection(null, route.reclamation))
            }
        }
    }

    /**
     * Builds the pallet selection screen from a non-null receipt and a reclamation; its outputs go
     * to the selection handler by function reference.
     */
    private fun createReclamationPalletSelectionComponent(
        componentContext: ComponentContext,
        receipt: Receipt,
        reclamation: Reclamation,
    ): ReclamationPalletSelectionComponent {
        return DefaultReclamationPalletSelectionComponent(
            componentContext = componentContext,
            receipt = receipt,
            reclamation = reclamation,
            onOutput = ::handleReclamationPalletSelectionRoute,
        )
    }

    /**
     * Back here pops directly instead of calling onBackClicked, which leaves the screen below,
     * normally the pallets list, on top.
     */
    private fun handleReclamationPalletSelectionRoute(route: ReclamationPalletSelectionComponent.Route) {
        when(route) {
            ReclamationPalletSelectionComponent.Route.Back -> {
                navigation.pop()
            }
            ReclamationPalletSelectionComponent.Route.ShowScanner -> {
                navigation.push(Config.ReclamationPalletsScanner)
            }
            is ReclamationPalletSelectionComponent.Route.PalletSelected -> {
                // Pops the selection screen and acts only in onComplete, so the pallets screen is
                // already the active child when it is told to reload.
                navigation.pop(
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            // Assumes the screen under the selection is the pallets screen, as it
                            // is when selection was pushed by the pallets handler. Any other type
                            // here throws a ClassCastException.
                            val activeComponent = (drawerStack.activeChild.instance as ReclamationPalletsComponent)
                            // Passes the route's toast message so the reloaded pallets screen can
                            // show it.
                            activeComponent.handleReloadReclamation(route.toastMessage)
                        }
                    }
                )

            }
        }
    }

    /**
     * Builds the quality position info screen for one reclamation, pallet and position; the lambda
     * captures reclamation for use by the defect select route.
     */
    private fun createQualityPositionInfoComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
        pallet: ReclamationPallet,
        position: ReclamationPalletPosition,
    ): ReclamationQualityPositionInfoComponent {
        return DefaultReclamationQualityPositionInfoComponent(
            componentContext = componentContext,
            reclamation = reclamation,
            pallet = pallet,
            position = position,
            onOutput = { route -> handleQualityPositionInfoRoute(reclamation, route) },
        )
    }

    /**
     * Apply closes the info screen and refreshes the list below. SelectDefectCharacteristic opens
     * the defect picker for the captured reclamation.
     */
    private fun handleQualityPositionInfoRoute(
        reclamation: Reclamation,
        route: ReclamationQualityPositionInfoComponent.Route,
    ) {
        when(route) {
            ReclamationQualityPositionInfoComponent.Route.Back -> {
                onBackClicked()
            }
            is ReclamationQualityPositionInfoComponent.Route.Apply -> {
                // After a pop that took place, the active child is cast to the quality positions
                // screen and fully refreshed. This holds only if that screen sits directly under
                // the info screen.
                navigation.pop(
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            (drawerStack.activeChild.instance as ReclamationQualityPositionsComponent)
                                .refreshAll()
                        }
                    }
                )
            }
            is ReclamationQualityPositionInfoComponent.Route.SelectDefectCharacteristic -> {
                // The picker gets the reclamation id and the value chosen so far, so it can mark
                // the current choice.
                navigation.push(Config.DefectCharacteristicSelect(reclamation.id, route.selectedValue))
            }
        }
    }

    /**
     * Builds the defect characteristic picker from a reclamation id and the value that starts out
     * selected.
     */
    private fun createDefectCharacteristicSelectComponent(
        componentContext: ComponentContext,
        reclamationId: Long,
        selectedValue: String,
    ): ReclamationDefectCharacteristicSelectComponent {
        return DefaultReclamationDefectCharacteristicSelectComponent(
            componentContext = componentContext,
            reclamationId = reclamationId,
            selectedValue = selectedValue,
            onOutput = ::handleDefectCharacteristicSelectRoute
        )
    }

    /**
     * Apply sends the picked value back to the info screen that opened the picker.
     */
    private fun handleDefectCharacteristicSelectRoute(route: ReclamationDefectCharacteristicSelectComponent.Route) {
        when(route) {
            ReclamationDefectCharacteristicSelectComponent.Route.Back -> {
                onBackClicked()
            }
            is ReclamationDefectCharacteristicSelectComponent.Route.Apply -> {
                // Once the picker is popped, the now-active child is cast to the info screen,
                // which was pushed before the picker, and given route.value.
                navigation.pop(onComplete = { isSuccess ->
                    if (isSuccess) {
                        (drawerStack.activeChild.instance as ReclamationQualityPositionInfoComponent)
                            .applyDefectParameterFromSelect(route.value)
                    }
                }
                )
            }
        }
    }

    /**
     * Builds the reclamation info screen from the id and editability flag stored in
     * Config.ReclamationInfo.
     */
    private fun createReclamationInfoComponent(
        componentContext: ComponentContext,
        id: Long,
        isEditable: Boolean,
    ): ReclamationInfoComponent {
        return DefaultReclamationInfoComponent(
            componentContext = componentContext,
            id = id,
            isEditable = isEditable,
            onOutput = ::handleReclamationInfoRoute,
        )
    }

    /**
     * Info has one output: Back pops the info screen off the stack.
     */
    private fun handleReclamationInfoRoute(route: ReclamationInfoComponent.Route) {
        when (route) {
            is ReclamationInfoComponent.Route.Back -> {
                navigation.pop()
            }
        }
    }

    /**
     * Builds the attachments screen for the whole reclamation; its outputs go to the attachments
     * handler.
     */
    private fun createReclamationAttachmentsComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
    ): ReclamationAttachmentsComponent {
        return DefaultReclamationAttachmentsComponent(
            componentContext = componentContext,
            reclamation = reclamation,
            onOutput = ::handleReclamationAttachmentsRoute,
        )
    }

    /**
     * Sends the attachments screen to the camera, or to a preview of either a stored attachment or
     * a local upload.
     */
    private fun handleReclamationAttachmentsRoute(route: ReclamationAttachmentsComponent.Route) {
        when (route) {
            ReclamationAttachmentsComponent.Route.Back -> {
                onBackClicked()
            }

            ReclamationAttachmentsComponent.Route.OpenCamera -> {
                navigation.push(Config.ReclamationTakePhoto)
            }

            is ReclamationAttachmentsComponent.Route.OpenPreview -> {
                // A stored attachment is previewed by reclamation and attachment ids, with
                // deleteCanceled taken from the route's allowDelete.
                navigation.push(
                    Config.AttachmentPreview(
                        reclamationId = route.reclamationId,
                        attachmentId = route.attachmentId,
                        deleteCanceled = route.allowDelete,
                    )
                )
            }

            is ReclamationAttachmentsComponent.Route.OpenUploadPreview -> {
                // An upload preview is keyed by localId and localPath, carries any errorText, and
                // always sets deleteCanceled to true.
                navigation.push(
                    Config.AttachmentPreview(
                        reclamationId = route.reclamationId,
                        localId = route.localId,
                        uploadPhotoPath = route.localPath,
                        errorText = route.errorText,
                        deleteCanceled = true,
                    )
                )
            }
        }
    }


}
