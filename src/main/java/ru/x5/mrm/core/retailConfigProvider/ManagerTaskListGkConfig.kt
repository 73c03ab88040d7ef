/*
 * Immutable value holder for four boolean flags; only isVisibleAllTask defaults to true, the other
 * three to false.
 */
package ru.x5.mrm.core.retailConfigProvider

data class ManagerTaskListGkConfig(
    val isVisibleAllTask: Boolean = true,
    val loadWithArchiveList: Boolean = false,
    val isVisibleCreatedDate: Boolean = false,
    val isDisableCheckArchiveScreen : Boolean = false
)
