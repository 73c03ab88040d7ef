package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import androidx.compose.runtime.Composable

import com.arkivanov.decompose.Child

import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.Content as ReclamationAttachmentsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.attachments.info.Content as ReclamationAttachmentInfoContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.Content as ReclamationCreationContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming.Content as ReclamationIncomingsListContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.home.Content as ReclamationsHomeContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.info.Content as DefaultReclamationInfoContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.pallets.Content as ReclamationPalletsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.Content as ReclamationQuantityPositionsContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.box.Content as ReclamationAlcoholBoxContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.boxes.Content as ReclamationQuantityPositionAlcoholBoxesContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.defect.Content as ReclamationDefectCharacteristicSelectContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.positions.quality.info.Content as ReclamationQualityPositionInfoContent
import ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions.Content as ReclamationQualityPositionsContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoRootContent

/**
 * Renders the screen of the active child of [ReclamationsRootComponent].
 *
 * Scanner children share [ScannerContent]; the pallets package provides overloads of `Content`
 * for both the pallets list and the pallet selection screen.
 */
val reclamationsRootChildContent: @Composable (Child.Created<*, ReclamationsRootComponent.Child>) -> Unit = {
    when (val child = it.instance) {
        is ReclamationsRootComponent.Child.ReclamationsHome -> ReclamationsHomeContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationPallets -> ReclamationPalletsContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationPalletSelection -> ReclamationPalletsContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationAttachments -> ReclamationAttachmentsContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationAttachmentInfo -> ReclamationAttachmentInfoContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationQualityPositions -> ReclamationQualityPositionsContent(child.component)
        is ReclamationsRootComponent.Child.QuantityPositions -> ReclamationQuantityPositionsContent(child.component)
        is ReclamationsRootComponent.Child.QualityPositionInfo -> ReclamationQualityPositionInfoContent(child.component)
        is ReclamationsRootComponent.Child.DefectCharacteristicSelect -> ReclamationDefectCharacteristicSelectContent(child.component)
        is ReclamationsRootComponent.Child.QuantityPositionAlcoholBoxes -> ReclamationQuantityPositionAlcoholBoxesContent(child.component)
        is ReclamationsRootComponent.Child.QuantityPositionAlcoholBoxesScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.QuantityPositionsScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.QualityPositionsScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.DeleteTobaccoStampScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationsHomeScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationPalletsScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationAlcoholBox -> ReclamationAlcoholBoxContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationAlcoholBoxScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationTakePhoto -> TakePhotoRootContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationIncomingsList -> ReclamationIncomingsListContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationIncomingsListScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationCreation -> ReclamationCreationContent(child.component)
        is ReclamationsRootComponent.Child.QuantityAddAlcoholStampScanner -> ScannerContent(child.component)
        is ReclamationsRootComponent.Child.ReclamationInfo -> DefaultReclamationInfoContent(child.component)
    }
}
