/*
 * Draws one selectable department row for the employee departments screen: a checkbox at the
 * start, the department name with the search query highlighted, and an enabled state taken from
 * the department. Tapping the row and tapping the checkbox both send the same
 * DepartmentCheckChange intent through onIntent, and the card itself holds no selection state.
 */
package ru.x5.dalnetra.aura.features.employee.presentation.departments.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import ru.x5.dalnetra.aura.common.features.departments.presentation.model.UiDepartmentType
import ru.x5.dalnetra.aura.common.ui.ds.components.HaloThemeFlowColumnPreview
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.ControlsPosition
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.controls.LegacyControls
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.aura.features.employee.presentation.departments.EmployeeDepartmentsComponent
import ru.x5.dalnetra.aura.features.employee.presentation.model.UiEmployeeDepartment
import ru.x5.dalnetra.platform.core.ui.utils.compose.text.buildQueriedAnnotatedString

/**
 * Selection is owned by the caller through isSelected; the card only reports taps and never
 * changes that state itself.
 */
@Composable
fun DepartmentCard(
    department: UiEmployeeDepartment,
    searchQuery: String,
    isSelected: Boolean,
    modifier: Modifier = Modifier,
    onIntent: (EmployeeDepartmentsComponent.Intent) -> Unit,
) {
    // Padding of m8 is applied on both axes, and fillMaxWidth is added after the caller's
    // modifier.
    LegacyControls(
        title = buildQueriedAnnotatedString(
            text = department.name,
            query = searchQuery,
            highlightColor = HaloTheme.colors.surfaceTint
        ),
        modifier = modifier.fillMaxWidth(),
        enabled = department.enabled,
        contentPadding = PaddingValues(HaloTheme.spacings.m8, HaloTheme.spacings.m8),
        controlsPosition = ControlsPosition.START,
        controlsContent = {
            CompositionLocalProvider(
                value = LocalMinimumInteractiveComponentSize.provides(Dp.Unspecified)
            ) {
                // Unspecified minimum size stops the checkbox from growing to the Material
                // touch-target size inside the row. Its callback gets the new checked value, so
                // !it is the state before the tap, matching what the row click sends: with
                // isSelected false, a checkbox tap gives it = true and sends false.
                HaloCheckbox(checked = isSelected, onCheckedChange = remember(onIntent, department) {
                    { onIntent(EmployeeDepartmentsComponent.Intent.DepartmentCheckChange(department.type, !it)) }
                })
            }
        },
        onClick = remember(department, isSelected, onIntent) {
            { onIntent(EmployeeDepartmentsComponent.Intent.DepartmentCheckChange(department.type, isSelected)) }
        }
    )
}

@Composable
private fun CardPreview() {
    // The three cards cover the unchecked, checked, and disabled states.
    HaloThemeFlowColumnPreview {
        DepartmentCard(
            department = UiEmployeeDepartment(
                1,
                UiDepartmentType.MEAT_PRODUCTS,
                "Мясо",
                true
            ),
            searchQuery = "",
            isSelected = false,
            onIntent = {},
        )
        DepartmentCard(
            department = UiEmployeeDepartment(
                1,
                UiDepartmentType.ALCOHOL,
                "Алкоголь",
                true
            ),
            searchQuery = "",
            isSelected = true,
            onIntent = {},
        )
        // The query "Рыб" is a prefix of the name, so the highlight covers only that part of it.
        DepartmentCard(
            department = UiEmployeeDepartment(
                1,
                UiDepartmentType.FISH,
                "Рыба",
                false
            ),
            searchQuery = "Рыб",
            isSelected = false,
            onIntent = {},
        )
    }
}
