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

/**
 * Resolves the scanner strings here because stringResource only works inside composition, then
 * hands them to the component.
 */
@Composable
public fun PriceCheckRootContent(component: PriceCheckRootComponent, modifier: Modifier = Modifier) {
    val labels = PriceCheckScannerLabels(
        scannerHint = stringResource(Res.string.features_tasks_details_price_check__scanner_hint),
        manualInputPlaceholder = stringResource(Res.string.features_tasks_details_price_check__manual_enter_placeholder),
        manualInputError = stringResource(Res.string.features_tasks_details_price_check__manual_enter_placeholder),
    )

    // Keyed on labels, so the effect runs on first composition and again only when a new value
    // differs from the last by equals.
    LaunchedEffect(labels) {
        component.provideScannerLabels(labels)
    }

    TaskRootContent(component) {
        // The caller's modifier sizes the stack container only; each child gets a fresh Modifier
        // so it is not applied twice.
        Children(
            stack = component.stack,
            modifier = modifier.fillMaxSize(),
            animation = backGestureAnimation(
                dispatcher = component.backHandler,
                onBack = component::onBackClicked,
                fallbackAnimation = stackAnimation(defaultPlatformStackAnimator()),
            ),
            content = { child -> child.instance.View(Modifier.fillMaxSize()) },
        )
    }
}
