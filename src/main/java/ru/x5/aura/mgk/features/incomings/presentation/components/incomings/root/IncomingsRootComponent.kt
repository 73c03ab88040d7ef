/*
 * Declares the contract of a Decompose root for the incomings feature: a navigation stack of
 * full-screen children plus one optional bottom-sheet slot, both exposed as observable Value so
 * the UI re-renders when either changes. Child and BottomSheet are sealed wrappers that pair each
 * destination with its component, so a renderer can choose what to draw with an exhaustive when
 * over them. Route lists two navigation outcomes: going back, and opening linked reclamations for
 * a receipt id. Back actions come through BackHandlerOwner for system back and through
 * onBackClicked for UI-triggered back.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.incomings.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import ru.x5.aura.mgk.features.incomings.presentation.components.counting.root.CountingRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.evsd.root.EvsdSearchRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.alcoholset.ExternalIncomingsPositionInfoAlcoholSetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.ExternalIncomingsPositionAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.external.positions.position.boxes.addexcise.ExternalIncomingsAddExciseBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.ExternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.external.positions.entertn.EnterTnBottomSheetComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.filter.root.IncomingsFilterRootComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.home.IncomingsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.packingunits.ExternalIncomingsPackingUnitsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.list.external.violations.ExternalIncomingViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.InternalIncomingsPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.positions.InternalIncomingsPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.search.InternalIncomingsPalletsSearchComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.internal.violationselect.ViolationSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.pallets.transportviolations.TransportViolationsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.printdocs.PrintDocsSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.incomings.sort.common.IncomingsSortComponent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent

/**
 * Extending BackHandlerOwner gives implementations an Essenty backHandler on which they can
 * register callbacks that intercept system back.
 */
interface IncomingsRootComponent : BackHandlerOwner {
    /**
     * The star projection hides the configuration type, so consumers see only Child instances; the
     * active screen is the top of the stack and entries below it are back destinations.
     */
    val stack: Value<ChildStack<*, Child>>
    /**
     * A slot holds at most one bottom sheet at a time; when its child is null, no sheet is shown
     * over the current stack screen.
     */
    val bottomSheetSlot: Value<ChildSlot<*, BottomSheet>>

    /**
     * Back request raised by the UI itself, such as a toolbar button, as opposed to system back
     * delivered through the back handler.
     */
    fun onBackClicked()

    /**
     * The variant, not the component type, identifies the screen: ScannerComponent is wrapped by
     * eight different variants, so a renderer must match on the Child class to know which scanning
     * context it is showing.
     */
    sealed class Child {
        class PrintSettings(val component: PrintSettingsRootComponent) : Child()
        class IncomingsHome(val component: IncomingsHomeComponent) : Child()
        // Wraps the same component type as IncomingsHome; only the wrapper class distinguishes the
        // archive screen from the regular home screen.
        class IncomingsArchiveHome(val component: IncomingsHomeComponent) : Child()
        class InternalIncomingsPallets(
            val component: InternalIncomingsPalletsComponent
        ) : Child()

        class InternalIncomingsPositions(
            val component: InternalIncomingsPositionsComponent
        ) : Child()

        class IncomingsPalletsSearchScanner(
            val component: ScannerComponent
        ) : Child()

        class IncomingsPalletsScanner(
            val component: ScannerComponent
        ) : Child()

        class IncomingsTransportViolations(
            val component: TransportViolationsComponent
        ) : Child()

        class IncomingsFilter(
            val component: IncomingsFilterRootComponent
        ) : Child()

        class ExternalIncomingPositionsSearchEvsdFilter(
            val component: EvsdSearchRootComponent
        ) : Child()

        class ExternalIncomingsPositions(
            val component: ExternalIncomingsPositionsComponent
        ) : Child()

        class ExternalIncomingsPositionsScanner(
            val component: ScannerComponent
        ) : Child()

        // Exhaustive matching on this sealed class means any new variant added here forces every
        // when over Child to handle it before the code compiles.
        class CommonScanner(
            val component: ScannerComponent
        ) : Child()

        class CisChildScanner(
            val component: ScannerComponent
        ) : Child()

        class ExternalIncomingsViolations(
            val component: ExternalIncomingViolationsComponent
        ) : Child()

        class ExternalIncomingsPositionAlcoholBox(
            val component: ExternalIncomingsPositionAlcoholBoxComponent,
        ) : Child()

        class ExternalIncomingsPositionAlcoholBoxScanner(
            val component: ScannerComponent,
        ) : Child()

        class ExternalIncomingsAddExciseBoxScanner(
            val component: ScannerComponent,
        ) : Child()

        class ExternalIncomingsAlcoholSetPositions(
            val component: ExternalIncomingsPositionInfoAlcoholSetComponent,
        ) : Child()

        class ExternalIncomingsAlcoholSetPositionsScanner(
            val component: ScannerComponent,
        ) : Child()
    }

    /**
     * IncomingsSort and ExternalIncomingsPositionsSort both wrap IncomingsSortComponent, so the
     * two sorting sheets differ only by their wrapper class; the empty parentheses simply call the
     * implicit no-argument constructor.
     */
    sealed class BottomSheet() {
        class Counting(val component: CountingRootComponent) : BottomSheet()
        class IncomingsSort(val component: IncomingsSortComponent) : BottomSheet()
        class ExternalIncomingsPositionsSort(val component: IncomingsSortComponent) : BottomSheet()
        class PrintDocsSelect(val component: PrintDocsSelectComponent) : BottomSheet()
        class ViolationSelect(val component: ViolationSelectComponent) : BottomSheet()
        class PackingUnitsCountUpdate(val component: ExternalIncomingsPackingUnitsComponent) : BottomSheet()
        class SearchSelect(val component: InternalIncomingsPalletsSearchComponent) : BottomSheet()
        /**
         * Add-excise-box input is shown as a sheet, while its scanner,
         * ExternalIncomingsAddExciseBoxScanner, is a full stack child, so the same flow spans both
         * containers.
         */
        class ExternalIncomingsAddExciseBox(
            val component: ExternalIncomingsAddExciseBoxComponent,
        ) : BottomSheet()

        class EnterTn(val component: EnterTnBottomSheetComponent) : BottomSheet()
    }

    /**
     * Data object and data class give Route values structural equality, so two
     * OpenLinkedReclamations with the same receiptId compare equal and Back has a single instance.
     */
    sealed interface Route {
        data object Back : Route

        /**
         * receiptId is the only payload; for example, OpenLinkedReclamations(42L) carries just
         * that id, and any further data must be loaded by whoever handles the route.
         */
        data class OpenLinkedReclamations(
            val receiptId: Long
        ) : Route
    }
}

/**
 * Private to this file, so only code declared here can refer to this key for the bottom-sheet
 * slot.
 */
private const val BOTTOM_SHEET_SLOT_KEY = "BottomSheetSlotKey"
