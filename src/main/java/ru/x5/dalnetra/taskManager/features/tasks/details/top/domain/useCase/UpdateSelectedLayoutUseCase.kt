/*
 * Forwards a chosen price tag layout to LayoutChangeRepository, whose getChangeFlow is one of the
 * inputs that SubscribeToPrintDataUseCase combines.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.useCase

import ru.x5.dalnetra.aura.common.features.print.settings.domain.model.Layout
import ru.x5.dalnetra.taskManager.features.tasks.details.top.domain.repository.LayoutChangeRepository

@Deprecated("")
class UpdateSelectedLayoutUseCase(private val layoutChangeRep: LayoutChangeRepository) {
    suspend operator fun invoke(priceTagLayout: Layout) {
        layoutChangeRep.updateLayout(priceTagLayout)
    }
}
