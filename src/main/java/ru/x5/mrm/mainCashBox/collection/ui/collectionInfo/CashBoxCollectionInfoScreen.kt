/*
 * Shows a read-only summary of a finished cash-box collection: its date, its total in rubles, its
 * bag number and a list of titled amounts, all taken from the screen data passed in. The screen is
 * a navigation node whose Content draws everything inside an app scaffold. Every way out (system
 * back, the top-bar arrow and the footer button) finishes the hosting activity rather than going
 * back to an earlier node. When the data carries a printout message, it is shown as a snackbar
 * through the scaffold's message host.
 */
package ru.x5.mrm.mainCashBox.collection.ui.collectionInfo

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import ru.x5.mrm.composeResources.icon.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.util.Locale
import kotlinx.parcelize.Parcelize
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.appBar.AppFooterBar
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.button.AppPrimaryButton
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.scaffold.rememberAppScaffoldState
import ru.x5.mrm.composeUiComponents.text.HorizontalField
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.exception.handler.UiMessage
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.utils.priceFormatter
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.core.getActivity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.resources.R

/**
 * Parcelize generates the parcel code from the constructor, so screenData must itself be something
 * Parcelize can write for the node to be saved and restored.
 */
@Parcelize
internal class CashBoxCollectionInfoScreen(
    private val screenData: CashBoxCollectionInfoScreenData,
) : Parcelable, ComposableNavigationNode {

    @Composable
    override fun Content() {
        val activity = LocalContext.current.getActivity()
        val scaffoldState = rememberAppScaffoldState()
        // The null check runs on each recomposition, but LaunchedEffect keyed on Unit starts only
        // once while it stays in composition, so the snackbar is not shown again on redraws.
        if (screenData.messagePrintout != null) {
            LaunchedEffect(Unit) {
                scaffoldState.uiMessageHostState.show(UiMessage.SnackBar(screenData.messagePrintout))
            }
        }

        // Back closes the whole activity, so this screen ends the flow and nothing beneath it is
        // reached.
        BackHandler {
            activity.finish()
        }

        AppScaffold(
            appScaffoldState = scaffoldState,
            topBar = {
                AppTopBar(
                    title = stringResource(R.string.info_about_collection),
                    navigationIcon = {
                        IconButton(onClick = { activity.finish() }) {
                            AppTheme.icons.x24.arrowBack.Icon(tint = AppTheme.colors.iconPrimary)
                        }
                    },
                )
            },
            bottomBar = {
                AppFooterBar {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = AppTheme.dimens.offset.side),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A weight of 1 stretches the single button across the padded row.
                        AppPrimaryButton(
                            text = stringResource(R.string.ready_state),
                            onClick = { activity.finish() },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            },
            backgroundColor = AppTheme.colors.surface,
        ) {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.surface)
                    .padding(vertical = AppTheme.dimens.offset.dp24)
                    .padding(horizontal = AppTheme.dimens.offset.side),
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.dp16),
            ) {
                // Keyed on sum, so the formatter runs again only when the total changes, not on
                // every recomposition.
                val price = remember(screenData.sum) {
                    priceFormatter().format(screenData.sum)
                }
                HorizontalField(
                    title = stringResource(R.string.date),
                    text = screenData.date.format(DateTimePattern.DD_MM_YY_HH_MM)
                )

                HorizontalField(
                    title = stringResource(R.string.sum),
                    text = "$price ${stringResource(R.string.special_symbol_rub)}"
                )

                HorizontalField(
                    title = stringResource(R.string.bag_number),
                    text = screenData.bagNumber
                )
                // Locale.ROOT keeps the upper-casing of this heading the same whatever the device
                // language is.
                Text(
                    text = stringResource(R.string.rko_created_by_balance).uppercase(Locale.ROOT),
                    style = AppTheme.typography.overline,
                    color = AppTheme.colors.textSecondary,
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.dp16)
                )
                // Each entry is split into a title and a sum and gets its own row. With an empty
                // list only the heading appears. These sums are formatted again on each
                // recomposition, since they are not remembered.
                screenData.rko.forEach { (title, sum) ->
                    val price = priceFormatter().format(sum)
                    HorizontalField(
                        title = title,
                        text = "$price ${stringResource(R.string.special_symbol_rub)}"
                    )
                }
            }
        }
    }
}
