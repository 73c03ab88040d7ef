/*
 * Runs the return-and-relocation flow as a Decompose stack of screens that starts at the entry
 * screen. Each Config variant names one screen and its arguments. createChild turns a config into
 * a Child that wraps a Default*Component. Each factory passes that component callbacks which push,
 * replace or pop on the one shared navigation. Plain back requests go through onBackClicked, which
 * pops or, when only the first screen is left, calls onBack. Result routes go through popWith,
 * which drops the top entry and gives the stacks after and before the pop to a callback object
 * built with this root.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root

import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.root.UnaMigrationReturnAndRelocationRootComponent.Child
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.replaceCurrent
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.componentScope
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components.DefaultReturnAndRelocationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.returnAndRelocation.components.ReturnAndRelocationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.DefaultShipmentDocumentDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.details.ShipmentDocumentDetailsComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.DefaultShipmentDocumentListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.document.list.ShipmentDocumentListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.DefaultShipmentPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.ShipmentPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.model.ShipmentPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.ShipmentPositionScanData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.DefaultShipmentPositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.add.ShipmentPositionScanAddComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.DefaultShipmentPositionScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipment.presentation.position.scan.delete.ShipmentPositionScanDeleteComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.DefaultShipmentRequestCreationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.creation.ShipmentRequestCreationComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.DefaultShipmentDefectSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.ShipmentDefectSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.defectSelector.model.ShipmentDefectSelectorScreenResult
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.DefaultShipmentRequestDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.detail.ShipmentRequestDetailComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.DefaultShipmentIncomingSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.ShipmentIncomingSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.incomingSelector.model.ShipmentIncomingSelectorScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.DefaultShipmentRequestListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.list.ShipmentRequestListComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.DefaultShipmentRequestPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.ShipmentRequestPositionComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.position.model.ShipmentRequestPositionScreenData
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.DefaultShipmentRecipientSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.ShipmentRecipientSelectorComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.shipmentRequests.presentation.recipientSelector.model.ShipmentRecipientSelectorScreenResult

/**
 * Delegates ComponentContext to the given context, so lifecycle, state keeper, instance keeper and
 * back handler all come from the parent. onBack is called only when a back request reaches
 * onBackClicked and the stack cannot pop, which happens when the entry screen is the only one
 * left.
 */
class UnaMigrationDefaultReturnAndRelocationRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
) : ComponentContext by componentContext, UnaMigrationReturnAndRelocationRootComponent {
    /**
     * Koin scope supplied by the componentScope delegate; when it is created and closed is decided
     * by that delegate, not here.
     */
    override val scope: Scope by componentScope()

    /**
     * The one navigation source for the flow. Every push, replaceCurrent, pop and popWith below
     * acts on this stack, so child callbacks change only this root's stack.
     */
    private val navigation = StackNavigation<Config>()

    override val childStack: Value<ChildStack<*, Child>> = childStack(
        source = navigation,
        serializer = Config.serializer(),
        initialConfiguration = Config.ReturnAndRelocation,
        handleBackButton = true,
        childFactory = ::createChild
    )

    /**
     * Shared back path for every screen whose Back route returns no result; the scanner's back
     * callback points here too.
     */
    override fun onBackClicked() {
        // pop leaves the stack unchanged and reports isSuccess = false when only one config is
        // left. With [ReturnAndRelocation, ShipmentRequest], the list is removed and onBack is not
        // called. With [ReturnAndRelocation] alone, nothing is popped and the branch below runs.
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                // Leaving the flow is handed to the owner only in that single-entry case.
                onBack()
            }
        }
    }


    /**
     * Child factory for childStack. It is called for each config when its child is created,
     * including after state restore, and it must build a new component for the context Decompose
     * passes in.
     */
    internal fun createChild(
        config: Config,
        componentContext: ComponentContext
    ): UnaMigrationReturnAndRelocationRootComponent.Child {
        // This when is exhaustive over the sealed Config, so a new Config variant will not compile
        // until a branch is added here.
        return when (config) {
            // Object configs carry no arguments, so these branches pass only the context.
            Config.ReturnAndRelocation -> {
                Child.ReturnAndRelocationChild(returnAndRelocationComponent(componentContext))
            }

            Config.ShipmentRequest -> {
                Child.ShipmentRequestListChild(shipmentRequestListComponent(componentContext))
            }

            Config.ShipmentRequestCreation -> {
                Child.ShipmentRequestCreationChild(shipmentRequestCreationComponent(componentContext))
            }

            is Config.ShipmentRequestDetail -> {
                // afterCreation is true only when this entry came from the creation screen through
                // replaceCurrent; the list screen pushes it with the default false.
                Child.ShipmentRequestDetailChild(
                    shipmentRequestDetailComponent(
                        componentContext,
                        config.shipmentRequestId,
                        config.afterCreation
                    )
                )
            }

            is Config.ShipmentRecipientSelector -> {
                // selectedRecipientId comes from the creation screen's route and may be null.
                Child.ShipmentRecipientSelectorChild(
                    shipmentRecipientSelectorComponent(
                        componentContext, config.selectedRecipientId
                    )
                )
            }

            is Config.Gallery -> {
                // The Gallery config is pushed by both the request detail and the request position
                // screen with the same two fields.
                Child.GalleryChild(galleryComponent(config, componentContext))
            }

            is Config.Scanner -> {
                // Three callers push the scanner, and only the ScannerSettings stored in the
                // config differ. A scan result always returns through the same popWith.
                Child.ScannerChild(scannerComponent(componentContext, config.settings))
            }

            is Config.ShipmentIncomingSelector -> {
                Child.ShipmentIncomingSelectorChild(
                    shipmentIncomingSelectorComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.ShipmentRequestPosition -> {
                Child.ShipmentRequestPositionChild(
                    shipmentRequestPositionComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.ShipmentDefectSelector -> {
                Child.ShipmentDefectSelectorChild(
                    shipmentDefectSelectorComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.ShipmentDocumentList -> {
                Child.ShipmentDocumentListChild(shipmentDocumentListComponent(componentContext))
            }

            is Config.ShipmentDocumentDetails -> {
                // shipmentId is a String here, while shipment request ids are Long.
                Child.ShipmentDocumentDetailsChild(
                    shipmentDocumentDetailsComponent(
                        componentContext,
                        config.shipmentId
                    )
                )
            }

            is Config.ShipmentPosition -> {
                // The position and scan configs hand their whole screen-data object to the
                // component instead of single ids.
                Child.ShipmentPositionChild(
                    shipmentPositionComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.ShipmentPositionScanAdd -> {
                Child.ShipmentPositionScanAddChild(
                    shipmentPositionScanAddComponent(
                        config,
                        componentContext
                    )
                )
            }

            is Config.ShipmentPositionScanDelete -> {
                Child.ShipmentPositionScanDeleteChild(
                    shipmentPositionScanDeleteComponent(
                        config,
                        componentContext
                    )
                )
            }
        }
    }

    /**
     * Entry screen of the flow. Its routes either leave through onBackClicked or push one of the
     * two list screens on top of it.
     */
    private fun returnAndRelocationComponent(componentContext: ComponentContext): ReturnAndRelocationComponent {
        return DefaultReturnAndRelocationComponent(
            componentContext
        ) { route ->
            when (route) {
                ReturnAndRelocationComponent.Route.Back -> {
                    // This is the bottom of the stack, so the pop fails and onBack closes the
                    // flow.
                    onBackClicked()
                }

                ReturnAndRelocationComponent.Route.ShipmentRequests -> {
                    navigation.push(Config.ShipmentRequest)
                }

                ReturnAndRelocationComponent.Route.ShipmentDocuments -> {
                    navigation.push(Config.ShipmentDocumentList)
                }
            }
        }
    }

    /**
     * Request list. Opening a request pushes its detail keyed by id, so back from the detail
     * returns here.
     */
    private fun shipmentRequestListComponent(componentContext: ComponentContext): ShipmentRequestListComponent {
        return DefaultShipmentRequestListComponent(componentContext) { route ->
            when (route) {
                is ShipmentRequestListComponent.Route.Detail -> {
                    navigation.push(Config.ShipmentRequestDetail(route.shipmentRequestId))
                }

                // Pops the list and returns to the entry screen.
                ShipmentRequestListComponent.Route.Back -> {
                    onBackClicked()
                }

                ShipmentRequestListComponent.Route.Create -> {
                    navigation.push(Config.ShipmentRequestCreation)
                }
            }
        }
    }

    /**
     * Creation screen for a new request, pushed from the list.
     */
    private fun shipmentRequestCreationComponent(componentContext: ComponentContext): ShipmentRequestCreationComponent {
        return DefaultShipmentRequestCreationComponent(componentContext) { route ->
            when (route) {
                ShipmentRequestCreationComponent.Route.Back -> {
                    onBackClicked()
                }

                is ShipmentRequestCreationComponent.Route.Detail -> {
                    // replaceCurrent swaps the creation entry for the detail entry. [..,
                    // ShipmentRequest, ShipmentRequestCreation] becomes [.., ShipmentRequest,
                    // ShipmentRequestDetail(id, true)], so back from the detail lands on the list,
                    // not on the finished creation form.
                    navigation.replaceCurrent(Config.ShipmentRequestDetail(route.shipmentRequestId, afterCreation = true))
                }

                is ShipmentRequestCreationComponent.Route.RecipientSelector -> {
                    // route.id becomes selectedRecipientId. The selector's choice comes back
                    // through popWith, not through this callback.
                    navigation.push(Config.ShipmentRecipientSelector(route.id))
                }
            }
        }
    }

    /**
     * The detail component gets the route lambda first, then the id and the afterCreation flag, as
     * positional arguments.
     */
    private fun shipmentRequestDetailComponent(
        componentContext: ComponentContext,
        shipmentRequestId: Long,
        afterCreation: Boolean
    ): ShipmentRequestDetailComponent {
        return DefaultShipmentRequestDetailComponent(componentContext, { route ->
            when (route) {
                ShipmentRequestDetailComponent.Route.Back -> {
                    onBackClicked()
                }

                is ShipmentRequestDetailComponent.Route.OpenScan -> {
                    // Scanner settings are built from the route when the scanner is pushed and
                    // stored in the config, so they are saved and restored with the rest of the
                    // stack.
                    navigation.push(Config.Scanner(shipmentRequestDetailScannerSettings(openScanBarcode = route)))
                }

                is ShipmentRequestDetailComponent.Route.Gallery -> navigation.push(
                    Config.Gallery(photos = route.photos, position = route.position)
                )

                is ShipmentRequestDetailComponent.Route.IncomingSelector -> navigation.push(
                    Config.ShipmentIncomingSelector(route.screenData)
                )

                is ShipmentRequestDetailComponent.Route.Position -> navigation.push(
                    Config.ShipmentRequestPosition(route.positionScreenData)
                )

                is ShipmentRequestDetailComponent.Route.Result -> {
                    val isShipmentRequestReleased = route.isShipmentRequestRelease
                    // popWith drops the top config only when the stack holds more than one.
                    // [ReturnAndRelocation, ShipmentRequest, ShipmentRequestDetail(7)] becomes the
                    // first two entries, and the callback gets that list and the original three.
                    // Unlike onBackClicked, a single-entry stack is left as it is and onBack is
                    // not called.
                    popWith(ShipmentRequestDetailUpdateCallback(this@UnaMigrationDefaultReturnAndRelocationRootComponent, isShipmentRequestReleased))
                }
            }
        }, shipmentRequestId, afterCreation)
    }

    /**
     * Settings for the document details scan: only product or price tag formats, with the title
     * and manual entry title copied from the Scan route. The first positional argument is the same
     * false in all three settings builders.
     */
    private fun shipmentDocumentDetailsScannerSettings(
        openScanBarcode: ShipmentDocumentDetailsComponent.Route.Scan
    ): ScannerSettings {
        return ScannerSettings(
            false,
            title = openScanBarcode.title,
            availableBarcodeFormats = UiBarcodeFormat.PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
        )
    }

    /**
     * Same shape as shipmentDocumentDetailsScannerSettings, but its values are read from the
     * position screen's SimpleScan route.
     */
    private fun shipmentPositionScanSettings(
        openScanBarcode: ShipmentPositionComponent.Route.SimpleScan
    ): ScannerSettings {
        return ScannerSettings(
            false,
            title = openScanBarcode.title,
            availableBarcodeFormats = UiBarcodeFormat.PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
        )
    }

    /**
     * Recipient selector. The chosen recipient is not pushed on to another screen; it is returned
     * by popping back to the screen below.
     */
    private fun shipmentRecipientSelectorComponent(
        componentContext: ComponentContext,
        selectedRecipientId: String? = null
    ): ShipmentRecipientSelectorComponent {
        return DefaultShipmentRecipientSelectorComponent(
            componentContext,
            selectedRecipientId
        ) { route ->
            when (route) {
                ShipmentRecipientSelectorComponent.Route.Back -> {
                    onBackClicked()
                }

                is ShipmentRecipientSelectorComponent.Route.Result -> {
                    // Copies the four recipient fields into ShipmentRecipientSelectorScreenResult,
                    // so the callback receives that type instead of the selector's route model.
                    val result = ShipmentRecipientSelectorScreenResult(
                        ShipmentRecipientSelectorScreenResult.RecipientResult(
                            id = route.recipient.id,
                            name = route.recipient.name,
                            isInternal = route.recipient.isInternal,
                            isRecyclable = route.recipient.isRecyclable
                        )
                    )
                    // The callback object is built from this root and the result, and popWith then
                    // hands it the stacks after and before the pop.
                    popWith(ShipmentRecipientSelectorResultCallback(this@UnaMigrationDefaultReturnAndRelocationRootComponent, result))
                }
            }
        }
    }

    /**
     * Photo viewer. Its only route is Back, which pops to whichever screen pushed the gallery.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        componentContext: ComponentContext
    ): PhotoViewerComponent {
        return DefaultPhotoViewerComponent(componentContext,
            config.photos,
            config.position,
            { route ->
                when (route) {
                    PhotoViewerComponent.Route.Back -> {
                        onBackClicked()
                    }
                }
            }
        )
    }

    /**
     * The scanner gets ::onBackClicked as its back callback, so cancelling pops without a result.
     * Scanned barcodes instead go to ScanResultDispatch through popWith, which leaves the screen
     * that opened the scanner on top.
     */
    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings
    ): DefaultScannerComponent {
        return DefaultScannerComponent(
            componentContext,
            ::onBackClicked,
            settings
        ) { barcodes ->
            popWith(ScanResultDispatch(barcodes, this@UnaMigrationDefaultReturnAndRelocationRootComponent))
        }
    }

    /**
     * Settings for the request detail scan. The route's description fills both the top area text
     * and the manual entry title. title and availableBarcodeFormats stay at the ScannerSettings
     * defaults, unlike the other two builders.
     */
    private fun shipmentRequestDetailScannerSettings(
        openScanBarcode: ShipmentRequestDetailComponent.Route.OpenScan
    ): ScannerSettings {
        return ScannerSettings(
            false,
            topAreaDescription = openScanBarcode.description,
            manualEnterTitle = openScanBarcode.description,
        )
    }

    /**
     * Incoming selector. Picking an item pushes the request position screen on top of the selector
     * instead of replacing it, so back from the position returns to the selector.
     */
    private fun shipmentIncomingSelectorComponent(
        config: Config.ShipmentIncomingSelector,
        componentContext: ComponentContext
    ): ShipmentIncomingSelectorComponent {
        // The route lambda comes before the screen data here, and the screen data is taken
        // unchanged from the config.
        return DefaultShipmentIncomingSelectorComponent(componentContext, {
            when (it) {
                is ShipmentIncomingSelectorComponent.Route.Back -> {
                    onBackClicked()
                }

                is ShipmentIncomingSelectorComponent.Route.Position -> {
                    navigation.push(Config.ShipmentRequestPosition(it.positionScreenData))
                }
            }
        }, config.screenData)
    }

    /**
     * Request position screen, reachable from both the request detail and the incoming selector
     * through the same config type.
     */
    private fun shipmentRequestPositionComponent(
        config: Config.ShipmentRequestPosition,
        componentContext: ComponentContext
    ): ShipmentRequestPositionComponent {
        return DefaultShipmentRequestPositionComponent(
            componentContext,
            {
                when (it) {
                    ShipmentRequestPositionComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is ShipmentRequestPositionComponent.Route.Result -> {
                        // The Result route object and this root are passed to the pop callback,
                        // which also gets both stacks from popWith.
                        popWith(UnaMigrationDefaultReturnAndRelocationRootComponentShipmentRequestPositionComponentLambda0InlinedPop2(this@UnaMigrationDefaultReturnAndRelocationRootComponent, it))
                    }

                    is ShipmentRequestPositionComponent.Route.Gallery -> {
                        navigation.push(
                            Config.Gallery(photos = it.photos, position = it.position)
                        )
                    }

                    is ShipmentRequestPositionComponent.Route.DefectSelector -> {
                        // Opens the defect selector with the request id, the product PLU and the
                        // current defect code, which is null when none is set.
                        navigation.push(
                            Config.ShipmentDefectSelector(
                                shipmentRequestId = it.shipmentRequestId,
                                productPlu = it.productPlu,
                                selectedDefectCode = it.selectedDefectCode
                            )
                        )
                    }
                }
            }, config.screenData
        )
    }

    /**
     * Defect selector; the three config values are passed to the component as named arguments
     * after the route lambda.
     */
    private fun shipmentDefectSelectorComponent(
        config: Config.ShipmentDefectSelector,
        componentContext: ComponentContext
    ): ShipmentDefectSelectorComponent {
        return DefaultShipmentDefectSelectorComponent(
            componentContext,
            {
                when (it) {
                    ShipmentDefectSelectorComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is ShipmentDefectSelectorComponent.Route.Result -> {
                        // Only the defect's code and description are carried into the result
                        // handed back on pop.
                        val result = ShipmentDefectSelectorScreenResult(
                            ShipmentDefectSelectorScreenResult.DefectResult(
                                code = it.defect.code,
                                description = it.defect.description,
                            )
                        )
                        // Pops the selector, so the request position screen that pushed it is on
                        // top again when the callback runs.
                        popWith(DefectSelectedDispatch(this@UnaMigrationDefaultReturnAndRelocationRootComponent, result))
                    }
                }
            },
            shipmentRequestId = config.shipmentRequestId,
            plu = config.productPlu,
            selectedDefectCode = config.selectedDefectCode
        )
    }

    /**
     * Document list, pushed from the entry screen. Selecting a document pushes its details by
     * shipmentId.
     */
    private fun shipmentDocumentListComponent(componentContext: ComponentContext): ShipmentDocumentListComponent {
        return DefaultShipmentDocumentListComponent(
            componentContext
        ) {
            when (it) {
                ShipmentDocumentListComponent.Route.Back -> {
                    onBackClicked()
                }

                is ShipmentDocumentListComponent.Route.DocumentDetails -> {
                    navigation.push(Config.ShipmentDocumentDetails(it.shipmentId))
                }
            }
        }
    }

    /**
     * Document details. It can open the shared scanner, push a position screen, or pop itself on
     * Release.
     */
    private fun shipmentDocumentDetailsComponent(
        componentContext: ComponentContext,
        shipmentId: String
    ): ShipmentDocumentDetailsComponent {
        return DefaultShipmentDocumentDetailsComponent(
            componentContext,
            {
                when (it) {
                    ShipmentDocumentDetailsComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is ShipmentDocumentDetailsComponent.Route.Scan -> {
                        // Scanner settings come from shipmentDocumentDetailsScannerSettings, so
                        // only product or price tag formats are offered.
                        navigation.push(Config.Scanner(shipmentDocumentDetailsScannerSettings(it)))
                    }

                    is ShipmentDocumentDetailsComponent.Route.Position -> {
                        navigation.push(Config.ShipmentPosition(it.screenData))
                    }

                    ShipmentDocumentDetailsComponent.Route.Release -> {
                        // Release pops the details entry through popWith, with a callback built
                        // only from this root and no data from the route.
                        popWith(DocumentDetailsPopToList(this@UnaMigrationDefaultReturnAndRelocationRootComponent))
                    }
                }
            }, shipmentId
        )
    }

    /**
     * Position screen for a shipment document, pushed from the document details.
     */
    private fun shipmentPositionComponent(
        config: Config.ShipmentPosition,
        componentContext: ComponentContext
    ): ShipmentPositionComponent {
        return DefaultShipmentPositionComponent(
            componentContext,
            {
                when (it) {
                    is ShipmentPositionComponent.Route.Back -> {
                        // Back here goes through popWith with the route object instead of
                        // onBackClicked, so a callback runs when the details screen comes back on
                        // top.
                        popWith(PositionPopRefresh(it, this@UnaMigrationDefaultReturnAndRelocationRootComponent))
                    }

                    is ShipmentPositionComponent.Route.Scan -> {
                        // isDeletion picks which scan screen gets the same positionScanData: true
                        // pushes ShipmentPositionScanDelete, false pushes ShipmentPositionScanAdd.
                        if (it.isDeletion) {
                            navigation.push(Config.ShipmentPositionScanDelete(it.positionScanData))
                        } else {
                            navigation.push(Config.ShipmentPositionScanAdd(it.positionScanData))
                        }
                    }

                    is ShipmentPositionComponent.Route.SimpleScan -> {
                        // SimpleScan opens the shared scanner, and its barcodes return through
                        // ScanResultDispatch like the scanner's other uses.
                        navigation.push(Config.Scanner(shipmentPositionScanSettings(it)))
                    }
                }
            },
            config.screenData
        )
    }

    /**
     * Scan-add screen. Back pops without a result, while Complete pops with a callback holding
     * this root and the Complete route.
     */
    private fun shipmentPositionScanAddComponent(
        config: Config.ShipmentPositionScanAdd,
        componentContext: ComponentContext
    ): ShipmentPositionScanAddComponent {
        return DefaultShipmentPositionScanAddComponent(
            componentContext,
            {
                when (it) {
                    ShipmentPositionScanAddComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is ShipmentPositionScanAddComponent.Route.Complete -> {
                        // The callback runs after the pop, with the position screen on top of the
                        // stack again.
                        popWith(ShipmentPositionScanAddResultCallback(this@UnaMigrationDefaultReturnAndRelocationRootComponent, it))
                    }
                }
            },
            config.positionScanData
        )
    }

    /**
     * Mirror of shipmentPositionScanAddComponent for deletion, with its own callback type on
     * Complete.
     */
    private fun shipmentPositionScanDeleteComponent(
        config: Config.ShipmentPositionScanDelete,
        componentContext: ComponentContext
    ): ShipmentPositionScanDeleteComponent {
        return DefaultShipmentPositionScanDeleteComponent(
            componentContext,
            {
                when (it) {
                    ShipmentPositionScanDeleteComponent.Route.Back -> {
                        onBackClicked()
                    }

                    is ShipmentPositionScanDeleteComponent.Route.Complete -> {
                        popWith(ShipmentPositionScanDeleteResultCallback(this@UnaMigrationDefaultReturnAndRelocationRootComponent, it))
                    }
                }
            },
            config.positionScanData
        )
    }

    /** Pops the top screen like [StackNavigation.pop], handing the stacks after and before to [onComplete]. */
    private fun popWith(onComplete: (List<Config>, List<Config>) -> Unit) =
        navigation.navigate(transformer = { stack -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack }, onComplete = onComplete)

    /**
     * Serializable description of each screen and its arguments. These values, not the components,
     * are what the stack stores and restores, so every field type must stay serializable.
     */
    @Serializable
    sealed interface Config {
        // Object configs have a single instance each, so they are equal wherever they appear and
        // need no arguments to restore.
        @Serializable
        data object ReturnAndRelocation : Config

        @Serializable
        data object ShipmentRequest : Config

        @Serializable
        data object ShipmentRequestCreation : Config

        // afterCreation defaults to false; only the creation screen's replaceCurrent sets it to
        // true.
        @Serializable
        data class ShipmentRequestDetail(
            val shipmentRequestId: Long,
            val afterCreation: Boolean = false
        ) : Config

        // Defaults to null when no recipient is given.
        @Serializable
        data class ShipmentRecipientSelector(val selectedRecipientId: String? = null) : Config

        @Serializable
        data class Gallery(val photos: List<String>, val position: Int) : Config

        // Holds the full ScannerSettings, so ScannerSettings must itself be serializable for the
        // stack to be saved.
        @Serializable
        data class Scanner(val settings: ScannerSettings) : Config

        @Serializable
        data class ShipmentIncomingSelector(val screenData: ShipmentIncomingSelectorScreenData) :
            Config

        @Serializable
        data class ShipmentRequestPosition(val screenData: ShipmentRequestPositionScreenData) :
            Config

        // The request id and PLU are passed on to the selector; selectedDefectCode defaults to
        // null.
        @Serializable
        data class ShipmentDefectSelector(
            val shipmentRequestId: Long,
            val productPlu: String,
            val selectedDefectCode: String? = null
        ) : Config

        @Serializable
        data object ShipmentDocumentList : Config

        // shipmentId is passed unchanged to the details component.
        @Serializable
        data class ShipmentDocumentDetails(val shipmentId: String) : Config

        @Serializable
        data class ShipmentPosition(val screenData: ShipmentPositionScreenData) : Config

        // The add and delete configs hold the same data type, so which screen is open is recorded
        // by the Config class, not by a flag.
        @Serializable
        data class ShipmentPositionScanAdd(val positionScanData: ShipmentPositionScanData) : Config

        @Serializable
        data class ShipmentPositionScanDelete(val positionScanData: ShipmentPositionScanData) :
            Config
    }
}
