/*
 * Declares the quantity root navigation node, which has an observable stack of child screens, a
 * back handler and the closed set of screens that stack may hold. Each Child subclass wraps
 * exactly one component, so UI code can match on the sealed type to pick what to render. The
 * configs that produce these children stay hidden behind the star projection.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.actPositionList.ActPositionListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingDetails.UnaMigrationIncomingDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.incomingList.UnaMigrationIncomingListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletDetails.PalletDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.palletsList.PalletsListComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.AlcoholPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcohol.scan.ScanAlcoholSetComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.alcoholPackage.AlcoholPackagePositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.MarkingPositionDetailsComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.add.MarkingScanAddComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.marking.scan.delete.MarkingScanDeleteComponent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.positionDetails.simple.SimplePositionDetailsComponent

interface QuantityRootComponent : KoinScopeComponent {

    /**
     * Value lets observers subscribe to stack changes. The star projection means consumers see
     * only Child instances, never the config type that keys them, and the active child is the top
     * of the stack.
     */
    val childStack: Value<ChildStack<*, Child>>

    /**
     * Called from the UI on back presses; how the stack changes is left to the implementation.
     */
    fun onBackClicked()

    /**
     * Sealed, so a when over Child must cover all 14 subclasses, and adding a screen forces every
     * such exhaustive when to be updated.
     */
    sealed class Child {
        class IncomingList(val component: UnaMigrationIncomingListComponent) : Child()
        class IncomingDetails(val component: UnaMigrationIncomingDetailsComponent) : Child()
        class PalletsList(val component: PalletsListComponent) : Child()
        class PalletDetails(val component: PalletDetailsComponent) : Child()
        class ActPositionList(val component: ActPositionListComponent) : Child()

        class SimplePositionDetails(val component: SimplePositionDetailsComponent) : Child()
        // Position detail screens are split by item kind, each with its own component type.
        // AlcoholPositionDetailsComponent is the type that PostSingleScanOnStackChange posts
        // SingleScan intents to.
        class MarkingPositionDetails(val component: MarkingPositionDetailsComponent) : Child()
        class AlcoholPositionDetails(val component: AlcoholPositionDetailsComponent) : Child()
        class AlcoholPackagePositionDetails(val component: AlcoholPackagePositionDetailsComponent) : Child()

        class MarkingScanAdd(val component: MarkingScanAddComponent) : Child()
        class MarkingScanDelete(val component: MarkingScanDeleteComponent) : Child()

        // Its ScanAlcoholSetComponent.Route.Complete result is what DeliverScanSetOnStackChange
        // hands back to the root.
        class ScanAlcoholSet(val component: ScanAlcoholSetComponent) : Child()

        // The scanner and photo viewer screens reuse components from the common features packages,
        // not components of this process.
        class Scanner(val component: ScannerComponent) : Child()
        class PhotoViewer(val component: PhotoViewerComponent) : Child()
    }
}
