/*
 * Shows a floating action button with a barcode scanner icon that runs the given click handler,
 * and can give it an accessibility label.
 */
package ru.x5.dalnetra.features.fivePost.common.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.button.fab.LegacyFloatingActionButton
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ScannerBarcodeRay

/**
 * FAB для начала сканирования штрихкода
 *
 * @param modifier модификатор
 * @param onClick действие по нажатию
 */
@Composable
fun ScanButton(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onClick: () -> Unit
) {
    // The semantics block sets a content description only when a non-null one is passed, so with
    // the default null the button gets no accessibility label from here.
    LegacyFloatingActionButton(
        icon = HaloIcons.X24.ScannerBarcodeRay,
        onClick = onClick,
        modifier = modifier.semantics { contentDescription?.let { this.contentDescription = it } }
    )
}
