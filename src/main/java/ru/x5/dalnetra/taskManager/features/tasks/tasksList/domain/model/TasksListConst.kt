/*
 * Declares a top-level string constant shared across this package.
 */
package ru.x5.dalnetra.taskManager.features.tasks.tasksList.domain.model

const val NONE = "none"
