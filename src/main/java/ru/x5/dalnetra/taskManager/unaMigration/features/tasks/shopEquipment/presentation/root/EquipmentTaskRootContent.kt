/*
 * Draws the equipment task root component as a Compose screen by rendering its navigation stack
 * full-screen and choosing a screen composable for each child type. Decompose's Children observes
 * the component's stack, so pushing or popping there in the component is what changes the visible
 * screen here. Screen changes are animated through a wrapper that also reacts to the platform back
 * gesture and hands it to the component. Each branch only delegates to a feature screen, so this
 * file holds no state of its own.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.html.Content as HtmlViewerContent
import ru.x5.dalnetra.platform.common.features.viewers.video.Content as VideoViewerContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.Content as ReassignContent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.shopEquipment.presentation.task.Content as EquipmentTaskContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * The deprecation carries an empty message, so callers get a warning but no replacement hint.
 */
@Deprecated("")
@Composable
fun UnaMigrationEquipmentTaskRootComponent.Content(modifier: Modifier = Modifier) {
    // The caller's modifier is kept and extended with fillMaxSize, so whichever child is active
    // fills the area this content is given.
    Children(
        stack,
        modifier.fillMaxSize(),
        backGestureAnimation(
            backHandler,
            ::onBackClicked,
            stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // Each branch renders the active child's component. Some screens are extension functions
        // on their component and others take it as an argument. A new Child type needs its own
        // branch here before it can be shown.
        when (val child = it.instance) {
            is UnaMigrationEquipmentTaskRootComponent.Child.EquipmentTask -> child.component.EquipmentTaskContent()

            is UnaMigrationEquipmentTaskRootComponent.Child.Gallery -> child.component.PhotoViewerContent()

            is UnaMigrationEquipmentTaskRootComponent.Child.HtmlViewerChild -> child.component.HtmlViewerContent()

            is UnaMigrationEquipmentTaskRootComponent.Child.VideoViewerChild -> child.component.VideoViewerContent()

            is UnaMigrationEquipmentTaskRootComponent.Child.ReassignChild -> child.component.ReassignContent()

            is UnaMigrationEquipmentTaskRootComponent.Child.ScannerChild -> ScannerContent(
                child.component
            )

            is UnaMigrationEquipmentTaskRootComponent.Child.TakePhotoChild -> child.component.TakePhotoContent()

            is UnaMigrationEquipmentTaskRootComponent.Child.LayoutSelectionChild -> LayoutSelectionContent(
                child.component
            )

            is UnaMigrationEquipmentTaskRootComponent.Child.PrintSettingsChild -> PrintSettingsRootContent(
                child.component
            )

            is UnaMigrationEquipmentTaskRootComponent.Child.PrintPriceTagChild -> PrintPriceTagRootContent(
                child.component
            )
        }
    }
}
