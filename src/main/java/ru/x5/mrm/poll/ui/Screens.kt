/*
 * Names the poll flow's screens; TASK is the only entry.
 */
package ru.x5.mrm.poll.ui

enum class Screens {
    TASK
}
