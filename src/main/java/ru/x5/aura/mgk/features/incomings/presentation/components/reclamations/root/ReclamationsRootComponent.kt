/*
 * Declares the contract for the root of the reclamation screens, with no implementation of its
 * own. Consumers observe a stack of child screens, each child wrapping the component that drives
 * it. Back navigation can come in two ways: through the inherited back handler, or through an
 * explicit onBackClicked call. Purpose is a serializable value with two cases, one carrying a
 * receipt id. Route has a single case that carries a whole Receipt.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner
import kotlinx.serialization.Serializable
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.ReclamationAttachmentsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.ReclamationAttachmentInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.ReclamationCreationComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.ReclamationIncomingsListComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.ReclamationsHomeComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.ReclamationInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletSelectionComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.ReclamationPalletsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.ReclamationQuantityPositionsComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.ReclamationAlcoholBoxComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.ReclamationQuantityPositionAlcoholBoxesComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.ReclamationDefectCharacteristicSelectComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.ReclamationQualityPositionInfoComponent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.ReclamationQualityPositionsComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.TakePhotoRootComponent

/**
 * Extending BackHandlerOwner means every implementation must expose a backHandler, so system back
 * events and the onBackClicked call can both reach the same root.
 */
interface ReclamationsRootComponent : BackHandlerOwner {

    /**
     * The star projection hides the configuration type from consumers, so they see only Child
     * instances; as an observable Value, it lets the UI subscribe and redraw when the active child
     * changes.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Because Child is sealed, a when over it is exhaustive, so adding a subclass forces every
     * such when to handle the new screen. Several subclasses wrap the same ScannerComponent type,
     * and only the wrapper class tells which scanner screen is active.
     */
    sealed class Child {
        class ReclamationsHome(val component: ReclamationsHomeComponent) : Child()

        class ReclamationIncomingsList(val component: ReclamationIncomingsListComponent) : Child()
        class ReclamationInfo(val component: ReclamationInfoComponent) : Child()
        class ReclamationAttachments(val component: ReclamationAttachmentsComponent) : Child()
        class ReclamationAttachmentInfo(val component: ReclamationAttachmentInfoComponent) : Child()
        class QualityPositionInfo(val component: ReclamationQualityPositionInfoComponent) : Child()
        class ReclamationQualityPositions(val component: ReclamationQualityPositionsComponent) : Child()
        class ReclamationTakePhoto(val component: TakePhotoRootComponent) : Child()

        class ReclamationsHomeScanner(val component: ScannerComponent) : Child()
        class ReclamationIncomingsListScanner(val component: ScannerComponent) : Child()
        class QualityPositionsScanner(val component: ScannerComponent) : Child()
        class QuantityPositionsScanner(val component: ScannerComponent) : Child()
        class QuantityPositionAlcoholBoxesScanner(val component: ScannerComponent) : Child()
        class QuantityAddAlcoholStampScanner(val component: ScannerComponent) : Child()
        class DeleteTobaccoStampScanner(val component: ScannerComponent) : Child()

        class ReclamationPallets(val component: ReclamationPalletsComponent) : Child()
        class ReclamationPalletsScanner(val component: ScannerComponent) : Child()

        class QuantityPositions(val component: ReclamationQuantityPositionsComponent) : Child()
        class QuantityPositionAlcoholBoxes(val component: ReclamationQuantityPositionAlcoholBoxesComponent) : Child()
        class DefectCharacteristicSelect(val component: ReclamationDefectCharacteristicSelectComponent) : Child()
        class ReclamationPalletSelection(val component: ReclamationPalletSelectionComponent) : Child()
        class ReclamationAlcoholBox(val component: ReclamationAlcoholBoxComponent) : Child()
        class ReclamationAlcoholBoxScanner(val component: ScannerComponent) : Child()
        // This is the only data class among the children, so two ReclamationCreation values are
        // equal when their components are equal; the other children compare by identity.
        data class ReclamationCreation(val component: ReclamationCreationComponent) : Child()
    }

    @Serializable
    sealed interface Purpose {

        @Serializable
        data object Home : Purpose

        /**
         * The receipt is identified only by its Long id, so this Purpose stays small and
         * serializable without holding a Receipt object.
         */
        @Serializable
        data class LinkedReclamations(val receiptId: Long) : Purpose
    }

    sealed interface Route {
        data class AcceptanceDocument(val receipt: Receipt) : Route
    }
}
