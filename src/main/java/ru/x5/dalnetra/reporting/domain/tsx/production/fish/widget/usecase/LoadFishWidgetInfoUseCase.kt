/*
 * Lets callers invoke the widget load like a function, returning the repository's result, or its
 * failure, without change.
 */
package ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.usecase

import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.model.FishWidgetModel
import ru.x5.dalnetra.reporting.domain.tsx.production.fish.widget.repository.FishWidgetRepository

class LoadFishWidgetInfoUseCase(private val ishRepository: FishWidgetRepository) {

    suspend operator fun invoke(): FishWidgetModel =
        ishRepository.getFishWidgetInfo()

}
