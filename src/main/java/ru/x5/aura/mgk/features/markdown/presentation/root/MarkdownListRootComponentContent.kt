/*
 * Renders the host's child stack with Compose, filling the space it is given. Each stack entry is
 * matched on its Child subtype and drawn with that feature's own content composable. Transitions
 * come from a back-gesture animation bound to the host's back handler, with onBackClicked as its
 * back action. When no gesture is active, the platform's default stack animation is used instead.
 */
package ru.x5.aura.mgk.features.markdown.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.aura.mgk.features.goods.presentation.merchandisegroup.Content as MerchandiseGroupSelector
import ru.x5.aura.mgk.features.markdown.presentation.components.creation.Content as MarkdownCreation
import ru.x5.aura.mgk.features.markdown.presentation.components.filter.Content as MarkdownFilter
import ru.x5.aura.mgk.features.markdown.presentation.components.list.Content as MarkdownList
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * As an extension on the interface, it reads stack, backHandler and onBackClicked directly from
 * the host; any caller modifier is always extended with fillMaxSize.
 */
@Composable
fun MarkdownListRootComponent.Content(modifier: Modifier = Modifier) {
    // Children observes the stack Value and shows the active entry, applying the given animation
    // whenever the stack changes.
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
        )
    ) {
        // This when is exhaustive over the sealed Child, so adding a subtype without a branch here
        // stops compilation; some features take the component as a receiver, others as a
        // parameter.
        when (val child = it.instance) {
            is MarkdownListRootComponent.Child.List -> child.component.MarkdownList()
            is MarkdownListRootComponent.Child.Creation -> child.component.MarkdownCreation()
            is MarkdownListRootComponent.Child.Filter -> child.component.MarkdownFilter()
            is MarkdownListRootComponent.Child.Scanner -> ScannerContent(component = child.component)
            is MarkdownListRootComponent.Child.GroupSelector -> child.component.MerchandiseGroupSelector()
            is MarkdownListRootComponent.Child.PrintSettings -> PrintSettingsRootContent(component = child.component)
        }
    }
}
