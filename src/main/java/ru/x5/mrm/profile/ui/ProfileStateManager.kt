/*
 * Builds the profile screen's list of adapter items from a Profile and keeps the latest result as
 * state. A placeholder profile is turned into items at construction, so the screen has content
 * before loading. createProfileState later replaces that state with items built from loaded data.
 * createData assembles a header, up to three action buttons, an info card and a trailing spacer.
 * Strings, drawables and dimensions are loaded lazily, and what is visible depends on the user's
 * role, a permission check and a retail config flag.
 */
package ru.x5.mrm.profile.ui

import ru.x5.mrm.base.BaseStateManager
import ru.x5.mrm.core.adapter.diff.AdapterItem
import ru.x5.mrm.core.adapter.localDelegates.info.InfoGroupList
import ru.x5.mrm.core.adapter.localDelegates.info.InfoListItem
import ru.x5.mrm.core.adapter.localDelegates.profile.ActionButtonItem
import ru.x5.mrm.core.adapter.localDelegates.profile.ProfileEmployeeItem
import ru.x5.mrm.core.adapter.model.DepartmentItem
import ru.x5.mrm.core.adapter.model.SpaceItem
import ru.x5.mrm.core.ktx.getOrDummy
import ru.x5.mrm.core.model.EmployeeShiftType
import ru.x5.mrm.core.model.Margins
import ru.x5.mrm.core.provider.departmentIcon.IconProvider
import ru.x5.mrm.core.provider.retailConfigProvider.RetailConfigProvider
import ru.x5.mrm.core.provider.shift.ShiftResourceProvider
import ru.x5.mrm.core.provider.user.UserProvider
import ru.x5.mrm.core.retailConfigProvider.ProfileConfig
import ru.x5.mrm.core.types.Optional
import ru.x5.mrm.core.types.ResultWrapper
import ru.x5.mrm.profile.domain.Profile
import ru.x5.mrm.profile.ui.model.ActionButtonType
import ru.x5.mrm.profile.ui.model.ProfileUIState
import ru.x5.mrm.resources.R
import ru.x5.mrm.resources.ResourceDelegate
import ru.x5.mrm.resources.mainLazy
import ru.x5.mrm.userPermission.provider.UserPermissionProvider

/**
 * Permission key passed to the permission provider; its result gates the presence button, the
 * schedule button and the header's shift display.
 */
@Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tasks.example/space/17096/boards/card/2751464")
private const val AURA_SHIFTS_VIEW_PERMISSION = "AURA:SHIFTS:VIEW"

/**
 * The role is read once at construction and reused for every later build of the items.
 */
class ProfileStateManager(
    userProvider: UserProvider,
    private val resourceDelegate: ResourceDelegate,
    private val iconProvider: IconProvider,
    private val shiftResourceProvider: ShiftResourceProvider,
    private val retailConfigProvider: RetailConfigProvider,
    private val userPermissionProvider: UserPermissionProvider,
) : BaseStateManager<ProfileUIState>() {

    /**
     * Color resource handed to lazyDrawable together with each green icon id below.
     */
    private val greenLight = R.color.greenLight

    /**
     * Resource values are resolved on first access through the delegate, not when the object is
     * created.
     */
    private val placeholder by resourceDelegate.lazyDrawable(R.drawable.ic_profile_placeholder)
    private val personnelNumber by resourceDelegate.lazyString(R.string.personnel_number_short)
    private val phoneNumber by resourceDelegate.lazyString(R.string.phone_number_short)
    private val post by resourceDelegate.lazyString(R.string.post)
    private val vacation by resourceDelegate.lazyString(R.string.vacation)

    // Данные о компании
    private val companyName by resourceDelegate.lazyString(R.string.company_name)
    private val sapCode by resourceDelegate.lazyString(R.string.sap_code)
    private val phone by resourceDelegate.lazyString(R.string.phone)

    /**
     * Format mask with two slots, filled with the vacation begin and end in createInfoGroupList.
     */
    private val vacationMask by resourceDelegate.lazyString(R.string.vacation_mask)

    // Тайтлы для кнопок
    private val markPresenceTitle by resourceDelegate.lazyString(R.string.mark_presence)
    private val scheduleTitle by resourceDelegate.lazyString(R.string.schedule_title)
    private val settingsTitle by resourceDelegate.lazyString(R.string.settings)
    private val personaTitle by resourceDelegate.lazyString(R.string.personal_data)
    private val printQrCodeTitle by resourceDelegate.lazyString(R.string.print_qr_code)

    // Иконки для кнопок
    private val scheduleCalendarIcon by resourceDelegate.lazyDrawable(
        R.drawable.ic_schedule_calendar,
        greenLight
    )

    private val qrGreenIcon by resourceDelegate.lazyDrawable(R.drawable.ic_qr, greenLight)
    private val checkGreenIcon by resourceDelegate.lazyDrawable(R.drawable.ic_check, greenLight)
    private val settingsGreenIcon by resourceDelegate.lazyDrawable(R.drawable.ic_settings_hexagon, greenLight)

    private val supermarketTitle by resourceDelegate.lazyString(R.string.supermarket_sm)

    /**
     * Reused as the bottom margin of every block and as the height of the final spacer.
     */
    private val defaultMargin by resourceDelegate.lazyDimension(R.dimen.default_margin_padding)

    /**
     * Forced non-null, so construction throws NullPointerException when the provider returns no
     * role. It is declared before state, so it is already set when the state initializer calls
     * createData; declaring it below state would leave it null during that call.
     */
    private val role = userProvider.getRole()!!

    /**
     * The config is first read during construction, because the state initializer already builds
     * the items.
     */
    private val isVisibleSettingsAndStatistics by lazy { retailConfigProvider.getConfig(ProfileConfig::class).isVisibleSettingsAndStatistics }

    @Deprecated("Временное решения для скрытия смен Т5/ТСЧ. https://tasks.example/space/17096/boards/card/2751464")
    private val areShiftsEnabled by mainLazy {
        // Evaluated through mainLazy when createData first needs it.
        userPermissionProvider.isUserPermissionGranted(AURA_SHIFTS_VIEW_PERMISSION)
    }

    // Пустой профиль до загрузки данных
    override var state: ProfileUIState = ProfileUIState(
        Optional.None,
        createData(
            Profile(
                0, "", "", "", "-", "-", "-", "-", emptyList(), null, null, null,
                false, EmployeeShiftType.UNKNOWN, null, null
            )
        )
    )

    /**
     * Wraps whatever state is current, which is the placeholder until createProfileState has run.
     */
    fun getState(): ResultWrapper<ProfileUIState> = ResultWrapper.Data(state)

    /**
     * Stores the rebuilt state first, then returns a fresh ProfileUIState holding the same
     * employee id and items.
     */
    fun createProfileState(profile: Profile): ResultWrapper.Data<ProfileUIState> {
        updateCurrentState(profile)
        return ResultWrapper.Data(ProfileUIState(state.employeeId, state.data))
    }

    /**
     * copy keeps any other ProfileUIState fields and replaces only the id and the item list.
     */
    private fun updateCurrentState(profile: Profile) {
        state = state.copy(
            employeeId = Optional.Some(profile.id),
            data = createData(profile)
        )
    }

    /**
     * Item order is fixed: header, then the presence, schedule and settings buttons when allowed,
     * then the info card, then a spacer.
     */
    private fun createData(profile: Profile): List<AdapterItem> {
        val items = mutableListOf<AdapterItem>()

        items += getProfileItem(profile)

        // Example: the placeholder's UNKNOWN type fails this check, so the initial state never
        // shows the presence button.
        val requiredVisibleTypes = arrayListOf(EmployeeShiftType.ACTIVE, EmployeeShiftType.INACTIVE)
        // All four must hold: an active or inactive shift, the shifts permission granted, the
        // employee not in the store, and a directors-group role.
        if (requiredVisibleTypes.contains(profile.shiftType) && areShiftsEnabled && !profile.inStore && role.isDirectorsGroup()) {
            items += ActionButtonItem(
                id = ActionButtonType.EMPLOYEE_PRESENCE.id,
                icon = checkGreenIcon,
                title = markPresenceTitle,
                margins = Margins(bottom = defaultMargin)
            )
        }
        // The schedule button depends only on the permission, whatever the role.
        if (areShiftsEnabled) {
            items += ActionButtonItem(
                id = ActionButtonType.WORK_SCHEDULE.id,
                icon = scheduleCalendarIcon,
                title = scheduleTitle,
                margins = Margins(bottom = defaultMargin)
            )
        }
        // Settings need both a directors-group role and the config flag.
        if (role.isDirectorsGroup() && isVisibleSettingsAndStatistics) {
            items += ActionButtonItem(
                id = ActionButtonType.SETTINGS.id,
                icon = settingsGreenIcon,
                title = settingsTitle,
                margins = Margins(bottom = defaultMargin)
            )
        }
        // Информация для сотрудника
        items += createInfoGroupList(profile)
        // Trailing gap after the info card.
        items += SpaceItem(
            height = defaultMargin
        )
        return items
    }

    /**
     * Header for the user's own profile, with employeeScreen false; the shift icon and color both
     * come from the provider for the same shift type.
     */
    private fun getProfileItem(profile: Profile) = ProfileEmployeeItem(
        firstName = profile.firstName,
        secondName = profile.lastName,
        position = profile.position.getOrDummy(),
        account = profile.account,
        photoUrl = profile.photo,
        placeHolder = placeholder,
        departments = profile.departments.map {
            // Each department's icon is looked up by its id.
            DepartmentItem(
                id = it.id,
                name = it.name,
                icon = iconProvider.getDepartmentIcon(it.id)
            )
        },
        employeeScreen = false,
        shiftType = profile.shiftType,
        iconShift = shiftResourceProvider.getIcon(profile.shiftType),
        shiftColor = shiftResourceProvider.getColor(profile.shiftType),
        beginShift = profile.todayShiftBegin,
        endShift = profile.todayShiftEnd,
        areShiftsEnabled = areShiftsEnabled,
        margins = Margins(bottom = defaultMargin)
    )

    /**
     * Builds one card with two groups, personal data first and supermarket data second.
     */
    private fun createInfoGroupList(profile: Profile): InfoListItem {
        val items = mutableListOf<InfoGroupList>()

        // Персональные данные
        val firstVacation = profile.vacation.let {
            // A missing vacation shows "-", the same dash the placeholder uses for its empty text
            // fields.
            if (it != null) {
                // String.format here uses the default locale.
                String.format(vacationMask, it.begin, it.end)
            } else {
                "-"
            }
        }

        // Label and value pairs, shown in this order.
        val personaList = arrayListOf(
            personnelNumber to profile.personnelNumber,
            phoneNumber to profile.phone,
            post to profile.account,
            vacation to firstVacation
        )

        items += InfoGroupList(personaTitle, personaList)

        // Данные по компании
        val supermarket = profile.supermarket
        // With no supermarket, both values here are null.
        val supermarketList = arrayListOf(
            companyName to supermarket?.name,
            sapCode to supermarket?.sapCode,
        )
        // Работнику не показываем
        if (!role.isWorker()) {
            // These two contact rows are added for every role except worker, after the name and
            // SAP code.
            supermarketList.add(phone to supermarket?.phone)
            supermarketList.add(post to supermarket?.email)
        }
        items += InfoGroupList(supermarketTitle, supermarketList)

        // The card id is fixed at 0.
        return InfoListItem(
            0,
            groupList = items,
            margins = Margins(bottom = defaultMargin)
        )
    }

    /**
     * Inserts the printer name into the print message template.
     */
    fun getQRPrintMessage(printerName: String): String = resourceDelegate.getString(R.string.qr_print_message, printerName)
}
