/*
 * Declares the contract for a root navigation component of an expiration-date task. It exposes an
 * observable stack of children and a back action, and inherits a back handler from
 * BackHandlerOwner. Each stack entry wraps one screen component in one of seven Child variants,
 * and the content composable maps each variant to its UI.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.html.HtmlViewerComponent
import ru.x5.dalnetra.platform.common.features.viewers.video.VideoViewerComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.productInfo.ExpirationDateProductComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.expirationDates.presentation.task.ExpirationDateTaskComponent
import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.reassign.presentation.task.TaskReassignComponent

/**
 * Корневой компонент задачи по срокам годности со стеком дочерних компонентов
 */
@Deprecated("")
interface ExpirationDateTaskRootComponent : BackHandlerOwner {

    /**
     * Observable stack whose topmost entry is the one shown; the configuration type is a wildcard,
     * so consumers work only with Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    /**
     * Back action; the content composable passes it to the back-gesture animation as the back
     * callback.
     */
    fun onBackClicked()

    /**
     * Sealed, so the when in the content composable is exhaustive without an else branch; a new
     * variant needs a matching branch there.
     */
    sealed class Child {
        class Task(val component: ExpirationDateTaskComponent) : Child()
        class Reassign(val component: TaskReassignComponent) : Child()
        class Scan(val component: ScannerComponent) : Child()
        class ProductInfo(val component: ExpirationDateProductComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class HtmlViewerChild(val component: HtmlViewerComponent) : Child()
        class VideoViewerChild(val component: VideoViewerComponent) : Child()
    }
}
