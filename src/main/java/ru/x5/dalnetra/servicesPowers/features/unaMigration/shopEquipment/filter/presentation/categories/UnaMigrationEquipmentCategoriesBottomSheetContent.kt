/*
 * Shows a full-height modal bottom sheet where the user picks equipment categories, and turns each
 * user action into an intent posted to UnaMigrationEquipmentCategoriesComponent. The public
 * Content reads uiState inside ScreenMviComponentContent and hands it to the private
 * ColumnScope.Content. That function lists active categories as checked rows and inactive ones as
 * unchecked rows, each drawn by CategoryItem. Row and checkbox clicks post CategoryClick with the
 * category id and the wanted checked value, while the bottom bar posts Back or SaveCategory. The
 * component owns the selection, and these composables keep only sheet, coroutine and scroll state.
 */
package ru.x5.dalnetra.servicesPowers.features.unaMigration.shopEquipment.filter.presentation.categories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

import evnetra.features.shopequipment.filter.presentation.generated.resources.Res
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__all_categories
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__apply_action
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__cancel_action
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__chosen_categories
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__instruction_default_all
import evnetra.features.shopequipment.filter.presentation.generated.resources.features_equipment_filter__instruction_text
import org.jetbrains.compose.resources.stringResource

import com.arkivanov.essenty.backhandler.BackCallback

import kotlinx.coroutines.launch

import ru.x5.dalnetra.aura.common.features.categories.domain.model.Category
import ru.x5.dalnetra.aura.common.ui.ds.components.bottomSheet.HaloModalBottomSheet
import ru.x5.dalnetra.aura.common.ui.ds.components.button.HaloPrimaryLargeButton
import ru.x5.dalnetra.aura.common.ui.ds.components.control.HaloCheckbox
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.divider.LegacyContentDivider
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItem
import ru.x5.dalnetra.aura.common.ui.ds.components.legacy.list.LegacyListItemDefaults
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme
import ru.x5.dalnetra.platform.core.formatting.string.names.getOrDummy
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.ScreenMviComponentContent

@Composable
fun Content(
    component: UnaMigrationEquipmentCategoriesComponent,
    modifier: Modifier = Modifier,
) = ScreenMviComponentContent(component) {
    // skipPartiallyExpanded = true makes the sheet open straight to full height, with no
    // half-expanded stop in between.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope = rememberCoroutineScope()
    // The callback is enabled only while the sheet is visible, so system back first animates the
    // sheet closed. hide() suspends during the animation, which is why it runs in the remembered
    // coroutine scope.
    BackCallback(sheetState.isVisible) {
        scope.launch { sheetState.hide() }
    }
    // Dismissing the sheet posts the same Back intent as the cancel button, so both exits leave
    // through one path in the component.
    HaloModalBottomSheet(
        sheetState,
        false,
        onDismiss = { component.postIntent(UnaMigrationEquipmentCategoriesComponent.Intent.Back) },
        modifier = modifier,
    ) {
        // The Box lets the bottom bar be aligned to the bottom edge on top of the scrollable
        // column.
        Box {
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                // Inside the Column's ColumnScope, this call with a state and a callback resolves
                // to the private ColumnScope.Content overload below, not to the public one.
                Content(
                    uiState.value,
                    onCategoryClick = { id, isChecked ->
                        component.postIntent(UnaMigrationEquipmentCategoriesComponent.Intent.CategoryClick(id, isChecked))
                    }
                )
            }
            BottomBar(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
                onCancelButtonClick = { component.postIntent(UnaMigrationEquipmentCategoriesComponent.Intent.Back) },
                onFinishButtonClick = { component.postIntent(UnaMigrationEquipmentCategoriesComponent.Intent.SaveCategory) },
            )
        }
    }
}


@Composable
private fun ColumnScope.Content(
    state: UnaMigrationEquipmentCategoriesComponent.State,
    onCategoryClick: (categoryId: Int, isChecked: Boolean) -> Unit,
    modifier: Modifier = Modifier,

    ) {
    LegacyContentDivider()
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    Text(
        text = stringResource(Res.string.features_equipment_filter__chosen_categories),
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        style = HaloTheme.typography.titleLarge
    )
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    // isNullOrEmpty treats a null list and an empty list the same way: both show the two
    // instruction texts in place of the chosen list.
    if (state.activeCategories.isNullOrEmpty()) {
        Column(modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8)) {
            Text(
                text = stringResource(Res.string.features_equipment_filter__instruction_default_all),
                style = HaloTheme.typography.bodyMedium
            )
            Spacer(modifier = Modifier.height(HaloTheme.spacings.m12))
            Text(
                text = stringResource(Res.string.features_equipment_filter__instruction_text),
                style = HaloTheme.typography.bodyMedium
            )
        }
    } else {
        // Every active category is drawn with isChecked = true, so tapping any of them asks the
        // component to uncheck it.
        state.activeCategories?.forEach { category ->
            CategoryItem(category = category, isChecked = true, onCategoryClick = onCategoryClick)
        }
    }
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    LegacyContentDivider()
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    Text(
        text = stringResource(Res.string.features_equipment_filter__all_categories),
        modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
        style = HaloTheme.typography.titleLarge
    )
    Spacer(Modifier.height(HaloTheme.spacings.m4))
    // A null inactive list leaves the all-categories heading with no rows beneath it. Unlike
    // active rows, each inactive row gets its own trailing spacer.
    state.inactiveCategories?.forEach { category ->
        Column {
            CategoryItem(category = category, isChecked = false, onCategoryClick = onCategoryClick)
            Spacer(Modifier.height(HaloTheme.spacings.m4))
        }
    }
}

@Composable
private fun CategoryItem(
    category: Category,
    isChecked: Boolean,
    onCategoryClick: (categoryId: Int, isChecked: Boolean) -> Unit,
) {
    // A row tap sends the inverse of the current state. For example, an active row with isChecked
    // true posts CategoryClick(id, false). The checkbox sends its own new value, which is also
    // false for a checked box, so both routes agree.
    LegacyListItem(
        onClick = { onCategoryClick(category.id, !isChecked) },
        modifier = Modifier
            .padding(horizontal = HaloTheme.spacings.m8),
        contentPadding = PaddingValues(
            start = HaloTheme.spacings.m8,
            top = HaloTheme.spacings.m1,
            end = HaloTheme.spacings.m3,
            bottom = HaloTheme.spacings.m1
        ),
        leadingIcon = {
            HaloCheckbox(
                checked = isChecked,
                onCheckedChange = { onCategoryClick(category.id, it) }
            )
        },
        title = AnnotatedString(category.name.getOrDummy()),
        colors = LegacyListItemDefaults.legacyListLabelItemColors()
            .copy(titleColor = if (isChecked) HaloTheme.colors.ext.color2 else HaloTheme.colors.onSurface)
    )
}

@Composable
private fun BottomBar(
    modifier: Modifier = Modifier,
    onCancelButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
) {
    // Both buttons use weight(1f), so they split the bar's width equally.
    HaloFixedButtonBar(
        modifier = modifier,
        containerColor = HaloTheme.colors.surface,
    ) {
        // The cancel button overrides only the container colour to primaryContainer and pairs it
        // with onPrimaryContainer text, so it reads as secondary next to the apply button.
        HaloPrimaryLargeButton(
            onClick = onCancelButtonClick,
            modifier = Modifier.weight(1f),
            colors = ButtonDefaults
                .buttonColors(
                    containerColor = HaloTheme.colors.primaryContainer,
                ),
        ) {
            Text(
                text = stringResource(Res.string.features_equipment_filter__cancel_action),
                color = HaloTheme.colors.onPrimaryContainer,
                style = HaloTheme.typography.bodyLargeCompact,
            )
        }
        // The apply button keeps the default primary colours, and its click reaches the component
        // as SaveCategory.
        HaloPrimaryLargeButton(
            onClick = onFinishButtonClick,
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(Res.string.features_equipment_filter__apply_action),
                style = HaloTheme.typography.bodyLargeCompact,
            )
        }
    }
}
