/*
 * Names this feature's two screens, TASK_LIST and TASK_LIST_SECTIONS.
 */
package ru.x5.mrm.managerTaskListGk.ui

enum class Screens {
    TASK_LIST,
    TASK_LIST_SECTIONS,
}
