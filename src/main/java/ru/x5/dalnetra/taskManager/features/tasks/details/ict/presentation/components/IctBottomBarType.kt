/*
 * Sealed set of bottom bar actions: start, finish and reject are singletons, while Document
 * carries a counter string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.components

sealed class IctBottomBarType {
    object StartTask : IctBottomBarType()
    object FinishTask : IctBottomBarType()
    object RejectTask : IctBottomBarType()
    data class Document(val counter: String) : IctBottomBarType()
}
