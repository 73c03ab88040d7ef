/*
 * Runs the component's application subscription as a single suspending step.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.processes.markdownIndigo.presentation.applicationList

class ApplicationsSubscription(
    private val component: DefaultMarkdownIndigoApplicationListComponent,
) {

    suspend fun subscribe() {
        component.subscribeOnApplications()
    }
}
