package ru.x5.dalnetra.aura.common.ui.ds.components.chip

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.close

/**
 * An input chip: shows [text] with a close icon; a tap on the chip calls [onCloseClick], which
 * removes the value it stands for.
 */
@Composable
fun HaloInputChip(
    text: String,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    HaloChip(
        selected = true,
        onClick = onCloseClick,
        modifier = modifier,
        trailingIcon = { Icon(imageVector = HaloIcons.X24.close, contentDescription = null) },
    ) {
        Text(text = text)
    }
}
