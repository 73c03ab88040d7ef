/*
 * Catches uncaught coroutine failures and reports them to the view model as errors that carry an
 * UpdateDataAction retry, which posts UpdateData again.
 */
package ru.x5.mrm.fivepost.ui.obtainCargoes

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.x5.mrm.base.ktx.addAction

class UpdateDataExceptionHandler(
    private val model: FivePostObtainCargoesViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.postError(exception.addAction(action = UpdateDataAction(model = model)))
    }
}
