/*
 * Renders the price-check screen by building localized scanner labels, passing them to the root
 * component and drawing the component's navigation stack inside the shared task root layout. Each
 * stack child is drawn full size by the content function that matches its kind: task, scan, print
 * queue, print settings or photo. Back gestures go through the component's back handler to its
 * back-click callback while the stack animates.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.Res
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__manual_enter_placeholder
import evmebex.features.tasks.details.pricecheck.presentation.generated.resources.features_tasks_details_price_check__scanner_hint

import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.TaskRootContent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScannerLabels
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan.PriceCheckScanContent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskContent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.Content
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.Content
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.Content

/**
 * The caller's modifier is applied only to the stack container; each child gets its own new
 * fillMaxSize modifier.
 */
@Composable
public fun PriceCheckRootContent(component: PriceCheckRootComponent, modifier: Modifier = Modifier) {
    // The strings are resolved here because stringResource only works inside composition, so the
    // component gets ready-made text rather than resource keys.
    val labels = PriceCheckScannerLabels(
        topAreaDescription = stringResource(Res.string.features_tasks_details_price_check__scanner_hint),
        manualEnterTitle = stringResource(Res.string.features_tasks_details_price_check__manual_enter_placeholder),
        manualEnterPlaceholder = stringResource(Res.string.features_tasks_details_price_check__manual_enter_placeholder),
    )

    // Keyed on labels, so provideScannerLabels runs on first composition and runs again only when
    // a later recomposition produces labels unequal to the previous key, for example after the
    // locale changes.
    LaunchedEffect(labels) {
        component.provideScannerLabels(labels)
    }

    // TaskRootContent is called on the component and wraps the whole child stack in the common
    // task screen layout.
    component.TaskRootContent {
        // Interactive back gestures are read from component.backHandler and finish by calling
        // onBackClicked; the platform stack animator is passed as the fallback animation.
        Children(
            stack = component.stack,
            modifier = modifier.fillMaxSize(),
            animation = backGestureAnimation(
                backHandler = component.backHandler,
                onBack = component::onBackClicked,
                fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
            ),
            content = { child ->
                // Each Content call resolves by the type of child.component.
                when (val instance = child.instance) {
                    is PriceCheckRootComponent.Child.Task -> PriceCheckTaskContent(instance.component, Modifier.fillMaxSize())
                    is PriceCheckRootComponent.Child.Scan -> PriceCheckScanContent(instance.component, Modifier.fillMaxSize())
                    is PriceCheckRootComponent.Child.PrintQueue -> instance.component.Content(Modifier.fillMaxSize())
                    is PriceCheckRootComponent.Child.PrintSettings -> instance.component.Content(Modifier.fillMaxSize())
                    is PriceCheckRootComponent.Child.Photo -> instance.component.Content(Modifier.fillMaxSize())
                }
            },
        )
    }
}
