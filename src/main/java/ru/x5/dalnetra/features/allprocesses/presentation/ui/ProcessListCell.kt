/*
 * Renders one row of a process list by handing a title, an icon chosen from the process type,
 * trailing content and an optional click handler to the design-system LegacyListItem. Shape and
 * paddings default to HaloTheme values. Height comes from ProcessListCellHeight unless the caller
 * passes its own modifier. A themed preview shows two such rows.
 */
package ru.x5.dalnetra.features.allprocesses.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.features.allprocesses.presentation.model.UnaMigrationUiProcessType
import ru.x5.dalnetra.features.allprocesses.presentation.model.getIcon

/**
 * Fixed row height applied only by the default modifier. A caller that supplies its own modifier
 * loses this constraint unless it adds requiredHeight itself.
 */
val ProcessListCellHeight = 48.dp

/**
 * Every parameter passes straight through to LegacyListItem. The leading icon is always derived
 * from processType via getIcon, so a caller cannot replace it. A null onClick is forwarded
 * unchanged.
 */
@Composable
fun ProcessListCell(
    name: AnnotatedString,
    processType: UnaMigrationUiProcessType,
    modifier: Modifier = Modifier.requiredHeight(ProcessListCellHeight),
    shape: Shape = HaloTheme.shapes.medium,
    isShowEditIcon: Boolean = false,
    contentPaddings: PaddingValues = PaddingValues(
        start = HaloTheme.spacings.m8,
        end = HaloTheme.spacings.m4
    ),
    rightContent: @Composable RowScope.() -> Unit,
    onClick: (() -> Unit)? = null
) {
    LegacyListItem(
        modifier = modifier,
        shape = shape,
        isShowEditIcon = isShowEditIcon,
        contentPadding = contentPaddings,
        title = name,
        leadingIcon = { Icon(processType.getIcon()) },
        trailingIcon = rightContent,
        onClick = onClick
    )
}

/**
 * Shows two cells of two process types.
 */
@Preview
@Composable
private fun ProcessCellPreview() {
    // HaloTheme must wrap the cells because their default shape and content paddings are read from
    // the theme.
    HaloTheme {
        Surface (modifier = Modifier.fillMaxWidth()) {
            Column {
                ProcessListCell(
                    name = AnnotatedString("Процесс с контрактом"),
                    processType = UnaMigrationUiProcessType.ACCEPTANCE,
                    rightContent = {},
                )
                ProcessListCell(
                    name = AnnotatedString("Процесс без контракта"),
                    processType = UnaMigrationUiProcessType.INVENTORY,
                    rightContent = {},
                )
            }
        }
    }
}
