/*
 * Defines two singleton Card subtypes under a sealed parent, each overriding name with its own
 * fixed string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Card

sealed class ReadTaskCards : Card() {

    data object Attachment : ReadTaskCards() {

        override val name = "ATTACHMENT"
    }

    data object Task : ReadTaskCards() {

        override val name = "TASK"
    }
}
