/*
 * Declares the contract for a navigation host over the acceptance screens. It publishes a
 * Decompose child stack whose entries are Child wrappers, each holding exactly one screen
 * component, and it owns a back handler through BackHandlerOwner. The paired Content composable
 * reads stack to choose what to draw and sends back gestures to onBackClicked, so the stack and
 * the back action are the only things it uses.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.AlcoholAcceptanceConfirmComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.MarkedProductComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.MarkedProductScanAddComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.PalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.SearchPalletComponent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.SectionsComponent

//TODO temp solution while migrating from UNA
@Deprecated("")
interface UnaMigrationAcceptanceRootComponent : BackHandlerOwner {
    /**
     * Observable stack of children; the entry on top is the one shown. The configuration type is a
     * star projection, so callers can read Child instances but cannot name or build configurations
     * through this interface. Pushing and popping entries happens in the implementation, not here.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Sealed, so a when over Child inside this module is checked for exhaustiveness, and adding a
     * subclass needs a matching branch in Content. Each subclass carries only its component and
     * holds no other state.
     */
    sealed class Child {
        class DSListChild(val component: DSListComponent) : Child()
        // internal, so code outside this module cannot reference DCListChild, and a when over
        // Child there cannot list every case and needs an else branch. The same holds for
        // MarkedProductChild and MarkedAlcoholAcceptanceChild.
        internal class DCListChild(val component: DCListComponent) : Child()
        class AcceptanceChild(val component: AcceptanceComponent) : Child()
        class FilterChild(val component: DSFilterComponent) : Child()
        // Wraps a PhotoViewerComponent despite the Gallery name; Content draws it with the photo
        // viewer screen.
        class GalleryChild(val component: PhotoViewerComponent) : Child()
        class PalletPositionsChild(val component: PalletPositionsComponent) : Child()
        class PalletsOverviewChild(val component: PalletsOverviewComponent) : Child()
        class PalletsDetailsChild(val component: PalletDetailsComponent) : Child()

        internal class MarkedProductChild(
            val component: MarkedProductComponent
        ) : Child()

        class MarkedProductScanAddChild(
            val component: MarkedProductScanAddComponent
        ) : Child()

        class MarkedProductScanControlCisesChild(
            val component: MarkedProductScanControlCisesComponent
        ) : Child()

        // TakePhotoChild and ScannerChild wrap components from the shared aura common package
        // rather than the acceptance feature. Content draws the scanner by calling ScannerContent
        // with the component as an argument, not through a Content extension.
        class TakePhotoChild(val component: TakePhotoRootComponent) : Child()
        class ScannerChild(val component: ScannerComponent) : Child()

        class OrderDetailsChild(
            val component: OrderDetailsComponent
        ) : Child()

        class AlcoholAcceptanceChild(
            val component: AlcoholAcceptanceComponent
        ) : Child()

        class AlcoholAcceptanceConfirmChild(
            val component: AlcoholAcceptanceConfirmComponent
        ) : Child()

        class AlcoholBoxAcceptanceChild(
            val component: AlcoholBoxAcceptanceComponent
        ) : Child()

        class AlcoholPackageAcceptanceChild(
            val component: AlcoholPackageAcceptanceComponent
        ) : Child()

        class SearchPalletChild(
            val component: SearchPalletComponent
        ) : Child()

        internal class MarkedAlcoholAcceptanceChild(
            val component: MarkedAlcoholAcceptanceComponent
        ) : Child()

        class PrinterListChild(val component: PrinterListComponent) : Child()
        class PrintReportsChild(val component: PrintReportsComponent) : Child()
        class SectionsChild(val component: SectionsComponent) : Child()
    }

    /**
     * Back action for this host. Content hands it to backGestureAnimation as onBack, so back
     * gestures over the stack are routed here.
     */
    fun onBackClicked()
}
