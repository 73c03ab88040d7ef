/*
 * Defines the contract of the write-off root screen: an observable stack of child screens plus a
 * back action. The sealed Child type wraps one presentation component per screen. A renderer reads
 * the active child from the stack and chooses that screen's drawing by its Child subclass. Back
 * gestures reach the component through its backHandler and onBackClicked.
 */
package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.backhandler.BackHandlerOwner

import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.choiceGroup.WriteOffChoiceGroupComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.create.WriteOffCreateComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.WriteOffDetailComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.list.WriteOffListComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.position.WriteOffPositionComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.scanner.WriteOffScannerComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchDocument.WriteOffDocumentSearchComponent
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.searchProduct.WriteOffSearchProductComponent

/**
 * Extends BackHandlerOwner so callers can reach backHandler. The content passes that handler to
 * the back-gesture animation together with onBackClicked.
 */
interface WriteOffV2RootComponent : BackHandlerOwner {

    /**
     * Value is observable, so readers see each change to the stack. The configuration type is a
     * star projection, so consumers work only with the Child instances.
     */
    val stack: Value<ChildStack<*, Child>>

    fun onBackClicked()

    /**
     * Because Child is sealed, a when over it can be exhaustive without an else branch, so adding
     * a subclass makes every such when fail to compile until it handles the new case.
     */
    sealed class Child {
        class WriteOffChoiceGroupChild(val component: WriteOffChoiceGroupComponent) : Child()
        class WriteOffCreateChild(val component: WriteOffCreateComponent) : Child()
        class WriteOffDetailChild(val component: WriteOffDetailComponent) : Child()
        class WriteOffDocumentSearchChild(val component: WriteOffDocumentSearchComponent) : Child()
        class WriteOffListChild(val component: WriteOffListComponent) : Child()
        class WriteOffPositionChild(val component: WriteOffPositionComponent) : Child()
        class WriteOffScannerChild(val component: WriteOffScannerComponent) : Child()
        class WriteOffSearchProductChild(val component: WriteOffSearchProductComponent) : Child()
    }
}
