package ru.x5.dalnetra.taskManager.features.acceptance.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

//TODO temp solution while migrating from UNA
@Deprecated("")
@Composable
fun UnaMigrationAcceptanceRootComponent.Content(
    component: UnaMigrationAcceptanceRootComponent,
    modifier: Modifier = Modifier
) {
    // Back gestures from component.backHandler animate the stack and finish by calling
    // onBackClicked. Other stack changes use the default platform animator.
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = component.backHandler,
            onBack = component::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
        )
    ) {
        when (val child = it.instance) {
            else -> {
                //TODO REMOVE WHEN MIGRATION IS FINISHED
                error("${child::class} should not exist in UNA screen")
            }
        }
    }
}
