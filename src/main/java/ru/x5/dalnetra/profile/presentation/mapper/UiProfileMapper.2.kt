/*
 * Turns profile and shift data into display text for a profile screen: a shift title with a
 * time-range line, and two titled groups of key/value rows for personal and store details. Every
 * label comes from `getString` on the generated resources, so both functions suspend and must run
 * in a coroutine. The two functions share no state and can be called in any order. Missing values
 * become a dash in some places and are passed on as null in others.
 */
package ru.x5.dalnetra.profile.presentation.mapper

import aura.features.profile.presentation.generated.resources.Res
import aura.features.profile.presentation.generated.resources.features_profile__company_name
import aura.features.profile.presentation.generated.resources.features_profile__from_to
import aura.features.profile.presentation.generated.resources.features_profile__personal_title
import aura.features.profile.presentation.generated.resources.features_profile__personnel_number_short
import aura.features.profile.presentation.generated.resources.features_profile__phone
import aura.features.profile.presentation.generated.resources.features_profile__phone_number_short
import aura.features.profile.presentation.generated.resources.features_profile__post
import aura.features.profile.presentation.generated.resources.features_profile__sap_code
import aura.features.profile.presentation.generated.resources.features_profile__shift
import aura.features.profile.presentation.generated.resources.features_profile__supermarket_sm
import aura.features.profile.presentation.generated.resources.features_profile__vacation
import aura.features.profile.presentation.generated.resources.features_profile__vacation_mask
import aura.features.profile.presentation.generated.resources.features_profile__weekend
import aura.features.profile.presentation.generated.resources.features_profile__your_shift

import kotlinx.datetime.LocalTime

import org.jetbrains.compose.resources.getString

import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.common.storage.userInfo.model.Role
import ru.x5.dalnetra.platform.core.formatting.time.LocalDateTimeFormat
import ru.x5.dalnetra.profile.domain.Profile
import ru.x5.dalnetra.profile.presentation.model.InfoGroupList
import ru.x5.dalnetra.profile.presentation.model.InfoListItem
import ru.x5.dalnetra.profile.presentation.model.InfoListRow

@Suppress("MagicNumber")
suspend fun getShiftDisplayText(
    shiftType: EmployeeShiftType,
    begin: LocalTime?,
    end: LocalTime?,
    isEmployeeScreen: Boolean,
): Pair<String, String?> {
    // Holds the resolved title text rather than a resource id. Every branch of the `when` assigns
    // it before the final return reads it, so a new `EmployeeShiftType` constant needs a branch
    // here.
    var shiftTitleRes: String
    // The begin and end strings stay null when the matching time is missing and are shown as a
    // dash at the end.
    var shiftBegin: String? = null
    var shiftEnd: String? = null

    when (shiftType) {
        // Returns early with the weekend title and no second line, so no time range is built for
        // this type.
        EmployeeShiftType.UNKNOWN -> {
            shiftTitleRes = getString(resource = Res.string.features_profile__weekend)
            return shiftTitleRes to null
        }
        // Active, inactive and expected shifts are formatted the same way and differ only in the
        // title chosen below.
        EmployeeShiftType.ACTIVE,
        EmployeeShiftType.INACTIVE,
        EmployeeShiftType.EXPECTED,
        -> {
            // Each time is formatted on its own, so one can be present while the other is missing.
            shiftBegin = begin?.let { LocalDateTimeFormat.hh_mm.format(it) }
            shiftEnd = end?.let { LocalDateTimeFormat.hh_mm.format(it) }
            // The employee screen gets the plain shift title. Any other caller gets the your-shift
            // title.
            shiftTitleRes = if (isEmployeeScreen) {
                getString(resource = Res.string.features_profile__shift)
            } else {
                getString(resource = Res.string.features_profile__your_shift)
            }
        }
    }

    // Builds the range from the two formatted times, with a dash for a missing one. For example,
    // begin 09:00 and end null give `from_to("09:00", "—")`. The exact wording comes from the
    // resource pattern.
    return shiftTitleRes to getString(
        resource = Res.string.features_profile__from_to,
        shiftBegin ?: "—",
        shiftEnd ?: "—",
    )
}

@Suppress("MagicNumber")
suspend fun createInfoGroupList(profile: Profile, role: Role?): InfoGroupList {
    // The personal-data group is added first and the supermarket group second.
    val groups = ArrayList<InfoListItem>().apply {
        add(
            InfoListItem(
                title = getString(resource = Res.string.features_profile__personal_title),
                testTag = "InfoList_PersonalDataHeader",
                rows = ArrayList<InfoListRow>().apply {
                    // The personnel number, phone and account values are passed through unchanged,
                    // even when null. Only vacation gets a dash fallback.
                    add(
                        InfoListRow(
                            key = getString(resource = Res.string.features_profile__personnel_number_short),
                            value = profile.personnelNumber,
                            testTag = "InfoList_PersonnelNumber",
                        ),
                    )
                    add(
                        InfoListRow(
                            key = getString(resource = Res.string.features_profile__phone_number_short),
                            value = profile.phone,
                            testTag = "InfoList_PhoneNumber",
                        ),
                    )
                    // The post label names this account row and also the supermarket email row
                    // further down.
                    add(
                        InfoListRow(
                            key = getString(resource = Res.string.features_profile__post),
                            value = profile.account,
                            testTag = "InfoList_Email",
                        ),
                    )
                    // The vacation begin and end are put into the mask as they are, without
                    // formatting here. With no vacation the row shows a dash.
                    add(
                        InfoListRow(
                            value = profile.vacation?.let {
                                getString(
                                    resource = Res.string.features_profile__vacation_mask,
                                    it.begin,
                                    it.end,
                                )
                            } ?: "—",
                            key = getString(resource = Res.string.features_profile__vacation),
                            testTag = "InfoList_Vacation",
                        ),
                    )
                },
            ),
        )

        // The store is read once. If it is null, its rows are still added, but with null values.
        val supermarket = profile.supermarket
        add(
            InfoListItem(
                title = getString(resource = Res.string.features_profile__supermarket_sm),
                testTag = "InfoList_SupermarketHeader",
                rows = ArrayList<InfoListRow>().apply {
                    add(
                        InfoListRow(
                            key = getString(resource = Res.string.features_profile__company_name),
                            value = supermarket?.name,
                            testTag = "InfoList_SupermarketName",
                        ),
                    )
                    add(
                        InfoListRow(
                            key = getString(resource = Res.string.features_profile__sap_code),
                            value = supermarket?.sapCode,
                            testTag = "InfoList_SapCode",
                        ),
                    )
                    // The check is true only for a non-null role whose `isWorker()` is false. A
                    // worker or a null role skips the store phone and email rows.
                    if (role?.isWorker() == false) {
                        add(
                            InfoListRow(
                                key = getString(resource = Res.string.features_profile__phone),
                                value = supermarket?.phone,
                                testTag = "InfoList_SupermarketPhone",
                            ),
                        )
                        add(
                            InfoListRow(
                                key = getString(resource = Res.string.features_profile__post),
                                value = supermarket?.email,
                                testTag = "InfoList_SupermarketEmail",
                            ),
                        )
                    }
                },
            ),
        )
    }
    // The list always holds two groups. The store group has two rows for a worker or null role,
    // and four rows otherwise.
    return InfoGroupList(0, groups = groups)
}
