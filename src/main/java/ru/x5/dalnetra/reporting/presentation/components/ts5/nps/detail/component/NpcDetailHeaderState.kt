package ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.component

import ru.x5.dalnetra.reporting.presentation.components.ts5.nps.detail.model.NpcDetailHeaderUI

/**
 * Возможные состояния шапки экрана «NPC — детализация».
 */
sealed interface NpcDetailHeaderState {
    /** Состояние загрузки */
    object Loading : NpcDetailHeaderState

    /** Состояние ошибки */
    object Error : NpcDetailHeaderState

    /** Содержимое сформировано */
    data class Content(
        val model: NpcDetailHeaderUI,
    ) : NpcDetailHeaderState
}
