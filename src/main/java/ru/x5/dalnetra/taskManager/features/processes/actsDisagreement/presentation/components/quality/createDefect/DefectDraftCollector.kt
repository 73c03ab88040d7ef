/*
 * Collects each emitted Defect draft into the owning DefaultCreateDefectComponent: the first draft
 * becomes originalDefect, and every draft is written into state along with its changed flag.
 */
package ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.presentation.components.quality.createDefect

import kotlinx.coroutines.flow.FlowCollector
import ru.x5.dalnetra.taskManager.features.processes.actsDisagreement.domain.model.Defect

internal class DefectDraftCollector(
    private val component: DefaultCreateDefectComponent
) : FlowCollector<Defect> {

    override suspend fun emit(draft: Defect) {
        component.apply {
            // Only the first emission sets originalDefect; later drafts leave it as it is while
            // state still updates.
            if (originalDefect == null) {
                originalDefect = draft
            }

            updateState {
                it.copy(
                    draft = draft,
                    isDraftChanged = isDraftChanged(draft)
                )
            }
        }
    }
}
