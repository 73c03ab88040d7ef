/*
 * Renders one department as a clickable row that shows its name, with the search query
 * highlighted, beside a leading checkbox. Both the checkbox and the row click send the same
 * DepartmentCheckChange intent, carrying the department type and the requested checked state. The
 * caller owns the selection and passes it back in through isSelected.
 */
package ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartment
import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.features.departments.selector.presentation.components.DepartmentSelectorComponent.Intent
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.ControlsPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString

/**
 * Holds no state of its own, so the caller must update isSelected when it handles the intent. The
 * checkbox forwards the value it reports, while a row click sends the inverse of isSelected: with
 * isSelected = true, a click sends false. Each lambda is remembered under the values it captures.
 * The row's lambda needs isSelected as a key, or it would keep sending the old inverse.
 */
@Deprecated("")
@Composable
internal fun DepartmentCard(
    department: UiDepartment,
    searchQuery: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onIntent: (Intent) -> Unit,
) {
    // The checkbox's minimum interactive size is set to unspecified, so it adds no extra touch
    // area inside the row's 8-unit padding.
    LegacyControls(
        title = buildQueriedAnnotatedString(
            text = department.name,
            query = searchQuery,
            highlightColor = HaloTheme.colors.surfaceTint,
        ),
        modifier = modifier.fillMaxWidth(),
        controlsContent = {
            CompositionLocalProvider(
                LocalMinimumInteractiveComponentSize provides Dp.Unspecified,
                content = {
                    HaloCheckbox(
                        onCheckedChange = remember(onIntent, department) {
                            { onIntent(Intent.DepartmentCheckChange(department.type, it)) }
                        },
                        checked = isSelected,
                    )
                },
            )
        },
        contentPadding = PaddingValues(
            horizontal = HaloTheme.spacings.m8,
            vertical = HaloTheme.spacings.m8,

        ),
        controlsPosition = ControlsPosition.START,
        onClick = remember(onIntent, department, isSelected) {
            { onIntent(Intent.DepartmentCheckChange(department.type, !isSelected)) }
        },
    )
}

/**
 * Preview of one selected card inside the theme preview container, with intents ignored.
 */
@Composable
private fun CardPreview() {
    HaloThemeFlowColumnPreview {
        DepartmentCard(
            department = UiDepartment(
                type = UiDepartmentType.BREAD,
                name = "Пекарня",
            ),
            searchQuery = "",
            isSelected = true,
            onIntent = {},
        )
    }
}
