/*
 * Declares the contract for the old price task's root navigation: an observable stack of children
 * plus a back action. Each child variant wraps one screen component, so a UI layer can match on
 * the sealed Child type to decide what to show for the active entry.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.print.priceTag.presentation.components.PrintPriceTagRootComponent
import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.features.tasks.details.oldPrice.presentation.task.OldPriceTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

@Deprecated("")
interface OldPriceTaskRootComponent : BackHandlerOwner {

    /**
     * The configuration type is a star projection, so consumers see only the Child instances and
     * never the configs behind them.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Because the class is sealed, an exhaustive when over Child must cover all eight variants,
     * and adding one forces each such match to be updated.
     */
    sealed class Child {
        class Layouts(
            val component: PrintPriceTagRootComponent
        ) : Child()

        class Reassign(
            val component: TaskReassignComponent
        ) : Child()

        class Task(
            val component: OldPriceTaskComponent
        ) : Child()

        class Gallery(
            val component: PhotoViewerComponent
        ) : Child()

        // Holds the same component type as Layouts, so the two are told apart only by the variant
        // class.
        class Print(
            val component: PrintPriceTagRootComponent
        ) : Child()

        class Scan(
            val component: ScannerComponent
        ) : Child()

        class HtmlViewer(
            val component: HtmlViewerComponent
        ) : Child()

        class VideoViewer(
            val component: VideoViewerComponent
        ) : Child()
    }

    /**
     * Back action that callers trigger directly, alongside the back handling exposed through
     * BackHandlerOwner.
     */
    fun onBackClicked()
}
