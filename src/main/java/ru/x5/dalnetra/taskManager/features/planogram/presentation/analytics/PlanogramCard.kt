/*
 * Card reported as visible by planogramUploaded, with the label PLANOGRAM_VIEW.
 */
package ru.x5.dalnetra.taskManager.features.planogram.presentation.analytics

import ru.x5.dalnetra.aura.common.analytics.model.Card

public data object PlanogramCard : Card() {
    override val name: String = "PLANOGRAM_VIEW"
}
