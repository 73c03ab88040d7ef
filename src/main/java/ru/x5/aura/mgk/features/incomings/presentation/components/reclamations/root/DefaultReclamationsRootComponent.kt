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

/**
 * Root of the reclamations flow, owning one Decompose child stack. onBack fires when the stack
 * cannot pop any further, and onRoute forwards routes that leave this flow to the parent.
 */
class DefaultReclamationsRootComponent(
    componentContext: ComponentContext,
    purpose: ReclamationsRootComponent.Purpose,
    private val onBack: () -> Unit,
    private val onRoute: (ReclamationsRootComponent.Route) -> Unit
) : ReclamationsRootComponent, ComponentContext by componentContext {

    companion object {
        /**
         * Maps the entry purpose to the first screen. Both purposes open Home, and only
         * LinkedReclamations limits it to one receiptId, while Home passes null.
         */
        private fun getConfigByPurpose(purpose: ReclamationsRootComponent.Purpose): Config =
            when (purpose) {
                ReclamationsRootComponent.Purpose.Home -> Config.ReclamationsHome(receiptId = null)
                is ReclamationsRootComponent.Purpose.LinkedReclamations -> Config.ReclamationsHome(receiptId = purpose.receiptId)
            }
    }

    private val navigation: StackNavigation<Config> = StackNavigation()

    /**
     * Config.serializer() lets Decompose save and restore the whole stack, so every Config and
     * everything it carries, such as Reclamation and ReclamationPallet, must stay serializable.
     * initialConfiguration is used only when there is no saved stack to restore.
     */
    override val stack: Value<ChildStack<*, ReclamationsRootComponent.Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = getConfigByPurpose(purpose),
        handleBackButton = true,
        childFactory = ::child,
    )

    override fun onBackClicked() {
        // Leave the root when there is nothing left to pop
        navigation.pop { isPopped ->
            if (isPopped.not()) onBack()
        }
    }

    /**
     * Builds one child per stack entry. Each child gets the componentContext Decompose gives that
     * entry, so its lifecycle and saved state end when the entry is popped.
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
                    message = config.message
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

            // Object configs carry no data, so these scanner screens are built from the context
            // alone.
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
                createQuantityPositionsComponent(componentContext, config.reclamation, config.pallet)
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

            // Holds no data, like the other object configs, so an entry restored from saved state
            // comes back as the same object.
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
                        reclamationId = config.reclamationId,
                        isInfoEditable = config.isInfoEditable,
                    )
                )
        }

    /**
     * Home is created with the receiptId from its config, and null shows reclamations without a
     * receipt filter. Its routes either push a new config here or leave through onBack or onRoute.
     */
    private fun createReclamationsHomeComponent(
        componentContext: ComponentContext,
        receiptId: Long?
    ): ReclamationsHomeComponent = DefaultReclamationsHomeComponent(componentContext, receiptId) { route ->
        when (route) {
            // Home's back goes through onBackClicked, so when Home is the bottom entry the pop
            // fails and onBack leaves the root instead of leaving an empty stack.
            ReclamationsHomeComponent.Route.Back -> onBackClicked()
            is ReclamationsHomeComponent.Route.OpenDocument -> route.pallet.let { pallet ->
                if (pallet == null) {
                    navigation.push(Config.ReclamationPallets(route.reclamation))
                } else {
                    // The reclamation type picks the positions screen. QUANTITY and QUALITY lead
                    // to different configs that carry the same reclamation and pallet.
                    when (route.reclamation.type) {
                        ReclamationType.QUANTITY -> {
                            // Config.QuantityPositions carries no message, so child() builds this
                            // screen with initMessage left at its default of null.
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
                // Attachments open for the whole reclamation, not for a single pallet.
                navigation.push(Config.ReclamationAttachments(route.reclamation))
            }

            // Scanner is an object config, so it carries nothing back. The scan result has to
            // reach Home by another path.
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
     * initMessage defaults to null because the only caller in child() passes just the reclamation
     * and the pallet.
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
        pallet = pallet
    ) { route ->

        when (route) {
            is ReclamationQuantityPositionsComponent.Route.AddRelatedReclamationTobacconistCode -> {
                // The position is stored in the config, so it is saved and restored with the stack
                // entry.
                navigation.push(Config.QuantityAddAlcoholStampScanner(route.position))
            }

            // Back here pops only this screen, unlike Home's back, which may close the whole root.
            ReclamationQuantityPositionsComponent.Route.Back -> navigation.pop()
            ReclamationQuantityPositionsComponent.Route.ShowScanner -> navigation.push(
                Config.QuantityPositionsScanner
            )

            is ReclamationQuantityPositionsComponent.Route.WarehouseBarcodesAdd ->
                navigation.push(
                    Config.QuantityPositionAlcoholBoxes(
                        reclamation = route.reclamation,
                        pallet = route.pallet,
                        position = route.position,
                        scannedBox = route.initialBox,
                    )
                )

            // This route is not pushed onto this stack. It is handed to the parent through
            // onRoute, so the parent decides where the stamp deletion flow runs.
            ReclamationQuantityPositionsComponent.Route.DataMatrixScan ->
                onRoute(ReclamationsRootComponent.Route.DeleteTobaccoStamp)

            // The photo screen is an object config and takes no reclamation or pallet from here.
            ReclamationQuantityPositionsComponent.Route.TakePhoto ->
                navigation.push(Config.ReclamationTakePhoto)

            is ReclamationQuantityPositionsComponent.Route.ShowKitSkuList -> {
                // parentPosition is kept in the config, so the kit list can be restored with the
                // same parent after recreation.
                navigation.push(Config.ReclamationIncomingsList(route.parentPosition))
            }

            is ReclamationQuantityPositionsComponent.Route.ShowKitSkuListScanner -> {
                // The scanner variant keeps the same parentPosition as the list it belongs to.
                navigation.push(Config.ReclamationIncomingsListScanner(route.parentPosition))
            }
        }
    }

}
