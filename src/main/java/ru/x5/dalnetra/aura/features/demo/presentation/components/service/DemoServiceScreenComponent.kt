/*
 * Declares the contract for a multi-step demo screen: the component takes Intent values, exposes
 * State, emits Effect values and navigates by Route, all bound together as the type arguments of
 * BaseScreenComponent. State holds which step is shown, the options picked on the first two steps
 * and the form data in UserInfo. Second-step options come from three enums under one sealed
 * interface, so a single nullable field can hold a choice from any of them.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.service

import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiEffect
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiIntent
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.UiState
import ru.x5.dalnetra.platform.core.ui.decompose.mvi.screen.UiRoute

interface DemoServiceScreenComponent :
    BaseScreenComponent<
        DemoServiceScreenComponent.Intent,
        DemoServiceScreenComponent.State,
        DemoServiceScreenComponent.Effect,
        DemoServiceScreenComponent.Route,
        > {

    /**
     * The defaults describe an untouched screen: step index 0, nothing selected and an empty
     * UserInfo.
     */
    data class State(
        val shownStepIndex: Int = 0,
        val firstStepOption: FirstStepOption? = null,
        val secondStepOption: SecondStepOption? = null,
        val userInfo: UserInfo = UserInfo(),
    ) : UiState

    sealed interface Route : UiRoute {
        data object Back : Route
    }

    sealed interface Intent : UiIntent {
        data object BackButtonClicked : Intent

        /**
         * stepIndex is a plain Int, and no range is enforced here.
         */
        data class StepClicked(
            val stepIndex: Int,
        ) : Intent

        data class FirstStepOptionSelected(
            val option: FirstStepOption,
        ) : Intent

        data class SecondStepOptionSelected(
            val option: SecondStepOption,
        ) : Intent

        data class FullNameChanged(
            val value: String,
        ) : Intent

        /**
         * The birth date travels as a text-field state rather than a String, so its empty case is
         * HaloDateTextFieldState.Empty, matching the UserInfo default.
         */
        data class BirthDateChanged(
            val value: HaloDateTextFieldState,
        ) : Intent

        data class PhoneChanged(
            val value: String,
        ) : Intent

        data class CitizenshipSelected(
            val citizenship: UserInfo.Citizenship,
        ) : Intent

        data class SettlementChanged(
            val value: String,
        ) : Intent

        data object RespondButtonClicked : Intent

        data object ResponseDialogDismissed : Intent
    }

    sealed interface Effect : UiEffect {
        data object ResponseSucceeded : Effect
    }

    enum class FirstStepOption {
        SHOP,
        WAREHOUSE,
        OFFICE,
    }

    /**
     * Being sealed, this lets a when over SecondStepOption cover every enum group exhaustively.
     */
    sealed interface SecondStepOption {
        enum class ShopTypeOption : SecondStepOption {
            CASHIER,
            BAKER,
            ADMINISTRATOR,
            DIRECTOR,
            ORDER_PICKER,
        }

        enum class WarehouseTypeOption : SecondStepOption {
            WAREHOUSE_WORKER_PICKER,
            ELECTRIC_STACKER_DRIVER,
            DOCUMENT_MANAGEMENT_SPECIALIST,
        }

        enum class OfficeTypeOption : SecondStepOption {
            MARKETER,
            LOGISTICS_SPECIALIST,
            MERCHANDISER,
            PRODUCT_MANAGER,
            BUSINESS_ANALYST,
            LAWYER,
        }
    }

    /**
     * Empty strings and a null citizenship stand for fields not yet filled in.
     */
    data class UserInfo(
        val fullName: String = "",
        val birthDate: HaloDateTextFieldState = HaloDateTextFieldState.Empty,
        val phone: String = "",
        val citizenship: Citizenship? = null,
        val settlement: String = "",
    ) {
        enum class Citizenship {
            RUSSIAN_FEDERATION,
            OTHER,
        }
    }
}
