/*
 * A bottom sheet that shows one planogram's name, its last update date, whether it is finished,
 * and a table of PLU and facing counts for each kind of change. Content nests the theme, the
 * system UI wrapper and the sheet layout, then stacks the header texts and dividers above
 * ValuesTable, which reads the same bottomSheetData. The sheet is also a Parcelable: writeToParcel
 * writes the data and then the options, and Creator reads them back in that same order.
 */
package ru.x5.mrm.planogramList.details.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.divider.ContentDivider
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * Holds the data to show and optional sheet options; both are fixed at construction, so new values
 * need a new instance.
 */
class PlanogramInfoBottomSheet(
    private val bottomSheetData: PlanogramInfoBottomSheetData,
    override val options: BottomSheetOptions? = null,
) : BottomSheet {

    @Composable
    override fun Content() = AppTheme {
        SystemUi {
            BottomSheetLayout {
                // The column fills the sheet width on the surface colour and adds navigation bar
                // and IME insets, so the bottom rows are not drawn under the system bar or an open
                // keyboard.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppTheme.colors.surface)
                        .navigationBarsPadding()
                        .imePadding(),
                ) {
                    // Planogram name, indented by the same side offset as every other text so the
                    // left edges line up.
                    Text(
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                        text = bottomSheetData.name,
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body1Medium,
                    )

                    // The two equal spacers around the divider give it the same gap above and
                    // below.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(AppTheme.dimens.offset.side),
                    )

                    ContentDivider()

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(AppTheme.dimens.offset.side),
                    )

                    // Keyed on the raw value, so the date is formatted again only when updatedAt
                    // changes and not on every recomposition; a null date stays null through the
                    // safe call.
                    val updatedAt = remember(bottomSheetData.updatedAt) {
                        bottomSheetData.updatedAt?.format(DateTimePattern.DD_MM_YYYY)
                    }

                    // The formatted date, or whatever getOrDummy gives for null, fills the
                    // placeholder of the updated_at string.
                    Text(
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                        text = stringResource(R.string.updated_at, updatedAt.getOrDummy()),
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )

                    // Smaller dp4 gap, because the update and completion lines belong together.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(AppTheme.dimens.offset.dp4),
                    )

                    // Formatted the same way as updatedAt, but here a null result picks a
                    // different text below instead of a placeholder value.
                    val completedAt = remember(bottomSheetData.completedAt) {
                        bottomSheetData.completedAt?.format(DateTimePattern.DD_MM_YYYY)
                    }

                    // The extra bottom padding keeps this last status line away from the divider
                    // under it.
                    Text(
                        modifier = Modifier.padding(
                            start = AppTheme.dimens.offset.side,
                            end = AppTheme.dimens.offset.side,
                            bottom = AppTheme.dimens.offset.dp16,
                        ),
                        text = if (completedAt == null) {
                            stringResource(R.string.not_finished)
                        } else {
                            stringResource(R.string.finished_at, completedAt)
                        },
                        color = AppTheme.colors.textPrimary,
                        style = AppTheme.typography.body2,
                    )

                    ContentDivider()

                    // The side offset is applied on all four edges here, so the table is indented
                    // like the texts above it and set apart from the divider.
                    ValuesTable(
                        modifier = Modifier.padding(AppTheme.dimens.offset.side),
                    )

                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(AppTheme.dimens.offset.dp12),
                    )
                }
            }
        }
    }

    /**
     * Draws a three-column grid: labels, PLU counts and facing counts. There are no real rows.
     * Cells line up only because every column has the same five texts in the same order, with the
     * same top padding, and the header cell in each column uses body1Medium. A row added or
     * removed in one column has to be added or removed in all three, or the values will sit beside
     * the wrong labels.
     */
    @Composable
    private fun ValuesTable(
        modifier: Modifier = Modifier,
    ) {
        Row(modifier.fillMaxWidth()) {
            // Weight 1f gives the label column all the width the two count columns leave over,
            // which pushes the count columns to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.planogram_change_type),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )

                // Label order input, output, replacing, face change must match the order of the
                // In, Out, Moved and FaceChanged counts in the two columns on the right.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.input),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.output),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.replacing),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.face_change),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
            }

            // Horizontal dp24 padding separates the PLU column from the labels on its left and
            // from the facing column on its right; its values are centred under the header.
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp24),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(R.string.just_plu),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )

                // Each count is turned into text through toStringOrDummy, in the same row order as
                // the labels.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.pluInCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.pluOutCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.pluMovedCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.pluFaceChangedCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
            }

            // The facing column wraps its content and has no padding of its own, so its width
            // comes from its widest text.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = stringResource(R.string.facing),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.facingInCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.facingOutCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.facingMovedCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )

                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = bottomSheetData.facingFaceChangedCount.toStringOrDummy(),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1,
                )
            }
        }
    }

    /**
     * Zero means the parcel has no file descriptors or other special objects.
     */
    override fun describeContents() = 0

    /**
     * The data writes its own fields first and options comes after; createFromParcel relies on
     * this order, so changing one side means changing the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        bottomSheetData.writeToParcel(dest, flags)
        dest.writeParcelable(options, flags)
    }

    class Creator : Parcelable.Creator<PlanogramInfoBottomSheet> {

        /**
         * Reads the data through its CREATOR, then the options using this class's class loader,
         * and casts the result to a nullable BottomSheetOptions so that a null written by
         * writeToParcel comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) = PlanogramInfoBottomSheet(
            bottomSheetData = PlanogramInfoBottomSheetData.CREATOR.createFromParcel(parcel),
            options = parcel.readParcelable<Parcelable>(PlanogramInfoBottomSheet::class.java.classLoader)
                as BottomSheetOptions?,
        )

        /**
         * Array factory required by Parcelable.Creator; every slot starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<PlanogramInfoBottomSheet>(size)
    }

    companion object {

        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for it; a plain companion property would hide it behind a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PlanogramInfoBottomSheet> = Creator()
    }
}
