/*
 * Names the two directions one drag-reorder step can take.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

enum class Direction {
    UP, DOWN
}
