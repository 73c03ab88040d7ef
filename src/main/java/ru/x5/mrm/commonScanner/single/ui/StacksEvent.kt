/*
 * Enumerates stack-list events; FOCUS is the only one.
 */
package ru.x5.mrm.commonScanner.single.ui

enum class StacksEvent {

    FOCUS
}
