/*
 * Flow collector that stores each emitted alcohol box on the owner and pushes it to the UI while
 * updates are not ignored; when the required count equals the success count it sets the ignore
 * flag and adds stamps.
 */
package ru.x5.dalnetra.taskManager.features.acceptance.presentation.alcoholBoxAcceptance

import kotlinx.coroutines.flow.FlowCollector

import ru.x5.dalnetra.taskManager.features.processes.acceptance.domain.model.alcoholBoxAcceptance.AlcoholBox

internal class HandleInitCollector(private val outer: DefaultAlcoholBoxAcceptanceComponent) : FlowCollector<AlcoholBox> {
    override suspend fun emit(value: AlcoholBox) {
        outer.alcoholBoxData = value
        if (!outer.ignoreUpdateUiState) {
            outer.update(outer.alcoholBoxData)
        }
        // The check reads the box stored above, and once the flag is set, neither the UI update
        // nor addStamps runs again.
        if (!outer.ignoreUpdateUiState && outer.alcoholBoxData.requireCount == outer.alcoholBoxData.successCount) {
            // Пересчет завершен, дальнейшие изменения списка и пересчеты игнорируем
            outer.ignoreUpdateUiState = true
            // Добавляем АТК
            outer.addStamps()
        }
    }
}
