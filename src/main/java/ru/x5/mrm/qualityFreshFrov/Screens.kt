/*
 * Lists this flow's screens; the view model passes TASK's name to its base.
 */
package ru.x5.mrm.qualityFreshFrov

enum class Screens {
    TASK;
}
