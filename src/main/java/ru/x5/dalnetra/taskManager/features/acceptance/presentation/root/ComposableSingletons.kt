/*
 * Renders the screen for whichever child is active in the acceptance root's navigation. A single
 * composable lambda, stored as a field of an object, receives a Decompose `Child.Created` entry
 * and reads its `instance`. It then tests that instance against each
 * `UnaMigrationAcceptanceRootComponent.Child` subtype in turn and calls the matching screen
 * content. The scanner, gallery and take-photo branches hand the child's component to their
 * screens. Every other branch calls its content with no arguments. An instance that matches no
 * branch ends in a thrown `NoWhenBranchMatchedException`.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import kotlin.NoWhenBranchMatchedException

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.Content as AcceptanceContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.Content as AlcoholAcceptanceContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.Content as AlcoholAcceptanceConfirmContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.Content as AlcoholBoxAcceptanceContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.Content as AlcoholPackageAcceptanceContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.Content as DSListContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.Content as DCListContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.Content as DSFilterContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.Content as MarkedAlcoholAcceptanceContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.Content as MarkedProductContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.Content as MarkedProductScanAddContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.Content as MarkedProductScanControlCisesContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.Content as OrderDetailsContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.Content as PalletDetailsContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.Content as PalletPositionsContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.Content as PalletsOverviewContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.Content as PrinterListContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.Content as PrintReportsContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.Content as SearchPalletContent
import ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.Content as SectionsContent

/**
 * An object's `val` is initialized once, so every read of this field returns the same lambda
 * instance rather than building a new one per access.
 */
internal object `ComposableSingletons$UnaMigrationAcceptanceRootContentKt` {
    // Shows the screen that belongs to the active child of the acceptance stack.
    internal val `lambda$-2057965357`: @Composable (Child.Created<*, UnaMigrationAcceptanceRootComponent.Child>) -> Unit = { it ->
        val child: UnaMigrationAcceptanceRootComponent.Child = it.instance
        if (child is UnaMigrationAcceptanceRootComponent.Child.DCListChild) {
            // Branches are checked top to bottom and the first type match wins. If two `Child`
            // subtypes ever overlapped through inheritance, the earlier branch would take the
            // instance and the later one would never run.
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.distributionCenterList.DCListContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.DSListChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.directSupplierList.DSListContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.SectionsChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.sections.SectionsContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.FilterChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.filter.DSFilterContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.ScannerChild) {
            // The smart cast from the `is` check lets `child.component` be read here. This is the
            // one branch that passes the component as an ordinary argument rather than as a
            // receiver.
            ScannerContent(child.component)
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.PalletsOverviewChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletsOverview.PalletsOverviewContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.OrderDetailsChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.orderDetails.OrderDetailsContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptance.AlcoholAcceptanceContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.AcceptanceChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.acceptance.AcceptanceContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.PalletsDetailsChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletDetails.PalletDetailsContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.GalleryChild) {
            // The gallery screen is invoked as an extension on the child's component, which makes
            // the component the receiver of the photo viewer's `Content`. That `Content` is
            // imported under the alias `PhotoViewerContent`.
            child.component.PhotoViewerContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.TakePhotoChild) {
            // Like the gallery branch, the component is the receiver here. This time the target is
            // the take-photo root's `Content`, imported as `TakePhotoRootContent`, so any state
            // that screen shows comes through this component.
            child.component.TakePhotoRootContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.AlcoholBoxAcceptanceChild) {
            // The alcohol box, package and confirm screens each come from their own package's
            // `Content`, distinguished only by import aliases. Adding another alcohol step means a
            // new alias import plus a new branch placed before the final `else`.
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance.AlcoholBoxAcceptanceContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.AlcoholPackageAcceptanceChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholPackageAcceptance.AlcoholPackageAcceptanceContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.AlcoholAcceptanceConfirmChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholAcceptanceConfirm.AlcoholAcceptanceConfirmContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.PalletPositionsChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.palletPositions.PalletPositionsContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.SearchPalletChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.searchPallet.SearchPalletContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.MarkedProductChild) {
            // Three marked-product screens live at different package depths: `markedProduct`,
            // `markedProduct.scan.add` and `markedProduct.scan.controlCises`. Each depth has its
            // own aliased `Content`, so the alias is the only thing telling them apart at the call
            // site.
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.MarkedProductContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.MarkedProductScanAddChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.add.MarkedProductScanAddContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.MarkedProductScanControlCisesChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedProduct.scan.controlCises.MarkedProductScanControlCisesContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.MarkedAlcoholAcceptanceChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.markedAlcoholAcceptance.MarkedAlcoholAcceptanceContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.PrintReportsChild) {
            // Report printing and printer choice are separate children: `PrintReportsChild` goes
            // to the `printReports` package, while `PrinterListChild` goes to the `printList`
            // package, imported as `PrinterListContent`.
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.printReports.PrintReportsContent()
        } else if (child is UnaMigrationAcceptanceRootComponent.Child.PrinterListChild) {
            ru.x5.dalnetra.taskManager.features.acceptance.presentation.printList.PrinterListContent()
        } else {
            // This branch runs only when the instance is a `Child` subtype with no matching branch
            // above, for example one newly added to `UnaMigrationAcceptanceRootComponent.Child`.
            // The exception then propagates out of composition instead of leaving the screen
            // blank, so every new subtype needs a branch here.
            throw NoWhenBranchMatchedException()
        }
    }
}
