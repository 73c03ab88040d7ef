/*
 * Renders the acts-disagreement root component's navigation stack inside HaloTheme, filling the
 * available space with whichever child is on top. Children observes component.stack and animates
 * pushes and pops with the platform stack animator. That animation is wrapped in
 * backGestureAnimation, which is given the component's backHandler and its onBackClicked callback.
 * Each Child variant is mapped to its own screen content function.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.Content as QualityContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quantity.Content as QuantityContent
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.sections.Content as ActsDisagreementSectionsContent

@Composable
internal fun ActsDisagreementRootContent(
    component: UnaMigrationActsDisagreementRootComponent,
    modifier: Modifier = Modifier
) {
    // HaloTheme encloses the whole stack, so every child screen and its transitions use the same
    // theme.
    HaloTheme {
        // The caller's modifier is applied first and fillMaxSize is added after it, so the stack
        // always takes the full available size.
        Children(
            stack = component.stack,
            modifier = modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = component::onBackClicked,
                stackAnimation(defaultPlatformStackAnimator())
            )
        ) { child ->
            when (val child = child.instance) {
                is UnaMigrationActsDisagreementRootComponent.Child.ActsDisagreementSections -> {
                    // Child is sealed, so the when above has to cover every subclass; adding a new
                    // Child without a branch here stops compilation.
                    child.component.ActsDisagreementSectionsContent()
                }
                is UnaMigrationActsDisagreementRootComponent.Child.Quantity -> {
                    child.component.QuantityContent()
                }
                is UnaMigrationActsDisagreementRootComponent.Child.Quality -> {
                    child.component.QualityContent()
                }
            }
        }
    }
}
