/*
 * Holds a fixed set of composable lambdas for the reclamation quality positions screen, each
 * stored once as a field of one object. The small lambdas render single widgets: the fake hardware
 * button shown or hidden, three top-bar icons, three button labels from string resources, and a
 * list header. The larger ones build State, CheckablePosition and ReclamationPalletPosition values
 * inline and hand them to TopBar, BottomBar, PositionItem, PositionOptionsBottomSheet and
 * MainContent with empty callbacks, so every tap does nothing. The lambdas share no state; each
 * builds its values when it composes, and only lambda_23 keeps its value across recompositions.
 */
package ru.x5.aura.mgk.features.incomings.presentation.components.reclamations.quality.positions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import brilerel.features.incomings.presentation.generated.resources.Res
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_btn_delete
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_btn_scan
import brilerel.features.incomings.presentation.generated.resources.reclamation_pallet_positions_title
import brilerel.features.incomings.presentation.generated.resources.txt_cancel
import kotlinx.datetime.LocalDateTime
import org.jetbrains.compose.resources.stringResource
import ru.x5.aura.mgk.common.domain.uomcode.model.UomCode
import ru.x5.aura.mgk.common.presentation.OrderType
import ru.x5.aura.mgk.common.presentation.widget.FakeHardwareButton
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.Reclamation
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationInfoCompletenessStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPallet
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPosition
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPalletPositionAffordances
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationPositionStatus
import ru.x5.aura.mgk.features.incomings.domain.model.reclamation.ReclamationType
import ru.x5.dalnetra.aura.common.ui.ds.icons.HaloIcons
import ru.x5.dalnetra.aura.common.ui.ds.icons.Icon
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ArrowLeft
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.ListChecklist
import ru.x5.dalnetra.aura.common.ui.ds.icons.x24.Sorting
import ru.x5.dalnetra.aura.common.ui.ds.theme.HaloTheme

/**
 * Every field is a val initialised once with the object, so each access returns the same lambda
 * instance. A composable that takes one of these as a parameter therefore gets an identical
 * reference on every recomposition. None of the lambdas captures outside variables; everything
 * they show comes from literals, theme values or string resources.
 */
public object ComposableSingletonsReclamationQualityPositionsComponentContent {
  /**
   * The AnimatedVisibilityScope receiver means this lambda can only be invoked where such a scope
   * is in hand, for example as the content of an AnimatedVisibility block. It passes isVisible =
   * true, the only difference from lambda_2.
   */
  public val lambda_1: @Composable AnimatedVisibilityScope.() -> Unit = {
    FakeHardwareButton(
        isVisible = true,
    )
  }

  /**
   * Same shape as lambda_1 but with isVisible = false. Keeping the two as separate fields lets a
   * caller switch between them by choosing a reference instead of building a new lambda with a
   * changed flag.
   */
  public val lambda_2: @Composable AnimatedVisibilityScope.() -> Unit = {
    FakeHardwareButton(
        isVisible = false,
    )
  }

  /**
   * Draws the 24-size left-arrow icon from HaloIcons with no modifier or tint of its own. Size and
   * colour come from whatever Icon and the surrounding slot apply.
   */
  public val lambda_3: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.ArrowLeft,
    )
  }

  /**
   * Draws the 24-size checklist icon. It is one of three icon lambdas that differ only in the
   * HaloIcons.X24 member they pass.
   */
  public val lambda_4: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.ListChecklist,
    )
  }

  /**
   * Draws the 24-size sorting icon, the third of the icon lambdas, built the same way as the other
   * two.
   */
  public val lambda_5: @Composable () -> Unit = {
    Icon(
        icon = HaloIcons.X24.Sorting,
    )
  }

  /**
   * Shows the scan-button label. stringResource resolves the text during composition, so the shown
   * string follows the current locale and resources rather than being fixed when the object is
   * created.
   */
  public val lambda_6: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.reclamation_pallet_positions_btn_scan),
    )
  }

  /**
   * Shows the shared cancel label, taken from the txt_cancel resource instead of a screen-specific
   * one.
   */
  public val lambda_7: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.txt_cancel),
    )
  }

  /**
   * Shows the delete label limited to one line, with an ellipsis when it is too wide. lambda_12
   * uses the same resource without these limits, so a long translation wraps there but is cut
   * here; pick between them by how much room the slot has.
   */
  public val lambda_8: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.reclamation_pallet_positions_btn_delete),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
  }

  /**
   * The LazyItemScope receiver means this runs as an item of a lazy list. It stacks a top gap, the
   * positions title and a bottom gap in a Column, all sized from HaloTheme, so changing the theme
   * spacings moves the header without touching this code.
   */
  public val lambda_9: @Composable LazyItemScope.() -> Unit = {
    Column {
      // This spacer takes its height from the m4 spacing and has no horizontal padding, so the gap
      // above the title covers the full item width.
      Spacer(modifier = Modifier.height(HaloTheme.spacings.m4))
      // Only the title gets horizontal padding (m8), applied before the text is measured, so a
      // long title wraps inside that inset. Its style is titleMedium and its colour is onSurface
      // from the theme, with no local overrides.
      Text(
          modifier = Modifier.padding(horizontal = HaloTheme.spacings.m8),
          text = stringResource(Res.string.reclamation_pallet_positions_title),
          style = HaloTheme.typography.titleMedium,
          color = HaloTheme.colors.onSurface,
      )
      // The bottom gap uses m2, smaller than the m4 gap above, so the title sits closer to what
      // follows it than to what comes before.
      Spacer(modifier = Modifier.height(HaloTheme.spacings.m2))
    }
  }

  /**
   * Passes hasQualityLevelExceeded = false to TopBar, with empty handlers for the check, sort and
   * back buttons. Everything else matches lambda_11, so the pair shows TopBar with the flag off
   * and on.
   */
  public val lambda_10: @Composable () -> Unit = {
    TopBar(
        hasQualityLevelExceeded = false,
        onCheckButtonClicked = {},
        onSortButtonClicked = {},
        onBackButtonClicked = {},
    )
  }

  /**
   * Identical to lambda_10 except that hasQualityLevelExceeded is true. Comparing the two isolates
   * whatever TopBar changes for that flag.
   */
  public val lambda_11: @Composable () -> Unit = {
    TopBar(
        hasQualityLevelExceeded = true,
        onCheckButtonClicked = {},
        onSortButtonClicked = {},
        onBackButtonClicked = {},
    )
  }

  /**
   * Shows the same delete label as lambda_8 but with Text's default line and overflow handling, so
   * the full string can wrap over several lines.
   */
  public val lambda_12: @Composable () -> Unit = {
    Text(
        text = stringResource(Res.string.reclamation_pallet_positions_btn_delete),
    )
  }

  /**
   * Shows PositionOptionsBottomSheet with both delete handlers, for checked positions and for all
   * positions, set to empty lambdas. Choosing either option has no effect.
   */
  public val lambda_13: @Composable () -> Unit = {
    PositionOptionsBottomSheet(
        onDeleteCheckedClicked = {},
        onDeleteAllClicked = {},
    )
  }

  /**
   * Builds a State with an empty positions list and hasQualityLevelExceeded = false, then hands it
   * to BottomBar. The pallet's positionsCount is given as 3 on its own, not derived from the list.
   * So BottomBar here gets a count of 3 alongside zero positions, and neither is recomputed from
   * the other.
   */
  public val lambda_14: @Composable () -> Unit = {
    val mockState = ReclamationQualityPositionsComponent.State(
        reclamation = Reclamation(
            id = 1L,
            updatedAt = null,
            type = ReclamationType.QUALITY,
            taskNumber = "RC-001",
            ttnNumber = "TTN-123",
            supplierName = "Test Supplier",
            deliveryDate = null,
            supplierId = null,
            deliveryPlannedObjectId = 1L,
            infoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
            syncDate = null,
            appMinVersion = null,
            sessionId = null,
            affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE, ReclamationAffordances.CAN_ADD_AND_FIND_POSITION, ),
        ),
        pallet = ReclamationPallet(
            id = 1L,
            uid = "PAL-001",
            targetCouriersCount = 5,
            positionsCount = 3,
        ),
        positions = emptyList(),
        isScanningConfigurable = false,
        positionsSortType = ReclamationQualitySortType.BY_ARTICLE,
        positionsSortOrder = OrderType.DEFAULT,
        hasQualityLevelExceeded = false,
    )

    BottomBar(
        state = mockState,
        onScanPositionsClicked = {},
        onDeletePositionsClicked = {},
        onEnableSelectModeClicked = {},
    )
  }

  /**
   * Renders one PositionItem outside select mode with an unchecked position that carries both the
   * manual-edit and delete affordances. The unit is UomCode.ST, defectCount is 10.0, and status,
   * loadedCount and all text fields are null. The other single-item lambdas vary from this one.
   */
  public val lambda_15: @Composable () -> Unit = {
    val mockPosition1 = ReclamationQualityPositionsComponent.CheckablePosition(
        reclamationPalletPosition = ReclamationPalletPosition(
            id = "pos-001",
            ean = "1234567890123",
            name = "Test Product",
            uomCode = UomCode.ST,
            defectCount = 10.0,
            defectValue = null,
            status = null,
            loadedCount = null,
            unloadReason = null,
            attachmentsInfo = emptyList(),
            updatedAt = LocalDateTime.parse("2024-01-15T10:30:00"),
            affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ReclamationPalletPositionAffordances.POSITION_DELETABLE, ),
            code = null,
            description = null,
            defectDescription = null,
            unitPrice = null,
            normNdsCode = null,
            numberOfQualitycategories = null,
            defectCountAfterPartialAcceptance = null,
            acceptedAfterPartialAcceptance = null,
            returnReasonComment = null,
        ),
        isChecked = false,
    )

    PositionItem(
        isSelectMode = false,
        position = mockPosition1,
        onItemClick = {},
        onKebabMenuClick = {},
    )
  }

  /**
   * Unlike lambda_15, this position uses UomCode.KG, has status APPR, and sets loadedCount to 5.0,
   * equal to its defectCount of 5.0. Its only affordance is manual editing, so POSITION_DELETABLE
   * is absent.
   */
  public val lambda_16: @Composable () -> Unit = {
    val mockPosition2 = ReclamationQualityPositionsComponent.CheckablePosition(
        reclamationPalletPosition = ReclamationPalletPosition(
            id = "pos-002",
            ean = "1234567890124",
            name = "Product with Status",
            uomCode = UomCode.KG,
            defectCount = 5.0,
            defectValue = null,
            status = ReclamationPositionStatus.APPR,
            loadedCount = 5.0,
            unloadReason = null,
            attachmentsInfo = emptyList(),
            updatedAt = LocalDateTime.parse("2024-01-15T10:35:00"),
            affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ),
            code = null,
            description = null,
            defectDescription = null,
            unitPrice = null,
            normNdsCode = null,
            numberOfQualitycategories = null,
            defectCountAfterPartialAcceptance = null,
            acceptedAfterPartialAcceptance = null,
            returnReasonComment = null,
        ),
        isChecked = false,
    )

    PositionItem(
        isSelectMode = false,
        position = mockPosition2,
        onItemClick = {},
        onKebabMenuClick = {},
    )
  }

  /**
   * Sets defectCountAfterPartialAcceptance to 3.0 next to a defectCount of 20.0, so PositionItem
   * receives two different counts for the same position. Status is null, and the only affordance
   * is manual editing.
   */
  public val lambda_17: @Composable () -> Unit = {
    val mockPosition3 = ReclamationQualityPositionsComponent.CheckablePosition(
        reclamationPalletPosition = ReclamationPalletPosition(
            id = "pos-003",
            ean = "1234567890125",
            name = "Product with Defect Count",
            uomCode = UomCode.ST,
            defectCount = 20.0,
            defectValue = null,
            status = null,
            loadedCount = null,
            unloadReason = null,
            attachmentsInfo = emptyList(),
            updatedAt = LocalDateTime.parse("2024-01-15T10:40:00"),
            affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ),
            code = null,
            description = null,
            defectDescription = null,
            unitPrice = null,
            normNdsCode = null,
            numberOfQualitycategories = null,
            defectCountAfterPartialAcceptance = 3.0,
            acceptedAfterPartialAcceptance = null,
            returnReasonComment = null,
        ),
        isChecked = false,
    )

    PositionItem(
        isSelectMode = false,
        position = mockPosition3,
        onItemClick = {},
        onKebabMenuClick = {},
    )
  }

  /**
   * The only single-item lambda with isSelectMode = true, and its position is checked. The
   * position carries both affordances, so PositionItem gets a selectable, deletable row that is
   * already selected.
   */
  public val lambda_18: @Composable () -> Unit = {
    val mockPosition4 = ReclamationQualityPositionsComponent.CheckablePosition(
        reclamationPalletPosition = ReclamationPalletPosition(
            id = "pos-004",
            ean = "1234567890126",
            name = "Product in Selection State",
            uomCode = UomCode.ST,
            defectCount = 15.0,
            defectValue = null,
            status = null,
            loadedCount = null,
            unloadReason = null,
            attachmentsInfo = emptyList(),
            updatedAt = LocalDateTime.parse("2024-01-15T10:45:00"),
            affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ReclamationPalletPositionAffordances.POSITION_DELETABLE, ),
            code = null,
            description = null,
            defectDescription = null,
            unitPrice = null,
            normNdsCode = null,
            numberOfQualitycategories = null,
            defectCountAfterPartialAcceptance = null,
            acceptedAfterPartialAcceptance = null,
            returnReasonComment = null,
        ),
        isChecked = true,
    )

    PositionItem(
        isSelectMode = true,
        position = mockPosition4,
        onItemClick = {},
        onKebabMenuClick = {},
    )
  }

  /**
   * Gives the position status DEL and fills the three text fields (description, defectDescription
   * and returnReasonComment) that the other single-item lambdas leave null. The affordance is
   * manual editing only.
   */
  public val lambda_19: @Composable () -> Unit = {
    val mockPosition5 = ReclamationQualityPositionsComponent.CheckablePosition(
        reclamationPalletPosition = ReclamationPalletPosition(
            id = "pos-005",
            ean = "1234567890127",
            name = "Rejected Product",
            uomCode = UomCode.ST,
            defectCount = 10.0,
            defectValue = null,
            status = ReclamationPositionStatus.DEL,
            loadedCount = null,
            unloadReason = null,
            attachmentsInfo = emptyList(),
            updatedAt = LocalDateTime.parse("2024-01-15T10:50:00"),
            affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ),
            code = null,
            description = "Defective item",
            defectDescription = "Damaged during transport",
            unitPrice = null,
            normNdsCode = null,
            numberOfQualitycategories = null,
            defectCountAfterPartialAcceptance = null,
            acceptedAfterPartialAcceptance = null,
            returnReasonComment = "Customer returned with damage",
        ),
        isChecked = false,
    )

    PositionItem(
        isSelectMode = false,
        position = mockPosition5,
        onItemClick = {},
        onKebabMenuClick = {},
    )
  }

  /**
   * The affordance list holds only POSITION_DELETABLE, without POSITION_MANUALLY_EDITABLE, which
   * is the reverse of lambdas 16, 17 and 19. onKebabMenuClick is still an empty lambda, so opening
   * the menu has no effect.
   */
  public val lambda_20: @Composable () -> Unit = {
    val mockPosition6 = ReclamationQualityPositionsComponent.CheckablePosition(
        reclamationPalletPosition = ReclamationPalletPosition(
            id = "pos-006",
            ean = "1234567890128",
            name = "Product with Kebab Menu",
            uomCode = UomCode.ST,
            defectCount = 8.0,
            defectValue = null,
            status = null,
            loadedCount = null,
            unloadReason = null,
            attachmentsInfo = emptyList(),
            updatedAt = LocalDateTime.parse("2024-01-15T10:55:00"),
            affordances = listOf(ReclamationPalletPositionAffordances.POSITION_DELETABLE, ),
            code = null,
            description = null,
            defectDescription = null,
            unitPrice = null,
            normNdsCode = null,
            numberOfQualitycategories = null,
            defectCountAfterPartialAcceptance = null,
            acceptedAfterPartialAcceptance = null,
            returnReasonComment = null,
        ),
        isChecked = false,
    )

    PositionItem(
        isSelectMode = false,
        position = mockPosition6,
        onItemClick = {},
        onKebabMenuClick = {},
    )
  }

  /**
   * Same reclamation and pallet as lambda_14, but with two positions, and hasQualityLevelExceeded
   * is true. The first position is unchecked; the second (KG, status CREATED) is checked, so
   * BottomBar receives a list where exactly one of two positions is selected.
   */
  public val lambda_21: @Composable () -> Unit = {
    val mockState = ReclamationQualityPositionsComponent.State(
        reclamation = Reclamation(
            id = 1L,
            updatedAt = null,
            type = ReclamationType.QUALITY,
            taskNumber = "RC-001",
            ttnNumber = "TTN-123",
            supplierName = "Test Supplier",
            deliveryDate = null,
            supplierId = null,
            deliveryPlannedObjectId = 1L,
            infoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
            syncDate = null,
            appMinVersion = null,
            sessionId = null,
            affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE, ReclamationAffordances.CAN_ADD_AND_FIND_POSITION, ),
        ),
        pallet = ReclamationPallet(
            id = 1L,
            uid = "PAL-001",
            targetCouriersCount = 5,
            positionsCount = 3,
        ),
        positions = listOf(ReclamationQualityPositionsComponent.CheckablePosition(
            reclamationPalletPosition = ReclamationPalletPosition(
                id = "pos-001",
                ean = "1234567890123",
                name = "Test Product",
                uomCode = UomCode.ST,
                defectCount = 10.0,
                defectValue = null,
                status = null,
                loadedCount = null,
                unloadReason = null,
                attachmentsInfo = emptyList(),
                updatedAt = LocalDateTime.parse("2024-01-15T10:30:00"),
                affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ReclamationPalletPositionAffordances.POSITION_DELETABLE, ),
                code = null,
                description = null,
                defectDescription = null,
                unitPrice = null,
                normNdsCode = null,
                numberOfQualitycategories = null,
                defectCountAfterPartialAcceptance = null,
                acceptedAfterPartialAcceptance = null,
                returnReasonComment = null,
            ),
            isChecked = false,
        ), ReclamationQualityPositionsComponent.CheckablePosition(
            reclamationPalletPosition = ReclamationPalletPosition(
                id = "pos-002",
                ean = "1234567890124",
                name = "Another Product",
                uomCode = UomCode.KG,
                defectCount = 5.0,
                defectValue = null,
                status = ReclamationPositionStatus.CREATED,
                loadedCount = 5.0,
                unloadReason = null,
                attachmentsInfo = emptyList(),
                updatedAt = LocalDateTime.parse("2024-01-15T10:35:00"),
                affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ),
                code = null,
                description = null,
                defectDescription = null,
                unitPrice = null,
                normNdsCode = null,
                numberOfQualitycategories = null,
                defectCountAfterPartialAcceptance = null,
                acceptedAfterPartialAcceptance = null,
                returnReasonComment = null,
            ),
            isChecked = true,
        )),
        isScanningConfigurable = false,
        positionsSortType = ReclamationQualitySortType.BY_ARTICLE,
        positionsSortOrder = OrderType.DEFAULT,
        hasQualityLevelExceeded = true,
    )

    BottomBar(
        state = mockState,
        onScanPositionsClicked = {},
        onDeletePositionsClicked = {},
        onEnableSelectModeClicked = {},
    )
  }

  /**
   * Hands MainContent a State with four positions that repeat the cases of lambdas 15, 16, 17 and
   * 19: a plain ST row, a checked KG row with status APPR, a row with a partial-acceptance count
   * of 3.0, and a DEL row with its text fields filled. hasQualityLevelExceeded is false. The
   * pallet still reports positionsCount 3, which is set by hand and not derived from the four
   * entries. All five callbacks are empty.
   */
  public val lambda_22: @Composable () -> Unit = {
    MainContent(
        state = ReclamationQualityPositionsComponent.State(
            reclamation = Reclamation(
                id = 1L,
                updatedAt = null,
                type = ReclamationType.QUALITY,
                taskNumber = "RC-001",
                ttnNumber = "TTN-123",
                supplierName = "Test Supplier",
                deliveryDate = null,
                supplierId = null,
                deliveryPlannedObjectId = 1L,
                infoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
                syncDate = null,
                appMinVersion = null,
                sessionId = null,
                affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE, ReclamationAffordances.CAN_ADD_AND_FIND_POSITION, ),
            ),
            pallet = ReclamationPallet(
                id = 1L,
                uid = "PAL-001",
                targetCouriersCount = 5,
                positionsCount = 3,
            ),
            positions = listOf(ReclamationQualityPositionsComponent.CheckablePosition(
                reclamationPalletPosition = ReclamationPalletPosition(
                    id = "pos-001",
                    ean = "1234567890123",
                    name = "Test Product",
                    uomCode = UomCode.ST,
                    defectCount = 10.0,
                    defectValue = null,
                    status = null,
                    loadedCount = null,
                    unloadReason = null,
                    attachmentsInfo = emptyList(),
                    updatedAt = LocalDateTime.parse("2024-01-15T10:30:00"),
                    affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ReclamationPalletPositionAffordances.POSITION_DELETABLE, ),
                    code = null,
                    description = null,
                    defectDescription = null,
                    unitPrice = null,
                    normNdsCode = null,
                    numberOfQualitycategories = null,
                    defectCountAfterPartialAcceptance = null,
                    acceptedAfterPartialAcceptance = null,
                    returnReasonComment = null,
                ),
                isChecked = false,
            ), ReclamationQualityPositionsComponent.CheckablePosition(
                reclamationPalletPosition = ReclamationPalletPosition(
                    id = "pos-002",
                    ean = "1234567890124",
                    name = "Product with Status",
                    uomCode = UomCode.KG,
                    defectCount = 5.0,
                    defectValue = null,
                    status = ReclamationPositionStatus.APPR,
                    loadedCount = 5.0,
                    unloadReason = null,
                    attachmentsInfo = emptyList(),
                    updatedAt = LocalDateTime.parse("2024-01-15T10:35:00"),
                    affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ),
                    code = null,
                    description = null,
                    defectDescription = null,
                    unitPrice = null,
                    normNdsCode = null,
                    numberOfQualitycategories = null,
                    defectCountAfterPartialAcceptance = null,
                    acceptedAfterPartialAcceptance = null,
                    returnReasonComment = null,
                ),
                isChecked = true,
            ), ReclamationQualityPositionsComponent.CheckablePosition(
                reclamationPalletPosition = ReclamationPalletPosition(
                    id = "pos-003",
                    ean = "1234567890125",
                    name = "Product with Defect Count",
                    uomCode = UomCode.ST,
                    defectCount = 20.0,
                    defectValue = null,
                    status = null,
                    loadedCount = null,
                    unloadReason = null,
                    attachmentsInfo = emptyList(),
                    updatedAt = LocalDateTime.parse("2024-01-15T10:40:00"),
                    affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ),
                    code = null,
                    description = null,
                    defectDescription = null,
                    unitPrice = null,
                    normNdsCode = null,
                    numberOfQualitycategories = null,
                    defectCountAfterPartialAcceptance = 3.0,
                    acceptedAfterPartialAcceptance = null,
                    returnReasonComment = null,
                ),
                isChecked = false,
            ), ReclamationQualityPositionsComponent.CheckablePosition(
                reclamationPalletPosition = ReclamationPalletPosition(
                    id = "pos-004",
                    ean = "1234567890126",
                    name = "Rejected Product",
                    uomCode = UomCode.ST,
                    defectCount = 10.0,
                    defectValue = null,
                    status = ReclamationPositionStatus.DEL,
                    loadedCount = null,
                    unloadReason = null,
                    attachmentsInfo = emptyList(),
                    updatedAt = LocalDateTime.parse("2024-01-15T10:45:00"),
                    affordances = listOf(ReclamationPalletPositionAffordances.POSITION_MANUALLY_EDITABLE, ),
                    code = null,
                    description = "Defective item",
                    defectDescription = "Damaged during transport",
                    unitPrice = null,
                    normNdsCode = null,
                    numberOfQualitycategories = null,
                    defectCountAfterPartialAcceptance = null,
                    acceptedAfterPartialAcceptance = null,
                    returnReasonComment = "Customer returned with damage",
                ),
                isChecked = false,
            )),
            isScanningConfigurable = false,
            positionsSortType = ReclamationQualitySortType.BY_ARTICLE,
            positionsSortOrder = OrderType.DEFAULT,
            hasQualityLevelExceeded = false,
        ),
        onPositionClick = {},
        onEditPositionClick = {},
        onDeletePositionClick = {},
        onEnterReclamationInfoClick = {},
        onEditPhotosClicked = {},
    )
  }

  /**
   * Wraps the State in remember, so the same state holder survives recompositions instead of being
   * rebuilt each time as in the other lambdas. Reading mockState.value below subscribes this
   * composition to it, but nothing here assigns a new value, so MainContent always gets the
   * initial State.
   */
  public val lambda_23: @Composable () -> Unit = {
    val mockState = remember {
      // The initial State has no positions and a pallet with targetCouriersCount and
      // positionsCount both 0. This gives MainContent the all-zero, empty-list case, in contrast
      // to the four-position list in lambda_22.
      mutableStateOf(
        ReclamationQualityPositionsComponent.State(
            reclamation = Reclamation(
                id = 1L,
                updatedAt = null,
                type = ReclamationType.QUALITY,
                taskNumber = "RC-001",
                ttnNumber = "TTN-123",
                supplierName = "Test Supplier",
                deliveryDate = null,
                supplierId = null,
                deliveryPlannedObjectId = 1L,
                infoCompletenessStatus = ReclamationInfoCompletenessStatus.COMPLETE,
                syncDate = null,
                appMinVersion = null,
                sessionId = null,
                affordances = listOf(ReclamationAffordances.RECLAMATION_EDITABLE, ReclamationAffordances.CAN_ADD_AND_FIND_POSITION, ),
            ),
            pallet = ReclamationPallet(
                id = 1L,
                uid = "PAL-001",
                targetCouriersCount = 0,
                positionsCount = 0,
            ),
            positions = emptyList(),
            isScanningConfigurable = false,
            positionsSortType = ReclamationQualitySortType.BY_ARTICLE,
            positionsSortOrder = OrderType.DEFAULT,
            hasQualityLevelExceeded = false,
        )
      )
    }

    MainContent(
        state = mockState.value,
        onPositionClick = {},
        onEditPositionClick = {},
        onDeletePositionClick = {},
        onEnterReclamationInfoClick = {},
        onEditPhotosClicked = {},
    )
  }

  /**
   * An empty composable body that emits nothing when invoked. Passing it fills a required slot
   * with no content.
   */
  public val lambda_24: @Composable () -> Unit = {}
}
