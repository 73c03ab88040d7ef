package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.Value
import kotlinx.serialization.Serializable
import ru.x5.dalnetra.aura.common.features.scanner.presentation.ScannerSettings
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.DefaultScannerComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DefaultDCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.DefaultPalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.DefaultPalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent

@Deprecated("")
class UnaMigrationDefaultAcceptanceRootComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    private val navigateToSealing: () -> Unit
) : UnaMigrationAcceptanceRootComponent, ComponentContext by componentContext {

    /**
     * This is the only source for the stack. Every screen change in this root must go through it
     * for the stack to be saved and restored.
     */
    private val navigation = StackNavigation<Config>()

    override val stack: Value<ChildStack<*, UnaMigrationAcceptanceRootComponent.Child>> =
        childStack(
            source = navigation,
            serializer = Config.serializer(),
            initialConfiguration = Config.Sections,
            childFactory = ::child,
            handleBackButton = true
        )

    /**
     * Pop fails only when a single entry is left. Sections is the initial entry, so this normally
     * means the root screen. In that case onBack hands control to the parent instead of leaving an
     * empty stack.
     */
    override fun onBackClicked() {
        // Leaving the root when there is nothing left to pop
        navigation.pop { isSuccess ->
            if (!isSuccess) {
                onBack()
            }
        }
    }

    private fun palletPositions(
        config: Config.PalletPositions,
        componentContext: ComponentContext
    ): PalletPositionsComponent {
        return DefaultPalletPositionsComponent(
            componentContext = componentContext,
            arrivalId = config.arrivalId,
            palletId = config.palletId
        ) {
            when (it) {
                // Back goes through onBackClicked, so this screen pops like any other. It exits
                // the root only if it is the last entry.
                PalletPositionsComponent.Route.Back -> {
                    onBackClicked()
                }

                is PalletPositionsComponent.Route.Scan -> {
                    // The scanner settings are derived from the route. The scanned result comes
                    // back through scannerComponent's onScanComplete, which delivers it to
                    // PalletPositionsChild.
                    navigation.push(
                        Config.Scanner(
                            settings = palletPositionsComponentScannerSettings(it)
                        )
                    )
                }

                is PalletPositionsComponent.Route.Gallery -> {
                    // The gallery receives the full photo list plus the position to open at, taken
                    // from the route's photoIndex.
                    navigation.push(
                        Config.Gallery(
                            photos = it.photos,
                            index = it.photoIndex
                        )
                    )
                }
            }
        }
    }

    /**
     * The child factory is called with each child's own ComponentContext. The when is exhaustive
     * over the sealed Config, so adding a Config subtype does not compile until a branch is added
     * here.
     */
    private fun child(
        config: Config,
        componentContext: ComponentContext
    ): UnaMigrationAcceptanceRootComponent.Child = when (config) {
        is Config.Gallery -> {
            UnaMigrationAcceptanceRootComponent.Child.GalleryChild(
                galleryComponent(
                    config = config,
                    componentContext = componentContext
                )
            )
        }

        is Config.TakePhoto -> UnaMigrationAcceptanceRootComponent.Child.TakePhotoChild(
            takePhotoComponent(
                config = config,
                componentContext = componentContext,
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
                positionId = config.positionId,
                boxId = config.boxId,
                stamp = config.stamp,
            )
        )

        is Config.AlcoholPackageAcceptance -> UnaMigrationAcceptanceRootComponent.Child.AlcoholPackageAcceptanceChild(
            alcoholPackageAcceptanceComponent(
                componentContext = componentContext,
                arrivalId = config.arrivalId,
                positionId = config.positionId,
                boxId = config.boxId,
            )
        )

        is Config.AlcoholAcceptanceConfirm -> UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceConfirmChild(
            alcoholAcceptanceConfirmComponent(
                componentContext = componentContext,
                arrivalId = config.arrivalId,
                positionId = config.positionId,
                boxId = config.boxId,
            )
        )

        is Config.MarkedProduct -> UnaMigrationAcceptanceRootComponent.Child.MarkedProductChild(
            markedProductComponent(
                componentContext = componentContext,
                positionIdInit = config.positionId,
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
                componentContext = componentContext,
                arrivalId = config.arrivalId
            )
        )

        is Config.PalletPositions -> UnaMigrationAcceptanceRootComponent.Child.PalletPositionsChild(
            palletPositions(componentContext = componentContext, config = config)
        )

        // Sections, DSList and DCList are data objects, so they are matched by equality rather
        // than by type check.
        Config.Sections -> UnaMigrationAcceptanceRootComponent.Child.SectionsChild(
            sectionsComponent(componentContext)
        )

        is Config.Scanner -> UnaMigrationAcceptanceRootComponent.Child.ScannerChild(
            scannerComponent(componentContext = componentContext, settings = config.settings)
        )

        Config.DSList -> UnaMigrationAcceptanceRootComponent.Child.DSListChild(
            dsListComponent(componentContext = componentContext)
        )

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
     * Back from the scanner goes through onBackClicked. That pops the scanner without calling
     * onScanComplete, so the screen underneath receives no barcodes.
     */
    private fun scannerComponent(
        componentContext: ComponentContext,
        settings: ScannerSettings
    ): DefaultScannerComponent = DefaultScannerComponent(
        componentContext = componentContext,
        onBackFunction = ::onBackClicked,
        settings = settings,
        onScanComplete = { barcodes ->
            // Close the scanner and hand the scanned barcodes to the screen that opened it
            navigation.pop {
                // The callback runs after the pop, so the active child is the screen that pushed
                // the scanner. Only DCList and PalletPositions receive the barcodes; if the
                // scanner was opened from any other screen, the scan result is dropped.
                when (val child = stack.value.active.instance) {
                    is UnaMigrationAcceptanceRootComponent.Child.DCListChild ->
                        child.component.onBarcodesScanned(barcodes)

                    is UnaMigrationAcceptanceRootComponent.Child.PalletPositionsChild ->
                        child.component.onBarcodesScanned(barcodes)

                    else -> Unit
                }
            }
        }
    )

    private fun dcListComponent(componentContext: ComponentContext): DCListComponent =
        DefaultDCListComponent(
            componentContext = componentContext,
        ) {
            when (it) {
                // Same back handling as the other screens: pop, or leave the root when nothing is
                // left to pop.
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
                // Sealing control is handled by the parent through navigateToSealing. This stack
                // is not changed.
                DCListComponent.Route.SealControl -> {
                    navigateToSealing()
                }
            }
        }


    private fun palletsOverviewComponent(
        componentContext: ComponentContext,
        arrivalId: Long,
    ): PalletsOverviewComponent {
        return DefaultPalletsOverviewComponent(
            componentContext = componentContext,
            arrivalId = arrivalId
        ) { route ->
            when (route) {
                // Back reuses onBackClicked, so the overview behaves like the system back button.
                // It leaves the whole root when it is the only entry.
                PalletsOverviewComponent.Route.Back -> onBackClicked()

                is PalletsOverviewComponent.Route.OpenPalletPositions -> navigation.push(
                    Config.PalletPositions(arrivalId = arrivalId, palletId = route.palletId)
                )

                else -> Unit
            }
        }
    }

    /**
     * Every screen reachable from this root has one subtype here. The values are what gets
     * persisted, so they must hold everything the screen needs to be rebuilt.
     */
    @Serializable
    sealed interface Config {
        @Serializable
        data object Sections : Config

        @Serializable
        data class Scanner(val settings: ScannerSettings) : Config

        @Serializable
        data class OrderDetails(val id: Long) : Config

        @Serializable
        data object DCList : Config

        @Serializable
        data object DSList : Config

        @Serializable
        data class Filter(val filterData: DSFilterScreenData?) : Config

        @Serializable
        data class PalletsDetails(
            val palletId: Long
        ) : Config

        @Serializable
        data class PalletsOverview(val arrivalId: Long) : Config

        /**
         * palletId may be null, and it is passed as is to DefaultPalletPositionsComponent.
         */
        @Serializable
        data class PalletPositions(
            val arrivalId: Long,
            val palletId: Long?
        ) : Config

        @Serializable
        data class AlcoholAcceptance(
            val positionId: String?,
            val arrivalId: Long
        ) : Config

        @Serializable
        data class Acceptance(
            val positionId: String
        ) : Config

        @Serializable
        data class AlcoholBoxAcceptance(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
            val stamp: String,
        ) : Config

        @Serializable
        data class AlcoholPackageAcceptance(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
        ) : Config

        @Serializable
        data class AlcoholAcceptanceConfirm(
            val arrivalId: Long,
            val positionId: String,
            val boxId: Long,
        ) : Config

        @Serializable
        data class MarkedProduct(
            val positionId: String,
            val scannedCis: String,
        ) : Config

        @Serializable
        data class MarkedProductScanAdd(
            val screenData: MarkedProductScanAddScreenData,
        ) : Config

        @Serializable
        data class MarkedProductScanControlCises(
            val data: MarkedProductScanControlCisesScreenData,
        ) : Config

        @Serializable
        data class MarkedAlcoholAcceptance(
            val screenData: MarkedAlcoholAcceptanceScreenData,
        ) : Config

        @Serializable
        data class PrintReports(val incomingId: Long) : Config

        @Serializable
        data class PrinterList(val screenData: PrinterListScreenData) : Config

        /**
         * index is the position in photos that the gallery opens at.
         */
        @Serializable
        data class Gallery(
            val photos: List<String>,
            val index: Int
        ) : Config

        @Serializable
        data class TakePhoto(val positionId: String) : Config

        /**
         * All three fields are nullable, so a search can be opened with any subset of them.
         */
        @Serializable
        data class SearchPallet(val arrivalId: Long?, val bno: String?, val points: String?) : Config
    }
}
