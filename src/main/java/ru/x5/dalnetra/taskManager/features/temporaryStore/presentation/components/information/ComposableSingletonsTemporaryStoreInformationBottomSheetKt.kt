/*
 * Keeps two composable lambdas as single shared values for the temporary store information bottom
 * sheet: one shows the localized confirm label, and the other renders the sheet itself inside a
 * FlowColumnScope.
 */
package ru.x5.dalnetra.taskManager.features.temporarystore.presentation.components.information

import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import evmebex.features.temporarystore.presentation.generated.resources.Res
import evmebex.features.temporarystore.presentation.generated.resources.temporary_store__confirm

import org.jetbrains.compose.resources.stringResource

object `ComposableSingletons$TemporaryStoreInformationBottomSheetKt` {
  /**
   * The label is read through stringResource during composition, so it is resolved for the current
   * resource environment whenever the lambda composes.
   */
  internal val `lambda$48314709`: @Composable () -> Unit = @Composable() {
    Text(stringResource(Res.string.temporary_store__confirm))
  }

  // Preview content: the bottom sheet with no-op callbacks and the default second argument
  internal val `lambda$1373739633`: @Composable FlowColumnScope.() -> Unit = @Composable() {
    TemporaryStoreInformationBottomSheet(
      onDismiss = { },
      onConfirm = { },
    )
  }
}
