/*
 * Renders the sealing flow from the root component's navigation stack. Decompose's Children
 * observes component.stack and shows the active child's screen, picking the composable by the
 * child's type. Back navigation joins a back-gesture animation to the root component's back
 * handler and its onBackClicked.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.features.takePhoto.presentation.root.Content as TakePhotoContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as PhotoViewerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.actions.Content as SealingActionsContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.create.Content as CreateSealContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.details.Content as DetailsContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.filter.Content as FilterContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.sealing.presentation.initialEntry.Content as InitialEntryContent

/**
 * Holds no state of its own; the screen shown is read from component.stack, so navigation changes
 * happen in the component, not here.
 */
@Deprecated("")
@Composable
fun SealingRootContent(
    component: UnaMigrationSealingRootComponent,
    modifier: Modifier = Modifier,
) {
    // fillMaxSize is added to the caller's modifier, so the stack fills the space it is given.
    // backGestureAnimation links gestures from component.backHandler to onBackClicked and uses the
    // default platform stack animator for ordinary transitions.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        // Each branch passes the child's own component to its screen. The scanner screen takes the
        // component as an argument; the others are extension composables, imported under aliases
        // because they share the name Content.
        when (val child = it.instance) {
            is UnaMigrationSealingRootComponent.Child.ScannerChild -> ScannerContent(
                child.component,
            )

            is UnaMigrationSealingRootComponent.Child.TakePhotoChild -> child.component.TakePhotoContent()

            is UnaMigrationSealingRootComponent.Child.GalleryChild -> child.component.PhotoViewerContent()

            is UnaMigrationSealingRootComponent.Child.FilterChild -> child.component.FilterContent()

            is UnaMigrationSealingRootComponent.Child.SealingActionsChild -> child.component.SealingActionsContent()

            is UnaMigrationSealingRootComponent.Child.InitialEntryChild -> child.component.InitialEntryContent()

            is UnaMigrationSealingRootComponent.Child.CreateSealChild -> child.component.CreateSealContent()

            is UnaMigrationSealingRootComponent.Child.DetailsChild -> child.component.DetailsContent()
        }
    }
}
