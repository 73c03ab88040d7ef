/*
 * State reducer that copies the previous task state with positionId set to the id of the shelf
 * position given at construction; every other field keeps its value.
 */
package ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.presentation.task

import ru.x5.dalnetra.taskManager.unaMigration.features.tasks.planogram.domain.model.UnaMigrationPlanogramPosition

class HandleScanResultPositionUpdate(
    private val positionOnShelf: UnaMigrationPlanogramPosition
) : Function1<UnaMigrationPlanogramTaskComponent.State, UnaMigrationPlanogramTaskComponent.State> {
    override fun invoke(prevState: UnaMigrationPlanogramTaskComponent.State): UnaMigrationPlanogramTaskComponent.State {
        return prevState.copy(positionId = positionOnShelf.id)
    }
}
