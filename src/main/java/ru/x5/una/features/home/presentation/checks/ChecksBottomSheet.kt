/*
 * Shows a modal bottom sheet listing up to three kinds of checks, each row visible only when the
 * matching user permission is granted. Permissions are read once through a Koin-injected provider.
 * Tapping a row or dismissing the sheet calls hideBottomSheetM3 with a ChecksBottomSheetResult
 * whose type names the choice, so every exit from the sheet produces exactly one result. The class
 * is Parcelable so the navigator can save and restore it, and only its options travel through the
 * Parcel.
 */
package ru.x5.una.features.home.presentation.checks

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ModalBottomSheetDefaults
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import org.koin.compose.koinInject
import ru.x5.mrm.navigation.core.result.ResultBottomSheetM3
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.StackNavigator
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheetM3Options
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.una.features.home.presentation.R
import ru.x5.una.providers.userPermission.provider.UserPermissionProvider
import ru.x5.una.providers.userPermission.types.main.MainUserPermissionType
import ru.x5.una.ui.components.bottomSheet.UnaModalBottomSheet
import ru.x5.una.ui.theme.UnaTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import ru.x5.una.ui.theme.icon.Icon
import ru.x5.una.ui.theme.icon.UnaIcon

class ChecksBottomSheet(override val options: BottomSheetM3Options? = null) : BottomSheetM3, ResultBottomSheetM3<ChecksBottomSheetResult> {

    @Composable
    override fun Content() {
        val navigator = LocalStackNavigator.currentOrThrow
        val userPermissionProvider = koinInject<UserPermissionProvider>()

        // remember has no keys, so each permission is checked once when the content first
        // composes. A grant or revoke while the sheet is open does not change the rows shown.
        val isGrantedProductCheck = remember { userPermissionProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_ITEM_CHECK) }
        // This row is gated by the COOKED_FACTORY permission but reports the
        // EXPIRATION_DATES_CHECK_FOR_MARKING result type.
        val isGrantedInnerMarkingCheck = remember { userPermissionProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_COOKED_FACTORY_CHECK) }
        val isGrantedExternalMarkingCheck = remember { userPermissionProvider.isGranted(MainUserPermissionType.MAIN_SCANNER_MARKING_CHECK) }

        // Skipping the partially expanded state means the sheet opens fully and collapses straight
        // to hidden.
        val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        UnaTheme {
            // Keyed remember keeps the same lambda across recompositions, so the sheet does not
            // see a new dismiss callback unless a key changes. Dismissal reports DISMISSED so the
            // caller can tell it apart from a chosen check.
            val onDismiss = remember(this, navigator) {
                {
                    hideBottomSheetM3(
                        navigator = navigator,
                        key = ChecksBottomSheetResult::class.java.canonicalName,
                        result = ChecksBottomSheetResult(type = ChecksBottomSheetResultType.DISMISSED)
                    )
                }
            }

            UnaModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = modalBottomSheetState,
                properties = options?.run {
                    ModalBottomSheetProperties(
                        securePolicy = securePolicy,
                        shouldDismissOnBackPress = shouldDismissOnBackPress,
                    )
                } ?: ModalBottomSheetDefaults.properties()
            ) {

                // If no permission is granted, the column has no rows and the sheet shows only its
                // bottom padding.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = UnaTheme.dimens.offset.dp16),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Rows always appear in this fixed order, with missing permissions simply
                    // leaving gaps out. For example, with only MAIN_SCANNER_MARKING_CHECK granted,
                    // the sheet shows a single marks-status row, and tapping it returns
                    // MARKS_STATUSES_CHECK.
                    if (isGrantedProductCheck) {
                        Item(
                            icon = UnaTheme.icons.x24.boxClosed,
                            text = stringResource(id = R.string.features_home__product_check),
                            onClick = remember(this@ChecksBottomSheet, navigator) {
                                {
                                    hideBottomSheetM3(
                                        navigator = navigator,
                                        key = ChecksBottomSheetResult::class.java.canonicalName,
                                        result = ChecksBottomSheetResult(type = ChecksBottomSheetResultType.PRODUCT_CHECK)
                                    )
                                }
                            }
                        )
                    }

                    if (isGrantedInnerMarkingCheck) {
                        Item(
                            icon = UnaTheme.icons.x24.dataMatrixPercent,
                            text = stringResource(id = R.string.features_home__expiration_dates_check_for_marking),
                            onClick = remember(this@ChecksBottomSheet, navigator) {
                                {
                                    hideBottomSheetM3(
                                        navigator = navigator,
                                        key = ChecksBottomSheetResult::class.java.canonicalName,
                                        result = ChecksBottomSheetResult(type = ChecksBottomSheetResultType.EXPIRATION_DATES_CHECK_FOR_MARKING)
                                    )
                                }
                            }
                        )
                    }

                    if (isGrantedExternalMarkingCheck) {
                        Item(
                            icon = UnaTheme.icons.x24.dataMatrix,
                            text = stringResource(id = R.string.features_home__marks_statuses_check),
                            onClick = remember(this@ChecksBottomSheet, navigator) {
                                {
                                    hideBottomSheetM3(
                                        navigator = navigator,
                                        key = ChecksBottomSheetResult::class.java.canonicalName,
                                        result = ChecksBottomSheetResult(type = ChecksBottomSheetResultType.MARKS_STATUSES_CHECK)
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Explicitly routes to the ResultBottomSheetM3 implementation, which receives the navigator,
     * key and result unchanged.
     */
    override fun hideBottomSheetM3(navigator: StackNavigator, key: String, result: ChecksBottomSheetResult) {
        super<ResultBottomSheetM3>.hideBottomSheetM3(navigator, key, result)
    }

    /**
     * Reads back the single value that writeToParcel stores. The two methods must keep the same
     * fields in the same order, or restoring will misread the Parcel.
     */
    constructor(parcel: Parcel) : this(parcel.readParcelable(ChecksBottomSheet::class.java.classLoader))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(options, flags)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android uses to
     * rebuild Parcelable objects.
     */
    companion object CREATOR : Parcelable.Creator<ChecksBottomSheet> {
        override fun createFromParcel(parcel: Parcel) = ChecksBottomSheet(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ChecksBottomSheet>(size)
    }
}

/**
 * Draws one check row: an icon, a gap of the side offset, then the label.
 */
@Composable
private fun Item(
    icon: UnaIcon,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(UnaTheme.dimens.size.listCellMinHeight)
            .clickable(onClick = onClick)
            .padding(horizontal = UnaTheme.dimens.offset.side),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        icon.Icon(
            tint = UnaTheme.colors.contentSecondary
        )

        Spacer(modifier = Modifier.width(UnaTheme.dimens.offset.side))

        Text(
            text = text,
            modifier = Modifier.weight(1f),
            style = UnaTheme.typography.bodyLarge
        )
    }
}
