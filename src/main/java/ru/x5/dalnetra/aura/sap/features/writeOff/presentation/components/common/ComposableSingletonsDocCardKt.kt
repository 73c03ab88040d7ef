/*
 * Holds three composable lambdas as object fields. The first is a column body that draws three
 * rows of text placeholders. The second renders DocCard with fixed sample values and a remembered
 * no-op callback. The third renders DocCardPlaceholder.
 */
package ru.x5.dalnetra.aura.sap.features.writeOff.presentation.components.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.x5.dalnetra.aura.features.servicesPowers.common.ui.placeholder.TextPlaceholder
import ru.x5.dalnetra.aura.sap.features.writeOff.domain.model.DocStatus

/**
 * The lambdas are stored in object fields, so each access returns the same instance rather than
 * creating a new one.
 */
object `ComposableSingletons$DocCardKt` {

   // Summary block content of the loading placeholder: three rows of text stubs
   internal val `lambda$1150327410`: @Composable ColumnScope.() -> Unit = {
      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.Top
      ) {
         // Arrangement.SpaceBetween pushes this row's second stub to the right edge, giving a left
         // and a right stub per row.
         TextPlaceholder(Modifier.fillMaxWidth(0.4f))
         TextPlaceholder(Modifier.fillMaxWidth(0.6f))
      }
      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.Top
      ) {
         // The widths here and in the last row differ from the first row, so the three rows have
         // uneven stub lengths.
         TextPlaceholder(Modifier.fillMaxWidth(0.35f))
         TextPlaceholder(Modifier.fillMaxWidth(0.3f))
      }
      Row(
         modifier = Modifier.fillMaxWidth(),
         horizontalArrangement = Arrangement.SpaceBetween,
         verticalAlignment = Alignment.Top
      ) {
         TextPlaceholder(Modifier.fillMaxWidth(0.27f))
         TextPlaceholder(Modifier.fillMaxWidth(0.43f))
      }
   }

   // Preview of a filled document card
   internal val `lambda$_1988014122`: @Composable () -> Unit = {
      DocCard(
         "192100014534",
         DocStatus.DRAFT_SIGN_REQUIRED,
         "23.04.2025",
         2,
         true,
         "Болконский В. В.",
         remember { {} }
      )
   }

   // Preview of the document card placeholder
   internal val `lambda$22776339`: @Composable () -> Unit = {
      DocCardPlaceholder()
   }
}
