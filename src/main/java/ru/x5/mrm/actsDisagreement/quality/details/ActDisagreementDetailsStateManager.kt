/*
 * Turns one act-of-disagreement domain object into the details screen state: a title, a subtitle
 * chosen from the position type, and a flat list of adapter items. The single entry point, update,
 * writes the result into the inherited state field and returns a newly built copy wrapped in
 * ResultWrapper.Data. composeItems fixes the screen order: a status field, the defects header with
 * one card per defect, then delivery info, vehicle info and the people involved, each block split
 * by a separator. Labels and dimensions come from delegated properties on ResourceDelegate, and
 * dates are formatted through per-thread SimpleDateFormat instances.
 */
package ru.x5.mrm.actsDisagreement.quality.details

import java.text.SimpleDateFormat

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementDefect
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementDetails
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.DefectStatus
import ru.x5.mrm.actsDisagreement.quality.details.model.ActDisagreementDetailsUIState
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.date.createDateFormatter
import ru.x5.mrm.core.ktx.orDummy
import ru.x5.mrm.core.model.AttachmentType
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.core.utils.getStockString
import ru.x5.mrm.delegates.v1.actsDisagreement.DefectAdapterItem
import ru.x5.mrm.delegates.v1.separator.SimpleSeparatorItem
import ru.x5.mrm.delegates.v1.separator.TitleSeparatorItem
import ru.x5.mrm.delegates.v1.text.FieldAdapterItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy

class ActDisagreementDetailsStateManager(
    private val resourceDelegate: ResourceDelegate
) : BaseStateManager<ActDisagreementDetailsUIState>() {

    /**
     * Starts as a default UI state. update changes it only through copy, so any state fields not
     * set here keep their earlier values.
     */
    override var state: ActDisagreementDetailsUIState = ActDisagreementDetailsUIState()

    private val statusTitle by resourceDelegate.lazyString(R.string.statistic_state)
    private val ttnNumberTitle by resourceDelegate.lazyString(R.string.ttn_number)
    private val supplierTitle by resourceDelegate.lazyString(R.string.supplier)
    private val dateReceivingTitle by resourceDelegate.lazyString(R.string.date_receiving)
    private val timeReceivingTitle by resourceDelegate.lazyString(R.string.time_receiving)
    private val palletDocTitle by resourceDelegate.lazyString(R.string.pallet_doc)
    private val palletActualTitle by resourceDelegate.lazyString(R.string.pallet_act)
    private val actCreatorTitle by resourceDelegate.lazyString(R.string.act_creator)
    private val carNumberTitle by resourceDelegate.lazyString(R.string.car_number)
    private val carTypeTitle by resourceDelegate.lazyString(R.string.car_type)
    private val carConditionTitle by resourceDelegate.lazyString(R.string.car_condition)
    private val commissionDecisionTitle by resourceDelegate.lazyString(R.string.commission_decision)
    private val directorTitle by resourceDelegate.lazyString(R.string.director)
    private val acceptorTitle by resourceDelegate.lazyString(R.string.acceptor)
    private val securityEmployeeTitle by resourceDelegate.lazyString(R.string.security_employee)
    private val driverTitle by resourceDelegate.lazyString(R.string.driver)
    private val actNumber by resourceDelegate.lazyString(R.string.act_number)
    private val defects by resourceDelegate.lazyString(R.string.act_defects)
    private val actStatusOnReview by resourceDelegate.lazyString(R.string.acts_disagreement_status_open)
    private val actStatusCreated by resourceDelegate.lazyString(R.string.acts_disagreement_status_created)
    private val actStatusEqualised by resourceDelegate.lazyString(R.string.acts_disagreement_status_appr)
    private val actStatusEqualisedPartially by resourceDelegate.lazyString(R.string.acts_disagreement_status_part)
    private val actStatusProcessedPartially by resourceDelegate.lazyString(R.string.acts_disagreement_status_process)
    private val actStatusRejected by resourceDelegate.lazyString(R.string.acts_disagreement_status_rejected)
    private val actStatusExpired by resourceDelegate.lazyString(R.string.acts_disagreement_status_expired)
    private val actStatusDelTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_del)
    private val actStatusFinTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_fin)
    /**
     * This uses the same string resource as actStatusOnReview, so a defect still under review
     * shows the same label as an open act.
     */
    private val defectStatusReview by resourceDelegate.lazyString(R.string.acts_disagreement_status_open)
    private val defectStatusApproved by resourceDelegate.lazyString(R.string.defect_approved)
    private val defectStatusRejected by resourceDelegate.lazyString(R.string.defect_rejected)
    private val actPositionTypeFrov by resourceDelegate.lazyString(R.string.acts_disagreement_type_frov)
    private val actPositionTypeNonFrov by resourceDelegate.lazyString(R.string.acts_disagreement_type_non_frov)

    private val marginHorizontal by resourceDelegate.lazyDimension(R.dimen.default_margin_v1)
    private val marginBetweenFields by resourceDelegate.lazyDimension(R.dimen.margin_act_fields_v1)

    /**
     * Gives a horizontal inset on both sides and a gap below, with no top margin. Paired fields
     * drop one inner side through copy(end = 0) or copy(start = 0), so the two halves of a row
     * meet without a double inset.
     */
    private val fieldMargins by mainLazy {
        Margins(
            start = marginHorizontal.toInt(),
            end = marginHorizontal.toInt(),
            bottom = marginBetweenFields.toInt()
        )
    }

    /**
     * Holds the same values as fieldMargins. The defects header overrides its bottom with the
     * horizontal margin.
     */
    private val separatorMargins by mainLazy {
        Margins(
            start = marginHorizontal.toInt(),
            end = marginHorizontal.toInt(),
            bottom = marginBetweenFields.toInt()
        )
    }

    /**
     * Uses the horizontal margin on all four sides, so consecutive defect cards are separated by
     * one card's bottom plus the next card's top.
     */
    private val defectMargins by mainLazy {
        Margins(
            start = marginHorizontal.toInt(),
            end = marginHorizontal.toInt(),
            bottom = marginHorizontal.toInt(),
            top = marginHorizontal.toInt()
        )
    }

    /**
     * A ThreadLocal is used because SimpleDateFormat keeps mutable state and must not be shared
     * between threads. Each thread calling get() receives its own instance.
     */
    private val dateFormatter: ThreadLocal<SimpleDateFormat> = createDateFormatter(DEFAULT_PATTERN)

    private val timeFormatter: ThreadLocal<SimpleDateFormat> = createDateFormatter(TIME_PATTERN)

    fun update(
        act: ActDisagreementDetails
    ): ResultWrapper<ActDisagreementDetailsUIState> {
        // Any position type other than FROV, including any value added to ActPositionType later,
        // gets the non-FROV subtitle.
        state = state.copy(
            title = createTitle(act.number),
            subtitle = when (act.positionType) {
                ActPositionType.FROV -> actPositionTypeFrov
                else -> actPositionTypeNonFrov
            },
            items = composeItems(act)
        )
        // The returned object is built from title, subtitle and items only. Any other field of the
        // UI state takes its default there, even if the stored state holds a different value.
        return ResultWrapper.Data(
            ActDisagreementDetailsUIState(
                title = state.title, subtitle = state.subtitle, items = state.items
            )
        )
    }

    private fun composeItems(
        act: ActDisagreementDetails
    ): List<AdapterItem> {
        return buildList {
            // The status field takes explicit positional margins instead of fieldMargins. Margins
            // built this way set four values, while fieldMargins sets three.
            add(
                FieldAdapterItem(
                    title = statusTitle,
                    text = resolveStatusValue(act.status),
                    margins = Margins(
                        marginHorizontal.toInt(),
                        marginBetweenFields.toInt(),
                        marginHorizontal.toInt(),
                        marginBetweenFields.toInt()
                    )
                )
            )
            // The defects header always appears, even when the act has no defects. In that case it
            // is followed directly by the next separator.
            add(
                TitleSeparatorItem(
                    title = defects,
                    margins = separatorMargins.copy(bottom = marginHorizontal.toInt())
                )
            )
            addAll(composeDefectItems(act.defectList))
            add(SimpleSeparatorItem(margins = separatorMargins))
            addAll(composeInfoItems(act))
            add(SimpleSeparatorItem(margins = separatorMargins))
            addAll(composeCarInfoItems(act))
            add(SimpleSeparatorItem(margins = separatorMargins))
            addAll(composeEmployeeItems(act))
        }
    }

    private fun composeDefectItems(
        defects: List<ActDisagreementDefect>
    ): List<AdapterItem> {
        // Builds one card per defect, keeping the list order. The photo URL is passed only when
        // the attachment's type is IMAGE; any other attachment, or none, gives null. The count
        // text comes from getStockString, which receives the count, the unit and a resource
        // lookup.
        return defects.map { defect ->
            DefectAdapterItem(
                name = defect.name,
                count = getStockString(defect.count, defect.unit) { key ->
                    resourceDelegate.getString(key)
                },
                type = defect.type.orDummy(),
                photoUrl = defect.attachment
                    ?.takeIf { attachment -> attachment.type == AttachmentType.IMAGE }
                    ?.url,
                status = resolveDefectStatusValue(defect.status),
                statusColor = resolveDefectStatusColor(defect.status),
                comment = defect.comment,
                margins = defectMargins,
            )
        }
    }

    /**
     * The vehicle number and type both carry weight 6 and mirror each other's margins, the first
     * losing its end inset and the second its start inset. The condition field sets no weight and
     * uses the plain field margins.
     */
    private fun composeCarInfoItems(
        act: ActDisagreementDetails
    ): List<AdapterItem> = listOf(
        FieldAdapterItem(
            title = carNumberTitle,
            text = act.vehicleNumber.orDummy(),
            itemWeight = 6,
            margins = fieldMargins.copy(end = 0)
        ),
        FieldAdapterItem(
            title = carTypeTitle,
            text = act.vehicleType.orDummy(),
            itemWeight = 6,
            margins = fieldMargins.copy(start = 0)
        ),
        FieldAdapterItem(
            title = carConditionTitle,
            text = act.vehicleStatus.orDummy(),
            margins = fieldMargins
        )
    )

    /**
     * The when is used as an expression, so it must cover every DefectStatus. Adding an enum value
     * fails compilation until a branch is added here and in resolveDefectStatusColor.
     */
    private fun resolveDefectStatusValue(
        status: DefectStatus
    ): String = when (status) {
        DefectStatus.NONE -> defectStatusReview
        DefectStatus.APPR -> defectStatusApproved
        DefectStatus.DEL -> defectStatusRejected
    }

    /**
     * Returns an Android color resource id, not a resolved ARGB value. The receiving adapter item
     * has to resolve it against a context.
     */
    private fun resolveDefectStatusColor(
        status: DefectStatus
    ): Int = when (status) {
        DefectStatus.NONE -> R.color.grey40
        DefectStatus.APPR -> R.color.greenBase
        DefectStatus.DEL -> R.color.errorColor
    }

    /**
     * Produces three rows of paired fields (TTN and supplier, date and time, planned and actual
     * pallets) followed by the full-width creator field. ttnNumber is passed through as it is,
     * without the orDummy fallback the other text fields use.
     */
    private fun composeInfoItems(
        act: ActDisagreementDetails
    ): List<AdapterItem> {
        return listOf(
            FieldAdapterItem(
                title = ttnNumberTitle,
                text = act.ttnNumber,
                itemWeight = 6,
                margins = fieldMargins.copy(end = 0)
            ),
            FieldAdapterItem(
                title = supplierTitle,
                text = act.supplier.orDummy(),
                itemWeight = 6,
                margins = fieldMargins.copy(start = 0)
            ),
            FieldAdapterItem(
                title = dateReceivingTitle,
                text = act.dateTime?.let { dateFormatter.get()?.format(it) }.orDummy(),
                itemWeight = 6,
                margins = fieldMargins.copy(end = 0)
            ),
            FieldAdapterItem(
                title = timeReceivingTitle,
                text = act.dateTime?.let { timeFormatter.get()?.format(it) }.orDummy(),
                itemWeight = 6,
                margins = fieldMargins.copy(start = 0)
            ),
            FieldAdapterItem(
                title = palletDocTitle,
                text = act.palletsPlan.toString(),
                itemWeight = 6,
                margins = fieldMargins.copy(end = 0)
            ),
            FieldAdapterItem(
                title = palletActualTitle,
                text = act.palletsFact.toString(),
                itemWeight = 6,
                margins = fieldMargins.copy(start = 0)
            ),
            FieldAdapterItem(
                title = actCreatorTitle,
                text = act.creator.orDummy(),
                margins = fieldMargins
            )
        )
    }

    /**
     * Every person-related field spans the row on its own with the standard field margins. A
     * missing name falls back through orDummy.
     */
    private fun composeEmployeeItems(
        act: ActDisagreementDetails
    ): List<AdapterItem> = listOf(
        FieldAdapterItem(
            title = commissionDecisionTitle,
            text = act.commissionDecision.orDummy(),
            margins = fieldMargins
        ),
        FieldAdapterItem(
            title = directorTitle,
            text = act.director.orDummy(),
            margins = fieldMargins
        ),
        FieldAdapterItem(
            title = acceptorTitle,
            text = act.acceptor.orDummy(),
            margins = fieldMargins
        ),
        FieldAdapterItem(
            title = securityEmployeeTitle,
            text = act.security.orDummy(),
            margins = fieldMargins
        ),
        FieldAdapterItem(
            title = driverTitle,
            text = act.driver.orDummy(),
            margins = fieldMargins
        )
    )

    /**
     * Joins the act-number label and the number with a single space, for example label "Act" and
     * number "42" give "Act 42".
     */
    private fun createTitle(number: String): String =
        "$actNumber $number"

    /**
     * The expression must be exhaustive over ActDisagreementStatus. Each of the nine statuses maps
     * to its own label, and a new status will not compile without a branch here.
     */
    private fun resolveStatusValue(
        status: ActDisagreementStatus
    ): String = when (status) {
        ActDisagreementStatus.OPEN -> actStatusOnReview
        ActDisagreementStatus.APPR -> actStatusEqualised
        ActDisagreementStatus.PART -> actStatusEqualisedPartially
        ActDisagreementStatus.PROCESS -> actStatusProcessedPartially
        ActDisagreementStatus.REJECTED -> actStatusRejected
        ActDisagreementStatus.CREATED -> actStatusCreated
        ActDisagreementStatus.EXPIRED -> actStatusExpired
        ActDisagreementStatus.DEL -> actStatusDelTitle
        ActDisagreementStatus.FIN -> actStatusFinTitle
    }

    /**
     * These are SimpleDateFormat patterns: the date shows a two-digit day, two-digit month and
     * four-digit year joined by dots, and the time shows 24-hour hours and minutes.
     */
    private companion object {
        const val DEFAULT_PATTERN = "dd.MM.yyyy"
        const val TIME_PATTERN = "HH:mm"
    }
}
