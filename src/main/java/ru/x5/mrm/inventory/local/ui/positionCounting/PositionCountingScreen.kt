package ru.x5.mrm.inventory.local.ui.positionCounting

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.x5.mrm.core.model.ProductUnit
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailFooter
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailHeader
import ru.x5.mrm.inventory.common.ui.local.LocalInventoryPositionDetailWithQuantumFooter
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionFooterWithQuantumData
import ru.x5.mrm.inventory.common.ui.local.UiLocalInventoryPositionHeaderData
import ru.x5.mrm.inventory.local.ui.model.UiInventoryPosition

@Composable
internal fun Header(
  position: UiInventoryPosition,
  onPhotoClick: () -> Unit,
  onBarcodeClick: () -> Unit,
  onLocationClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Rebuilt only when position changes. Location is always enabled in this header.
  val headerData = remember(position) {
    UiLocalInventoryPositionHeaderData(
      name = position.name,
      plu = position.plu,
      unit = position.unit ?: ProductUnit.ST,
      photoUrl = position.photoUrl,
      count = position.count,
      pluList = position.pluList,
      enabledLocation = true
    )
  }
  LocalInventoryPositionDetailHeader(headerData, onPhotoClick, onBarcodeClick, modifier,
      onLocationClick)
}

@Composable
internal fun Footer(
  position: UiInventoryPosition,
  netWeight: Float?,
  onQuantityChange: (quantity: Float) -> Unit,
  onCorrectionClick: () -> Unit,
  onSumClick: () -> Unit,
  onSaveClick: () -> Unit,
  modifier: Modifier = Modifier,
  requestFocus: Boolean = false,
) {
  // Keyed on position alone, so a new netWeight is not picked up until position changes. Input
  // mode opens when nothing has been counted yet, meaning count is null or 0.
  val footerData = remember(position) {
    UiLocalInventoryPositionFooterData(
      isInputMode = (position.count == null || position.count == 0f),
      unit = position.unit ?: ProductUnit.ST,
      netWeight = netWeight,
      count = position.count
    )
  }
  LocalInventoryPositionDetailFooter(footerData, onQuantityChange, onCorrectionClick, onSumClick,
      onSaveClick, modifier, requestFocus)
}

@Composable
internal fun FooterWithQuantum(
  position: UiInventoryPosition,
  countedQuantum: Int?,
  netWeight: Float?,
  onQuantityChange: (quantity: Float) -> Unit,
  onQuantumChange: (quantum: Int) -> Unit,
  onCorrectionClick: () -> Unit,
  onSumClick: () -> Unit,
  onSaveClick: () -> Unit,
  modifier: Modifier = Modifier,
  requestFocus: Boolean = false,
)
{
  // Keyed the same way as Footer, so a change to countedQuantum or netWeight alone does not
  // rebuild footerData.
  val footerData = remember(position) {
    // Callers must pass a position with a quantum. A null quantum throws NullPointerException when
    // footerData is first built.
    UiLocalInventoryPositionFooterWithQuantumData(
      isInputMode = (position.count == null || position.count == 0f),
      unit = position.unit ?: ProductUnit.ST,
      netWeight = netWeight,
      countedQuantum = countedQuantum,
      quantum = position.quantum!!,// по идее не должно быть null
      count = position.count
    )
  }
  LocalInventoryPositionDetailWithQuantumFooter(footerData, onQuantityChange, onQuantumChange,
      onCorrectionClick, onSumClick, onSaveClick, modifier, requestFocus)
}
