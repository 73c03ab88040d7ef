/*
 * Holds one composable lambda, run inside a FlowColumnScope, that draws
 * ApelsinCardTSXComponentContent twice, stacked: first with a Success state built from fixed
 * sample figures, then with Loading. Both calls pass the plain Modifier and two empty callbacks.
 */
package ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.content

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.analytics.common.noData.RawInt
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.component.ApelsinCardTSXComponent
import ru.x5.dalnetra.reporting.presentation.components.tsx.apelsinCard.widget.model.ApelsinCardTSXUI

/**
 * The lambda is stored as a val on this object, so it is created once and the same instance is
 * reused on every read. The sample Success data leaves out updatedAt and period, so those fall
 * back to the "н/д" defaults of ApelsinCardTSXUI.
 */
internal object ComposableSingletonsApelsinCardTSXComponentContent {

  // Preview content: the card in the success state and in the loading state
  internal val `lambda$641622852`: @Composable FlowColumnScope.() -> Unit = {
        ApelsinCardTSXComponentContent(
            ApelsinCardTSXComponent.State.Success(ApelsinCardTSXUI(monthFact = "255", monthPct = RawInt(25), monthPlan = "255", weekFact = "255", weekPct = RawInt(25), weekPlan = "255", yearFact = "2555", yearPct = RawInt(25), yearPlan = "25555")),
            Modifier,
            {
                
            },
            {
                
            },
        )
        ApelsinCardTSXComponentContent(
            ApelsinCardTSXComponent.State.Loading,
            Modifier,
            {
                
            },
            {
                
            },
        )
   }

}
