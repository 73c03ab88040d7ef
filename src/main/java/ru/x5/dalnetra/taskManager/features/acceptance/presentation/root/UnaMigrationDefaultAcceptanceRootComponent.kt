/*
 * Runs the acceptance flow's screen stack with Decompose. One StackNavigation of serializable
 * Config entries becomes a ChildStack, and child() builds one component for each entry. Every
 * factory gives its component a route callback that pushes a Config, pops back, or leaves the flow
 * through onBack or navigateToSealing. Results go backwards by popping first, then posting an
 * intent to the now-active child from inside the pop's completion callback, after a cast to the
 * expected Child type, so a result is dropped when a different screen sits below. Since the stack
 * is saved through Config.serializer(), every Config property must be serializable unless it is
 * marked @Transient.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.popWhile
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcode
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat.Companion.PRODUCT_OR_PRICE_TAG
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat.EAN_GS1_128
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.DefaultAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.DefaultAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.AlcoholAcceptanceConfirmComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.DefaultAlcoholAcceptanceConfirmComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.DefaultAlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.DefaultAlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DefaultDSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DefaultDCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DefaultDSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.DefaultMarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.model.MarkedAlcoholAcceptanceScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.DefaultMarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.MarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanAddScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.data.MarkedProductScanControlCisesScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.DefaultMarkedProductScanAddComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.MarkedProductScanAddComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.DefaultMarkedProductScanControlCisesComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.DefaultOrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.DefaultPalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.PalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.DefaultPalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.DefaultPalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.DefaultPrinterListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.model.PrinterListScreenData
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.DefaultPrintReportsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.DefaultSearchPalletComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.SearchPalletComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.DefaultSectionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.SectionsComponent

/**
 * The flow starts at Sections. onBack is called only when a pop finds a single entry left.
 * navigateToSealing is called only by the DC list's SealControl route and leaves this stack as it
 * is.
 */
@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val navigateToSealing: () -> Unit
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    /**
     * This is the only navigation source for the stack. Every route handler in this class changes
     * it, and the completion callbacks read the result back through stack.value, so both must
     * refer to this same instance.
     */
    private val navigation = StackNavigation<Config>()

    /**
     * Starts with Sections. When state is restored, the saved Config list is decoded with the
     * serializer and children are rebuilt through child(). With handleBackButton the system back
     * button pops entries while more than one remains.
     */
    override val stack: Value<ChildStack<*, UnaMigrationAcceptanceRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Sections,
            childFactory = ::child,
            handleBackButton = true
        )

    /**
     * Every child's Back route calls this, and it removes that child's own entry because the
     * active child is the top of the stack. Decompose leaves a one-entry stack unchanged and
     * reports isSuccess false, so backing out of Sections falls through to the caller.
     */
    override fun onBackClicked() {
        // Leaving the root when there is nothing left to pop
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    /**
     * Builds the positions screen for one pallet of an arrival. Its scan result comes back through
     * the PalletPositionsChild branch in scannerComponent, while the gallery it opens sends
     * nothing back.
     */
    private fun palletPositions(
        config: Config.PalletPositions,
        componentContext: ComponentContext
    ): PalletPositionsComponent {
        // The trailing lambda is the route callback. It runs when the component emits a route, so
        // it can be called at any time while this child lives.
        return DefaultPalletPositionsComponent(
            componentContext = componentContext,
            arrivalId = config.arrivalId,
            palletId = config.palletId
        ) {
            // The when covers each route type this screen declares: Back, Scan and Gallery.
            when (it) {
                PalletPositionsComponent.Route.Back -> {
                    // Pops this positions entry, so pallet details below becomes active again.
                    onBackClicked()
                }

                is PalletPositionsComponent.Route.Scan -> {
                    // The scanner allows a single scan of product or price-tag formats. Its
                    // wrong-format message is left at the ScannerSettings default because the
                    // builder passes none.
                    navigation.push(
                        Config.Scanner(
                            settings = palletPositionsComponentScannerSettings(it)
                        )
                    )
                }

                is PalletPositionsComponent.Route.Gallery -> {
                    // The gallery gets the photo list and start index from the route. Its only
                    // route is Back, so it never sends anything to this screen.
                    navigation.push(
                        Config.Gallery(
                            photos = it.photos,
                            photoIndex = it.photoIndex
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps each Config to its Child wrapper. The when is an expression over a sealed interface, so
     * a new Config subtype without a branch here fails to compile. The componentContext is the one
     * Decompose gives each stack entry, and it is passed straight to the component.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): UnaMigrationAcceptanceRootComponent.Child = when (config) {
        is Config.Gallery -> {
            // The gallery gets its photos and index from the Config. Because both are serialized,
            // a restored gallery reopens at the same photo.
            UnaMigrationAcceptanceRootComponent.Child.GalleryChild(
                galleryComponent(
                    config = config,
                    ctx = componentContext
                )
            )
        }

        is Config.TakePhoto -> UnaMigrationAcceptanceRootComponent.Child.TakePhotoChild(
            takePhotoComponent(
                config = config,
                ctx = componentContext,
            )
        )

        is Config.AlcoholAcceptance -> UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceChild(
            alcoholAcceptanceComponent(
                componentContext = componentContext,
                positionId = config.positionId,
                arrivalId = config.arrivalId,
            )
        )

        is Config.Acceptance -> UnaMigrationAcceptanceRootComponent.Child.AcceptanceChild(
            acceptanceComponent(
                componentContext = componentContext,
                positionId = config.positionId,
            )
        )

        is Config.AlcoholBoxAcceptance -> UnaMigrationAcceptanceRootComponent.Child.AlcoholBoxAcceptanceChild(
            alcoholBoxAcceptanceComponent(
                componentContext = componentContext,
                arrivalId = config.arrivalId,
                itemId = config.positionId,
                boxId = config.boxId,
                stamp = config.stamp,
            )
        )

        is Config.AlcoholPackageAcceptance -> UnaMigrationAcceptanceRootComponent.Child.AlcoholPackageAcceptanceChild(
            alcoholPackageAcceptanceComponent(
                componentContext = componentContext,
                arrivalId = config.arrivalId,
                itemId = config.positionId,
                boxId = config.boxId,
            )
        )

        is Config.AlcoholAcceptanceConfirm -> UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceConfirmChild(
            alcoholAcceptanceConfirmComponent(
                componentContext = componentContext,
                arrivalId = config.arrivalId,
                itemId = config.positionId,
                boxId = config.boxId,
            )
        )

        is Config.MarkedProduct -> UnaMigrationAcceptanceRootComponent.Child.MarkedProductChild(
            markedProductComponent(
                componentContext = componentContext,
                positionId = config.positionId,
                scannedCis = config.scannedCis,
            )
        )

        is Config.MarkedProductScanAdd ->
            UnaMigrationAcceptanceRootComponent.Child.MarkedProductScanAddChild(
                markedProductScanAddComponent(
                    componentContext = componentContext,
                    screenData = config.screenData,
                )
            )

        is Config.MarkedProductScanControlCises ->
            UnaMigrationAcceptanceRootComponent.Child.MarkedProductScanControlCisesChild(
                markedProductScanControlCisesComponent(
                    componentContext = componentContext,
                    data = config.data,
                )
            )

        is Config.MarkedAlcoholAcceptance ->
            UnaMigrationAcceptanceRootComponent.Child.MarkedAlcoholAcceptanceChild(
                markedAlcoholAcceptanceComponent(
                    componentContext = componentContext,
                    data = config.screenData,
                )
            )

        is Config.PrintReports -> UnaMigrationAcceptanceRootComponent.Child.PrintReportsChild(
            printReportsComponent(componentContext = componentContext, config.incomingId)
        )

        is Config.PrinterList -> UnaMigrationAcceptanceRootComponent.Child.PrinterListChild(
            printerListComponent(componentContext = componentContext, config.screenData)
        )

        is Config.OrderDetails -> UnaMigrationAcceptanceRootComponent.Child.OrderDetailsChild(
            orderDetailsComponent(componentContext, config.id)
        )

        is Config.PalletsOverview -> UnaMigrationAcceptanceRootComponent.Child.PalletsOverviewChild(
            palletsOverviewComponent(
                config = config,
                componentContext = componentContext,
            )
        )

        is Config.PalletPositions -> UnaMigrationAcceptanceRootComponent.Child.PalletPositionsChild(
            palletPositions(componentContext = componentContext, config = config)
        )

        // Sections, DSList and DCList are data objects, so they are matched by equality without is
        // and carry no arguments to their factories.
        Config.Sections -> UnaMigrationAcceptanceRootComponent.Child.SectionsChild(
            sectionsComponent(componentContext)
        )

        is Config.Scanner -> UnaMigrationAcceptanceRootComponent.Child.ScannerChild(
            scannerComponent(componentContext = componentContext, settings = config.settings)
        )

        // The DS list builds its routes through dsListComponentRouteHandler and does not use an
        // inline lambda.
        Config.DSList -> UnaMigrationAcceptanceRootComponent.Child.DSListChild(
            dsListComponent(componentContext = componentContext)
        )

        // The DC list needs no arguments. Its pallets, overview and scanner are reached through
        // its own routes.
        Config.DCList -> UnaMigrationAcceptanceRootComponent.Child.DCListChild(
            dcListComponent(componentContext = componentContext)
        )

        is Config.Filter -> UnaMigrationAcceptanceRootComponent.Child.FilterChild(
            filterComponent(componentContext = componentContext, data = config.filterData)
        )

        is Config.SearchPallet -> UnaMigrationAcceptanceRootComponent.Child.SearchPalletChild(
            searchPalletComponent(
                config = config,
                componentContext = componentContext,
            )
        )

        is Config.PalletsDetails -> UnaMigrationAcceptanceRootComponent.Child.PalletsDetailsChild(
            palletsDetailsComponent(
                componentContext = componentContext,
                palletId = config.palletId,
            )
        )
    }

    /**
     * Every Scanner entry gets this component, whichever screen pushed it. Back only pops the
     * scanner, and onResult pops it and then forwards the scan, so the scanning screen never holds
     * a reference to the screen that asked for the scan.
     */
    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings
    ): DefaultScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBack = ::onBackClicked,
        settings = settings,
        onResult = { barcodes: List<UiBarcode> ->
            // Close the scanner and hand the first scanned barcode to the screen that opened it
            navigation.pop {
                // The callback runs after the pop, so the active child is the screen that pushed
                // the scanner. A screen that takes no scans drops the result; an empty list sends
                // nothing.
                val code = barcodes.firstOrNull() ?: return@pop
                // Ten screen kinds take a scan. Each gets the first UiBarcode as it is, except
                // search pallet, which gets it wrapped in a one-item list. Example: the DS list
                // pushes Scanner, a code is scanned, and after the pop DSListChild is active and
                // receives ScanResult(code, false).
                when (val child = stack.value.active.instance) {
                    is UnaMigrationAcceptanceRootComponent.Child.DCListChild -> child.component.postIntent(DCListComponent.Intent.ScanResult(code))
                    is UnaMigrationAcceptanceRootComponent.Child.OrderDetailsChild -> child.component.postIntent(OrderDetailsComponent.Intent.ScanResult(code))
                    is UnaMigrationAcceptanceRootComponent.Child.DSListChild -> child.component.postIntent(DSListComponent.Intent.ScanResult(code, false))
                    is UnaMigrationAcceptanceRootComponent.Child.PalletPositionsChild -> child.component.postIntent(PalletPositionsComponent.Intent.ScanResult(code))
                    is UnaMigrationAcceptanceRootComponent.Child.SearchPalletChild -> child.component.postIntent(SearchPalletComponent.Intent.ScanResult(listOf(code)))
                    is UnaMigrationAcceptanceRootComponent.Child.PalletsOverviewChild -> child.component.postIntent(PalletsOverviewComponent.Intent.ScanResult(code))
                    is UnaMigrationAcceptanceRootComponent.Child.MarkedAlcoholAcceptanceChild -> child.component.postIntent(MarkedAlcoholAcceptanceComponent.Intent.ScanResult(code))
                    is UnaMigrationAcceptanceRootComponent.Child.AlcoholPackageAcceptanceChild -> child.component.postIntent(AlcoholPackageAcceptanceComponent.Intent.ScanResult(code))
                    is UnaMigrationAcceptanceRootComponent.Child.AlcoholBoxAcceptanceChild -> child.component.postIntent(AlcoholBoxAcceptanceComponent.Intent.ScanResult(code))
                    is UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceChild -> child.component.postIntent(AlcoholAcceptanceComponent.Intent.ScanResult(code))
                    else -> Unit
                }
            }
        }
    )

    /**
     * Builds the distribution-center list. Its scan result returns through the DCListChild branch
     * of scannerComponent, and the pallets overview sends back a sent-photos count through
     * PalletPhotosSent.
     */
    private fun dcListComponent(componentContext: ComponentContext): DCListComponent =
        DefaultDCListComponent(
            componentContext = componentContext,
        ) {
            when (it) {
                // Pops the DC list, which shows Sections again.
                DCListComponent.Route.Back -> onBackClicked()
                is DCListComponent.Route.OpenPallet -> navigation.push(
                    Config.PalletsDetails(palletId = it.palletNumber)
                )

                is DCListComponent.Route.OpenOverview -> navigation.push(
                    Config.PalletsOverview(arrivalId = it.arrivalId)
                )

                is DCListComponent.Route.OpenScan -> navigation.push(
                    Config.Scanner(
                        settings = dcListComponentScannerSettings(openScanBarcode = it)
                    )
                )
                // Leaves the stack untouched, because the sealing screens are opened by the caller
                // and not by this component.
                DCListComponent.Route.SealControl -> {
                    navigateToSealing()
                }
            }
        }



    //region children factories

    private fun palletsOverviewComponent(
        config: Config.PalletsOverview,
        componentContext: ComponentContext,
    ): PalletsOverviewComponent =
        DefaultPalletsOverviewComponent(
            componentContext = componentContext,
            arrivalId = config.arrivalId,
        ) { route ->
            when (route) {
                // Pops the overview without a result, so the DC list below gets no
                // PalletPhotosSent intent.
                PalletsOverviewComponent.Route.Back -> onBackClicked()

                is PalletsOverviewComponent.Route.BackWithResult -> navigation.pop {
                    // Runs after the pop, so the DC list below gets the sent photos count; any other
                    // screen gets nothing.
                    (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.DCListChild)
                        ?.component?.postIntent(DCListComponent.Intent.PalletPhotosSent(route.sentPhotosCount))
                }

                is PalletsOverviewComponent.Route.OpenPallet -> navigation.push(Config.PalletsDetails(route.palletId))

                // The search opens with this overview's own arrivalId, taken from its Config and
                // not from the route. bno and points stay at their null defaults.
                PalletsOverviewComponent.Route.SearchPallets -> navigation.push(
                    Config.SearchPallet(
                        config.arrivalId,
                    ),
                )

                is PalletsOverviewComponent.Route.OpenScan -> navigation.push(
                    Config.Scanner(
                        palletOverviewComponentScannerSettings(route),
                    ),
                )

                is PalletsOverviewComponent.Route.Gallery -> navigation.push(
                    Config.Gallery(route.photos, route.photoIndex),
                )

                // The result lambda is stored in the TakePhoto Config. takePhotoComponent calls it
                // after popping itself, so this overview is active again and receives
                // TakePhotoResult. A TakePhoto entry restored from saved state holds the empty
                // default instead, so its photos reach no screen.
                PalletsOverviewComponent.Route.TakePhoto -> navigation.push(
                    Config.TakePhoto(
                        params = TakePhotoParams(),
                        onResult = { photos ->
                            (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.PalletsOverviewChild)
                                ?.component
                                ?.postIntent(PalletsOverviewComponent.Intent.TakePhotoResult(photos))
                        },
                    ),
                )
            }
        }

    /**
     * Builds the details of one pallet. It is reached from the DC list, the pallets overview and
     * the search pallet screen, and it reports a sent-photos count back through BackWithResult.
     */
    private fun palletsDetailsComponent(
        componentContext: ComponentContext,
        palletId: Long,
    ): PalletDetailsComponent =
        DefaultPalletDetailsComponent(
            componentContext = componentContext,
            palletId = palletId,
        ) { route ->
            when (route) {
                // A plain pop, so the screen below gets no count.
                PalletDetailsComponent.Route.Back -> onBackClicked()

                is PalletDetailsComponent.Route.BackWithResult -> navigation.pop {
                    // Runs after the pop completes, so the pallets overview below gets the sent
                    // photos count; any other screen gets nothing.
                    (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.PalletsOverviewChild)
                        ?.component?.postIntent(PalletsOverviewComponent.Intent.PalletPhotosSent(route.sentPhotosCount))
                }

                is PalletDetailsComponent.Route.Positions -> navigation.push(
                    Config.PalletPositions(route.arrivalId, route.palletId),
                )

                // Uses the same pattern as the overview's photo route. The lambda runs after
                // TakePhoto has popped and posts only when pallet details is the active child.
                PalletDetailsComponent.Route.TakePhoto -> navigation.push(
                    Config.TakePhoto(
                        params = TakePhotoParams(),
                        onResult = { files ->
                            (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.PalletsDetailsChild)
                                ?.component
                                ?.postIntent(PalletDetailsComponent.Intent.TakePhotoResult(files))
                        },
                    ),
                )

                is PalletDetailsComponent.Route.Gallery -> navigation.push(
                    Config.Gallery(route.photos, route.photoIndex),
                )
            }
        }

    /**
     * Handing the route to dsListComponentRouteHandler with this root passed in gives the same
     * result as an inline handler. The lambda captures the root and runs only when the list emits
     * a route, after construction.
     */
    private fun dsListComponent(
        componentContext: ComponentContext
    ): DSListComponent = DefaultDSListComponent(
        componentContext
    ) { route -> dsListComponentRouteHandler(this, route) }

    /**
     * Builds the photo viewer from the Gallery Config's photo list and starting index. It has one
     * route and reports nothing back.
     */
    private fun galleryComponent(
        config: Config.Gallery,
        ctx: ComponentContext,
    ): PhotoViewerComponent =
        DefaultPhotoViewerComponent(
            ctx,
            config.photos,
            config.photoIndex,
        ) { route ->
            when (route) {
                // Pops the viewer, so the screen that opened it (pallet positions, overview or
                // details) is shown again.
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        }

    /**
     * Builds the camera flow from the Config's params. Back discards photos, and BackWithResult
     * hands them to the onResult lambda stored in that same Config.
     */
    private fun takePhotoComponent(
        config: Config.TakePhoto,
        ctx: ComponentContext,
    ): TakePhotoRootComponent {
        // The route lambda captures config, so it calls the onResult of the entry that created
        // this component.
        return DefaultTakePhotoRootComponent(ctx, config.params) { route ->
            when (route) {
                // Pops without calling onResult, so the screen below receives no TakePhotoResult.
                TakePhotoRootComponent.Route.Back -> onBackClicked()
                is TakePhotoRootComponent.Route.BackWithResult -> navigation.pop {
                    // Runs after the pop, so the screen that pushed TakePhoto is active when its
                    // own lambda casts the active child and posts the photos.
                    config.onResult(route.photos)
                }
            }
        }
    }

    //endregion


    private fun dcListComponentScannerSettings(openScanBarcode: DCListComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG + EAN_GS1_128,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * Unlike the other scanner builders, this one allows only CODE_128 and EAN_GS1_128 and not the
     * product or price-tag set, so pallet codes can be scanned from the overview.
     */
    private fun palletOverviewComponentScannerSettings(openScanBarcode: PalletsOverviewComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = listOf(
                UiBarcodeFormat.CODE_128,
                UiBarcodeFormat.EAN_GS1_128,
            ),
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * The only builder here that passes no wrongBarcodeFormatMessage, so the scanner keeps the
     * ScannerSettings default for that text.
     */
    private fun palletPositionsComponentScannerSettings(openScanBarcode: PalletPositionsComponent.Route.Scan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            isManualEnterEnabled = true,
        )

    /**
     * Uses the same formats as the DC list: the product or price-tag set plus EAN_GS1_128, in
     * single-scan mode with manual entry enabled.
     */
    private fun dsListComponentScannerSettings(openScanBarcode: DSListComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG + EAN_GS1_128,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * This builder and the five after it differ only in the route type they read. Each copies the
     * title, manual-entry title and wrong-format message from the route and allows only the
     * product or price-tag formats.
     */
    private fun alcoholAcceptanceComponentScannerSettings(openScanBarcode: AlcoholAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * Used for the delete-stamp scan. Its result reaches the same AlcoholAcceptanceChild branch
     * with the same ScanResult intent as a normal scan, so the screen itself has to tell the two
     * apart.
     */
    private fun alcoholAcceptanceDeleteStamComponentScannerSettings(openScanBarcode: AlcoholAcceptanceComponent.Route.DeleteStampOpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * Used for the order details scan, whose result returns through the OrderDetailsChild branch
     * of scannerComponent.
     */
    private fun orderDetailsComponentScannerSettings(openScanBarcode: OrderDetailsComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * Used for the box acceptance scan, whose result goes to AlcoholBoxAcceptanceChild after the
     * scanner pops.
     */
    private fun alcoholBoxAcceptanceComponentScannerSettings(openScanBarcode: AlcoholBoxAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * Used for the package acceptance scan, whose result goes to AlcoholPackageAcceptanceChild
     * after the scanner pops.
     */
    private fun alcoholPackageAcceptanceComponentScannerSettings(openScanBarcode: AlcoholPackageAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    /**
     * Used for the marked alcohol scan, whose result goes to MarkedAlcoholAcceptanceChild after
     * the scanner pops.
     */
    private fun markedAlcoholAcceptanceComponentScannerSettings(openScanBarcode: MarkedAlcoholAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            isMultiScan = false,
            title = openScanBarcode.title,
            availableBarcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            isManualEnterEnabled = true,
        )

    // Maps direct-supplier list routes onto the navigation stack.
    private fun dsListComponentRouteHandler(
        root: UnaMigrationDefaultAcceptanceRootComponent,
        route: DSListComponent.Route
    ) {
        // Each route reaches the root's private members through the root parameter, which is
        // allowed because this function is a member of the same class.
        when (route) {
            // Pops the DS list, which shows Sections again.
            DSListComponent.Route.Back -> root.onBackClicked()
            is DSListComponent.Route.OpenScan -> root.navigation.push(
                Config.Scanner(root.dsListComponentScannerSettings(route))
            )

            is DSListComponent.Route.OpenOrder -> root.navigation.push(
                Config.OrderDetails(route.id)
            )

            is DSListComponent.Route.OpenAcceptance -> root.navigation.push(
                Config.Acceptance(route.itemId)
            )

            is DSListComponent.Route.OpenAlcoholAcceptance -> root.navigation.push(
                Config.AlcoholAcceptance(route.id, route.arrivalId)
            )

            is DSListComponent.Route.OpenFilter -> root.navigation.push(
                Config.Filter(route.filterData)
            )
        }
    }

    /**
     * Builds the first screen of the stack. Because it is the bottom entry, its Back route always
     * leads to onBack.
     */
    private fun sectionsComponent(componentContext: ComponentContext): SectionsComponent {
        return DefaultSectionsComponent(
            componentContext = componentContext,
            onRoute = {
                when (it) {
                    // With only Sections on the stack the pop fails, so onBackClicked calls
                    // onBack.
                    SectionsComponent.Route.Back -> onBackClicked()
                    // Sections pushes one of two lists: this direct-supplier list or the DC list
                    // below.
                    SectionsComponent.Route.DirectSupplier -> navigation.push(Config.DSList)

                    // Pushes the distribution-center list, whose pallet screens follow from here.
                    SectionsComponent.Route.DCSupplier -> navigation.push(Config.DCList)
                }
            },
        )
    }

    /**
     * Builds the pallet search for one arrival. Its scan result arrives as a one-item list through
     * the SearchPalletChild branch of scannerComponent.
     */
    private fun searchPalletComponent(config: Config.SearchPallet, componentContext: ComponentContext): SearchPalletComponent =
        DefaultSearchPalletComponent(
            componentContext = componentContext,
            arrivalId = config.arrivalId,
            onRoute = {
                when (it) {
                    // Pops the search, so the pallets overview that opened it is shown again.
                    SearchPalletComponent.Route.Back -> onBackClicked()
                    // A new settings object is built for each push, so each Scanner entry
                    // serializes its own copy.
                    SearchPalletComponent.Route.OpenScan -> navigation.push(
                        Config.Scanner(searchPalletScannerSettings())
                    )

                    is SearchPalletComponent.Route.OpenPallet -> navigation.push(
                        Config.PalletsDetails(it.palletId)
                    )
                }
            },
        )

    /**
     * These scanner settings accept product or price-tag barcodes. A fresh
     * instance is built for each scan push.
     */
    private fun searchPalletScannerSettings() = ScannerSettings(
        availableBarcodeFormats = UiBarcodeFormat.PRODUCT_OR_PRICE_TAG,
        title = "",
    )

    /**
     * Builds the filter screen from the data handed over by the DS list. Close discards changes,
     * and ApplyFilter returns the filter to that list.
     */
    private fun filterComponent(componentContext: ComponentContext, data: DSFilterScreenData): DSFilterComponent =
        DefaultDSFilterComponent(
            componentContext = componentContext,
            data = data,
            onRoute = { route ->
                when (route) {
                    // Pops without a result, so the DS list keeps its previous filter.
                    DSFilterComponent.Route.Close -> onBackClicked()
                    is DSFilterComponent.Route.ApplyFilter -> navigation.pop {
                        (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.DSListChild)
                            ?.component?.postIntent(DSListComponent.Intent.FilterApplied(route.filter))
                    }
                }
            },
        )

    /**
     * The id from the OrderDetails Config is used here as arrivalId. Nine route types are handled,
     * most of which open an acceptance screen for one position.
     */
    private fun orderDetailsComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
    ): OrderDetailsComponent = DefaultOrderDetailsComponent(
        componentContext = componentContext,
        arrivalId = arrivalId,
        onRoute = {
            when (it) {
                // Back pops one level. OpenAcceptance below uses pushNew, which Decompose skips
                // when an equal Acceptance config is already on top, so a second tap on the same
                // position does not stack a duplicate.
                OrderDetailsComponent.Route.Back -> onBackClicked()
                is OrderDetailsComponent.Route.OpenAcceptance -> navigation.pushNew(
                    Config.Acceptance(it.id)
                )

                is OrderDetailsComponent.Route.OpenAlcoholAcceptance -> navigation.push(
                    Config.AlcoholAcceptance(it.id, it.arrivalId)
                )

                is OrderDetailsComponent.Route.OpenAlcoholPackageAcceptance -> navigation.push(
                    Config.AlcoholPackageAcceptance(
                        arrivalId = it.arrivalId,
                        positionId = it.itemId,
                        boxId = it.boxId,
                    )
                )

                is OrderDetailsComponent.Route.OpenControlScan -> navigation.push(
                    Config.MarkedProductScanControlCises(it.controlScanData)
                )

                is OrderDetailsComponent.Route.OpenMarkedAlcoholAcceptance -> {
                    // The screen data from the route is stored whole in the Config, so it must be
                    // serializable.
                    navigation.push(Config.MarkedAlcoholAcceptance(it.screenData))
                }

                is OrderDetailsComponent.Route.OpenMarkedProduct -> {
                    // Marked products opened from the order start with no scanned code; this and
                    // the control-cises screen both pass null.
                    navigation.push(Config.MarkedProduct(it.id, null))
                }

                is OrderDetailsComponent.Route.OpenPrintReports -> {
                    // The print flow for this incoming id. Its final Result pops two levels, back
                    // past this order screen.
                    navigation.push(Config.PrintReports(it.incomingId))
                }

                is OrderDetailsComponent.Route.OpenScan -> navigation.push(
                    Config.Scanner(orderDetailsComponentScannerSettings(it))
                )
            }
        },
    )

    /**
     * Builds alcohol acceptance for one position of an arrival. Both of its scan routes come back
     * through the same AlcoholAcceptanceChild branch.
     */
    private fun alcoholAcceptanceComponent(
        componentContext: ComponentContext,
        positionId: String,
        arrivalId: Long,
    ): AlcoholAcceptanceComponent = DefaultAlcoholAcceptanceComponent(
        componentContext = componentContext,
        positionIdInit = positionId,
        arrivalIdInit = arrivalId,
        onRoute = {
            when (it) {
                // Pops alcohol acceptance, which shows the order details or DS list that opened
                // it.
                AlcoholAcceptanceComponent.Route.BackClick -> onBackClicked()
                is AlcoholAcceptanceComponent.Route.DeleteStampOpenScan -> navigation.push(
                    Config.Scanner(alcoholAcceptanceDeleteStamComponentScannerSettings(it))
                )

                is AlcoholAcceptanceComponent.Route.OpenAlcoholBoxAcceptance -> navigation.push(
                    Config.AlcoholBoxAcceptance(
                        arrivalId = it.arrivalId,
                        positionId = it.itemId,
                        boxId = it.boxId,
                        stamp = it.stamp
                    )
                )

                is AlcoholAcceptanceComponent.Route.OpenAlcoholPackageAcceptance -> navigation.push(
                    Config.AlcoholPackageAcceptance(
                        arrivalId = it.arrivalId,
                        positionId = it.itemId,
                        boxId = it.boxId,
                    )
                )

                is AlcoholAcceptanceComponent.Route.OpenScan -> navigation.push(
                    Config.Scanner(alcoholAcceptanceComponentScannerSettings(it))
                )
            }
        },
    )

    /**
     * Builds plain acceptance for one position. Its only route is back, so it neither opens
     * screens nor returns results.
     */
    private fun acceptanceComponent(componentContext: ComponentContext, positionId: String): AcceptanceComponent =
        DefaultAcceptanceComponent(
            componentContext = componentContext,
            positionIdInit = positionId,
            onRoute = {
                when (it) {
                    // Pops acceptance. When the control-cises screen opened it, that screen was
                    // already replaced, so the screen below it is shown.
                    AcceptanceComponent.Route.BackClick -> onBackClicked()
                }
            },
        )

    /**
     * Builds the marked product screen. scannedCis is passed through as is, and the scan-add step
     * reports its quantity back through ScanAddResult.
     */
    private fun markedProductComponent(
        componentContext: ComponentContext,
        positionId: String,
        scannedCis: String?
    ): MarkedProductComponent =
        DefaultMarkedProductComponent(componentContext, positionId, scannedCis) { route ->
            when (route) {
                // Pops the marked product screen without a result.
                MarkedProductComponent.Route.Back -> onBackClicked()
                is MarkedProductComponent.Route.OpenAcceptance -> {
                    // Pushes acceptance above this screen, which stays on the stack underneath.
                    navigation.push(Config.Acceptance(route.id))
                }
                is MarkedProductComponent.Route.Scan -> {
                    // The route's scan data is wrapped in new screen data. The Complete route of
                    // the pushed screen returns the quantity here.
                    navigation.push(
                        Config.MarkedProductScanAdd(
                            MarkedProductScanAddScreenData(route.positionScanData)
                        )
                    )
                }
            }
        }

    /**
     * Builds the scan-add step. Complete returns the quantity and isForced flag to the marked
     * product screen below.
     */
    private fun markedProductScanAddComponent(
        componentContext: ComponentContext,
        screenData: MarkedProductScanAddScreenData
    ): MarkedProductScanAddComponent =
        DefaultMarkedProductScanAddComponent(componentContext, screenData) { route ->
            when (route) {
                // Pops without a result, so the marked product screen gets no ScanAddResult.
                MarkedProductScanAddComponent.Route.Back -> onBackClicked()
                // Settings has no navigation target here
                MarkedProductScanAddComponent.Route.Settings -> {}
                is MarkedProductScanAddComponent.Route.Complete -> {
                    // After the pop the marked product screen below gets the scanned quantity.
                    navigation.pop {
                        (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.MarkedProductChild)
                            ?.component?.postIntent(MarkedProductComponent.Intent.ScanAddResult(route.quantity, route.isForced))
                    }
                }
            }
        }

    /**
     * Builds the control-code scan screen. Its Acceptance route replaces it, while its
     * MarkedProduct route pushes above it.
     */
    private fun markedProductScanControlCisesComponent(
        componentContext: ComponentContext,
        data: MarkedProductScanControlCisesScreenData
    ): MarkedProductScanControlCisesComponent =
        DefaultMarkedProductScanControlCisesComponent(componentContext, data) { route ->
            when (route) {
                // Pops the control screen, which shows order details again.
                MarkedProductScanControlCisesComponent.Route.Back -> onBackClicked()
                is MarkedProductScanControlCisesComponent.Route.MarkedProduct -> {
                    // The marked product screen sits above this one, so Back from there returns
                    // here.
                    navigation.push(Config.MarkedProduct(route.positionId, null))
                }
                // The data captured from this factory's screen data, not from the route, gives the
                // position for acceptance.
                MarkedProductScanControlCisesComponent.Route.Acceptance -> {
                    // The control screen is replaced by the acceptance of its position.
                    navigation.pop {
                        // Runs after the pop, so acceptance lands where the control screen was.
                        // Example: [.., OrderDetails, MarkedProductScanControlCises] becomes [..,
                        // OrderDetails, Acceptance(positionId)].
                        navigation.push(Config.Acceptance(data.positionId))
                    }
                }
                MarkedProductScanControlCisesComponent.Route.SettingsClick -> TODO()
            }
        }

    /**
     * Builds marked alcohol acceptance from its screen data. Only its scan route returns a result,
     * through the MarkedAlcoholAcceptanceChild branch.
     */
    private fun markedAlcoholAcceptanceComponent(
        componentContext: ComponentContext,
        data: MarkedAlcoholAcceptanceScreenData
    ): MarkedAlcoholAcceptanceComponent =
        DefaultMarkedAlcoholAcceptanceComponent(componentContext, data) { route ->
            when (route) {
                // Pops marked alcohol acceptance, which shows order details again.
                MarkedAlcoholAcceptanceComponent.Route.Back -> onBackClicked()
                is MarkedAlcoholAcceptanceComponent.Route.OpenScan -> {
                    // Builds single-scan settings from the route. The scanned code comes back as a
                    // ScanResult intent.
                    navigation.push(Config.Scanner(markedAlcoholAcceptanceComponentScannerSettings(route)))
                }
            }
        }

    /**
     * Builds box acceptance for one box of a position. The stamp is passed through from the
     * Config, which gets it from the pushing route.
     */
    private fun alcoholBoxAcceptanceComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
        itemId: String,
        boxId: Long,
        stamp: String
    ): AlcoholBoxAcceptanceComponent =
        DefaultAlcoholBoxAcceptanceComponent(componentContext, arrivalId, itemId, boxId, stamp) { route ->
            when (route) {
                // Pops the box screen, which shows the alcohol or package acceptance that opened
                // it.
                AlcoholBoxAcceptanceComponent.Route.BackClick -> onBackClicked()
                is AlcoholBoxAcceptanceComponent.Route.OpenScan -> {
                    // The scan result returns through the AlcoholBoxAcceptanceChild branch of
                    // scannerComponent after the scanner pops.
                    navigation.push(Config.Scanner(alcoholBoxAcceptanceComponentScannerSettings(route)))
                }
                is AlcoholBoxAcceptanceComponent.Route.OpenAlcoholPackageAcceptance -> {
                    // The positional arguments follow the Config's order: arrival, position, box.
                    navigation.push(
                        Config.AlcoholPackageAcceptance(
                            route.arrivalId,
                            route.itemId,
                            route.boxId
                        )
                    )
                }
            }
        }

    /**
     * Builds package acceptance for one box. It may push another package screen, a box screen or
     * the confirm screen, so several package entries can stack up.
     */
    private fun alcoholPackageAcceptanceComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ): AlcoholPackageAcceptanceComponent =
        DefaultAlcoholPackageAcceptanceComponent(componentContext, arrivalId, itemId, boxId) { route ->
            when (route) {
                // Pops this package entry, which may show an earlier package entry of the same
                // flow.
                AlcoholPackageAcceptanceComponent.Route.BackClick -> onBackClicked()
                is AlcoholPackageAcceptanceComponent.Route.OpenScan -> {
                    // The scan result returns through the AlcoholPackageAcceptanceChild branch of
                    // scannerComponent.
                    navigation.push(Config.Scanner(alcoholPackageAcceptanceComponentScannerSettings(route)))
                }
                is AlcoholPackageAcceptanceComponent.Route.OpenAlcoholPackageAcceptance -> {
                    // Pushes another package entry with the route's ids on top of this one, and
                    // does not replace it.
                    navigation.push(
                        Config.AlcoholPackageAcceptance(
                            route.arrivalId,
                            route.itemId,
                            route.boxId
                        )
                    )
                }
                is AlcoholPackageAcceptanceComponent.Route.OpenAlcoholBoxAcceptance -> {
                    // This route also carries a stamp, which the box Config requires.
                    navigation.push(
                        Config.AlcoholBoxAcceptance(
                            route.arrivalId,
                            route.itemId,
                            route.boxId,
                            route.stamp
                        )
                    )
                }
                is AlcoholPackageAcceptanceComponent.Route.OpenAlcoholConfirm -> {
                    // The confirm screen's two return routes work on this stack: one pops back to
                    // the nearest package entry, the other pops to the order.
                    navigation.push(
                        Config.AlcoholAcceptanceConfirm(
                            route.arrivalId,
                            route.itemId,
                            route.boxId
                        )
                    )
                }
            }
        }

    /**
     * Builds the confirm screen. It has three ways back, which differ in how many entries they
     * remove.
     */
    private fun alcoholAcceptanceConfirmComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
        itemId: String,
        boxId: Long
    ): AlcoholAcceptanceConfirmComponent =
        DefaultAlcoholAcceptanceConfirmComponent(componentContext, arrivalId, itemId, boxId) { route ->
            when (route) {
                // Removes only the confirm entry.
                AlcoholAcceptanceConfirmComponent.Route.BackClick -> onBackClicked()
                // Removes entries from the top while they are not AlcoholPackageAcceptance, so the
                // nearest package entry becomes active. Example: [.., AlcoholPackageAcceptance,
                // AlcoholAcceptanceConfirm] becomes [.., AlcoholPackageAcceptance].
                AlcoholAcceptanceConfirmComponent.Route.BackAlcoholAcceptance -> {
                    navigation.popWhile { config -> config !is Config.AlcoholPackageAcceptance }
                }
                // navigate takes a full stack transformer, which allows a jump of any depth here.
                // The completion callback is empty, so no result is posted to the screen that
                // becomes active.
                AlcoholAcceptanceConfirmComponent.Route.BackClickToList -> {
                    // As the legacy confirm screen does: back to the nearest OrderDetails entry
                    // (the list), dropping every screen opened above it; without one, one step back.
                    navigation.navigate({ stack ->
                        if (stack.any { it is Config.OrderDetails }) {
                            // Example: [Sections, DSList, OrderDetails(5), AlcoholAcceptance,
                            // AlcoholPackageAcceptance, AlcoholAcceptanceConfirm] becomes
                            // [Sections, DSList, OrderDetails(5)], and OrderDetails stays because
                            // dropLastWhile stops at it.
                            stack.dropLastWhile { it !is Config.OrderDetails }
                        } else {
                            // Example: [Sections, DSList, AlcoholAcceptance,
                            // AlcoholPackageAcceptance, AlcoholAcceptanceConfirm] loses only the
                            // confirm entry.
                            stack.dropLast(1)
                        }
                    }, { _, _ -> })
                }
            }
        }

    /**
     * The route callback comes from getOnPrintReportsRoute, not from an inline lambda.
     */
    private fun printReportsComponent(
        componentContext: ComponentContext,
        incomingId: Long
    ): PrintReportsComponent =
        DefaultPrintReportsComponent(componentContext, incomingId, getOnPrintReportsRoute())

    /**
     * Returns a new lambda on each call. It closes over this root's navigation and stack.
     */
    private fun getOnPrintReportsRoute(): (PrintReportsComponent.Route) -> Unit = { route ->
        when (route) {
            // Result pops twice. Example: [Sections, DSList, OrderDetails(7), PrintReports(7)]
            // becomes [Sections, DSList], so the DS list receives SendPrinting. The outer pop's
            // isSuccess is not checked.
            PrintReportsComponent.Route.Back -> onBackClicked()
            is PrintReportsComponent.Route.ChoicePrinter -> navigation.push(
                Config.PrinterList(
                    PrinterListScreenData(route.printerType, route.printerList)
                )
            )
            is PrintReportsComponent.Route.Result -> navigation.pop { _ ->
                navigation.pop {
                    // Once back on the supplier list, it gets the chosen printer's name.
                    (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.DSListChild)
                        ?.component?.postIntent(DSListComponent.Intent.SendPrinting(route.printerName))
                }
            }
        }
    }

    /**
     * Builds the printer picker from its screen data. The chosen printer and type go back to the
     * print reports screen that opened it.
     */
    private fun printerListComponent(
        componentContext: ComponentContext,
        screenData: PrinterListScreenData
    ): PrinterListComponent = DefaultPrinterListComponent(
        componentContext,
        screenData
    ) { route ->
        when (route) {
            // Pops the picker without a choice, so the print reports screen gets no
            // SelectedPrinter.
            PrinterListComponent.Route.Back -> onBackClicked()
            is PrinterListComponent.Route.Result -> navigation.pop {
                // Runs after the pop: the print reports screen below gets the chosen printer.
                (stack.value.active.instance as? UnaMigrationAcceptanceRootComponent.Child.PrintReportsChild)
                    ?.component?.postIntent(PrintReportsComponent.Intent.SelectedPrinter(route.printer, route.type))
            }
        }
    }

    /**
     * Each subtype is one kind of stack entry. All of them are written when the stack is saved, so
     * changing a property's name or type affects how saved state decodes.
     */
    @Serializable
    sealed interface Config {
        /**
         * The bottom entry and initial configuration. Backing out of it leaves the flow.
         */
        @Serializable
        data object Sections : Config

        /**
         * The settings are stored in the entry, so a restored scanner keeps its title, formats and
         * messages.
         */
        @Serializable
        data class Scanner(val settings: ScannerSettings) : Config

        /**
         * id is used as the arrival id when order details is built.
         */
        @Serializable
        data class OrderDetails(val id: Long) : Config

        /**
         * Pushed only from Sections.
         */
        @Serializable
        data object DCList : Config

        /**
         * Pushed only from Sections. The print reports Result also returns here.
         */
        @Serializable
        data object DSList : Config

        /**
         * Carries the filter data from the DS list into the filter screen.
         */
        @Serializable
        data class Filter(val filterData: DSFilterScreenData) : Config

        /**
         * Reached from the DC list, the pallets overview and the pallet search.
         */
        @Serializable
        data class PalletsDetails(
            val palletId: Long
        ) : Config

        /**
         * Pushed only from the DC list's OpenOverview route.
         */
        @Serializable
        data class PalletsOverview(val arrivalId: Long) : Config

        /**
         * Pushed only from pallet details' Positions route.
         */
        @Serializable
        data class PalletPositions(
            val arrivalId: Long,
            val palletId: Long
        ) : Config

        /**
         * Pushed from the DS list and order details. Its scan result returns through the
         * AlcoholAcceptanceChild branch.
         */
        @Serializable
        data class AlcoholAcceptance(
            val positionId: String,
            val arrivalId: Long
        ) : Config

        /**
         * Pushed from the DS list, order details, the marked product screen and the control-scan
         * screen.
         */
        @Serializable
        data class Acceptance(
            val positionId: String
        ) : Config

        /**
         * Pushed from alcohol acceptance and package acceptance. The stamp is required here,
         * unlike the package and confirm entries.
         */
        @Serializable
        data class AlcoholBoxAcceptance(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
            val stamp: String,
        ) : Config

        /**
         * The target of popWhile from the confirm screen, and pushed from several alcohol screens.
         */
        @Serializable
        data class AlcoholPackageAcceptance(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
        ) : Config

        /**
         * Pushed only from package acceptance, with the same three ids.
         */
        @Serializable
        data class AlcoholAcceptanceConfirm(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
        ) : Config

        /**
         * scannedCis is null for every push in this class.
         */
        @Serializable
        data class MarkedProduct(
            val positionId: String,
            val scannedCis: String?,
        ) : Config

        /**
         * Pushed only by the marked product screen's Scan route.
         */
        @Serializable
        data class MarkedProductScanAdd(
            val screenData: MarkedProductScanAddScreenData,
        ) : Config

        /**
         * Pushed only by order details' OpenControlScan route.
         */
        @Serializable
        data class MarkedProductScanControlCises(
            val data: MarkedProductScanControlCisesScreenData,
        ) : Config

        /**
         * Pushed only by order details' OpenMarkedAlcoholAcceptance route.
         */
        @Serializable
        data class MarkedAlcoholAcceptance(
            val screenData: MarkedAlcoholAcceptanceScreenData,
        ) : Config

        /**
         * Pushed only by order details' OpenPrintReports route.
         */
        @Serializable
        data class PrintReports(val incomingId: Long) : Config

        /**
         * Pushed by the print reports screen with the printer type and list from its route.
         */
        @Serializable
        data class PrinterList(val screenData: PrinterListScreenData) : Config

        /**
         * photoIndex is the position in photos that the gallery opens at.
         */
        @Serializable
        data class Gallery(
            val photos: List<String>,
            val photoIndex: Int
        ) : Config

        /**
         * onResult gets the taken photos; it is not saved with the stack.
         */
        @Serializable
        data class TakePhoto(
            val params: TakePhotoParams,
            @Transient
            val onResult: (List<String>) -> Unit = {},
        ) : Config

        /**
         * bno and points are optional; the search opens with the arrival's id.
         */
        @Serializable
        data class SearchPallet(val arrivalId: Long, val bno: String? = null, val points: String? = null) : Config
    }
}
