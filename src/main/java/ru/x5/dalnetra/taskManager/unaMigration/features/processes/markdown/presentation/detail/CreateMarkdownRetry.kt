/*
 * Suspends while the component's createMarkdown runs, and run finishes when that call returns.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdown.presentation.detail

class CreateMarkdownRetry(
    private val component: DefaultMarkdownDetailComponent,
) {

    suspend fun run() {
        component.createMarkdown()
    }
}
