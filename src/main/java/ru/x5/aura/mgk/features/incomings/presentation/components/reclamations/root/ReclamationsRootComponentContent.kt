/*
 * Renders the reclamations navigation stack of ReclamationsRootComponent. The composable observes
 * the component's stack, shows the screen for the active child, and animates transitions and back
 * gestures between children. Each child variant is mapped to its screen's Content extension,
 * imported under an alias because every screen package names its composable Content. Scanner
 * children go to the shared ScannerContent instead.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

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
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Declared as an extension on the root component so it can read stack, backHandler and
 * onBackClicked directly. The caller's modifier is kept and fillMaxSize is chained onto it, so the
 * stack always claims the full space it is offered.
 */
@Composable
fun ReclamationsRootComponent.Content(modifier: Modifier = Modifier) {
    // Children subscribes to stack and recomposes when it changes. Its animation is built by
    // backGestureAnimation from three things: the component's backHandler, onBackClicked as the
    // callback for a completed back, and a stackAnimation using the platform default animator for
    // ordinary transitions.
    Children(stack, modifier.fillMaxSize(), backGestureAnimation(
        backHandler,
        ::onBackClicked,
        stackAnimation(defaultPlatformStackAnimator()),
    )) {
        // it.instance is the child object the component created for the current configuration.
        // ReclamationPallets and ReclamationPalletSelection share the pallets screen. The scanner
        // variants pass their component as an argument to ScannerContent rather than calling an
        // extension on it. A new Child variant needs its own branch here before it can be shown.
        when (val child = it.instance) {
            is ReclamationsRootComponent.Child.ReclamationsHome -> child.component.ReclamationsHomeContent()
            is ReclamationsRootComponent.Child.ReclamationPallets -> child.component.ReclamationPalletsContent()
            is ReclamationsRootComponent.Child.ReclamationPalletSelection -> child.component.ReclamationPalletsContent()
            is ReclamationsRootComponent.Child.ReclamationAttachments -> child.component.ReclamationAttachmentsContent()
            is ReclamationsRootComponent.Child.ReclamationAttachmentInfo -> child.component.ReclamationAttachmentInfoContent()
            is ReclamationsRootComponent.Child.ReclamationQualityPositions -> child.component.ReclamationQualityPositionsContent()
            is ReclamationsRootComponent.Child.QuantityPositions -> child.component.ReclamationQuantityPositionsContent()
            is ReclamationsRootComponent.Child.QualityPositionInfo -> child.component.ReclamationQualityPositionInfoContent()
            is ReclamationsRootComponent.Child.DefectCharacteristicSelect -> child.component.ReclamationDefectCharacteristicSelectContent()
            is ReclamationsRootComponent.Child.QuantityPositionAlcoholBoxes -> child.component.ReclamationQuantityPositionAlcoholBoxesContent()
            is ReclamationsRootComponent.Child.QuantityPositionAlcoholBoxesScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.QuantityPositionsScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.QualityPositionsScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.DeleteTobaccoStampScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.ReclamationsHomeScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.ReclamationPalletsScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.ReclamationAlcoholBox -> child.component.ReclamationAlcoholBoxContent()
            is ReclamationsRootComponent.Child.ReclamationAlcoholBoxScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.ReclamationTakePhoto -> child.component.TakePhotoRootContent()
            is ReclamationsRootComponent.Child.ReclamationIncomingsList -> child.component.ReclamationIncomingsListContent()
            is ReclamationsRootComponent.Child.ReclamationIncomingsListScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.ReclamationCreation -> child.component.ReclamationCreationContent()
            is ReclamationsRootComponent.Child.QuantityAddAlcoholStampScanner -> ScannerContent(child.component)
            is ReclamationsRootComponent.Child.ReclamationInfo -> child.component.DefaultReclamationInfoContent()
        }
    }
}
