/*
 * Runs the reclamations feature as a Decompose child stack. Each private Config entry names one
 * screen and the arguments it needs. child() turns the active config into a
 * ReclamationsRootComponent.Child, and the create functions build each screen with a route
 * callback that pushes or pops configs. A result travels back in two steps: the stack is popped,
 * and then, in the pop's completion, stack.active shows which screen is now on top so an intent
 * can be posted to it. Back presses pop inside the stack and reach onBack only when nothing is
 * left to pop, while AcceptanceDocument routes leave through onRoute.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.DefaultReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.ReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.DefaultReclamationQuantityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.DefaultReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.DefaultReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.ReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.DefaultReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.DefaultReclamationPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.DefaultReclamationDefectCharacteristicSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.DefaultReclamationQualityPositionInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent
import com.arkivanov.decompose.router.stack.active
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletBox
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.DefaultReclamationAttachmentInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.ReclamationAttachmentInfoComponent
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
import ru.x5.aura.mgk.features.incomings.domain.model.ReceiptPosition
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.DefaultReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.DefaultReclamationIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.DefaultReclamationAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent
import kotlinx.serialization.Serializable

/**
 * Control leaves this component only through the two callbacks. onBack fires when a pop finds
 * nothing to remove, and onRoute forwards AcceptanceDocument requests from the home, pallets,
 * quantity positions and quality positions screens. The navigation state itself stays inside the
 * stack.
 */
class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
    purpose: ReclamationsRootComponent.Purpose,
    private val onBack: () -> Unit,
    private val onRoute: (ReclamationsRootComponent.Route) -> Unit
) : ReclamationsRootComponent, ComponentContext by componentContext {

    companion object {
        // Both purposes open the reclamations home; a linked purpose narrows it to its receipt.
        private fun getConfigByPurpose(purpose: ReclamationsRootComponent.Purpose): Config {
            return when (purpose) {
                ReclamationsRootComponent.Purpose.Home -> {
                    Config.ReclamationsHome(null)
                }
                is ReclamationsRootComponent.Purpose.LinkedReclamations -> {
                    // For example, LinkedReclamations with receiptId 42 gives
                    // ReclamationsHome(receiptId = 42), while Home gives ReclamationsHome(null).
                    // These are the only places a ReclamationsHome config is built, so the home
                    // screen is only ever the bottom entry of the stack.
                    Config.ReclamationsHome(receiptId = purpose.receiptId)
                }
            }
        }
    }

    /**
     * Every route handler in this class changes the stack only through this one navigation object.
     * childStack listens to it, so a push or pop here becomes a new ChildStack value in stack.
     */
    private val navigation: StackNavigation<Config> = StackNavigation()

    /**
     * The childStack saves and restores configs through Config.serializer(); with no saved state
     * it starts from getConfigByPurpose(purpose). Because whole Reclamation, pallet and position
     * objects sit inside configs, every type stored in a Config must be serializable. With
     * handleBackButton = true the system back button pops the top entry while more than one entry
     * exists.
     */
    override val stack: Value<ChildStack<*, ReclamationsRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = getConfigByPurpose(purpose),
        handleBackButton = true,
        childFactory = ::child,
    )

    /**
     * The pop callback gets false when only the initial entry is left. With [ReclamationsHome,
     * ReclamationPallets] this pops back to home. With [ReclamationsHome] alone the pop fails and
     * onBack leaves the feature. Many screens route their Back through here, so Back on the bottom
     * screen also exits.
     */
    override fun onBackClicked() {
        // Leave the root when there is nothing left to pop
        navigation.pop { isPopped ->
            if (isPopped.not()) onBack()
        }
    }

    /**
     * Decompose calls this for each config that needs a live component and passes a context scoped
     * to that stack entry. The when covers the sealed Config, so a new Config entry will not
     * compile until it gets a branch here. Each branch only reads the config's fields and passes
     * them to the matching create function.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): ReclamationsRootComponent.Child =
        when (config) {
            is Config.ReclamationsHome -> ReclamationsRootComponent.Child.ReclamationsHome(
                createReclamationsHomeComponent(componentContext, receiptId = config.receiptId)
            )

            is Config.ReclamationPallets -> ReclamationsRootComponent.Child.ReclamationPallets(
                createReclamationPalletsComponent(
                    componentContext,
                    reclamation = config.reclamation,
                    toastMessageText = config.message
                )
            )

            is Config.ReclamationPalletSelection ->
                ReclamationsRootComponent.Child.ReclamationPalletSelection(
                    createReclamationPalletSelectionComponent(
                        componentContext,
                        config.receipt,
                        config.reclamation
                    )
                )

            // Data-object configs carry no arguments, so they are matched by value without is, and
            // their screens get only the context.
            Config.ReclamationPalletsScanner ->
                ReclamationsRootComponent.Child.ReclamationPalletsScanner(
                    createReclamationPalletsScannerComponent(componentContext)
                )

            is Config.ReclamationQualityPositions -> ReclamationsRootComponent.Child.ReclamationQualityPositions(
                createReclamationQualityPositionsComponent(
                    componentContext = componentContext,
                    pallet = config.pallet,
                    reclamation = config.reclamation,
                    initMessage = config.message,
                )
            )

            is Config.ReclamationAttachments -> ReclamationsRootComponent.Child.ReclamationAttachments(
                createReclamationAttachmentsComponent(componentContext, config.reclamation)
            )

            is Config.AttachmentPreview -> ReclamationsRootComponent.Child.ReclamationAttachmentInfo(
                createReclamationAttachmentInfoComponent(componentContext, config = config)
            )

            is Config.Scanner -> ReclamationsRootComponent.Child.ReclamationsHomeScanner(
                createScannerComponent(componentContext)
            )

            is Config.QuantityPositions -> ReclamationsRootComponent.Child.QuantityPositions(
                createQuantityPositionsComponent(componentContext, config.reclamation, config.pallet, config.message)
            )

            is Config.QuantityPositionAlcoholBoxes -> ReclamationsRootComponent.Child.QuantityPositionAlcoholBoxes(
                createQuantityPositionAlcoholBoxesComponent(
                    componentContext = componentContext,
                    reclamation = config.reclamation,
                    pallet = config.pallet,
                    position = config.position,
                    scannedBox = config.scannedBox,
                )
            )

            // Like the other scanners, this one is its own config so that its result handler knows
            // which screen and intent the barcode belongs to.
            Config.QuantityPositionAlcoholBoxesScanner -> ReclamationsRootComponent.Child.QuantityPositionAlcoholBoxesScanner(
                createQuantityPositionAlcoholBoxesScannerComponent(componentContext)
            )

            is Config.QualityPositionInfo -> ReclamationsRootComponent.Child.QualityPositionInfo(
                createQualityPositionInfoComponent(
                    componentContext = componentContext,
                    reclamation = config.reclamation,
                    pallet = config.pallet,
                    position = config.position,
                )
            )

            is Config.DefectCharacteristicSelect -> ReclamationsRootComponent.Child.DefectCharacteristicSelect(
                createDefectCharacteristicSelectComponent(
                    componentContext = componentContext,
                    reclamationId = config.reclamationId,
                    selectedValue = config.selectedValue,
                )
            )

            is Config.QuantityPositionsScanner ->
                ReclamationsRootComponent.Child.QuantityPositionsScanner(
                    createQuantityPositionsScannerComponent(componentContext)
                )

            is Config.QualityPositionsScanner ->
                ReclamationsRootComponent.Child.QualityPositionsScanner(
                    createQualityPositionsScannerComponent(componentContext)
                )

            is Config.DeleteTobaccoStampScanner ->
                ReclamationsRootComponent.Child.DeleteTobaccoStampScanner(
                    createDeleteTobaccoStampScannerComponent(componentContext),
                )

            is Config.QuantityAddAlcoholStampScanner ->
                ReclamationsRootComponent.Child.QuantityAddAlcoholStampScanner(
                    createQuantityAddAlcoholStampScannerComponent(componentContext),
                )

            is Config.ReclamationTakePhoto ->
                ReclamationsRootComponent.Child.ReclamationTakePhoto(
                    createReclamationTakePhotoComponent(componentContext),
                )

            is Config.ReclamationIncomingsList ->
                ReclamationsRootComponent.Child.ReclamationIncomingsList(
                    createReclamationIncomingsListComponent(componentContext),
                )

            is Config.ReclamationIncomingsListScanner ->
                ReclamationsRootComponent.Child.ReclamationIncomingsListScanner(
                    createReclamationIncomingsListScannerComponent(componentContext),
                )

            is Config.ReclamationCreation ->
                ReclamationsRootComponent.Child.ReclamationCreation(
                    createReclamationCreationComponent(
                        componentContext = componentContext,
                        receipt = config.receipt,
                        pallet = config.pallet,
                        reclamation = config.reclamation,
                    ),
                )

            is Config.ReclamationAlcoholBox ->
                ReclamationsRootComponent.Child.ReclamationAlcoholBox(
                    createReclamationAlcoholBoxComponent(
                        componentContext = componentContext,
                        reclamation = config.reclamation,
                        pallet = config.pallet,
                        position = config.position,
                        box = config.box,
                    ),
                )

            is Config.ReclamationAlcoholBoxScanner -> ReclamationsRootComponent.Child.ReclamationAlcoholBoxScanner(
                createReclamationAlcoholBoxScannerComponent(componentContext),
            )

            is Config.ReclamationInfo ->
                ReclamationsRootComponent.Child.ReclamationInfo(
                    createReclamationInfoComponent(
                        componentContext = componentContext,
                        id = config.reclamationId,
                        isEditable = config.isInfoEditable,
                    )
                )
        }

    /**
     * Home routes choose the next screen. OpenDocument looks at the route's pallet and the
     * reclamation type, CreateReclamation starts the creation flow, and AcceptanceDocument leaves
     * through onRoute without touching the stack.
     */
    private fun createReclamationsHomeComponent(
        componentContext: ComponentContext,
        receiptId: Long?
    ): ReclamationsHomeComponent = DefaultReclamationsHomeComponent(componentContext, receiptId) { route ->
        when (route) {
            // Home is always the bottom entry, so the pop in onBackClicked fails here and onBack
            // is called.
            ReclamationsHomeComponent.Route.Back -> onBackClicked()
            is ReclamationsHomeComponent.Route.OpenDocument -> route.pallet.let { pallet ->
                if (pallet == null) {
                    navigation.push(Config.ReclamationPallets(route.reclamation))
                } else {
                    when (route.reclamation.type) {
                        ReclamationType.QUANTITY -> {
                            // This Config.QuantityPositions carries no message, so child() builds
                            // this screen with initMessage null.
                            navigation.push(Config.QuantityPositions(route.reclamation, pallet))
                        }
                        ReclamationType.QUALITY -> {
                            navigation.push(
                                Config.ReclamationQualityPositions(
                                    reclamation = route.reclamation,
                                    pallet = pallet
                                )
                            )
                        }
                    }
                }
            }

            is ReclamationsHomeComponent.Route.OpenAttachments -> {
                // The attachments screen later receives photos and upload actions from the camera
                // and preview screens, found through stack.active after those screens pop.
                navigation.push(Config.ReclamationAttachments(route.reclamation))
            }

            // Config.Scanner is the home screen's own scanner; after it pops, the first barcode
            // goes to the home component as BarcodeScanned.
            ReclamationsHomeComponent.Route.ShowScanner -> navigation.push(Config.Scanner)
            is ReclamationsHomeComponent.Route.AcceptanceDocument -> onRoute(
                ReclamationsRootComponent.Route.AcceptanceDocument(
                    route.receipt
                )
            )

            is ReclamationsHomeComponent.Route.CreateReclamation -> navigation.push(
                Config.ReclamationCreation(
                    receipt = route.receipt,
                    pallet = route.pallet,
                    reclamation = null,
                )
            )

            is ReclamationsHomeComponent.Route.ReclamationInfo ->
                navigation.push(
                    Config.ReclamationInfo(
                        reclamationId = route.reclamationId,
                        isInfoEditable = route.isInfoEditable,
                    )
                )
        }
    }

    /**
     * initMessage defaults to null when the caller has nothing to show.
     */
    private fun createQuantityPositionsComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
        pallet: ReclamationPallet,
        initMessage: String? = null,
    ): ReclamationQuantityPositionsComponent = DefaultReclamationQuantityPositionsComponent(
        componentContext = componentContext,
        reclamation = reclamation,
        initMessage = initMessage,
        pallet = pallet,
        onRoute = ::handleQuantityPositionsRoute,
    )

    /**
     * Quantity positions can open three different scanners. Each is a separate config, so each
     * result handler posts a different intent to the same screen: HandleBarcode,
     * HandleBarcodeFromDeleteStampScanner or HandleBarcodeFromAddAlcoholStampScanner.
     */
    private fun handleQuantityPositionsRoute(route: ReclamationQuantityPositionsComponent.Route) {
        when (route) {
            is ReclamationQuantityPositionsComponent.Route.Back -> {
                onBackClicked()
            }

            is ReclamationQuantityPositionsComponent.Route.OpenAlcoholBoxes -> {
                // scannedBox may be null. It is passed on unchanged to the alcohol boxes screen
                // together with the reclamation, pallet and position.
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
                navigation.push(Config.QuantityPositionsScanner)
            }

            is ReclamationQuantityPositionsComponent.Route.ShowScannerFromDeleteStamp -> {
                // After this scanner pops, the barcode reaches the quantity positions screen as
                // HandleBarcodeFromDeleteStampScanner, not as plain HandleBarcode.
                navigation.push(Config.DeleteTobaccoStampScanner)
            }

            is ReclamationQuantityPositionsComponent.Route.ShowScannerFromAddAlcoholStamp -> {
                navigation.push(Config.QuantityAddAlcoholStampScanner)
            }

            is ReclamationQuantityPositionsComponent.Route.AcceptanceDocument -> {
                // The feature hands the receipt to the parent through onRoute; the stack here is
                // not changed.
                onRoute(ReclamationsRootComponent.Route.AcceptanceDocument(route.receipt))

            }
        }
    }

    /**
     * toastMessageText is stored as Config.ReclamationPallets.message. Apart from the default null
     * it is set only on the creation OpenResultScreen path, where it carries messageCreatePallet.
     */
    private fun createReclamationPalletsComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
        toastMessageText: String? = null,
    ): ReclamationPalletsComponent {
        // The closure captures the reclamation this screen was built with, and
        // handleReclamationPalletsRoute uses it for the positions branches.
        return DefaultReclamationPalletsComponent(
            componentContext = componentContext,
            reclamation = reclamation,
            message = toastMessageText,
            onRoute = { route -> handleReclamationPalletsRoute(reclamation, route) }
        )
    }

    /**
     * Both positions branches use the captured reclamation plus route.pallet. Attachments, info
     * and pallet selection take route.reclamation instead.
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
                // The id and editable flag are read from route.reclamation when the route fires.
                navigation.push(
                    Config.ReclamationInfo(
                        reclamationId = route.reclamation.id,
                        isInfoEditable = route.reclamation.isInfoEditable
                    )
                )
            }

            ReclamationPalletsComponent.Route.ShowScanner -> {
                // This scanner config is shared with pallet selection. After it pops, the barcode
                // is offered to both screens, and only the one on top receives it.
                navigation.push(Config.ReclamationPalletsScanner)
            }

            is ReclamationPalletsComponent.Route.AcceptanceDocument -> {
                onRoute(ReclamationsRootComponent.Route.AcceptanceDocument(route.receipt))
            }

            is ReclamationPalletsComponent.Route.OpenPalletSelection -> {
                // The receipt is null on this path; the creation flow passes its own receipt
                // instead. The PalletSelected result comes back to this screen as
                // CompletePalletSelection, because no creation screen is on top after the pop.
                navigation.push(Config.ReclamationPalletSelection(null, route.reclamation))
            }
        }
    }

    private fun createReclamationPalletSelectionComponent(
        componentContext: ComponentContext,
        receipt: Receipt?,
        reclamation: Reclamation?,
    ): ReclamationPalletSelectionComponent {
        return DefaultReclamationPalletSelectionComponent(
            componentContext = componentContext,
            receipt = receipt,
            reclamation = reclamation,
            onRoute = ::handleReclamationPalletSelectionRoute,
        )
    }

    /**
     * Back pops directly rather than through onBackClicked, so a failed pop here never calls
     * onBack.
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
                // After the pop, the screen below decides where the pallet goes. With [..,
                // ReclamationCreation, ReclamationPalletSelection], creation gets SetPallet. With
                // [.., ReclamationPallets, ReclamationPalletSelection], the creation getter
                // returns null, the safe call yields null, and the elvis sends
                // CompletePalletSelection to the pallets screen. Nothing is posted if the pop
                // fails.
                navigation.pop(
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            reclamationCreationComponent?.postIntent(ReclamationCreationComponent.Intent.SetPallet(route.pallet))
                                ?: reclamationPalletsComponent?.postIntent(ReclamationPalletsComponent.Intent.CompletePalletSelection(route.pallet))
                        }
                    }
                )

            }
        }
    }

    /**
     * The route closure captures the reclamation so that the defect-characteristic screen can be
     * opened with its id.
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
            onRoute = { route -> handleQualityPositionInfoRoute(reclamation, route) },
        )
    }

    private fun handleQualityPositionInfoRoute(
        reclamation: Reclamation,
        route: ReclamationQualityPositionInfoComponent.Route,
    ) {
        when(route) {
            ReclamationQualityPositionInfoComponent.Route.Back -> {
                onBackClicked()
            }
            is ReclamationQualityPositionInfoComponent.Route.Apply -> {
                // Apply pops back to the quality positions screen and only asks it to reload with
                // GetPositions; no position data is passed back through this class.
                navigation.pop(
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            qualityPositionsComponent?.postIntent(ReclamationQualityPositionsComponent.Intent.GetPositions)
                        }
                    }
                )
            }
            is ReclamationQualityPositionInfoComponent.Route.SelectDefectCharacteristic -> {
                // Only the reclamation id and the current value go to the select screen; the
                // chosen value returns through its Apply route.
                navigation.push(Config.DefectCharacteristicSelect(reclamation.id, route.selectedValue))
            }
        }
    }

    private fun createDefectCharacteristicSelectComponent(
        componentContext: ComponentContext,
        reclamationId: Long,
        selectedValue: String?,
    ): ReclamationDefectCharacteristicSelectComponent {
        return DefaultReclamationDefectCharacteristicSelectComponent(
            componentContext = componentContext,
            reclamationId = reclamationId,
            selectedValue = selectedValue,
            onRoute = ::handleDefectCharacteristicSelectRoute
        )
    }

    /**
     * The select screen returns its choice only through Apply; Back exits through onBackClicked
     * without a result.
     */
    private fun handleDefectCharacteristicSelectRoute(route: ReclamationDefectCharacteristicSelectComponent.Route) {
        when(route) {
            ReclamationDefectCharacteristicSelectComponent.Route.Back -> {
                onBackClicked()
            }
            is ReclamationDefectCharacteristicSelectComponent.Route.Apply -> {
                // The select screen sits above QualityPositionInfo, so after the pop route.value
                // goes to that screen as DefectCharacteristicChanged. If the pop fails or another
                // screen is on top, the getter returns null and nothing is posted.
                navigation.pop(onComplete = { isSuccess ->
                    if (isSuccess) {
                        qualityPositionInfoComponent?.postIntent(
                            ReclamationQualityPositionInfoComponent.Intent.DefectCharacteristicChanged(route.value)
                        )
                    }
                }
                )
            }
        }
    }

    private fun createReclamationInfoComponent(
        componentContext: ComponentContext,
        id: Long,
        isEditable: Boolean,
    ): ReclamationInfoComponent {
        return DefaultReclamationInfoComponent(
            componentContext = componentContext,
            reclamationId = id,
            isInfoEditable = isEditable,
            onRoute = ::handleReclamationInfoRoute,
        )
    }

    /**
     * The only route is Back, and it pops directly instead of calling onBackClicked.
     */
    private fun handleReclamationInfoRoute(route: ReclamationInfoComponent.Route) {
        when (route) {
            is ReclamationInfoComponent.Route.Back -> {
                navigation.pop()
            }
        }
    }

    private fun createReclamationAttachmentsComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
    ): ReclamationAttachmentsComponent {
        return DefaultReclamationAttachmentsComponent(
            componentContext = componentContext,
            reclamation = reclamation,
            onRoute = ::handleReclamationAttachmentsRoute,
        )
    }

    /**
     * Attachments can open the camera, a preview of a saved attachment, or a preview of an upload
     * still held locally. The last two share the AttachmentPreview config but fill different
     * fields.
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
                // A saved attachment is identified by attachmentId. The local fields stay null,
                // and allowDelete comes from the route.
                navigation.push(
                    Config.AttachmentPreview(
                        reclamationId = route.reclamationId,
                        attachmentId = route.attachmentId,
                        allowDelete = route.allowDelete,
                    )
                )
            }

            is ReclamationAttachmentsComponent.Route.OpenUploadPreview -> {
                // A pending upload is identified by localId and localPath. errorText carries its
                // failure text and attachmentId stays null. Deletion is always allowed here, so
                // the preview can send RemoveUpload or RetryUpload with that localId.
                navigation.push(
                    Config.AttachmentPreview(
                        reclamationId = route.reclamationId,
                        localId = route.localId,
                        localPath = route.localPath,
                        errorText = route.errorText,
                        allowDelete = true,
                    )
                )
            }
        }
    }

    /**
     * The whole AttachmentPreview config is passed in, so both preview kinds reach the same
     * component with unused fields left null.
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
                    // RemoveUpload and RetryUpload pop the preview and then post to the
                    // attachments screen now on top. The pop's boolean is not read; the cast
                    // returns null when attachments is not on top, and then nothing is posted.
                    ReclamationAttachmentInfoComponent.Route.Back -> onBackClicked()
                    is ReclamationAttachmentInfoComponent.Route.RemoveUpload ->
                        navigation.pop {
                            (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationAttachments)
                                ?.component
                                ?.postIntent(ReclamationAttachmentsComponent.Intent.RemoveUpload(route.localId))
                        }

                    is ReclamationAttachmentInfoComponent.Route.RetryUpload ->
                        navigation.pop {
                            (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationAttachments)
                                ?.component
                                ?.postIntent(ReclamationAttachmentsComponent.Intent.RetryUpload(route.localId))
                        }
                }
            },
        )
    }

    private fun createReclamationTakePhotoComponent(
        componentContext: ComponentContext,
    ): TakePhotoRootComponent {
        // The camera opens with default TakePhotoParams. Back just pops. BackWithResult pops and
        // hands route.photos to the attachments screen as PhotosCaptured.
        return DefaultTakePhotoRootComponent(
            componentContext = componentContext,
            params = TakePhotoParams(),
            onRoute = { route ->
                when (route) {
                    is TakePhotoRootComponent.Route.Back -> navigation.pop()

                    is TakePhotoRootComponent.Route.BackWithResult -> navigation.pop {
                        (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationAttachments)
                            ?.component
                            ?.postIntent(ReclamationAttachmentsComponent.Intent.PhotosCaptured(route.photos))
                    }
                }
            },
        )
    }

    /**
     * Returns null unless the attachments screen is the active entry, so it is meaningful only
     * while that screen is on top.
     */
    internal fun getReclamationAttachmentsComponent(): ReclamationAttachmentsComponent? {
        return (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationAttachments)?.component
    }

    /**
     * Each scanner in this class is built with isMultiScan = false, and each result handler reads
     * only barcodes.firstOrNull().
     */
    private fun scannerSettings(): ScannerSettings = ScannerSettings(isMultiScan = false)

    /**
     * Scanner opened from the pallets screen or pallet selection. Barcodes go to whichever of them is on top once the
     * scanner has been popped.
     */
    private fun createReclamationPalletsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        // Cancelling only pops the scanner, and no intent is posted.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = scannerSettings(),
            onResult = { barcodes ->
                navigation.pop {
                    // An empty barcode list still pops the scanner but posts nothing. Both lookups
                    // run, yet only one child can be active, so at most one of them receives the
                    // barcode.
                    barcodes.firstOrNull()?.let {
                        getReclamationPalletsComponent()?.postIntent(ReclamationPalletsComponent.Intent.Scan(it.value))
                        getReclamationPalletSelectionComponent()?.postIntent(ReclamationPalletSelectionComponent.Intent.BarcodeScanned(it.value))
                    }
                }
            })
    }

    /**
     * Reads the active entry on each call; it is null while any other screen, such as this
     * scanner, is on top.
     */
    internal fun getReclamationPalletsComponent(): ReclamationPalletsComponent? {
        return (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationPallets)?.component
    }

    /**
     * Also null unless pallet selection is the active entry, which makes the shared pallets
     * scanner deliver to exactly one screen.
     */
    internal fun getReclamationPalletSelectionComponent(): ReclamationPalletSelectionComponent? {
        return (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationPalletSelection)?.component
    }

    /**
     * Scanner opened from the home. Barcodes go to Child.ReclamationsHome after the pop.
     */
    private fun createScannerComponent(componentContext: ComponentContext): ScannerComponent {
        // Positional arguments here are the context, the onBack lambda, the settings and a
        // trailing onResult lambda, the same wiring the named-argument scanners use.
        return DefaultScannerComponent(componentContext, {
            navigation.pop()
        }, ScannerSettings(isMultiScan = false)) { barcodes ->
            navigation.pop {
                barcodes.firstOrNull()?.let {
                    getReclamationsHomeComponent()?.postIntent(ReclamationsHomeComponent.Intent.BarcodeScanned(it.value))
                }
            }
        }
    }

    /**
     * initMessage is non-null only when the screen comes from creation's OpenResultScreen; the
     * home and pallets routes push this config without a message.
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
                    // Back goes through onBackClicked, so it would call onBack only if this screen
                    // were the last entry.
                    ReclamationQualityPositionsComponent.Route.Back -> onBackClicked()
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
                        ReclamationsRootComponent.Route.AcceptanceDocument(route.receipt)
                    )
                }
            },
            initialReclamation = reclamation,
            initialPallet = pallet,
            initialMessage = initMessage
        )
    }

    /**
     * The boxes screen gets the position and an optional scannedBox. OpenBoxInfo pushes the
     * single-box screen with the box chosen there.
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

                    // Back goes through onBackClicked, which pops back to the quantity positions
                    // screen below it.
                    ReclamationQuantityPositionAlcoholBoxesComponent.Route.Back -> onBackClicked()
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
     * Used by the home scanner's result handler after its pop, when home should be the active
     * entry again.
     */
    internal fun getReclamationsHomeComponent(): ReclamationsHomeComponent? {
        return (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationsHome)?.component
    }

    /**
     * This scanner is pushed only from quantity positions, so after the pop the barcode is posted
     * there as HandleBarcode.
     */
    private fun createQuantityPositionsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = scannerSettings(),
            onResult = { barcodes ->
                navigation.pop {
                    barcodes.firstOrNull()?.let { getQuantityPositionsComponent()?.postIntent(ReclamationQuantityPositionsComponent.Intent.HandleBarcode(it.value)) }
                }
            })
    }

    /**
     * Three different scanners deliver through this getter, each posting a different intent to the
     * quantity positions screen.
     */
    internal fun getQuantityPositionsComponent(): ReclamationQuantityPositionsComponent? {
        return (stack.active.instance as? ReclamationsRootComponent.Child.QuantityPositions)?.component
    }

    private fun createQualityPositionsScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = {
                navigation.pop()
            },
            settings = scannerSettings(),
            onResult = { barcodes ->
                navigation.pop {
                    // The barcode goes through the qualityPositionsComponent property, which reads
                    // stack.active at the moment it is accessed.
                    barcodes.firstOrNull()?.let { qualityPositionsComponent?.postIntent(ReclamationQualityPositionsComponent.Intent.HandleBarcode(it.value)) }
                }
            })
    }

    /**
     * Like the other component properties here, this getter holds no reference and re-reads the
     * stack on each access. Read inside a pop callback, it sees the screen that has just come back
     * on top.
     */
    private val qualityPositionsComponent: ReclamationQualityPositionsComponent?
        get() = (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationQualityPositions)?.component

    /**
     * After the pop, the first barcode goes to the alcohol boxes screen as HandleBarcode;
     * cancelling only pops.
     */
    private fun createQuantityPositionAlcoholBoxesScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = scannerSettings(),
            onResult = { barcodes -> navigation.pop { barcodes.firstOrNull()?.let { quantityPositionAlcoholBoxesComponent?.postIntent(ReclamationQuantityPositionAlcoholBoxesComponent.Intent.HandleBarcode(it.value)) } } }
        )
    }

    private val quantityPositionAlcoholBoxesComponent: ReclamationQuantityPositionAlcoholBoxesComponent?
        get() = (stack.active.instance as? ReclamationsRootComponent.Child.QuantityPositionAlcoholBoxes)?.component

    /**
     * The incoming-receipt list is pushed only by creation's SelectIncoming. SearchFinish pops the
     * list and hands route.receipt to the creation screen below as IncomingSelected.
     */
    private fun createReclamationIncomingsListComponent(
        componentContext: ComponentContext,
    ): ReclamationIncomingsListComponent {
        return DefaultReclamationIncomingsListComponent(
            componentContext = componentContext,
            onRoute = { route ->
                when (route) {
                    is ReclamationIncomingsListComponent.Route.Back -> onBackClicked()
                    is ReclamationIncomingsListComponent.Route.ShowScanner -> navigation.push(
                        Config.ReclamationIncomingsListScanner
                    )
                    is ReclamationIncomingsListComponent.Route.SearchFinish -> {
                        // If the pop leaves some other screen on top, the creation getter returns
                        // null and the receipt is dropped.
                        navigation.pop { reclamationCreationComponent?.postIntent(ReclamationCreationComponent.Intent.IncomingSelected(route.receipt)) }
                    }
                }
            }
        )
    }

    /**
     * After the pop, the scanned value reaches the incomings list as a Scan intent.
     */
    private fun createReclamationIncomingsListScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = reclamationIncomingsScannerSettings(),
            onResult = { barcodes -> navigation.pop { barcodes.firstOrNull()?.let { reclamationIncomingsListComponent?.postIntent(ReclamationIncomingsListComponent.Intent.Scan(it.value)) } } }
        )
    }

    private fun reclamationIncomingsScannerSettings(): ScannerSettings =
        ScannerSettings(isMultiScan = false)

    private val reclamationIncomingsListComponent: ReclamationIncomingsListComponent?
        get() = (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationIncomingsList)?.component

    /**
     * Posts HandleBarcodeFromDeleteStampScanner to the quantity positions screen, which is the
     * only screen that pushes DeleteTobaccoStampScanner.
     */
    private fun createDeleteTobaccoStampScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = scannerSettings(),
            onResult = { barcodes -> navigation.pop { barcodes.firstOrNull()?.let { getQuantityPositionsComponent()?.postIntent(ReclamationQuantityPositionsComponent.Intent.HandleBarcodeFromDeleteStampScanner(it.value)) } } }
        )
    }

    /**
     * All three inputs may be null; the home route starts with reclamation = null, and the missing
     * parts are supplied later through incoming and pallet selection.
     */
    private fun createReclamationCreationComponent(
        componentContext: ComponentContext,
        receipt: Receipt?,
        pallet: ReceiptPosition?,
        reclamation: Reclamation?,
    ): ReclamationCreationComponent {
        return DefaultReclamationCreationComponent(
            receipt = receipt,
            pallet = pallet,
            reclamation = reclamation,
            componentContext = componentContext,
            onRoute = ::onReclamationCreationRoute,
        )
    }

    /**
     * Null unless the creation screen is active; the elvis in the pallet-selection handler relies
     * on that null to fall through to the pallets screen.
     */
    private val reclamationCreationComponent: ReclamationCreationComponent?
        get() = (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationCreation)?.component

    /**
     * Null unless the pallets screen is active, which is the case after a pallet selection opened
     * from pallets pops.
     */
    private val reclamationPalletsComponent: ReclamationPalletsComponent?
        get() = (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationPallets)?.component

    /** Opens the created reclamation: its pallet's positions by the reclamation's type, else its pallets. */
    private fun onReclamationResultRoute(route: ReclamationCreationComponent.Route.OpenResultScreen) {
        // Copying the pallet into a local val lets the later branches use it as non-null after the
        // null check.
        val pallet = route.pallet
        // Example: with messageCreatePallet M, a QUANTITY result with pallet P pushes
        // QuantityPositions(reclamation, P, M). A QUALITY result pushes
        // ReclamationQualityPositions instead, and a result with no pallet pushes
        // ReclamationPallets(reclamation, M).
        navigation.push(
            when {
                pallet == null -> Config.ReclamationPallets(route.reclamation, route.messageCreatePallet)
                route.reclamationType == ReclamationType.QUANTITY ->
                    Config.QuantityPositions(route.reclamation, pallet, route.messageCreatePallet)
                else -> Config.ReclamationQualityPositions(route.reclamation, pallet, route.messageCreatePallet)
            }
        )
    }

    /**
     * SelectIncoming and SelectPallet push pickers that return to this screen through the stack
     * lookups above.
     */
    private fun onReclamationCreationRoute(route: ReclamationCreationComponent.Route) {
        when (route) {
            is ReclamationCreationComponent.Route.Back -> onBackClicked()
            is ReclamationCreationComponent.Route.SelectIncoming -> navigation.push(Config.ReclamationIncomingsList)
            is ReclamationCreationComponent.Route.SelectPallet -> navigation.push(
                Config.ReclamationPalletSelection(route.receipt, route.reclamation)
            )
            is ReclamationCreationComponent.Route.OpenResultScreen -> navigation.pop { onReclamationResultRoute(route) }
        }
    }

    /**
     * Posts HandleBarcodeFromAddAlcoholStampScanner to quantity positions after the scanner pops;
     * an empty result posts nothing.
     */
    private fun createQuantityAddAlcoholStampScannerComponent(componentContext: ComponentContext): ScannerComponent {
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = scannerSettings(),
            onResult = { barcodes ->
                navigation.pop { barcodes.firstOrNull()?.let { getQuantityPositionsComponent()?.postIntent(ReclamationQuantityPositionsComponent.Intent.HandleBarcodeFromAddAlcoholStampScanner(it.value)) } }
            }
        )
    }

    /**
     * Used after DefectCharacteristicSelect pops, when the info screen should be active again.
     */
    private val qualityPositionInfoComponent: ReclamationQualityPositionInfoComponent?
        get() = (stack.active.instance as? ReclamationsRootComponent.Child.QualityPositionInfo)?.component

    /**
     * The single-box screen only needs Back and its own scanner; its barcode returns through
     * reclamationAlcoholBoxComponent.
     */
    private fun createReclamationAlcoholBoxComponent(
        componentContext: ComponentContext,
        reclamation: Reclamation,
        pallet: ReclamationPallet,
        position: ReclamationPalletPosition,
        box: ReclamationPalletBox,
    ): ReclamationAlcoholBoxComponent {
        return DefaultReclamationAlcoholBoxComponent(
            componentContext = componentContext,
            reclamation = reclamation,
            pallet = pallet,
            position = position,
            box = box,
            onRoute = { route ->
                when (route) {
                    is ReclamationAlcoholBoxComponent.Route.Back -> onBackClicked()
                    is ReclamationAlcoholBoxComponent.Route.ShowScanner -> navigation.push(Config.ReclamationAlcoholBoxScanner)
                }
            }
        )
    }

    private fun createReclamationAlcoholBoxScannerComponent(componentContext: ComponentContext): ScannerComponent {
        // After the pop, the first barcode goes to the single-box screen as HandleBarcode.
        return DefaultScannerComponent(
            componentContext = componentContext,
            onBack = navigation::pop,
            settings = reclamationAlcoholBoxScannerSettings(),
            onResult = { barcodes -> navigation.pop { barcodes.firstOrNull()?.let { reclamationAlcoholBoxComponent?.postIntent(ReclamationAlcoholBoxComponent.Intent.HandleBarcode(it.value)) } } }
        )
    }

    /**
     * Same settings as scannerSettings(), kept as a separate function for this scanner.
     */
    private fun reclamationAlcoholBoxScannerSettings(): ScannerSettings =
        ScannerSettings(isMultiScan = false)

    /**
     * Null unless the single-box screen is the active entry.
     */
    private val reclamationAlcoholBoxComponent: ReclamationAlcoholBoxComponent?
        get() = (stack.active.instance as? ReclamationsRootComponent.Child.ReclamationAlcoholBox)?.component

    @Serializable
    private sealed interface Config {

        /**
         * Covers both the saved-attachment preview and the pending-upload preview; fields unused
         * by one kind stay at their null or false defaults.
         */
        @Serializable
        data class AttachmentPreview(
            val reclamationId: Long,
            val attachmentId: Long? = null,
            val localPath: String? = null,
            val localId: String? = null,
            val errorText: String? = null,
            val allowDelete: Boolean = false,
        ) : Config

        /**
         * A null receiptId opens the home without a receipt, as built for Purpose.Home.
         */
        @Serializable
        data class ReclamationsHome(
            val receiptId: Long? = null,
        ) : Config

        /**
         * Carries only the id and the current choice, which may be null when nothing is selected
         * yet.
         */
        @Serializable
        data class DefectCharacteristicSelect(
            val reclamationId: Long,
            val selectedValue: String?,
        ) : Config

        @Serializable
        data class QualityPositionInfo(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
        ) : Config

        @Serializable
        data object QualityPositionsScanner : Config

        @Serializable
        data object QuantityAddAlcoholStampScanner : Config

        @Serializable
        data object DeleteTobaccoStampScanner : Config

        /**
         * scannedBox is null unless the quantity positions route supplied one.
         */
        @Serializable
        data class QuantityPositionAlcoholBoxes(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
            val scannedBox: ReclamationPalletBox?
        ) : Config

        @Serializable
        data object QuantityPositionAlcoholBoxesScanner : Config

        @Serializable
        data object QuantityPositionsScanner : Config

        /**
         * message is set only on the creation result path; the home and pallets routes leave it
         * null.
         */
        @Serializable
        data class QuantityPositions(val reclamation: Reclamation, val pallet: ReclamationPallet, val message: String? = null) : Config

        @Serializable
        data class ReclamationAlcoholBox(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val position: ReclamationPalletPosition,
            val box: ReclamationPalletBox,
        ) : Config

    @Serializable
    data object ReclamationAlcoholBoxScanner : Config

    @Serializable
    data object ReclamationIncomingsList : Config

    @Serializable
    data object ReclamationIncomingsListScanner : Config

    /**
     * All fields are nullable: the home route creates this with reclamation = null and passes
     * through whatever receipt and pallet it has.
     */
    @Serializable
    data class ReclamationCreation(
      val receipt: Receipt?,
      val pallet: ReceiptPosition?,
      val reclamation: Reclamation?
    ) : Config

    @Serializable
    data class ReclamationAttachments(
      val reclamation: Reclamation
    ) : Config

        /**
         * message is non-null only when pushed from the creation result with messageCreatePallet.
         */
        @Serializable
        data class ReclamationPallets(val reclamation: Reclamation, val message: String? = null): Config

        @Serializable
        data class ReclamationInfo(val reclamationId: Long, val isInfoEditable: Boolean): Config

        /**
         * receipt is null when opened from the pallets screen and comes from the creation route
         * otherwise; reclamation may be null during creation.
         */
        @Serializable
        data class ReclamationPalletSelection(val receipt: Receipt?, val reclamation: Reclamation?): Config

        @Serializable
        data class ReclamationQualityPositions(
            val reclamation: Reclamation,
            val pallet: ReclamationPallet,
            val message: String? = null,
        ) : Config

        /**
         * Shared by the pallets and pallet-selection screens; the result goes to whichever of them
         * is on top after the pop.
         */
        @Serializable
        data object ReclamationPalletsScanner : Config

        /**
         * Opened only from the attachments screen, which receives the photos after this entry
         * pops.
         */
        @Serializable
        data object ReclamationTakePhoto : Config

        @Serializable
        data object Scanner : Config
    }
}
