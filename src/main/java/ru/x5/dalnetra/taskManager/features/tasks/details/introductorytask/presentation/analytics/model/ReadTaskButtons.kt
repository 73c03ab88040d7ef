/*
 * Groups seven singleton Button subtypes under one sealed parent, each overriding name with its
 * own fixed uppercase string.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.introductorytask.presentation.analytics.model

import ru.x5.dalnetra.aura.common.analytics.model.Button

/**
 * Being sealed, every subtype lives in this file, so a when over ReadTaskButtons can be exhaustive
 * without an else branch.
 */
sealed class ReadTaskButtons : Button() {

    data object Acknowledge : ReadTaskButtons() {

        override val name = "ACKNOWLEDGE"
    }

    data object Print : ReadTaskButtons() {

        override val name = "PRINT"
    }

    data object Retry : ReadTaskButtons() {

        override val name = "RETRY"
    }

    data object ShowMore : ReadTaskButtons() {

        override val name = "SHOW_MORE"
    }

    data object SendToPc : ReadTaskButtons() {

        override val name = "SEND_TO_PC"
    }

    data object Tab : ReadTaskButtons() {

        override val name = "TAB"
    }

    data object ResetSearch : ReadTaskButtons() {

        override val name = "RESET_SEARCH"
    }
}
