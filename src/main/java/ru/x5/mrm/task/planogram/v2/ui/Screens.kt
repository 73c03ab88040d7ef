/*
 * Names the two screens of the planogram task.
 */
package ru.x5.mrm.task.planogram.v2.ui

enum class Screens {
    TASK,
    PRODUCT_INFO
}
