/*
 * The three kinds an info entry can take, held in UiInfo.type.
 */
package ru.x5.dalnetra.taskManager.features.processes.markingCheckProduct.presentation.model

@Deprecated("")
enum class UiInfoType {
    SUCCESS,
    WARNING,
    SCAN
}
