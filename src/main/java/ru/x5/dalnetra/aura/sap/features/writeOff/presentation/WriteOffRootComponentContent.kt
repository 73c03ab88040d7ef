/*
 * Renders the write-off root by drawing whichever child is active in the component's stack, and
 * animates stack changes with a back-gesture animation driven by the component's own back handler.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docs.Content as DocsContent
import ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.docDetails.Content as DocDetailsContent

@Composable
fun WriteOffRootComponent.Content(modifier: Modifier = Modifier) {
    Children(
        stack = stack,
        modifier = modifier,
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = ::onBackClicked,
        )
    ) {
        // The when is exhaustive over the sealed Child type, so adding a new child type will not
        // compile until it gets a branch here.
        when (val child = it.instance) {
            is WriteOffRootComponent.Child.Documents -> child.component.DocsContent()
            is WriteOffRootComponent.Child.DocumentDetails -> child.component.DocDetailsContent()
        }
    }
}
