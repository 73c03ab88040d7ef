/*
 * Draws the root component's child stack with Decompose's Children composable and a
 * back-gesture-aware animation. The stack value and the back handler both come from the component
 * parameter. Each entry's instance is matched by type to the screen composable for its component.
 * Every screen's function is named Content, so the imports give each one a distinct alias at the
 * call site.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.Content as DCListScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.Content as DSListScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.Content as SectionsScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.Content as DSFilterScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.Content as PalletsOverviewScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.Content as OrderDetailsScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.Content as AlcoholAcceptanceScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.Content as AcceptanceScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.Content as PalletDetailsScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.Content as AlcoholBoxAcceptanceScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.Content as AlcoholPackageAcceptanceScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.Content as AlcoholAcceptanceConfirmScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.Content as PalletPositionsScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.Content as SearchPalletScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.Content as MarkedProductScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.Content as MarkedProductScanAddScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.Content as MarkedProductScanControlCisesScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.Content as MarkedAlcoholAcceptanceScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.Content as PrintReportsScreen
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.Content as PrinterListScreen
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoScreen
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerScreen

//TODO temp solution while migrating from UNA
@Deprecated("")
@Composable
fun UnaMigrationAcceptanceRootComponent.Content(
    component: UnaMigrationAcceptanceRootComponent,
    modifier: Modifier = Modifier
) {
    // Children subscribes to component.stack and recomposes when it changes; during an animated
    // transition it can draw the outgoing and incoming entries together, so the lambda may run for
    // two children at once. fillMaxSize is applied after the caller's modifier, so the stack fills
    // whatever space the caller gives it. The backHandler and onBackClicked go to
    // backGestureAnimation, with stackAnimation(defaultPlatformStackAnimator()) passed as
    // fallbackAnimation. The when covers all 23 Child subclasses; because Child is sealed, a new
    // subclass without a branch makes the compiler report the when as non-exhaustive.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // Each child draws its own screen.
        when (val child = it.instance) {
            is UnaMigrationAcceptanceRootComponent.Child.DCListChild -> child.component.DCListScreen()
            is UnaMigrationAcceptanceRootComponent.Child.DSListChild -> child.component.DSListScreen()
            is UnaMigrationAcceptanceRootComponent.Child.SectionsChild -> child.component.SectionsScreen()
            is UnaMigrationAcceptanceRootComponent.Child.FilterChild -> child.component.DSFilterScreen()
            is UnaMigrationAcceptanceRootComponent.Child.PalletsOverviewChild -> child.component.PalletsOverviewScreen()
            is UnaMigrationAcceptanceRootComponent.Child.OrderDetailsChild -> child.component.OrderDetailsScreen()
            is UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceChild -> child.component.AlcoholAcceptanceScreen()
            is UnaMigrationAcceptanceRootComponent.Child.AcceptanceChild -> child.component.AcceptanceScreen()
            is UnaMigrationAcceptanceRootComponent.Child.PalletsDetailsChild -> child.component.PalletDetailsScreen()
            is UnaMigrationAcceptanceRootComponent.Child.AlcoholBoxAcceptanceChild -> child.component.AlcoholBoxAcceptanceScreen()
            is UnaMigrationAcceptanceRootComponent.Child.AlcoholPackageAcceptanceChild -> child.component.AlcoholPackageAcceptanceScreen()
            is UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceConfirmChild -> child.component.AlcoholAcceptanceConfirmScreen()
            is UnaMigrationAcceptanceRootComponent.Child.PalletPositionsChild -> child.component.PalletPositionsScreen()
            is UnaMigrationAcceptanceRootComponent.Child.SearchPalletChild -> child.component.SearchPalletScreen()
            is UnaMigrationAcceptanceRootComponent.Child.MarkedProductChild -> child.component.MarkedProductScreen()
            is UnaMigrationAcceptanceRootComponent.Child.MarkedProductScanAddChild -> child.component.MarkedProductScanAddScreen()
            is UnaMigrationAcceptanceRootComponent.Child.MarkedProductScanControlCisesChild -> child.component.MarkedProductScanControlCisesScreen()
            is UnaMigrationAcceptanceRootComponent.Child.MarkedAlcoholAcceptanceChild -> child.component.MarkedAlcoholAcceptanceScreen()
            is UnaMigrationAcceptanceRootComponent.Child.PrintReportsChild -> child.component.PrintReportsScreen()
            is UnaMigrationAcceptanceRootComponent.Child.PrinterListChild -> child.component.PrinterListScreen()
            is UnaMigrationAcceptanceRootComponent.Child.ScannerChild -> ScannerContent(child.component)
            is UnaMigrationAcceptanceRootComponent.Child.GalleryChild -> child.component.PhotoViewerScreen()
            is UnaMigrationAcceptanceRootComponent.Child.TakePhotoChild -> child.component.TakePhotoScreen()
        }
    }
}
