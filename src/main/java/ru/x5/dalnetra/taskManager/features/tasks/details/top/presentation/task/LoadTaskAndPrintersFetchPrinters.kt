/*
 * Runs the component's printer-fetch use case as a single suspend call.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.presentation.task

class LoadTaskAndPrintersFetchPrinters(
    private val component: DefaultTopTaskComponent
) {
    suspend operator fun invoke() {
        component.fetchPrintersUseCase()
    }
}
