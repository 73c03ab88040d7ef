/*
 * Preview body for ReturnToDistributionTypesOfBags that shows all three bag types with empty order
 * lists. Tapping a type writes it into local Compose state, so the selection changes as it would
 * on the real screen.
 */
package ru.x5.mrm.fivepost.ui.returnToDistributionCenter.return_.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

object `ComposableSingletons$ReturnToDistributionTypesOfBagsKt` {

  // Preview content: all bag types, the first one selected initially
  internal val `lambda$499977716`: @Composable () -> Unit = {
    val typeOfBags = arrayOf(
        TypeOfBags.All(allOrders = emptyList()),
        TypeOfBags.ToDistributionCenter(orders = emptyList()),
        TypeOfBags.ToAPVZ(orders = emptyList())
    )
    var selected by remember {
      // first() is the All entry. The remembered state keeps the value set by onSelectedBags
      // across recompositions, so the new choice is redrawn.
      mutableStateOf(typeOfBags.first())
    }
    ReturnToDistributionTypesOfBags(
        bags = typeOfBags, selectedBags = selected, onSelectedBags = { selected = it }
    )
  }
}
