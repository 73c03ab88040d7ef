/*
 * Keeps three composable lambdas in fields so each is one shared instance: a white scan-barcode
 * icon, a primary-coloured back-arrow icon, and a ProductListScreen preview for the
 * juice-and-water department with no scanner content, fed by ProductListPreviewViewModel's fixed
 * sample state.
 */
package ru.x5.mrm.qualityHour.productList.ui

import androidx.compose.runtime.Composable

import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.core.model.DepartmentType

internal object `ComposableSingletons$ProductListScreenKt` {
    internal val `lambda$-1685911471`: @Composable () -> Unit = {
        Icon(
            painter = AppTheme.icons.x24.scanBarcodeRay,
            tint = AppTheme.colors.iconWhite
        )
    }

    internal val `lambda$-1795512829`: @Composable () -> Unit = {
        Icon(
            painter = AppTheme.icons.x24.arrowBack,
            tint = AppTheme.colors.iconPrimary
        )
    }

    internal val `lambda$1027083025`: @Composable () -> Unit = {
        ProductListScreen(
            departmentId = DepartmentType.JUICE_WATER.id,
            barCodeScannerContent = null,
            viewModel = ProductListPreviewViewModel()
        )
    }
}
