/*
 * Drives a three-step form in which the user picks a first-step option, then a second-step option
 * of the matching type, then fills in personal details. UI intents arrive in handleIntent, which
 * rewrites the shared State through updateStateBy, navigates through handleRoute and posts
 * effects. Each lifecycle start launches a coroutine that loads the profile and fills the full
 * name only if it is still empty. Exceptions passed to onException go to errorHandler inside a
 * coroutine.
 */
package ru.x5.dalnetra.aura.features.demo.presentation.components.service

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.ui.ds.components.textField.HaloDateTextFieldState
import ru.x5.dalnetra.aura.features.demo.domain.useCase.GetDemoProfileInfoUseCase

/**
 * handleRoute is handed to the base class as onRoute and is also called directly here for back
 * navigation.
 */
internal class DefaultDemoServiceScreenComponent(
    componentContext: ComponentContext,
    private val handleRoute: (route: DemoServiceScreenComponent.Route) -> Unit,
) : DefaultBaseScreenComponent<DemoServiceScreenComponent.Intent, DemoServiceScreenComponent.State, DemoServiceScreenComponent.Effect, DemoServiceScreenComponent.Route>(
    componentContext = componentContext,
    initialState = DemoServiceScreenComponent.State(),
    onRoute = handleRoute
), DemoServiceScreenComponent {

    /**
     * Resolved lazily through Koin's inject(), so the use case is first looked up inside the
     * onStart coroutine rather than at construction.
     */
    private val getDemoProfileInfoUseCase: GetDemoProfileInfoUseCase by inject()

    init {
        lifecycle.subscribe(
            object : Lifecycle.Callbacks {
                // Because this is false, the callback never unsubscribes, and the profile load
                // repeats on every start, not only the first.
                val isOneTime = false
                override fun onStart() {
                    if (isOneTime) lifecycle.unsubscribe(this)
                    // Prefill the full name from the profile unless the user has already entered one
                    launch {
                        // A null profile or a missing name yields an empty string, which the blank
                        // check below then ignores.
                        val fullName = getDemoProfileInfoUseCase()?.name.orEmpty()
                        updateStateBy {
                            // The current field is read inside updateStateBy when the result
                            // arrives, so a name typed while the request was pending is kept.
                            if (fullName.isNotBlank() && it.userInfo.fullName.isBlank()) {
                                it.copy(userInfo = it.userInfo.copy(fullName = fullName))
                            } else it
                        }
                    }
                }
            }
        )
    }

    override fun handleIntent(intent: DemoServiceScreenComponent.Intent) {
        when (intent) {
            DemoServiceScreenComponent.Intent.BackButtonClicked -> handleRoute(DemoServiceScreenComponent.Route.Back)

            DemoServiceScreenComponent.Intent.RespondButtonClicked -> {
                with(state.value) {
                    // The second-step option counts only when its subtype matches the chosen
                    // first-step option, so SHOP with a WarehouseTypeOption gives false.
                    val hasSecondStepOption = when (firstStepOption) {
                        null -> false
                        DemoServiceScreenComponent.FirstStepOption.SHOP -> secondStepOption is DemoServiceScreenComponent.SecondStepOption.ShopTypeOption
                        DemoServiceScreenComponent.FirstStepOption.WAREHOUSE -> secondStepOption is DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption
                        DemoServiceScreenComponent.FirstStepOption.OFFICE -> secondStepOption is DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption
                    }
                    // If any check fails, no effect is posted and the state stays as it is.
                    if (hasSecondStepOption &&
                        userInfo.fullName.isNotBlank() &&
                        userInfo.birthDate is HaloDateTextFieldState.Date &&
                        userInfo.phone.isNotBlank() &&
                        userInfo.citizenship != null &&
                        userInfo.settlement.isNotBlank()
                    ) {
                        postEffect(DemoServiceScreenComponent.Effect.ResponseSucceeded)
                    }
                }
            }

            // Dismissing the response dialog leads to the same back route as the back button.
            DemoServiceScreenComponent.Intent.ResponseDialogDismissed -> handleRoute(DemoServiceScreenComponent.Route.Back)

            is DemoServiceScreenComponent.Intent.StepClicked -> updateStateBy { state ->
                when (intent.stepIndex) {
                    // Step 0 is always reachable, and step 1 needs a first-step option.
                    0 -> true
                    1 -> state.firstStepOption != null
                    // Step 2 uses the same type-matching rule as the respond check.
                    2 -> {
                        when (state.firstStepOption) {
                            null -> false
                            DemoServiceScreenComponent.FirstStepOption.SHOP -> state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.ShopTypeOption
                            DemoServiceScreenComponent.FirstStepOption.WAREHOUSE -> state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.WarehouseTypeOption
                            DemoServiceScreenComponent.FirstStepOption.OFFICE -> state.secondStepOption is DemoServiceScreenComponent.SecondStepOption.OfficeTypeOption
                        }
                    }

                    else -> throw IllegalStateException()
                }.let {
                    // An unreachable step leaves the state untouched. For example, clicking index
                    // 2 with SHOP chosen and no second-step option keeps the current step.
                    if (it) state.copy(shownStepIndex = intent.stepIndex) else state
                }
            }

            is DemoServiceScreenComponent.Intent.FirstStepOptionSelected -> updateStateBy {
                // Reselecting the same first-step option keeps the second-step option, while
                // switching to another clears it. Either way the form moves to step 1.
                it.copy(
                    firstStepOption = intent.option,
                    secondStepOption = if (it.firstStepOption == intent.option) it.secondStepOption else null,
                    shownStepIndex = 1
                )
            }

            is DemoServiceScreenComponent.Intent.SecondStepOptionSelected -> updateStateBy {
                // Moves to step 2 without checking that the option's type matches the first-step
                // option. Only StepClicked and the respond check apply that rule.
                it.copy(
                    secondStepOption = intent.option,
                    shownStepIndex = 2
                )
            }

            is DemoServiceScreenComponent.Intent.FullNameChanged -> updateStateBy {
                it.copy(
                    userInfo = it.userInfo.copy(fullName = intent.value)
                )
            }

            is DemoServiceScreenComponent.Intent.BirthDateChanged -> updateStateBy { it.copy(userInfo = it.userInfo.copy(birthDate = intent.value)) }

            is DemoServiceScreenComponent.Intent.PhoneChanged -> updateStateBy {
                it.copy(
                    userInfo = it.userInfo.copy(phone = intent.value)
                )
            }

            is DemoServiceScreenComponent.Intent.CitizenshipSelected -> updateStateBy { it.copy(userInfo = it.userInfo.copy(citizenship = intent.citizenship)) }
            is DemoServiceScreenComponent.Intent.SettlementChanged -> updateStateBy {
                it.copy(
                    userInfo = it.userInfo.copy(settlement = intent.value)
                )
            }
        }
    }

    /**
     * errorHandler is called from a coroutine started with launch rather than directly in this
     * method.
     */
    override fun onException(exception: Exception) {
        launch { errorHandler(exception) }
    }
}
