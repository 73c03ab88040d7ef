/*
 * Holds three ready-made composable lambdas for the document details screen: a single-line
 * shipment document title in h6 that is cut with an ellipsis, the scan barcode icon tinted with
 * the accent colour, and the back arrow icon tinted with the primary icon colour.
 */
package ru.x5.mrm.returnAndRelocation.shipment.ui.document.details

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.resources.R

internal object ComposableSingletonsShipmentDocumentDetailsScreen {
    @JvmField
    val titleText: @Composable () -> Unit = { ->
        Text(
          text = stringResource(R.string.shipment_document),
          modifier = Modifier.fillMaxWidth(),
          color = AppTheme.colors.textPrimary,
          style = AppTheme.typography.h6,
          maxLines = 1,
          overflow = TextOverflow.Ellipsis
        )
    }

    /**
     * The lambda has a BoxScope receiver, so it can only be called from content that provides a
     * box scope.
     */
    @JvmField
    val scanBarcodeIcon: @Composable BoxScope.() -> Unit = { ->
        Icon(
          AppTheme.icons.x24.scanBarcodeRay,
          tint = AppTheme.colors.accent
        )
    }

    @JvmField
    val arrowBackIcon: @Composable () -> Unit = { ->
        Icon(
          AppTheme.icons.x24.arrowBack,
          tint = AppTheme.colors.iconPrimary
        )
    }
}
