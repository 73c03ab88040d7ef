/*
 * Renders the root component's child stack with Compose, animating transitions through a back
 * gesture animation that has the default platform stack animation as its fallback. Each active
 * child is matched by type to the content composable of its screen.
 */
package ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content as GalleryContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.component.Content as DetailContent
import ru.x5.dalnetra.servicesPowers.unaMigration.detail.presentation.root.UnaMigrationShopEquipmentDetailRootComponent.Child

@Composable
fun UnaMigrationShopEquipmentDetailRootComponent.Content(modifier: Modifier = Modifier) {
    Children(
        stack = stack,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        ),
        modifier = modifier.fillMaxSize(),
    ) {
        // The when covers every subclass of the sealed Child class, so adding a new Child subclass
        // stops compilation here until it gets a branch.
        when (val child = it.instance) {
            is Child.Detail -> child.component.DetailContent()
            is Child.Gallery -> child.component.GalleryContent()
            is Child.PrintSettingsChild -> PrintSettingsRootContent(child.component)
        }
    }
}
