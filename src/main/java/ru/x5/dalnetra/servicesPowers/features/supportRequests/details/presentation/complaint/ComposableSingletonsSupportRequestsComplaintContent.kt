package ru.x5.dalnetra.servicesPowers.features.supportRequests.details.presentation.complaint

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import evnetra.features.supportrequests.details.presentation.generated.resources.Res
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__cancel
import evnetra.features.supportrequests.details.presentation.generated.resources.feature_support_requests_detailed__send

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.message.AuraMessageHostState

/**
 * Each lambda is held in a val so all callers share one instance. None captures outside state, so
 * sharing it across recompositions changes nothing.
 */
internal object `ComposableSingletons$SupportRequestsComplaintContentKt` {

  internal val `lambda$825581378` = @Composable {
    Icon(icon = HaloIcons.X24.close)
  }

  internal val `lambda$1872084383` = @Composable {
    Text(
      text = stringResource(Res.string.feature_support_requests_detailed__cancel),
    )
  }

  /**
   * The label is looked up during composition, so it follows the current resource configuration.
   */
  internal val `lambda$2125840712` = @Composable {
    Text(
      text = stringResource(Res.string.feature_support_requests_detailed__send),
    )
  }

  /**
   * This screen uses a default State, and every callback is empty. remember keeps one
   * AuraMessageHostState across recompositions instead of creating a new one each time.
   */
  internal val `lambda$-1880665252` = @Composable {
    ScreenContent(
      state = SupportRequestsComplaintComponent.State(
      ),
      snackbarHostState = remember { AuraMessageHostState() },
      onReasonSelected = {
        // Preview content does not perform any action
      },
      onAddAttachmentClicked = {
        // Preview content does not perform any action
      },
      onRemoveAttachmentClicked = {
        // Preview content does not perform any action
      },
      onInputChanged = {

      },
      onErrorClicked = {
        // Preview content does not perform any action
      },
      onCancelClicked = {
        // Preview content does not perform any action
      },
      onSendClicked = {
        // Preview content does not perform any action
      },
      onContactsClicked = {
        // Preview content does not perform any action
      }
    )
  }
}
