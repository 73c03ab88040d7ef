package ru.x5.aura.mgk.features.printdiscountauto.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.dalnetra.aura.common.ui.ds.components.fixedButtonBar.HaloFixedButtonBar
import ru.x5.dalnetra.aura.common.ui.ds.components.loader.HaloLoader
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

// Body of the bottom sheet: the scrollable list of selectable items with the optional loader,
// and the fixed confirm button bar.
@Composable
internal fun <T> ColumnScope.CommonBottomSheetContent(
    title: String,
    isLoading: Boolean,
    items: List<T>,
    onConfirm: (T) -> Unit,
    itemText: @Composable (T) -> String,
    buttonText: String,
    initialSelectedItem: T? = null
) {
    // Not keyed on initialSelectedItem, so a later value of it is ignored once the selection state
    // exists.
    var localSelectedItem by remember { mutableStateOf(initialSelectedItem) }

    val scrollState = rememberScrollState()

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Column(
            modifier = Modifier
                .weight(1f, false)
                .verticalScroll(scrollState)
                .padding(HaloTheme.spacings.m8),
            verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m10)
        ) {
            Text(
                text = title,
                color = HaloTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = HaloTheme.typography.titleLarge
            )

            Column(verticalArrangement = Arrangement.spacedBy(HaloTheme.spacings.m2)) {
                items.forEach { category ->
                    key(category) {
                        val itemText = itemText(category)
                        // Selection is compared by equality, so equal items all show as checked
                        // together.
                        val isCurrentSelected = localSelectedItem == category

                        // Items cannot be reselected while loading.
                        SelectionItemContent(
                            text = itemText,
                            isChecked = isCurrentSelected,
                            onClick = { localSelectedItem = category },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !isLoading
                        )
                    }
                }
            }

            // The loader sits inside the scrolling column, below the items, so it scrolls with
            // them.
            if (isLoading) {
                HaloLoader(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = HaloTheme.spacings.m8)
                )
            }
        }

        HaloFixedButtonBar(
            modifier = Modifier.fillMaxWidth(),
            containerColor = HaloTheme.colors.surface
        ) {
            Button(
                onClick = { localSelectedItem?.let { onConfirm(it) } },
                modifier = Modifier.fillMaxWidth(),
                enabled = !isLoading && localSelectedItem != null
            ) {
                Text(text = buttonText)
            }
        }
    }
}
