/*
 * Reports an uncaught coroutine failure to the view model as an error, with an action attached
 * that posts the UpdateData event to the same model.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.x5.mrm.base.ktx.addAction
import ru.x5.mrm.fivepost.ui.returnToDistributionCenter.prepare.model.FivePostReturnToDistributionCenterPrepareUIEvent

/**
 * Registered under the CoroutineExceptionHandler key, so adding it to a context replaces any other
 * exception handler there.
 */
class UpdateDataExceptionHandler(
    private val model: FivePostReturnToDistributionCenterPrepareViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.postError(
            exception.addAction { model.postEvent(FivePostReturnToDistributionCenterPrepareUIEvent.UpdateData) }
        )
    }
}
