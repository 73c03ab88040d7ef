/*
 * Sets the contract for the price-check root component, which extends the shared task root and
 * exposes a Decompose child stack of five screen kinds. The UI observes the stack and draws its
 * active child. onBackClicked and provideScannerLabels pass user actions and scanner labels back
 * to the component.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.printV2.presentation.queue.PrintQueueComponent
import ru.x5.dalnetra.platform.common.features.printV2.settings.presentation.PrintSettingsComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.root.TaskRootComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.scan.PriceCheckScanComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.component.task.PriceCheckTaskComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.priceCheck.presentation.model.PriceCheckScannerLabels

private const val BOTTOM_SHEET_SLOT_KEY = "PriceCheckBottomSheetSlotKey"

interface PriceCheckRootComponent : TaskRootComponent {
    /**
     * Observable Value, so the UI updates when screens are pushed or popped. The configuration
     * type is a star projection, so consumers only see Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()
    fun provideScannerLabels(labels: PriceCheckScannerLabels)

    /**
     * Each subclass wraps one component, and the root content picks the screen by subclass.
     */
    sealed class Child {
        class Task(val component: PriceCheckTaskComponent) : Child()
        class Scan(val component: PriceCheckScanComponent) : Child()
        class PrintQueue(val component: PrintQueueComponent) : Child()
        class PrintSettings(val component: PrintSettingsComponent) : Child()
        class Photo(val component: PhotoViewerComponent) : Child()
    }
}
