/*
 * Renders the root component's child stack full-screen and picks the content composable that
 * matches each child's type. Screen changes use the platform stack animator, wrapped in a
 * back-gesture animation.
 */
package ru.x5.dalnetra.aura.common.features.print.settings.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.printerSelection.components.PrinterSelectionContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

@Deprecated("")
@Composable
fun PrintSettingsRootContent(
    component: PrintSettingsRootComponent,
    modifier: Modifier = Modifier
) {
    Children(
        stack = component.stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            component.backHandler,
            component::onBackClicked,
            stackAnimation(defaultPlatformStackAnimator()),
        ),
    ) {
        // Because Child is sealed, this when must cover every subtype. Adding a child without a
        // branch fails to compile. Each child gets a fresh fillMaxSize modifier, so the caller's
        // modifier applies only to the Children container.
        when (val child = it.instance) {
            is PrintSettingsRootComponent.Child.PrintSettings -> PrintSettingsContent(
                component = child.component,
                modifier = Modifier.fillMaxSize()
            )

            is PrintSettingsRootComponent.Child.PrinterSelection -> PrinterSelectionContent(
                component = child.component,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
