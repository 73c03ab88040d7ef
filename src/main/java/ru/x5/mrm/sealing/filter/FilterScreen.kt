/*
 * Shows a filter form for a date, an accompanying sheet number and a seal number, and returns the
 * entered values to the previous screen on the navigation stack. FilterScreen is both a navigation
 * node and a result screen. Its editable values live in a FilterScreenState that is seeded from
 * params and kept with rememberSaveable. The back arrow pops with no result, while the apply
 * button copies the state into a FilterScreenResult and pops with it. Only params travel through
 * the Parcel, so a rebuilt screen starts from the same initial values.
 */
package ru.x5.mrm.sealing.filter

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import java.time.LocalDate
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.button.AppTextButton
import ru.x5.mrm.composeUiComponents.chip.AppChip
import ru.x5.mrm.composeUiComponents.date.DateTextField
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.composeUiComponents.textfield.AppTextField
import ru.x5.mrm.core.ktx.isDayBeforeYesterday
import ru.x5.mrm.core.ktx.isToday
import ru.x5.mrm.core.ktx.isYesterday
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.core.result.ResultScreen
import ru.x5.mrm.navigation.core.result.ResultScreen.Companion.pop
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R
import ru.x5.una.security.compose.clipboard.DisableClipboard

/**
 * The constructor params are the only thing written to a Parcel, so anything edited on screen must
 * live in the saveable state, not in this object.
 */
internal class FilterScreen(
    private val params: FilterScreenParams
) : ComposableNavigationNode, ResultScreen<FilterScreenResult>, Parcelable {

    @Composable
    override fun Content() {

        // Both the back action and the apply action pop through this navigator, so the screen must
        // be composed under a stack navigator.
        val navigator = LocalStackNavigator.currentOrThrow

        // The initializer runs only when no saved value exists, so params seed the form once and
        // later edits are not overwritten by recomposition.
        val uiState = rememberSaveable { FilterScreenState(params) }

        AppTheme {
            SystemUi {
                // All form content, including both text fields, is placed inside
                // DisableClipboard(true).
                DisableClipboard(true) {
                    // The top bar pops with no result and discards edits, while the bottom bar is
                    // the only path that hands values back.
                    AppScaffold(
                        topBar = { TopBar(onBackClick = { navigator.pop() }) },
                        bottomBar = { BottomBar(onApplyClick = { popWithResult(navigator, uiState) }) }
                    ) { paddingValues ->
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(paddingValues)
                                .background(AppTheme.colors.surface)
                                .padding(AppTheme.dimens.offset.side)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp24),
                        ) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                // The count comes from the state object, so it follows edits to
                                // any field and drops after clear().
                                Text(stringResource(R.string.filter_selected_count, uiState.activeFilterCount))
                                // Resets every field at once, unlike the date-only reset below.
                                AppTextButton(
                                    onClick = { uiState.clear() },
                                    text = stringResource(R.string.reset_all),
                                    isCompact = true,
                                )
                            }
                            Column(
                                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically,
                                ) {
                                    Text(stringResource(R.string.date))
                                    // Clears only the date and leaves both text fields as they
                                    // are.
                                    AppTextButton(
                                        onClick = { uiState.date = null },
                                        text = stringResource(R.string.reset),
                                        isCompact = true,
                                    )
                                }
                                // The field and the chips below write the same uiState.date, so a
                                // date picked in either place shows in both.
                                DateTextField(
                                    uiState.date,
                                    Modifier.fillMaxWidth(),
                                    onDateChange = { uiState.date = it },
                                )
                                // Quick date presets
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp8),
                                ) {
                                    // Each chip's checked flag is worked out from the current date
                                    // rather than stored, so typing today's date by hand also
                                    // marks this chip. Clicking an already checked chip sets the
                                    // same date again and does not uncheck it.
                                    AppChip(
                                        text = stringResource(R.string.date_today),
                                        checked = uiState.date?.isToday() == true,
                                        onClick = { uiState.date = LocalDate.now() },
                                    )
                                    // If today is day N, this chip sets day N-1 and the next one
                                    // sets day N-2, both measured from LocalDate.now() at the
                                    // moment of the click.
                                    AppChip(
                                        text = stringResource(R.string.date_yesterday),
                                        checked = uiState.date?.isYesterday() == true,
                                        onClick = { uiState.date = LocalDate.now().minusDays(1L) },
                                    )
                                    AppChip(
                                        text = stringResource(R.string.date_day_before_yesterday),
                                        checked = uiState.date?.isDayBeforeYesterday() == true,
                                        onClick = { uiState.date = LocalDate.now().minusDays(2L) },
                                    )
                                }
                            }
                            // ImeAction.Next is set because another field follows.
                            AppTextField(
                                uiState.accompanyingSheetNumber,
                                { uiState.accompanyingSheetNumber = it },
                                labelText = stringResource(R.string.seal_control_accompanying_sheet_number),
                                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                            )
                            // ImeAction.Done is set because this is the last input on the form.
                            AppTextField(
                                uiState.sealNumber,
                                { uiState.sealNumber = it },
                                labelText = stringResource(R.string.seal_number),
                                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes a snapshot of the three values at the moment apply is clicked. The active filter count
     * is not copied, since it can be worked out again from these fields.
     */
    private fun popWithResult(navigator: StackNavigator, uiState: FilterScreenState) {
        val result = FilterScreenResult(
            date = uiState.date,
            accompanyingSheetNumber = uiState.accompanyingSheetNumber,
            sealNumber = uiState.sealNumber,
        )
        // Uses the ResultScreen companion helper so the result goes back along with the pop,
        // instead of calling navigator.pop() alone as the back arrow does.
        pop(navigator, result)
    }

    @Composable
    private fun TopBar(
        onBackClick: () -> Unit
    ) {
        AppTopBar(
            navigationIcon = {
                IconButton(onClick = onBackClick) {
                    // The null contentDescription means accessibility services get no label for
                    // this back icon.
                    Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            title = stringResource(R.string.filter),
        )
    }

    @Composable
    private fun BottomBar(
        onApplyClick: () -> Unit
    ) {
        // The apply button sits in the bar's collapsed content and stretches to full width inside
        // the side padding.
        AppFooterBar(
            collapsedContent = {
                Box(modifier = Modifier.fillMaxSize().padding(AppTheme.dimens.offset.side)) {
                    AppPrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.apply_action),
                        onClick = onApplyClick
                    )
                }
            }
        )
    }

    /**
     * Returns 0 because the Parcel holds only the params data.
     */
    override fun describeContents(): Int = 0

    /**
     * The screen adds nothing of its own, so the Parcel format is exactly the params' format, and
     * Creator must read it back the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = params.writeToParcel(dest, flags)

    class Creator : Parcelable.Creator<FilterScreen> {

        // Reads the params with their own creator, which mirrors writeToParcel, and wraps them in
        // a new screen whose state is seeded from them.
        override fun createFromParcel(parcel: Parcel): FilterScreen =
            FilterScreen(FilterScreenParams.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<FilterScreen?> = arrayOfNulls(size)

    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<FilterScreen> = Creator()

    }

}
