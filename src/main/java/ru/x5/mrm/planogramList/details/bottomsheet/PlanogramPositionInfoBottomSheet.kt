/*
 * Shows a bottom sheet that compares one planogram position's parameters before and after a
 * change, as a title above a three-column table of labels, "was" values and "became" values.
 * Content nests the layout inside AppTheme, SystemUi and BottomSheetLayout, and ValuesTable builds
 * the table from the fields of bottomSheetData. The sheet is also parcelled: writeToParcel writes
 * the data and then the options, and CREATOR reads them back in that same order, so the two must
 * change together.
 */
package ru.x5.mrm.planogramList.details.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.x5.mrm.composeResources.AppTheme
import ru.x5.mrm.composeUiComponents.bottomSheet.BottomSheetLayout
import ru.x5.mrm.composeUiComponents.system.SystemUi
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.core.ktx.toStringOrDummy
import ru.x5.mrm.navigation.slot.bottomsheet.BottomSheetOptions
import ru.x5.mrm.navigation.stack.bottomsheet.BottomSheet
import ru.x5.mrm.resources.R

/**
 * Holds the position data to show and optional sheet options, both of which go into the parcel.
 * Its Parcelable members are overrides, so the supertype requires it to be parcelled.
 */
class PlanogramPositionInfoBottomSheet(
    private val bottomSheetData: PlanogramPositionInfoBottomSheetData,
    override val options: BottomSheetOptions? = null
) : BottomSheet {
    @Composable
    override fun Content() {
        // AppTheme is the outermost wrapper because every colour, dimension and text style used
        // below is read from AppTheme inside it.
        AppTheme {
            SystemUi {
                BottomSheetLayout {
                    // The background is applied before navigationBarsPadding and imePadding, so
                    // the surface colour also fills the inset area. The padding then keeps the
                    // text above the navigation bar and the on-screen keyboard.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(AppTheme.colors.surface)
                            .navigationBarsPadding()
                            .imePadding()
                    ) {
                        // The title is the position name, shown as is with only horizontal side
                        // padding; unlike the table values it goes through no orDummy conversion.
                        Text(
                            text = bottomSheetData.name,
                            modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.side),
                            color = AppTheme.colors.textPrimary,
                            style = AppTheme.typography.body1Medium
                        )

                        // A full-width gap one side offset tall separates the title from the
                        // table.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppTheme.dimens.offset.side)
                        )

                        // The table gets side padding on all four edges, which adds to the gap
                        // above and is followed by a dp12 spacer at the bottom of the sheet.
                        ValuesTable(modifier = Modifier.padding(AppTheme.dimens.offset.side))

                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(AppTheme.dimens.offset.dp12)
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ValuesTable(
        modifier: Modifier = Modifier
    ) {
        // A row of three columns, where only the label column has weight 1f. The two value columns
        // take their content width, and the labels take whatever width is left.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Parameter names column
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.Start,
            ) {
                // Each column starts with a header and then six entries, each with the same
                // side-offset top padding. Rows line up only by index and equal spacing, so adding
                // a parameter means adding a Text at the same place in all three columns.
                Text(
                    text = stringResource(R.string.parameter),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium
                )

                // Pairs with merchGroupCodeBefore and merchGroupCodeAfter, the first entries in
                // the two value columns.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.merch_group),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                // Pairs with segmentNumberBefore and segmentNumberAfter, the second value entries,
                // despite the different wording.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.rack_number),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                // Pairs with shelfNumberBefore and shelfNumberAfter.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.shelf_number),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                // Pairs with positionNumberBefore and positionNumberAfter.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.position_number),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                // Pairs with faceCountBefore and faceCountAfter.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.face_number),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                // Pairs with displayStyleBefore and displayStyleAfter, the last entries in each
                // value column.
                Text(
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    text = stringResource(R.string.layout_style),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )
            }

            // Values before the change
            Column(
                modifier = Modifier.padding(horizontal = AppTheme.dimens.offset.dp24),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The "was" column has dp24 horizontal padding, which sets the gap to the labels
                // on its left and to the "became" column on its right. Its values are centred
                // under the header.
                Text(
                    text = stringResource(R.string.was),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium
                )

                // Text fields go through orDummy and numeric fields through toStringOrDummy. That
                // call is the only conversion a field gets before display, in both value columns.
                Text(
                    text = bottomSheetData.merchGroupCodeBefore.orDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.segmentNumberBefore.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.shelfNumberBefore.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.positionNumberBefore.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.faceCountBefore.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.displayStyleBefore.orDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )
            }

            // Values after the change
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The "became" column has no padding of its own, so its right edge sits at the
                // table's side padding.
                Text(
                    text = stringResource(R.string.became),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1Medium
                )

                // Same order of fields as the "was" column, but with the After variants, so each
                // line reads as before and after side by side.
                Text(
                    text = bottomSheetData.merchGroupCodeAfter.orDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.segmentNumberAfter.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.shelfNumberAfter.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.positionNumberAfter.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.faceCountAfter.toStringOrDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )

                Text(
                    text = bottomSheetData.displayStyleAfter.orDummy(),
                    modifier = Modifier.padding(top = AppTheme.dimens.offset.side),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.body1
                )
            }
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The data object writes its own fields straight into the same parcel, without a class-name
     * header. That is why createFromParcel has to read it back through the data's CREATOR and not
     * through readParcelable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        bottomSheetData.writeToParcel(dest, flags)
        // The options go last, through writeParcelable, which also handles the null default by
        // writing a null marker that readParcelable turns back into null.
        dest.writeParcelable(options, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanogramPositionInfoBottomSheet> =
            object : Parcelable.Creator<PlanogramPositionInfoBottomSheet> {
                override fun createFromParcel(source: Parcel): PlanogramPositionInfoBottomSheet {
                    // Reads in write order. The data's CREATOR reads the data's bytes first, and
                    // the options are read after them using this class's class loader to resolve
                    // the BottomSheetOptions type. Swapping the two reads would read the options
                    // from the data's bytes.
                    return PlanogramPositionInfoBottomSheet(
                        bottomSheetData = PlanogramPositionInfoBottomSheetData.CREATOR.createFromParcel(
                            source
                        ),
                        options = source.readParcelable<BottomSheetOptions?>(PlanogramPositionInfoBottomSheet::class.java.classLoader)
                    )
                }

                // Required by Parcelable.Creator for typed arrays; the slots start as null and are
                // filled by the caller.
                override fun newArray(size: Int): Array<PlanogramPositionInfoBottomSheet?> =
                    arrayOfNulls(size)
            }
    }
}
