/*
 * Turns domain act records into the rows of the act list screen and keeps them in state. update
 * sorts acts newest first and passes them to createList, which reads a config flag to choose
 * between rows that show a position type and plain rows that may show a delete icon, with a
 * separator after each row. An empty input yields a single full-screen dummy message instead.
 * Status name, color and icon come from three parallel mappings over the status enum, backed by
 * resource-delegate properties. Two helpers format the delete confirmation and success texts.
 */
package ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.model

import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActDisagreement
import ru.x5.mrm.actsDisagreement.quality.actDisagreementList.ui.domain.ActPositionType
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementStatus
import ru.x5.mrm.actsDisagreement.quality.details.domain.model.ActDisagreementTypeStatus
import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.model.SeparatorItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.format
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.retailConfigProvider.ActsDisagreementConfig
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.delegates.v1.actsDisagreement.ActDisagreementListItem
import ru.x5.mrm.delegates.v1.actsDisagreement.ActDisagreementListItemWithPositionType
import ru.x5.mrm.delegates.v1.dummy.FullScreenDummyMessageItem
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate

class ActDisagreementListStateManager(
    private val resourceDelegate: ResourceDelegate,
    private val retailConfigProvider: RetailConfigProvider,
) : BaseStateManager<ActDisagreementListUIState>() {

    /**
     * Display titles for each status, read only by getStatusName.
     */
    private val statusCreatedTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_created)
    private val statusOpenedTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_open)
    private val statusProcessTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_process)
    private val statusPartTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_part)
    private val statusApprTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_appr)
    private val statusRejectedTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_rejected)
    private val statusExpiredTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_expired)
    private val statusDelTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_del)
    private val statusFinTitle by resourceDelegate.lazyString(R.string.acts_disagreement_status_fin)

    /**
     * Status colors read only by getStatusColor; OPEN and PROCESS share the accent color, while
     * DEL, REJECTED and EXPIRED share the error color.
     */
    private val grey70Color by resourceDelegate.lazyColor(R.color.grey70)
    private val warningColor by resourceDelegate.lazyColor(R.color.warningDarkV1)
    private val errorColor by resourceDelegate.lazyColor(R.color.errorColorV1)
    private val processedColor by resourceDelegate.lazyColor(R.color.accent70)
    private val successColor by resourceDelegate.lazyColor(R.color.success)

    /**
     * Each icon is tinted with the same color resource that getStatusColor gives its statuses,
     * e.g. the check uses success for APPR and FIN, so the icon matches the status text.
     */
    private val checkIcon by resourceDelegate.lazyDrawable(R.drawable.ic_check, R.color.success)
    private val errorIcon by resourceDelegate.lazyDrawable(R.drawable.ic_close_16, R.color.errorColorV1)
    private val warningIcon by resourceDelegate.lazyDrawable(R.drawable.ic_tilda_16, R.color.warningDarkV1)
    private val openIcon by resourceDelegate.lazyDrawable(
        resId = R.drawable.ic_clock_16,
        tint = R.color.accent70,
    )
    private val processIcon by resourceDelegate.lazyDrawable(
        resId = R.drawable.ic_in_progress_16,
        tint = R.color.accent70,
    )
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)
    /**
     * Computed once while the object is built; integer division rounds down, so a 15 px margin
     * gives 7.
     */
    private val semiDefaultMargin: Int = defaultMargin / 2

    /**
     * Starts with items null; only update replaces it.
     */
    override var state: ActDisagreementListUIState = ActDisagreementListUIState()

    /**
     * Rebuilds the whole item list on every call, stores it in state and returns that same state
     * wrapped as data; the list type only affects the empty-list message.
     */
    fun update(
        acts: List<ActDisagreement>,
        actDisagreementListType: ActDisagreementTypeStatus,
    ): ResultWrapper.Data<ActDisagreementListUIState> {
        // sortedByDescending returns a new list and is stable, so acts with equal creation dates
        // keep their input order.
        val actsList = acts.sortedByDescending {
            it.creationDate
        }

        val list = createList(actsList, actDisagreementListType)

        // copy keeps any other state fields and swaps only the items.
        state = state.copy(items = list)
        return ResultWrapper.Data(state)
    }

    /**
     * Inserts the act number into the delete confirmation text as its format argument.
     */
    fun getActDeleteMessage(number: String) =
        resourceDelegate.getString(R.string.acts_disagreement_act_delete_message, number)

    /**
     * Uses the numeric act id, not the display number, as the format argument.
     */
    fun getSuccessActDeleteMessage(id: Long) =
        resourceDelegate.getString(R.string.acts_disagreement_act_success_delete_message, id)

    /**
     * For n acts the result has 2n + 1 items: a top space, then each row followed by a separator.
     * For example, 3 acts give 7 items with separator end margins default, default, 0, so only the
     * last separator has no end margin. Both row types fill the same number, TTN, date, supplier
     * and status fields.
     */
    private fun createList(
        acts: List<ActDisagreement>,
        actDisagreementListType: ActDisagreementTypeStatus,
    ): MutableList<AdapterItem> {
        // Read once per call so every row in one list uses the same layout; getDummyMessage reads
        // the flag again on its own.
        val isActWithPositionType =
            retailConfigProvider.getConfig(ActsDisagreementConfig::class).isActWithPositionType
        val list = mutableListOf<AdapterItem>()
        if (acts.isNotEmpty()) {
            // Half-margin gap above the first row, added only when there are rows.
            list.add(SpaceItem(height = semiDefaultMargin))
            // Position-type rows never show a delete icon; plain rows show it when the act is
            // marked isUpdate or is still CREATED.
            acts.forEachIndexed { index, actDisagreement ->
                if (isActWithPositionType) list.add(
                    ActDisagreementListItemWithPositionType(
                        id = actDisagreement.id,
                        number = resourceDelegate.getString(
                            R.string.acts_disagreement_number_title,
                            actDisagreement.number
                        ),
                        ttnNumber = resourceDelegate.getString(
                            R.string.acts_disagreement_ttn_number_title,
                            actDisagreement.ttnNumber
                        ),
                        creationDate = actDisagreement.creationDate.format(DateTimePattern.DD_MM_YYYY),
                        supplier = actDisagreement.supplier,
                        statusName = getStatusName(actDisagreement.status),
                        statusColor = getStatusColor(actDisagreement.status),
                        statusIcon = getStatusIcon(actDisagreement.status),
                        isDeleteIconVisible = false,
                        positionType = getPositionType(actDisagreement.positionType)

                    )
                ).also { list.add(SeparatorItem(endMargin = if (index != acts.size - 1) defaultMargin else 0)) }
                else
                    list.add(
                        ActDisagreementListItem(
                            id = actDisagreement.id,
                            number = resourceDelegate.getString(
                                R.string.acts_disagreement_number_title,
                                actDisagreement.number
                            ),
                            ttnNumber = resourceDelegate.getString(
                                R.string.acts_disagreement_ttn_number_title,
                                actDisagreement.ttnNumber
                            ),
                            creationDate = actDisagreement.creationDate.format(DateTimePattern.DD_MM_YYYY),
                            supplier = actDisagreement.supplier,
                            statusName = getStatusName(actDisagreement.status),
                            statusColor = getStatusColor(actDisagreement.status),
                            statusIcon = getStatusIcon(actDisagreement.status),
                            isDeleteIconVisible = actDisagreement.isUpdate || actDisagreement.status == ActDisagreementStatus.CREATED
                        )
                    ).also { list.add(SeparatorItem(endMargin = if (index != acts.size - 1) defaultMargin else 0)) }
            }
        } else {
            // With no acts the list holds just one dummy message; only the position-type variant
            // passes the box icon.
            list.add(
                if (isActWithPositionType)
                    FullScreenDummyMessageItem(
                        message = getDummyMessage(actDisagreementListType),
                        icon = R.drawable.ic_box_12dp,
                    )
                else FullScreenDummyMessageItem(
                    message = getDummyMessage(
                        actDisagreementListType
                    )
                )
            )
        }
        return list
    }

    /**
     * There is no else branch, so adding an enum value stops compilation here until it gets a
     * title; the same holds for getStatusColor.
     */
    private fun getStatusName(status: ActDisagreementStatus) =
        when (status) {
            ActDisagreementStatus.FIN -> statusFinTitle
            ActDisagreementStatus.DEL -> statusDelTitle
            ActDisagreementStatus.CREATED -> statusCreatedTitle
            ActDisagreementStatus.OPEN -> statusOpenedTitle
            ActDisagreementStatus.PROCESS -> statusProcessTitle
            ActDisagreementStatus.PART -> statusPartTitle
            ActDisagreementStatus.APPR -> statusApprTitle
            ActDisagreementStatus.REJECTED -> statusRejectedTitle
            ActDisagreementStatus.EXPIRED -> statusExpiredTitle
        }

    /**
     * CREATED alone gets grey; APPR and FIN use success, and PART uses warning.
     */
    private fun getStatusColor(status: ActDisagreementStatus) =
        when (status) {
            ActDisagreementStatus.CREATED -> grey70Color
            ActDisagreementStatus.DEL -> errorColor
            ActDisagreementStatus.OPEN -> processedColor
            ActDisagreementStatus.PROCESS -> processedColor
            ActDisagreementStatus.PART -> warningColor
            ActDisagreementStatus.APPR -> successColor
            ActDisagreementStatus.REJECTED -> errorColor
            ActDisagreementStatus.EXPIRED -> errorColor
            ActDisagreementStatus.FIN -> successColor
        }

    /**
     * CREATED is the only status not listed, so it falls to else and its row gets a null icon.
     */
    private fun getStatusIcon(status: ActDisagreementStatus) =
        when (status) {
            ActDisagreementStatus.OPEN -> openIcon
            ActDisagreementStatus.PROCESS -> processIcon
            ActDisagreementStatus.PART -> warningIcon
            ActDisagreementStatus.APPR -> checkIcon
            ActDisagreementStatus.REJECTED -> errorIcon
            ActDisagreementStatus.EXPIRED -> errorIcon
            ActDisagreementStatus.FIN -> checkIcon
            ActDisagreementStatus.DEL -> errorIcon
            else -> null
        }

    /**
     * With the position-type flag, each list type has its own full message. Otherwise one shared
     * template gets the localized type word, e.g. OPENED inserts the open-type string.
     */
    private fun getDummyMessage(actDisagreementListType: ActDisagreementTypeStatus) =
        when (retailConfigProvider.getConfig(ActsDisagreementConfig::class).isActWithPositionType) {
            true -> {
                resourceDelegate.getString(
                    when (actDisagreementListType) {
                        ActDisagreementTypeStatus.OPENED -> R.string.acts_disagreement_list_open_dummy_message
                        ActDisagreementTypeStatus.CLOSED -> R.string.acts_disagreement_list_closed_dummy_message
                    }
                )
            }

            else -> {
                resourceDelegate.getString(
                    R.string.acts_disagreement_list_dummy_message,
                    resourceDelegate.getString(
                        when (actDisagreementListType) {
                            ActDisagreementTypeStatus.OPENED -> R.string.acts_disagreement_list_open_type
                            ActDisagreementTypeStatus.CLOSED -> R.string.acts_disagreement_list_closed_type
                        }
                    )
                )
            }
        }

    /**
     * FROV and NONFROV map to their labels; any other value yields an empty string rather than
     * failing.
     */
    private fun getPositionType(actPositionType: ActPositionType) = when (actPositionType) {
        ActPositionType.FROV -> resourceDelegate.getString(R.string.acts_disagreement_type_frov)
        ActPositionType.NONFROV -> resourceDelegate.getString(R.string.acts_disagreement_type_non_frov)
        else -> ""
    }
}
