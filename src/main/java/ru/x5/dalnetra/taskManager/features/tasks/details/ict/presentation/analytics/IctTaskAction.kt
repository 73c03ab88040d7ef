/*
 * Names the task actions start, finish, reject and document, each with a string value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics

enum class IctTaskAction(val value: String) {
    START("start"),
    FINISH("finish"),
    REJECT("reject"),
    DOCUMENT("document"),
}
