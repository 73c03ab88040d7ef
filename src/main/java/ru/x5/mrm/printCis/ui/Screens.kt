/*
 * Enum naming the screens of this flow; it declares only TASK.
 */
package ru.x5.mrm.printCis.ui

enum class Screens {
    TASK
}
