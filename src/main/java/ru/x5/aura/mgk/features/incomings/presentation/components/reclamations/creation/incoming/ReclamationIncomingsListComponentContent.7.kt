package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.creation.incoming

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.aura.mgk.features.incomings.domain.model.Receipt
import ru.x5.dalnetra.aura.common.ui.ds.components.label.HaloSmallLabel
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

@Composable
private fun ContactlessAcceptanceLabel(
  contactlessAcceptanceShort: Receipt.ContactlessAcceptanceShort,
  onClickContactlessAcceptance: (Receipt.ContactlessAcceptanceShort) -> Unit
) {
  // The Box wrapping the label takes the tap, so the whole label is clickable. The callback gets
  // back the same item it shows, so one handler can serve many labels.
  Box(
    modifier = Modifier.clickable { onClickContactlessAcceptance(contactlessAcceptanceShort) }
  ) {
    HaloSmallLabel(HaloTheme.colors.ext.color9High, HaloTheme.colors.onPrimary) {
      Text(
        text = contactlessAcceptanceShort.name,
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
        style = HaloTheme.typography.labelMedium
      )
    }
  }
}

@Composable
private fun TransportViolationLabel(
  violation: Receipt.TransportViolation,
  onClickTransportViolation: (Receipt.TransportViolation) -> Unit
) {
  Box(
    modifier = Modifier.clickable { onClickTransportViolation(violation) }
  ) {
    // Same layout as the contactless label. Only the background colour and the item type differ.
    HaloSmallLabel(HaloTheme.colors.ext.color3, HaloTheme.colors.onPrimary) {
      Text(
        text = violation.name,
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m2),
        style = HaloTheme.typography.labelMedium
      )
    }
  }
}
