/*
 * Builds the child components of a reclamations flow and connects their route callbacks to one
 * StackNavigation, so children can push new configs, go back, or pass routes up through onRoute.
 * Scanner, photo and attachment-preview children return their results in the same way. Each one
 * pops itself, and the pop completion callback checks whether the newly active child has the
 * expected type. If it does, the child receives the barcodes, photo path or upload action. The
 * internal getters return the active child only when it is of one particular type, and null
 * otherwise.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.DefaultReclamationAttachmentInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.ReclamationAttachmentInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.ReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.DefaultReclamationQuantityPositionAlcoholBoxesComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.DefaultReclamationQualityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams

/**
 * Root component of the reclamations flow: creates the child components and reads the
 * active child of the stack.
 */
class DefaultReclamationsRootComponent(
    private val onRoute: (ReclamationsRootComponent.Route) -> Unit,
    componentContext: ComponentContext
) : ReclamationsRootComponent, ComponentContext by componentContext {
    /**
     * Every push and pop in this class goes through this navigation. The Config pushed decides
     * which child appears on top of the stack.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Copies every field of the AttachmentPreview config into the preview component. The remove
     * and retry routes pop the preview first and then act on the child that is active after the
     * pop. If that child is not ReclamationAttachments, the cast yields null and the localId is
     * dropped without effect.
     */
    private fun createReclamationAttachmentInfoComponent(
        componentContext: ComponentContext,
        config: Config.AttachmentPreview,
    ): ReclamationAttachmentInfoComponent {
        return DefaultReclamationAttachmentInfoComponent(
            componentContext = componentContext,
            reclamationId = config.reclamationId,
            attachmentId = config.attachmentId,
            localPath = config.localPath,
            localId = config.localId,
            errorText = config.errorText,
            allowDelete = config.allowDelete,
            onRoute = { route ->
                when (route) {
                    // Back goes through onBackClicked rather than navigation.pop. Any back
                    // handling defined there also applies to this screen.
                    ReclamationAttachmentInfoComponent.Route.Back -> onBackClicked()
                    is ReclamationAttachmentInfoComponent.Route.RemoveUpload ->
                        navigation.pop {
                            (stack.active.instance as? Child.ReclamationAttachments)
                                ?.component
                                ?.onRemoveUploadRequested(route.localId)
                        }

                    is ReclamationAttachmentInfoComponent.Route.RetryUpload ->
                        navigation.pop {
                            (stack.active.instance as? Child.ReclamationAttachments)
                                ?.component
                                ?.onRetryUploadRequested(route.localId)
                        }
                }
            },
        )
    }

    /**
     * Starts the photo screen with default TakePhotoParams. A plain Back pops with no result.
     * BackWithResult pops and then hands resultPath to the attachments child, if that child is now
     * on top.
     */
    private fun createReclamationTakePhotoComponent(
        componentContext: ComponentContext,
    ): TakePhotoRootComponent {
        return DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = TakePhotoParams(),
            onRoute = { route ->
                when (route) {
                    is TakePhotoRootComponent.Route.Back -> navigation.pop()

                    is TakePhotoRootComponent.Route.BackWithResult -> navigation.pop {
                        (stack.active.instance as? Child.ReclamationAttachments)
                            ?.component
                            ?.onPhotoTaken(route.resultPath)
                    }
                }
            },
        )
    }

    /**
     * Returns null whenever the top of the stack is anything other than the attachments screen.
     */
    internal fun getReclamationAttachmentsComponent(): ReclamationAttachmentsComponent? {
        return (stack.active.instance as? Child.ReclamationAttachments)?.component
    }

    /**
     * Builds a new ScannerSettings on each call, with small-device mode on. The pallets,
     * quantity-positions and quality-positions scanners all share it.
     */
    private fun scannerSettings(): ScannerSettings = ScannerSettings(false, isSmallDevice = true)

    /**
     * Delivers scanned barcodes by popping the scanner and then passing them to the screen below.
     * With a stack of Home, Pallets, Scanner, the pop leaves Pallets on top and it receives
     * addBarcodes(barcodes). If the top after the pop is any other child, the barcodes are
     * discarded.
     */
    private fun createReclamationPalletsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = scannerSettings(),
            onBarcodes = { barcodes ->
                navigation.pop {
                    (stack.active.instance as? Child.ReclamationPallets)?.component?.addBarcodes(
                        barcodes
                    )
                }
            })
    }

    /**
     * Returns null unless the pallets screen is the active child.
     */
    internal fun getReclamationPalletsComponent(): ReclamationPalletsComponent? {
        return (stack.active.instance as? Child.ReclamationPallets)?.component
    }

    /**
     * Returns null unless the pallet selection screen is the active child.
     */
    internal fun getReclamationPalletSelectionComponent(): ReclamationPalletSelectionComponent? {
        return (stack.active.instance as? Child.ReclamationPalletSelection)?.component
    }

    /**
     * Passes the constructor arguments by position: context, then back action, then settings, then
     * the trailing barcodes lambda. The settings are built inline with the same values that
     * scannerSettings() produces. Barcodes go to ReclamationPalletSelection after the pop.
     */
    private fun createScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(componentContext, {
            navigation.pop()
        }, ScannerSettings(false, isSmallDevice = true)) { barcodes ->
            navigation.pop {
                (stack.active.instance as? Child.ReclamationPalletSelection)?.component?.addBarcodes(
                    barcodes
                )
            }
        }
    }

    /**
     * initMessage is passed to the component as info and defaults to null. The reclamation and
     * pallet given here become the component's initial data.
     */
    private fun createReclamationQualityPositionsComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
        pallet: ReclamationPallet,
        initMessage : String? = null
    ): ReclamationQualityPositionsComponent {
        return DefaultReclamationQualityPositionsComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    // Back is delegated to onBackClicked instead of popping directly.
                    ReclamationQualityPositionsComponent.Route.Back -> onBackClicked()
                    // Only the config is pushed here. Which scanner component that config produces
                    // is decided outside this method.
                    ReclamationQualityPositionsComponent.Route.ShowScanner ->
                        navigation.push(Config.QualityPositionsScanner)

                    is ReclamationQualityPositionsComponent.Route.OpenPositionInfo -> navigation.push(
                        Config.QualityPositionInfo(
                            reclamation = route.reclamation,
                            pallet = route.pallet,
                            position = route.position
                        )
                    )

                    is ReclamationQualityPositionsComponent.Route.AcceptanceDocument -> onRoute(
                        Route.AcceptanceDocument(route.receipt)
                    )
                }
            },
            reclamation = reclamation,
            selectedPallet = pallet,
            info = initMessage
        )
    }

    /**
     * scannedBox may be null and is passed through unchanged. The box-info config built below
     * takes its reclamation, pallet, position and box from the route, not from this method's
     * arguments.
     */
    private fun createQuantityPositionAlcoholBoxesComponent(
        componentContext: ComponentContext, reclamation: Reclamation, pallet: ReclamationPallet, position: ReclamationPalletPosition, scannedBox: ReclamationPalletBox?
    ): ReclamationQuantityPositionAlcoholBoxesComponent {
        return DefaultReclamationQuantityPositionAlcoholBoxesComponent(componentContext = componentContext,
            reclamation = reclamation,
            pallet = pallet,
            position = position,
            scannedBox = scannedBox,
            onRoute = { route ->
                when (route) {

                    // Back is delegated to onBackClicked, the same as on the quality positions
                    // screen.
                    ReclamationQuantityPositionAlcoholBoxesComponent.Route.Back -> onBackClicked()
                    // Pushes the alcohol-boxes scanner config. How scanned barcodes return to this
                    // screen is not handled in this method.
                    ReclamationQuantityPositionAlcoholBoxesComponent.Route.ShowScanner ->
                        navigation.push(Config.QuantityPositionAlcoholBoxesScanner)

                    is ReclamationQuantityPositionAlcoholBoxesComponent.Route.OpenBoxInfo -> navigation.push(
                        Config.ReclamationAlcoholBox(
                            reclamation = route.reclamation,
                            pallet = route.pallet,
                            position = route.position,
                            box = route.box
                        )
                    )

                }
            })
    }

    /**
     * Returns null unless the reclamations home screen is the active child.
     */
    internal fun getReclamationsHomeComponent(): ReclamationsHomeComponent? {
        return (stack.active.instance as? Child.ReclamationsHome)?.component
    }

    /**
     * Works like the pallets scanner, but after the pop it passes barcodes to QuantityPositions.
     * If another child is on top, nothing receives them.
     */
    private fun createQuantityPositionsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = scannerSettings(),
            onBarcodes = { barcodes ->
                navigation.pop {
                    (stack.active.instance as? Child.QuantityPositions)?.component?.addBarcodes(
                        barcodes
                    )
                }
            })
    }

    /**
     * Returns null unless the quantity positions screen is the active child.
     */
    internal fun getQuantityPositionsComponent(): ReclamationQuantityPositionsComponent? {
        return (stack.active.instance as? Child.QuantityPositions)?.component
    }

    /**
     * After the pop, barcodes go to QualityPositions, if that child is on top. Otherwise the
     * barcodes are ignored.
     */
    private fun createQualityPositionsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = scannerSettings(),
            onBarcodes = { barcodes ->
                navigation.pop {
                    (stack.active.instance as? Child.QualityPositions)?.component?.addBarcodes(
                        barcodes
                    )
                }
            })
    }


}
