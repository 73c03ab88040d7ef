package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.locators

/**
 * Реестр локаторов элементов основного экрана создания обращения в службу поддержки.
 *
 * Дополнительно — локаторы bottom sheet ввода телефона и поиска сотрудника/наблюдателей
 * (`.PhoneNumber` / `.EmployeeSearch` / `.ObserversSearch`).
 */
object SupportRequestsCreationLocators {

    // ─── Структурные блоки экрана ────────────────────────────────────────────

    /** Корневой контейнер основного экрана создания обращения. */
    const val SCREEN = "SupportRequestsCreationContent_Screen"

    /** Блок «Инициатор обращения». */
    const val INITIATOR = "SupportRequestsCreationContent_Initiator"

    /** Выбор темы обращения. */
    const val THEME_SELECTOR = "SupportRequestsCreationContent_ThemeSelector"

    /** Выбор инвентаря. */
    const val INVENTORY_SELECTOR = "SupportRequestsCreationContent_InventorySelector"

    /** Элемент хлебных крошек с идентификатором [id]. */
    fun breadcrumb(id: Int) = "SupportRequestsCreationContent_Breadcrumb_$id"

    /** Скролл формы основного экрана. */
    const val FORM_SCROLL = "SupportRequestsCreationContent_FormScroll"

    // ─── Поля ввода и вложения ───────────────────────────────────────────────

    /** Поле описания. */
    const val DESCRIPTION_FIELD = "SupportRequestsCreationContent_DescriptionField"

    /** Блок вложений. */
    const val ATTACHMENTS = "SupportRequestsCreationContent_Attachments"

    /** Поле наблюдателей. */
    const val OBSERVERS_FIELD = "SupportRequestsCreationContent_ObserversField"

    /** Баннер недоступности. */
    const val UNAVAILABLE_BANNER = "SupportRequestsCreationContent_UnavailableBanner"

    /** Состояние ошибки. */
    const val ERROR_STATE = "SupportRequestsCreationContent_ErrorState"

    // ─── Кнопки ──────────────────────────────────────────────────────────────

    /** Кнопка «Назад». */
    const val BACK_BUTTON = "SupportRequestsCreationContent_BackButton"

    /** Кнопка «Создать». */
    const val CREATE_BUTTON = "SupportRequestsCreationContent_CreateButton"

    // ─── Блок ввода номера телефона (bottom sheet) ───────────────────────────

    /**
     * Bottom sheet ввода номера телефона — поле [PHONE_FIELD],
     * кнопка продолжения [CONTINUE_BUTTON] и кнопка «удалить номер» [DELETE_PHONE_BUTTON].
     */
    object PhoneNumber {
        /**
         * Every tag in this object uses the EnterPhoneNumberBottomSheet_ prefix instead of
         * SupportRequestsCreationContent_, so the sheet's tags never collide with the main
         * screen's. Lookups match these strings exactly, so renaming a value breaks every lookup
         * that uses it.
         */
        const val PHONE_FIELD = "EnterPhoneNumberBottomSheet_PhoneField"
        const val CONTINUE_BUTTON = "EnterPhoneNumberBottomSheet_ContinueButton"
        const val DELETE_PHONE_BUTTON = "EnterPhoneNumberBottomSheet_DeletePhoneButton"
        const val SHEET = "EnterPhoneNumberBottomSheet_Sheet"
    }

    // ─── Выбор сотрудника (bottom sheet) ─────────────────────────────────────

    object EmployeeSearch {
        /**
         * The EmployeeIdSearchBottomSheetContent_ prefix keeps ERROR_STATE here distinct from the
         * screen-level ERROR_STATE. employee() appends the person number verbatim: "1234" gives
         * "EmployeeIdSearchBottomSheetContent_EmployeeItem_1234". Two list items with the same
         * person number therefore get the same tag.
         */
        const val SHEET = "EmployeeIdSearchBottomSheetContent_Sheet"
        const val SEARCH = "EmployeeIdSearchBottomSheetContent_Search"
        const val EMPTY_STATE = "EmployeeIdSearchBottomSheetContent_EmptyState"
        const val ERROR_STATE = "EmployeeIdSearchBottomSheetContent_ErrorState"
        const val LOADING = "EmployeeIdSearchBottomSheetContent_Loading"
        const val LIST = "EmployeeIdSearchBottomSheetContent_List"

        /** Пункт списка найденных сотрудников (по персональному номеру). */
        fun employee(personNumber: String) =
            "EmployeeIdSearchBottomSheetContent_EmployeeItem_$personNumber"
    }

    // ─── Выбор наблюдателей (bottom sheet) ───────────────────────────────────

    object ObserversSearch {
        /**
         * observer() appends the Long id as decimal text, so id 42 gives
         * "SupportObserversSearchBottomSheetContent_ObserverItem_42". Tags are unique per id, not
         * per list position. The prefix differs from EmployeeSearch, so the two sheets' items and
         * states never share a tag.
         */
        const val SHEET = "SupportObserversSearchBottomSheetContent_Sheet"
        const val SEARCH = "SupportObserversSearchBottomSheetContent_Search"
        const val EMPTY_STATE = "SupportObserversSearchBottomSheetContent_EmptyState"
        const val ERROR_STATE = "SupportObserversSearchBottomSheetContent_ErrorState"
        const val LOADING = "SupportObserversSearchBottomSheetContent_Loading"
        const val LIST = "SupportObserversSearchBottomSheetContent_List"
        const val SELECTED_COUNT = "SupportObserversSearchBottomSheetContent_SelectedCount"
        const val APPLY_BUTTON = "SupportObserversSearchBottomSheetContent_ApplyButton"

        /** Пункт списка наблюдателей по id. */
        fun observer(id: Long) =
            "SupportObserversSearchBottomSheetContent_ObserverItem_$id"
    }
}
