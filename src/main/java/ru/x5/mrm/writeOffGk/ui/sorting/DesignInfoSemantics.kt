/*
 * Builds a semantics block that registers the measurer as the design info provider of the node it
 * is applied to.
 */
package ru.x5.mrm.writeOffGk.ui.sorting

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.setDesignInfoProvider

@Suppress("FunctionName")
private fun DesignInfoSemantics(measurer: Measurer2): (SemanticsPropertyReceiver) -> Unit = {
  it.setDesignInfoProvider(measurer)
}
