/*
 * Maps any configuration, null included, to null without reading it.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.bakery.presentation.task

object CompleteBottomSheetDismissResult2 : (Any?) -> Any? {

    override fun invoke(configuration: Any?): Any? = null
}
