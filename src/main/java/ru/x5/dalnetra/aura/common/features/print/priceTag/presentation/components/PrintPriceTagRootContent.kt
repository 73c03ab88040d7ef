/*
 * Turns the root component's navigation into UI: the child stack fills the screen with transitions
 * that follow the back gesture, and the print-first slot is drawn after the stack, so its sheet is
 * composed above the current screen. Both are read from the component, and the composable keeps no
 * navigation state of its own.
 */
package ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.stackAnimation
import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.printFirst.components.PriceTagPrintFirstBottomSheetContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.components.PrintSettingsRootContent
import ru.x5.dalnetra.aura.common.features.print.settings.presentation.layoutSelection.components.LayoutSelectionContent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.backGestureAnimation
import ru.x5.dalnetra.platform.core.ui.decompose.utils.backGesture.defaultPlatformStackAnimator

/**
 * Root of the print flow. Each child on the component's stack is drawn with its own screen: price
 * tags, layout selection or print settings; the print-first choice opens as a bottom sheet.
 */
@Deprecated("")
@Composable
fun PrintPriceTagRootContent(
    component: PrintPriceTagRootComponent,
    modifier: Modifier = Modifier,
) {

    // The stack and back handler are both read from the component; the back handler lets the
    // animation follow a back gesture and call onBackClicked when it completes.
    val stack = component.stack
    val backHandler = component.backHandler

    // Контент на сцене
    Children(
        stack = stack,
        modifier = modifier.fillMaxSize(),
        animation = backGestureAnimation(
            backHandler = backHandler,
            onBack = component::onBackClicked,
            fallbackAnimation = stackAnimation(defaultPlatformStackAnimator())
        ),
        content = {
            when (val child = it.instance) {
                is PrintPriceTagRootComponent.Child.PrintPriceTag -> {
                    // Each child carries its own component, which is passed to the screen that
                    // matches its type.
                    PrintPriceTagContent(component = child.component)
                }

                is PrintPriceTagRootComponent.Child.PrintSettings -> {
                    PrintSettingsRootContent(component = child.component)
                }

                is PrintPriceTagRootComponent.Child.PriceTagLayouts -> LayoutSelectionContent(
                    component = child.component
                )
            }
        }
    )

    // subscribeAsState turns the slot into Compose state, so the sheet appears or goes away as
    // soon as the component changes the slot.
    val bottomSheetSlot by component.priceTagPrintFirstBottomSheet.subscribeAsState()

    // Контент на BottomSheet'ах
    bottomSheetSlot.child?.instance?.let {
        // Nothing is drawn while the slot has no child.
        PriceTagPrintFirstBottomSheetContent(component = it)
    }
}
