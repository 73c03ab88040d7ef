package ru.x5.aura.mgk.features.markdown.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Composable
fun MarkdownListRootComponent.Content(modifier: Modifier = Modifier) {
    // Back gestures go through backHandler and end in onBackClicked; the platform stack animation
    // is passed as the fallback animator.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimator = stackAnimation(defaultPlatformStackAnimator()),
        )
    ) {
        // Each Child subtype maps to its own screen; because Child is sealed, a new subtype
        // without a branch here fails to compile.
        when (val child = it.instance) {
            is MarkdownListRootComponent.Child.List -> MarkdownList(component = child.component)
            is MarkdownListRootComponent.Child.Creation -> MarkdownCreation(component = child.component)
            is MarkdownListRootComponent.Child.Filter -> MarkdownFilter(component = child.component)
            is MarkdownListRootComponent.Child.Scanner -> Scanner(component = child.component)
            is MarkdownListRootComponent.Child.GroupSelector -> MerchandiseGroupSelector(component = child.component)
            is MarkdownListRootComponent.Child.PrintSettings -> PrintSettings(component = child.component)
        }
    }
}
