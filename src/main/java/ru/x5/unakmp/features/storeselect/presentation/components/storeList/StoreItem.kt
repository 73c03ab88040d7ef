package ru.x5.unakmp.features.storeselect.presentation.components.storeList

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import ru.x5.una.kmp.ui.components.list.UnaListItem
import ru.x5.una.kmp.ui.icons.Icon
import ru.x5.una.kmp.ui.icons.UnaIcons
import ru.x5.una.kmp.ui.icons.x24.Check
import ru.x5.una.kmp.ui.theme.UnaTheme
import ru.x5.unakmp.features.storeselect.presentation.components.storeList.model.UiStore

/**
 * One store of the list: its name over its SAP code, with a check mark on the selected store; a
 * click hands the store back.
 */
@Composable
internal fun StoreItem(
    model: UiStore,
    onClick: (UiStore) -> Unit,
    modifier: Modifier = Modifier,
) {
    UnaListItem(
        title = AnnotatedString(model.title),
        modifier = modifier.fillMaxWidth(),
        subtitle = AnnotatedString(model.sapCode),
        trailingIcon = if (model.isSelected) {
            { UnaIcons.x24.Check.Icon(tint = UnaTheme.colors.accent) }
        } else {
            null
        },
        onClick = { onClick(model) },
    )
}
