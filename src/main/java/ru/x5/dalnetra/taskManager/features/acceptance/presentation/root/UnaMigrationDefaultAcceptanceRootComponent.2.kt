/*
 * Builds the child screens of an acceptance navigation stack and turns each child's route events
 * into operations on one Decompose StackNavigation of Config entries. Each factory creates a child
 * component with a route callback: Back goes to onBackClicked, BackWithResult pops first and then
 * calls onBackWithResult, and the other routes push new Config entries carrying what the next
 * screen needs. Photo results go back to the screen that opened the camera through a callback
 * stored in Config.TakePhoto, which runs only after the camera entry is popped. The private
 * helpers build the ScannerSettings that a Scanner entry carries, from the title and messages of
 * an open-scan route.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat.Companion.PRODUCT_OR_PRICE_TAG
import ru.x5.dalnetra.aura.common.features.scanner.presentation.model.UiBarcodeFormat.EAN_GS1_128
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.DefaultTakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.takephoto.model.TakePhotoParams
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.DefaultPhotoViewerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DefaultDSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.DefaultPalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.PalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.DefaultPalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent

/**
 * Deprecated with an empty message, so every compiler warning at a use site comes with no hint
 * about what to use instead.
 */
@Deprecated("")
internal class UnaMigrationDefaultAcceptanceRootComponent : UnaMigrationAcceptanceRootComponent, ComponentContext {

    /**
     * The one navigation object shared by every route handler below, so all children push onto,
     * pop from and rewrite the same back stack.
     */
    private val navigation = StackNavigation<Config>()

    //region children factories

    private fun palletsOverviewComponent(
        config: Config.PalletsOverview,
        componentContext: ComponentContext,
    ): PalletsOverviewComponent =
        DefaultPalletsOverviewComponent(
            details = componentContext,
            arrivalId = config.arrivalId,
            arrivalNumber = config.arrivalNumber,
            distributionCenterName = config.distributionCenterName,
        ) { route ->
            when (route) {
                // Back is not popped here; it goes to onBackClicked, as the Back routes of the
                // other factories do.
                PalletsOverviewComponent.Route.Back -> onBackClicked()

                is PalletsOverviewComponent.Route.BackWithResult -> navigation.pop {
                    // This runs as the pop's completion callback, so onBackWithResult sees the
                    // stack after the overview entry has been removed.
                    onBackWithResult(route)
                }

                is PalletsOverviewComponent.Route.OpenPallet -> navigation.push(Config.PalletsDetails(route.palletId))

                // Searching is scoped by the arrivalId of this overview's own config, not by
                // anything in the route.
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

                // The callback looks up the active child when it is called, not when it is
                // created. It works only if the active child is then a PalletsOverviewChild. If it
                // is not, the safe cast gives null and the photos are silently dropped. Takes a
                // video as well, since needCreateVideo is true.
                PalletsOverviewComponent.Route.TakePhoto -> navigation.push(
                    Config.TakePhoto(
                        params = TakePhotoParams(
                            needCreateVideo = true,
                        ),
                        callback = { photos ->
                            (stack.value.active.instance as? Child.PalletsOverviewChild)
                                ?.component
                                ?.postIntent(PalletsOverviewComponent.Intent.TakePhotoResult(photos))
                        },
                    ),
                )
            }
        }

    /**
     * Unlike the overview, this factory gets only a palletId. Any arrivalId that later screens
     * need comes from the Positions route itself.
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
                // Back and BackWithResult follow the same pattern as in the overview factory:
                // plain back through onBackClicked, result back after the pop has completed.
                PalletDetailsComponent.Route.Back -> onBackClicked()

                is PalletDetailsComponent.Route.BackWithResult -> navigation.pop {
                    // The result is handed on only after this details entry has left the stack.
                    onBackWithResult(route)
                }

                is PalletDetailsComponent.Route.Positions -> navigation.push(
                    Config.PalletPositions(route.arrivalId, route.palletId),
                )

                // Same deferred lookup as the overview's photo flow, but the files reach the
                // screen only if the active child is then a PalletsDetailsChild.
                PalletDetailsComponent.Route.TakePhoto -> navigation.push(
                    Config.TakePhoto(
                        params = TakePhotoParams(
                            needCreateVideo = true,
                        ),
                        callback = { files ->
                            (stack.value.active.instance as? Child.PalletsDetailsChild)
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
     * The supplier list has no Config parameters of its own; its scans and orders are configured
     * entirely from route data.
     */
    private fun dsListComponent(
        componentContext: ComponentContext
    ): DSListComponent = DefaultDSListComponent(
        componentContext
    ) { route ->
        when (route) {
            // Back delegates to onBackClicked, while Done below rewrites the stack directly.
            DSListComponent.Route.Back -> onBackClicked()
            // Done returns to arrival details and marks them for refresh in a single stack
            // transformation rather than a series of pops.
            DSListComponent.Route.Done -> {
                // The transformer removes every trailing DsList entry and then replaces the new
                // last entry with a copy whose refresh is true. For example, [X,
                // ArrivalDetails(refresh=false), DsList] becomes [X,
                // ArrivalDetails(refresh=true)]. If the entry under the lists is not
                // ArrivalDetails, error throws IllegalStateException. If nothing is left once the
                // lists are removed, base.last() throws NoSuchElementException. The empty
                // onComplete ignores the new and old stacks.
                navigation.navigate(
                    transformer = { stack ->
                        val base = stack.dropLastWhile { it is Config.DsList }
                        base.dropLast(1).plus(
                            (base.last() as? Config.ArrivalDetails)
                                ?.let { it.copy(refresh = true) }
                                ?: error("Unexpected last child of stack"))
                    },
                    onComplete = { _, _ -> }
                )
            }

            is DSListComponent.Route.OpenOrder -> navigation.push(
                Config.OrderDetails(
                    title = route.title,
                    shipments = route.shipments,
                    actions = Actions.EMPTY,
                    fixMode = false
                )
            )

            is DSListComponent.Route.OpenScan -> navigation.push(
                Config.Scanner(
                    dsListComponentScannerSettings(route)
                )
            )
        }
    }

    /**
     * The photo viewer gets the photo list and starting index exactly as the calling screen put
     * them into Config.Gallery.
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
                // The viewer returns no result, so Back is its only route.
                PhotoViewerComponent.Route.Back -> onBackClicked()
            }
        }

    /**
     * The callback stored in the config links this camera screen to whichever screen pushed it.
     */
    private fun takePhotoComponent(
        config: Config.TakePhoto,
        ctx: ComponentContext,
    ): TakePhotoRootComponent {
        // Only config.params reaches the camera component. The callback stays here and is called
        // only on BackWithResult.
        return DefaultTakePhotoRootComponent(ctx, config.params) { route ->
            when (route) {
                TakePhotoRootComponent.Route.Back -> onBackClicked()
                is TakePhotoRootComponent.Route.BackWithResult -> navigation.pop {
                    // The callback runs in pop's completion, after the camera entry is removed.
                    // That is why the lookup inside the callback finds the requesting screen as
                    // the active child. Calling it before the pop would find the camera screen and
                    // drop the result.
                    config.callback(route.photos)
                }
            }
        }
    }

    //endregion


    private fun dcListComponentScannerSettings(openScanBarcode: DCListComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG + EAN_GS1_128,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * Pallet scanning accepts only CODE_128 and EAN_GS1_128 barcodes, not product or price-tag
     * formats.
     */
    private fun palletOverviewComponentScannerSettings(openScanBarcode: PalletsOverviewComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = listOf(
                UiBarcodeFormat.CODE_128,
                UiBarcodeFormat.EAN_GS1_128,
            ),
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * No wrongBarcodeFormatMessage is passed here, so ScannerSettings uses whatever default it
     * declares for that parameter.
     */
    private fun palletPositionsComponentScannerSettings(openScanBarcode: PalletPositionsComponent.Route.Scan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            fullnessVisible = true
        )

    /**
     * The supplier-list scanner accepts the product/price-tag formats plus EAN_GS1_128, which the
     * product-only helpers below do not include.
     */
    private fun dsListComponentScannerSettings(openScanBarcode: DSListComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG + EAN_GS1_128,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * Accepts product/price-tag formats only; the title and both messages come straight from the
     * route.
     */
    private fun alcoholAcceptanceComponentScannerSettings(openScanBarcode: AlcoholAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * Built the same way as the alcohol OpenScan settings, but from the DeleteStampOpenScan route.
     */
    private fun alcoholAcceptanceDeleteStamComponentScannerSettings(openScanBarcode: AlcoholAcceptanceComponent.Route.DeleteStampOpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * The order-details scanner uses the same product/price-tag format set and copies its texts
     * from the route.
     */
    private fun orderDetailsComponentScannerSettings(openScanBarcode: OrderDetailsComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * Same construction for the alcohol box route, again limited to product/price-tag formats.
     */
    private fun alcoholBoxAcceptanceComponentScannerSettings(openScanBarcode: AlcoholBoxAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * Same construction for the alcohol package route.
     */
    private fun alcoholPackageAcceptanceComponentScannerSettings(openScanBarcode: AlcoholPackageAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )

    /**
     * Same construction for the marked-alcohol route; it differs from the helpers above only in
     * the type of route it reads.
     */
    private fun markedAlcoholAcceptanceComponentScannerSettings(openScanBarcode: MarkedAlcoholAcceptanceComponent.Route.OpenScan): ScannerSettings =
        ScannerSettings(
            false,
            title = openScanBarcode.title,
            barcodeFormats = PRODUCT_OR_PRICE_TAG,
            manualEnterTitle = openScanBarcode.manualEnterTitle,
            wrongBarcodeFormatMessage = openScanBarcode.wrongBarcodeFormatMessage,
            fullnessVisible = true
        )
}
