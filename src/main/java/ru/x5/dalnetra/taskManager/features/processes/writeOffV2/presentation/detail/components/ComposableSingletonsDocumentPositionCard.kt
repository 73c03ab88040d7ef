package ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.FlowColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign

import evmebex.features.processes.writeoffv2.presentation.generated.resources.Res
import evmebex.features.processes.writeoffv2.presentation.generated.resources.features_write_off_v2__no_photo

import org.jetbrains.compose.resources.stringResource

import ru.x5.dalnetra.aura.common.features.products.domain.model.ProductUnit
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.image
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.imageCrossed
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.taskManager.features.processes.writeOffV2.presentation.detail.model.UiWriteOffDocumentTypedPosition

/**
 * Holds the image placeholders and the preview content of [DocumentPositionCard].
 */
internal object `ComposableSingletons$DocumentPositionCardKt` {
  /**
   * Image placeholder shown while the product photo is loading.
   */
  internal val `lambda$-2035851815`: @Composable BoxScope.() -> Unit = {
        Icon(icon = HaloIcons.X24.image, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
  }
  /**
   * Image placeholder shown when the product photo failed to load.
   */
  internal val `lambda$1800479962`: @Composable BoxScope.() -> Unit = {
        Icon(icon = HaloIcons.X24.imageCrossed, contentDescription = null, tint = HaloTheme.colors.onSurfaceVariant)
  }
  /**
   * Caption shown when the product has no photo.
   */
  internal val `lambda$1341844443`: @Composable BoxScope.() -> Unit = {
        Text(
          text = stringResource(Res.string.features_write_off_v2__no_photo).uppercase(), 
          color = HaloTheme.colors.onSurfaceVariant, 
          style = HaloTheme.typography.labelMedium, 
          textAlign = TextAlign.Center
        )
  }
  /**
   * Two alcohol position cards: one with a product weight, one with a finished quantity.
   */
  internal val `lambda$-1355705401`: @Composable FlowColumnScope.() -> Unit = {
        val alcoholPosition = UiWriteOffDocumentTypedPosition.UiAlcoholPosition(product = UiWriteOffDocumentTypedPosition.UiProduct(id = "120", name = "Бананы", unit = ProductUnit.ST, weightKg = 25F), totalQuantity = 1234F)
        DocumentPositionCard(alcoholPosition, true, {
            
          }, false)
        val alcoholPosition2 = UiWriteOffDocumentTypedPosition.UiAlcoholPosition(product = UiWriteOffDocumentTypedPosition.UiProduct(id = "120", name = "Бананы", unit = ProductUnit.ST), finishedQuantity = 25F, totalQuantity = 1234F)
        DocumentPositionCard(alcoholPosition2, true, {
            
          }, true)
  }
}
