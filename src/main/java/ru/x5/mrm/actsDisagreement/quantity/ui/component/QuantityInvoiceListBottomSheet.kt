/*
 * Shows a bottom sheet listing invoices, lets the user choose one, and hands the chosen id to
 * hideBottomSheet as an InvoiceListBottomSheetResult. Content keeps the choice in one saveable
 * long state that starts at -1; each card's callback overwrites it, and the button stays disabled
 * until it differs from -1. The sheet is Parcelable by hand: writeToParcel writes the list size,
 * each invoice, then options, and CREATOR.createFromParcel must read them back in exactly that
 * order.
 */
package ru.x5.mrm.actsDisagreement.quantity.ui.component

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.actsDisagreement.quantity.ui.model.UiInvoice
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.navigation.core.result.ResultBottomSheet
import ru.x5.mrm.navigation.core.result.ResultBottomSheet.Companion.hideBottomSheet
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.resources.R

private const val UNDEFINED_INVOICE_ID = -1L

class QuantityInvoiceListBottomSheet(
    private val invoiceList: List<UiInvoice>,
    override val options: BottomSheetOptions? = null
) : BottomSheet, ResultBottomSheet<InvoiceListBottomSheetResult> {

    @Composable
    override fun Content() {
        // The navigator is read here, during composition, because the button's onClick lambda runs
        // outside composition and cannot read a composition local.
        val navigator = LocalStackNavigator.currentOrThrow
        // -1 means no invoice is selected yet
        val currentInvoice = rememberSaveable { mutableLongStateOf(-1L) }
        AppTheme {
            BottomSheetLayout {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppTheme.dimens.offset.side)
                            .padding(bottom = AppTheme.dimens.offset.dp16),
                        text = stringResource(R.string.invoice_list_title),
                        style = AppTheme.typography.body1Medium,
                        color = AppTheme.colors.textPrimary,
                    )
                    // With an empty list only a placeholder text is shown; no card exists to set
                    // the id, so the button below stays disabled.
                    if(invoiceList.isEmpty()){
                        Text(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = AppTheme.dimens.offset.side)
                                .padding(bottom = AppTheme.dimens.offset.dp8),
                            text = stringResource(R.string.invoice_list_quantity_dummy_message),
                            style = AppTheme.typography.body1,
                            color = AppTheme.colors.textSecondary,
                        )
                    }else {
                        LazyColumn(
                            modifier = Modifier
                                .weight(1f, fill = false)
                                .padding(horizontal = AppTheme.dimens.offset.side),
                            contentPadding = PaddingValues(bottom = AppTheme.dimens.offset.dp16)
                        ) {
                            // Items are keyed by invoice id, so ids must be unique within
                            // invoiceList; LazyColumn throws on duplicate keys.
                            items(
                                items = invoiceList,
                                key = { it.id }
                            ) {
                                // Every card gets the same stored id, and its callback replaces
                                // that single value, so choosing another card replaces the
                                // previous choice.
                                ShipmentChoiceCard(
                                    invoice = it,
                                    currentInvoice = currentInvoice.longValue,
                                    onCheckedClick = { id -> currentInvoice.longValue = id },
                                )
                            }
                        }
                    }
                    // The key string passed with the result is the canonical name of
                    // InvoiceListBottomSheetResult; the cast to String holds because a top-level
                    // class always has a canonical name.
                    AppPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = AppTheme.dimens.offset.side,
                                vertical = AppTheme.dimens.offset.dp16
                            ),
                        text = stringResource(R.string.acts_disagreement_create_button_title),
                        enabled = currentInvoice.longValue != -1L,
                        onClick = {
                            hideBottomSheet(
                                navigator,
                                InvoiceListBottomSheetResult::class.java.canonicalName as String,
                                InvoiceListBottomSheetResult(currentInvoice.longValue))
                        }
                    )
                }
            }
        }
    }

    /**
     * Named CREATOR so the companion is exposed as the static CREATOR field that Android looks up
     * when unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<QuantityInvoiceListBottomSheet> {
        override fun createFromParcel(parcel: Parcel): QuantityInvoiceListBottomSheet {
            val list = mutableListOf<UiInvoice>().apply {
                // The count written first sets how many invoices are read; for two invoices the
                // parcel holds 2, invoice A, invoice B, then options.
                repeat(parcel.readInt()) { add(parcelableCreator<UiInvoice>().createFromParcel(parcel)) }
            }
            return QuantityInvoiceListBottomSheet(
                list,
                parcel.readParcelable(QuantityInvoiceListBottomSheet::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<QuantityInvoiceListBottomSheet?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Invoices are written inline through their own writeToParcel with no class name before them,
     * which is why createFromParcel reads them with UiInvoice's creator rather than
     * readParcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(invoiceList.size)
        invoiceList.forEach { it.writeToParcel(dest, flags) }
        // writeParcelable stores the class name before the data, so the concrete options type is
        // restored on read.
        dest.writeParcelable(options, flags)
    }
}
