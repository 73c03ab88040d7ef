/*
 * Contract for the inner-marking root: a Decompose child stack whose entries each wrap one screen
 * component, plus a back-click entry point. As a BackHandlerOwner it also exposes an Essenty back
 * handler.
 */
package ru.x5.dalnetra.features.innerMarking.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.aura.common.features.scanner.presentation.components.ScannerComponent
import ru.x5.dalnetra.aura.common.features.viewers.photo.components.PhotoViewerComponent
import ru.x5.dalnetra.features.innerMarking.presentation.markBinding.component.InnerMarkingMarkBindingComponent
import ru.x5.dalnetra.features.innerMarking.presentation.positionList.component.InnerMarkingPositionComponent
import ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components.InnerMarkingReceiptComponent

@Deprecated("")
interface InnerMarkingRootComponent : BackHandlerOwner {

    /**
     * Observable stack; the scan result observers read its active child instance and cast it to a
     * Child variant.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Five screen variants; adding one requires updating every exhaustive when over Child.
     */
    sealed class Child {
        class Scan(val component: ScannerComponent) : Child()
        class MarkBinding(val component: InnerMarkingMarkBindingComponent) : Child()
        class Gallery(val component: PhotoViewerComponent) : Child()
        class ReceiptList(val component: InnerMarkingReceiptComponent) : Child()
        class PositionList(val component: InnerMarkingPositionComponent) : Child()
    }
}
