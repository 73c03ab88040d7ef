/*
 * Renders the return-and-relocation entry menu as a navigation node. On entering composition it
 * reads two user permissions once, posts an open-screen analytics event, and shows one row per
 * granted section; each row pushes its list screen onto the stack navigator with a right-to-left
 * slide. Back press and the top bar arrow both finish the hosting activity instead of popping the
 * stack. The node holds no state, so its Parcelable form writes a single int that the creator
 * reads back and discards before building a fresh instance.
 */
package ru.x5.mrm.returnAndRelocation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.koin.compose.koinInject
import ru.x5.mrm.analytics.AnalyticsCategory
import ru.x5.mrm.analytics.AnalyticsDelegateImpl
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.appBar.AppTopBar
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.ktx.borderBottom
import ru.x5.mrm.composeUiComponents.scaffold.AppScaffold
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.navigation.BackHandler
import ru.x5.mrm.navigation.InitEffect
import ru.x5.mrm.navigation.withTransition
import ru.x5.mrm.navigation.core.activity
import ru.x5.mrm.navigation.core.node.ComposableNavigationNode
import ru.x5.mrm.navigation.stack.LocalStackNavigator
import ru.x5.mrm.navigation.stack.currentOrThrow
import ru.x5.mrm.navigation.transition.NodeTransition
import ru.x5.mrm.resources.R
import ru.x5.mrm.returnAndRelocation.shipment.ui.document.list.ShipmentDocumentsScreen
import ru.x5.mrm.returnAndRelocation.shipmentRequests.ui.list.ShipmentRequestsScreen
import ru.x5.mrm.userPermission.permissions.returnAndRelocation.ReturnAndRelocationPermissionType
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

class ReturnAndRelocationScreen : ComposableNavigationNode, Parcelable {

    constructor() : super()

    @Composable
    override fun Content() {
        val activity = LocalContext.current.activity
        val navigator = LocalStackNavigator.currentOrThrow
        // Finishing the activity rather than calling the navigator means back from this menu
        // leaves the whole activity, even if other nodes sit below it on the stack.
        BackHandler {
            activity.finish()
        }
        val userPermissionProvider = koinInject<UserPermissionProvider>()
        // remember has no keys, so each permission is checked once when the node enters
        // composition; a permission change while the screen is shown does not add or remove rows
        // until the node is recomposed from scratch.
        val isShipmentRequestsActive = remember {
            userPermissionProvider.isUserPermissionGranted(ReturnAndRelocationPermissionType.SHIPMENT_REQUESTS)
        }
        val isShipmentActive = remember {
            userPermissionProvider.isUserPermissionGranted(ReturnAndRelocationPermissionType.SHIPMENT_SHIPMENTS)
        }
        // Remembered so recompositions reuse one delegate instead of building a new one each time.
        val analyticsDelegate = remember { AnalyticsDelegateImpl(AnalyticsCategory.RETURN_AND_RELOCATION) }
        InitEffect {
            analyticsDelegate.postAnalyticsEvent(ReturnAndRelocationAnalyticEvent.OPEN_SCREEN.eventName)
        }

        AppTheme {
            SystemUi {
                AppScaffold(
                    modifier = Modifier.fillMaxSize(),
                    topBar = {
                        AppTopBar(
                            title = stringResource(R.string.return_and_relocation),
                            navigationIcon = {
                                IconButton(onClick = { activity.finish() }) {
                                    Icon(AppTheme.icons.x24.arrowBack)
                                }
                            }
                        )
                    },
                ) {
                    // When neither permission is granted, nothing is drawn under the top bar, not
                    // even an empty surface.
                    if (isShipmentRequestsActive || isShipmentActive) {
                        // padding(it) applies the scaffold's inner padding so the column starts
                        // below the top bar. The 8dp top offset comes before background, so that
                        // gap shows the scaffold behind it rather than the surface colour.
                        Column(
                            modifier = Modifier
                                .padding(it)
                                .padding(top = AppTheme.dimens.offset.dp8)
                                .background(AppTheme.colors.surface)
                                .borderBottom(AppTheme.colors.divider, thickness = 1.dp)
                        ) {
                            if (isShipmentRequestsActive) {
                                SectionRow(
                                    title = stringResource(R.string.requests),
                                    onClick = {
                                        navigator.push(
                                            ShipmentRequestsScreen().withTransition(NodeTransition.SlideFromRightToLeft)
                                        )
                                    }
                                )
                            }
                            if (isShipmentActive) {
                                // The divider is drawn only between two rows. With both
                                // permissions the order is requests, divider, shipment; with only
                                // shipment there is a single row and no leading divider.
                                if (isShipmentRequestsActive) {
                                    ContentDivider(startIndent = AppTheme.dimens.offset.side)
                                }
                                SectionRow(
                                    title = stringResource(R.string.product_shipment),
                                    onClick = {
                                        navigator.push(
                                            ShipmentDocumentsScreen().withTransition(NodeTransition.SlideFromRightToLeft)
                                        )
                                    }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun SectionRow(title: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
        // clickable sits after height but before padding, so the tap target and ripple cover the
        // full row height, including the side padding.
        Row(
            modifier = modifier.height(AppTheme.dimens.size.listItemMinHeight)
                .clickable { onClick() }
                .padding(AppTheme.dimens.offset.side),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.body1
            )
            Icon(
                AppTheme.icons.x24.chevronRight,
                tint = AppTheme.colors.iconAdditional
            )
        }
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only one int is written, so the parcel is not empty. createFromParcel reads exactly this
        // one int so that the read position matches what was written.
        dest.writeInt(1)
    }

    @Suppress("unused")
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable machinery looks
         * up by name. Kotlin code never references it, which is why the companion carries the
         * unused suppression.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ReturnAndRelocationScreen> =
            object : Parcelable.Creator<ReturnAndRelocationScreen> {
                override fun createFromParcel(source: Parcel): ReturnAndRelocationScreen {
                    with(source) {
                        // The value is read only to consume it. The new instance is built without
                        // it, since the screen carries no fields to restore.
                        readInt()
                    }
                    return ReturnAndRelocationScreen()
                }

                override fun newArray(size: Int): Array<ReturnAndRelocationScreen?> {
                    // Android uses this to allocate typed arrays when unparcelling lists; the
                    // slots start as null.
                    return arrayOfNulls(size)
                }
            }
    }
}
