/*
 * Defines a navigation screen built on VMScreen around a parcelable data object, with a helper row
 * that shows an icon beside a one-line label and a permission gate for an attachment action.
 * Parceling goes entirely through the data object: writeToParcel writes only data, and CREATOR
 * rebuilds the screen by reading that same data back, so the two must stay matched.
 */
package ru.x5.mrm.planogram.placement.ui

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextOverflow
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeResources.icon.AppIcon
import ru.x5.mrm.composeResources.icon.Icon
import ru.x5.mrm.composeUiComponents.permission.PermissionsRequestState
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementRouteEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIEvent
import ru.x5.mrm.planogram.placement.ui.model.PlanogramPlacementUIState
import ru.x5.una.base.navigation.VMScreen

class PlanogramPlacementScreen(
    private val data: PlanogramPlacementScreenData
) : VMScreen<PlanogramPlacementUIEvent, PlanogramPlacementUIState, PlanogramPlacementRouteEvent>(
    data
) {

    @Composable
    private fun DropDownOption(
        icon: AppIcon,
        text: String
    ) = Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.offset.side),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            icon = icon,
            tint = AppTheme.colors.iconSecondary
        )

        Text(
            text = text,
            style = AppTheme.typography.body1,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

    // From API 30 on no permissions are requested before attaching.
    private fun onAttachmentClick(
        state: PermissionsRequestState,
        onNonGranted: (notGranted: List<String>) -> Unit,
        onAllGranted: () -> Unit
    ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        onAllGranted()
    } else {
        // The first lambda gets a map from permission to granted flag and passes on only the
        // denied keys, so {A=true, B=false} gives [B]; an empty list calls nothing, and on this
        // path onAllGranted is reached only through the second lambda.
        state.requestPermissions(
            { result ->
                val notGranted = result.filter { !it.value }.keys.toList()
                if (notGranted.isNotEmpty()) {
                    onNonGranted(notGranted)
                }
            },
            { onAllGranted() })
    }

    /**
     * The screen adds no fields of its own to the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = data.writeToParcel(parcel, flags)

    companion object CREATOR : Parcelable.Creator<PlanogramPlacementScreen> {
        override fun createFromParcel(parcel: Parcel): PlanogramPlacementScreen {
            // Reads with the data's own CREATOR, the mirror of writeToParcel.
            return PlanogramPlacementScreen(PlanogramPlacementScreenData.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<PlanogramPlacementScreen?> {
            return arrayOfNulls(size)
        }
    }
}
