/*
 * Shows a bottom sheet listing excise stamp kinds, one tappable line for each kind in list order.
 * The selected kind is set in body1Medium and the others in body1. A tap calls hideBottomSheet
 * from ResultBottomSheet with the canonical name of SelectAlcoholStampBottomSheetResult as the key
 * and a result holding the kind's id. Back calls navigator.hideBottomSheet with no result.
 */
package ru.x5.mrm.markdown.ui.restore

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.markdown.ui.restore.model.UiExciseStampKind
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow

/**
 * The excise stamp kinds to choose from: a tap hands the kind's id back as
 * SelectAlcoholStampBottomSheetResult and closes the sheet.
 */
@Parcelize
class SelectAlcoholStampBottomSheet(
    private val kinds: List<UiExciseStampKind>,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<SelectAlcoholStampBottomSheetResult> {

    @Composable
    override fun Content() {
        // currentOrThrow requires a stack navigator in the composition, so the sheet has to be
        // shown inside a stack host.
        val navigator = LocalStackNavigator.currentOrThrow
        AppTheme {
            BottomSheetLayout {
                BackHandler(onBackPressed = { navigator.hideBottomSheet() })
                Column(modifier = Modifier.fillMaxWidth().navigationBarsPadding()) {
                    // A kind with a null name shows as an empty line that can still be tapped;
                    // because clickable comes before padding, the padded area is tappable too.
                    kinds.forEach { kind ->
                        Text(
                            text = kind.name.orEmpty(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The key is the result class's canonical name, so the
                                    // receiving side must listen under that same string to get the
                                    // kind's id.
                                    hideBottomSheet(
                                        navigator,
                                        SelectAlcoholStampBottomSheetResult::class.java.canonicalName!!,
                                        SelectAlcoholStampBottomSheetResult(kind.id)
                                    )
                                }
                                .padding(horizontal = AppTheme.dimens.offset.side, vertical = AppTheme.dimens.offset.dp8),
                            style = if (kind.selected) AppTheme.typography.body1Medium else AppTheme.typography.body1,
                            color = AppTheme.colors.textPrimary
                        )
                    }
                }
            }
        }
    }
}
