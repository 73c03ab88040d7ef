/*
 * Draws the expiration-dates flow by showing whichever child is active on the root component's
 * navigation stack, inside the HaloTheme design-system theme. Decompose's Children observes
 * component.stack and switches screens when the stack changes. Back navigation comes from the
 * component: its backHandler drives the swipe-back animation, and a completed gesture calls
 * onBackClicked. The platform's default stack animator is the fallback animation.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerContent
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.products.movements.presentation.components.MovementListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.filter.ExpirationDateFilterContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productInfo.ExpirationDateProductInfoContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.expirationDates.presentation.components.productList.ExpirationDateProductListContent
import ru.x5.dalnetra.taskManager.unaMigration.features.processes.markingCheck.presentation.root.MarkingCheckRootContent

/**
 * Entry point for the root screen. The caller's modifier is extended with fillMaxSize, so the
 * stack takes all the space it is given. Screen choice and back handling both live in the
 * component this function receives.
 */
@Deprecated("")
@Composable
internal fun ExpirationDatesRootContent(
    component: ExpirationDatesRootComponent,
    modifier: Modifier = Modifier
) {
    // The theme wraps the whole Children host, so every child screen, including the shared scanner
    // and the marking-check flow, uses the same theme.
    HaloTheme {
        // Children only renders the stack and never changes it. The popping itself happens in the
        // component's onBackClicked. The backGestureAnimation listens on the same backHandler the
        // component owns, so gesture and button back go through one path.
        Children(
            stack = component.stack,
            modifier = modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = component::onBackClicked,
                fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
            )
        ) { child ->
            // Maps each child instance to its screen. The scanner and the marking-check scanner
            // both render through the same ScannerContent.
            when (val instance = child.instance) {
                is ExpirationDatesRootComponent.Child.ExpirationDatesProductList -> ExpirationDateProductListContent(
                    component = instance.component
                )

                is ExpirationDatesRootComponent.Child.ExpirationDatesFilter -> ExpirationDateFilterContent(
                    component = instance.component
                )

                is ExpirationDatesRootComponent.Child.ExpirationDatesScanner -> ScannerContent(
                    component = instance.component
                )

                is ExpirationDatesRootComponent.Child.ExpirationDatesProductInfo -> ExpirationDateProductInfoContent(
                    component = instance.component
                )

                is ExpirationDatesRootComponent.Child.MovementList -> MovementListContent(component = instance.component)

                is ExpirationDatesRootComponent.Child.MarkingCheck -> MarkingCheckRootContent(
                    component = instance.component
                )

                is ExpirationDatesRootComponent.Child.MarkingCheckScanner -> ScannerContent(
                    component = instance.component
                )
            }
        }
    }
}
