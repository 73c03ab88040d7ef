/*
 * The two kinds of footer button the filter screen can show.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.layout.presentation.filter.model

@Deprecated("")
enum class FooterButtonType {
    APPLY,
    CLOSE
}
