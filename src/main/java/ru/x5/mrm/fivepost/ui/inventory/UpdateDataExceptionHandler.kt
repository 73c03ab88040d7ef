/*
 * Coroutine exception handler that reports any uncaught failure to the inventory view model as an
 * error carrying a retry action.
 */
package ru.x5.mrm.fivepost.ui.inventory

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.fivepost.ui.inventory.model.FivePostInventoryUIEvent

class UpdateDataExceptionHandler(val model:FivePostInventoryViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The action posts an UpdateData event, so acting on the error asks for the data to be
        // updated again.
        model.postError(exception.addAction {model.postEvent(FivePostInventoryUIEvent.UpdateData)})
    }
}
