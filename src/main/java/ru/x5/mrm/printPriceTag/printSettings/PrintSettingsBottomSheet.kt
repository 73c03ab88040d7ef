/*
 * A bottom sheet with two tappable rows, one for printer settings and one for the price tag
 * template, each showing its current value. Tapping a row closes the sheet through
 * hideBottomSheet, passing a result with PrintType.PRINTER or PrintType.LAYOUT. The result is sent
 * under a key made from the result class's canonical name, so whoever opened the sheet must read
 * it with that same key. SelectableItem draws each row, and the hideBottomSheet override only
 * hands off to the ResultBottomSheet default.
 */
package ru.x5.mrm.printPriceTag.printSettings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * Parcelize lets the sheet and its constructor values be stored as a Parcelable; both names may be
 * null and go through getOrDummy before display.
 */
@Parcelize
class PrintSettingsBottomSheet(
    private val printerName: String? = null,
    private val layoutName: String? = null,
    override val options: BottomSheetOptions? = null,
) : BottomSheet, ResultBottomSheet<PrintSettingsBottomSheetResult> {

    @Composable
    override fun Content() {
        AppTheme {
            BottomSheetLayout {
                // The navigator is read during composition so the click lambdas can capture it;
                // currentOrThrow fails if no StackNavigator is provided.
                val navigator = LocalStackNavigator.currentOrThrow
                Column(Modifier.navigationBarsPadding().padding(bottom = AppTheme.dimens.offset.dp8)) {
                    SelectableItem(AppTheme.icons.x24.printerSettings, stringResource(R.string.printer_settings_title), printerName.getOrDummy()) {
                        // Both rows use the same key, so the receiver tells them apart only by the
                        // PrintType in the result.
                        hideBottomSheet(navigator, PrintSettingsBottomSheetResult::class.java.canonicalName as String, PrintSettingsBottomSheetResult(PrintType.PRINTER))
                    }
                    SelectableItem(AppTheme.icons.x24.priceTag, stringResource(R.string.template), layoutName.getOrDummy()) {
                        hideBottomSheet(navigator, PrintSettingsBottomSheetResult::class.java.canonicalName as String, PrintSettingsBottomSheetResult(PrintType.LAYOUT))
                    }
                }

            }
        }
    }

    @Composable
    private fun SelectableItem(icon: AppIcon, title: String, value: String, onSelect: () -> Unit) {
        // Because clickable comes before padding, the padded edges of the full-width row also
        // respond to taps.
        Row(Modifier.fillMaxWidth()
            .clickable { onSelect() }
            .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(icon, Modifier.padding(end = AppTheme.dimens.offset.dp32), tint = AppTheme.colors.iconSecondary)
            Column {
                Text(text = title, style = AppTheme.typography.body1Medium, color = AppTheme.colors.textPrimary )
                Text(text = value, style = AppTheme.typography.body2, color = AppTheme.colors.textSecondary)
            }
        }
    }

    override fun hideBottomSheet(
        navigator: StackNavigator,
        key: String,
        result: PrintSettingsBottomSheetResult,
    ) {
        // This names ResultBottomSheet explicitly so its inherited implementation does the work of
        // closing the sheet and delivering the result.
        super<ResultBottomSheet>.hideBottomSheet(navigator, key, result)
    }
}
