package ru.x5.dalnetra.features.innerMarking.presentation.receiptList.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.arrowLeft

@Composable
internal fun InnerMarkingReceiptContent(onBackClick: () -> Unit) {
    IconButton(onClick = onBackClick) {
        Icon(HaloIcons.X24.arrowLeft)
    }
}
