/*
 * Handles uncaught failures of data updates by posting them to the view model as errors carrying
 * an action that calls updateData again.
 */
package ru.x5.mrm.fivepost.ui.obtainBags

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.x5.mrm.base.ktx.addAction

/**
 * Registered under the given handler key, so coroutines started with this element in their context
 * route uncaught exceptions here.
 */
class UpdateDataExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: FivePostObtainBagsViewModel,
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.postError(exception.addAction { viewModel.updateData() })
    }
}
