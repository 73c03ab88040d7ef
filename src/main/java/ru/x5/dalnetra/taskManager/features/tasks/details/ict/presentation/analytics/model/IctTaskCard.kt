/*
 * Names the three card kinds on the ICT task details screen as a sealed set of Card singletons,
 * each carrying only a constant name string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.ict.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

sealed class IctTaskCard : Card() {
    data object Executor : IctTaskCard() {
        override val name: String = "EXECUTOR"
    }

    data object Attachment : IctTaskCard() {
        override val name: String = "ATTACHMENT"
    }

    data object Subtask : IctTaskCard() {
        override val name: String = "SUBTASK"
    }
}
