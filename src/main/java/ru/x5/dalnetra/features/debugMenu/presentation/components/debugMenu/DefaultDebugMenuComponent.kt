/*
 * Runs the debug menu screen. On each lifecycle start it loads a debug menu configuration, keeps
 * it as an untouched original, and makes a separate working copy that the screen edits. Field
 * intents replace the working copy with modified copies, cancel restores it from the original, and
 * save opens a confirmation dialog whose button passes the working copy to
 * SaveDebugMenuConfigurationAndCloseAppUseCase. Each change goes through updateFields, which
 * rebuilds the UI field list from the working copy and turns the operation buttons on only while
 * the copy differs from the original. Handlers that touch the working copy do nothing until the
 * load has set it.
 */
package ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu

import aura.features.debugmenu.presentation.generated.resources.Res
import aura.features.debugmenu.presentation.generated.resources.save_dialog_confirm
import aura.features.debugmenu.presentation.generated.resources.save_dialog_description

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnStart

import org.jetbrains.compose.resources.getString
import org.koin.core.component.inject

import ru.x5.dalnetra.aura.common.base.presentation.Icons
import ru.x5.dalnetra.aura.common.base.presentation.screen.BaseScreenComponent
import ru.x5.dalnetra.aura.common.base.presentation.screen.DefaultBaseScreenComponent
import ru.x5.dalnetra.aura.common.debugInspector.openDebugInspector
import ru.x5.dalnetra.aura.common.environment.EnvironmentType
import ru.x5.dalnetra.aura.features.debugMenu.domain.model.DebugMenuConfiguration
import ru.x5.dalnetra.aura.features.debugMenu.domain.useCase.GetDebugMenuConfigurationUseCase
import ru.x5.dalnetra.aura.features.debugMenu.domain.useCase.SaveDebugMenuConfigurationAndCloseAppUseCase
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DebugMenuComponent.Effect
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.DebugMenuComponent.Intent
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.UiDebugMenuField
import ru.x5.dalnetra.features.debugMenu.presentation.components.debugMenu.model.mapper.toFields
import kotlinx.coroutines.launch

/**
 * Starts from an empty State and hands onRoute to the base component, where it defaults to a
 * no-op. BackClicked calls onBack directly, without going through routing.
 */
class DefaultDebugMenuComponent(
    componentContext: ComponentContext,
    private val onBack: () -> Unit,
    onRoute: (DebugMenuComponent.Route) -> Unit = {},
) : DebugMenuComponent, DefaultBaseScreenComponent<DebugMenuComponent.Intent, DebugMenuComponent.State, DebugMenuComponent.Effect, DebugMenuComponent.Route>(
    componentContext = componentContext,
    initialState = DebugMenuComponent.State(),
    onRoute = onRoute
) {

    private val logger = Logger.withTag("DefaultDebugMenuComponent")
    // Koin's inject delegates resolve lazily, so both use cases are looked up on first use inside
    // the start coroutine, not when the component is built.
    private val getDebugMenuConfigurationUseCase by inject<GetDebugMenuConfigurationUseCase>()
    private val saveDebugMenuConfigurationAndCloseAppUseCase by inject<SaveDebugMenuConfigurationAndCloseAppUseCase>()

    // Holds the configuration as loaded and is never edited afterwards. It is the baseline for
    // Cancel and for the dirty check, and it stays null until the load finishes or if the use case
    // returns null.
    private var originalDebugMenuConfiguration: DebugMenuConfiguration? = null
    // Holds the edited configuration. Each field change replaces it with a new copy instead of
    // changing it in place, so the original stays intact.
    private var currentDebugMenuConfiguration: DebugMenuConfiguration? = null

    init {
        // doOnStart with its default arguments runs on every start, not only the first. Coming
        // back to the screen reloads the configuration and drops unsaved edits.
        lifecycle.doOnStart {
            logger.d {
                "onStart()"
            }
            launch {
                originalDebugMenuConfiguration = getDebugMenuConfigurationUseCase()
                // The copy gives the working copy its own instance, so later reassignments never
                // reach the original. If the load returns null, both properties stay null and
                // updateFields leaves the state untouched.
                currentDebugMenuConfiguration = originalDebugMenuConfiguration?.copy()

                val dbg = originalDebugMenuConfiguration
                logger.d {
                    // Logs a placeholder text when the load produced no configuration, so a null
                    // result still shows up in the log.
                    dbg?.toString() ?: "DebugMenuConfiguration[null]"
                }
                updateFields()
            }
        }
    }

    // TabClicked only updates the selected tab in state, and UnaFivePostClicked only posts an
    // effect for the view to handle. The other intents go to the private handlers below.
    override fun handleIntent(intent: Intent) {
        when (intent) {
            is Intent.BackClicked -> onBack()
            is Intent.TabClicked -> updateState {
                it.copy(currentTab = intent.tab)
            }
            is Intent.UnaFivePostClicked -> postEffect(Effect.OpenUnaFivePost)
            is Intent.OpenInspectorButtonClicked -> handleOpenInspectorButtonClicked()
            is Intent.SaveButtonClicked -> handleSaveButtonClicked()
            is Intent.CancelButtonClicked -> handleCancelButtonClicked()
            is Intent.FieldValueChanged -> handleFieldValueChanged(intent.field)
        }
    }

    // Logs the exception first, then in a coroutine turns it into error data through errorHandler
    // and shows it as a snackbar that hides itself when dismissed.
    override fun onException(exception: Exception) {
        Logger.e(exception, "DefaultDebugMenuComponent") {
            "onException"
        }
        launch {
            val errorData = errorHandler.invoke(exception)
            errorData.showErrorSnackbar(onDismiss = ::hideSnackbar)
        }
    }

    // Does nothing while the working copy is null. The field list comes from the working copy,
    // while the version name, version code and inspector button come from the original.
    // operationButtonsEnabled compares the two with equals. With value equality, changing the host
    // from A to B enables the buttons, and typing A back disables them again.
    private fun updateFields() {
        currentDebugMenuConfiguration?.toFields()
            ?.let { fields ->
                updateState {
                    it.copy(
                        appVersionName = originalDebugMenuConfiguration?.appVersionName,
                        appVersionCode = originalDebugMenuConfiguration?.appVersionCode,
                        fields = fields,
                        debugInspectorButtonAvailable = originalDebugMenuConfiguration?.other?.debugInspectorEnabled
                            ?: false,
                        operationButtonsEnabled = originalDebugMenuConfiguration != currentDebugMenuConfiguration
                    )
                }
            }
    }

    // Ignored until a configuration is loaded. Each key updates exactly one property, and the cast
    // expects the field subtype that matches the key; a select field sent with a string key throws
    // ClassCastException.
    private fun handleFieldValueChanged(field: UiDebugMenuField) {
        currentDebugMenuConfiguration?.let { configuration ->
            when (field.key) {
                // selectedOption must be the exact name of an EnvironmentType constant, or valueOf
                // throws IllegalArgumentException. This branch rewrites many environment values at
                // once, not just the type.
                UiDebugMenuField.Key.ENVIRONMENT_TYPE -> {
                    val environmentType =
                        EnvironmentType.valueOf((field as UiDebugMenuField.UiDebugMenuSelectField).selectedOption)
                    changeEnvironmentType(environmentType = environmentType)
                }

                // The network scope is stored as the raw option string, and a later environment
                // type change does not reset it.
                UiDebugMenuField.Key.NETWORK_SCOPE -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(networkScope = (field as UiDebugMenuField.UiDebugMenuSelectField).selectedOption)
                    )
                }

                UiDebugMenuField.Key.MRM_HOST -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(backendHost = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.X5_KEY_HOST -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(x5KeyHost = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.X5_KEY_REALM -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(x5KeyRealm = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.X5_KEY_CLIENT_ID -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(x5KeyClientId = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.ASUZ_URL -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(asuzUrl = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.CHAMPION_URL -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(championUrl = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.SUPPORT_HOST -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(supportHost = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.EXPL_URL -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(explUrl = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.EXTERNAL_MRM_GK_URL -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(externalMrmGkUrl = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.EXTERNAL_AURA_GK_URL -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(externalAuraGkUrl = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.INTERNAL_GK_URL -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(internalGkUrl = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.INTERNAL_GK_PUBLIC_KEY -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(internalGkPublicKey = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.DTWT_ANALYTICS_PATH -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(dtwtAnalyticsPath = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.INTERNAL_APPMETRICA_STARTUP_URL -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(internalAppmetricaStartupUrl = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.INTERNAL_SENTRY_ANDROID_DSN -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(internalSentryAndroidDsn = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.EXTERNAL_SENTRY_ANDROID_DSN -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(externalSentryAndroidDsn = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.INTERNAL_SENTRY_IOS_DSN -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(internalSentryIosDsn = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                UiDebugMenuField.Key.EXTERNAL_SENTRY_IOS_DSN -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        environment = configuration.environment.copy(externalSentryIosDsn = (field as UiDebugMenuField.UiDebugMenuStringField).value)
                    )
                }

                // This is the only key here that writes to the other section instead of
                // environment.
                UiDebugMenuField.Key.SCREEN_RECORD_ENABLED -> {
                    currentDebugMenuConfiguration = configuration.copy(
                        other = configuration.other.copy(screenRecordEnabled = (field as UiDebugMenuField.UiDebugMenuBooleanField).value)
                    )
                }
            }
            // Runs after every branch so the field list and the button state follow the new
            // working copy.
            updateFields()
        }
    }

    // Resets the environment fields to the defaults of the selected environment type.
    private fun changeEnvironmentType(environmentType: EnvironmentType) {
        // Stores the constant's name so that valueOf in handleFieldValueChanged can read it back.
        // Values not listed here keep their current value, for example networkScope,
        // internalGkUrl, internalGkPublicKey, the Sentry DSNs and internalAppmetricaStartupUrl. A
        // host typed earlier is replaced by defaultValues.backendHost.
        currentDebugMenuConfiguration?.let { configuration ->
            currentDebugMenuConfiguration = configuration.copy(
                environment = configuration.environment.copy(
                    environmentType = environmentType.name,
                    backendHost = environmentType.defaultValues.backendHost,
                    x5KeyHost = environmentType.defaultValues.x5Key.host,
                    x5KeyRealm = environmentType.defaultValues.x5Key.realm,
                    x5KeyClientId = environmentType.defaultValues.x5Key.clientId,
                    externalMrmGkUrl = environmentType.defaultValues.gk.externalMrmGkUrl,
                    externalAuraGkUrl = environmentType.defaultValues.gk.externalAuraGkUrl,
                    asuzUrl = environmentType.defaultValues.asuzUrl,
                    championUrl = environmentType.defaultValues.championUrl,
                    supportHost = environmentType.defaultValues.supportHost,
                    explUrl = environmentType.defaultValues.explUrl,
                    dtwtAnalyticsPath = environmentType.defaultValues.dtwtAnalyticsPath
                )
            )
            updateFields()
        }
    }

    private fun handleOpenInspectorButtonClicked() {
        // Opens the inspector directly. Whether the button is offered depends on
        // debugInspectorEnabled in the original configuration, not in the working copy.
        openDebugInspector()
    }

    private fun handleSaveButtonClicked() {
        // Runs in a coroutine because getString is a suspend function that loads the dialog texts.
        launch {
            // The dialog has a single confirm button, and dismissing it only hides the dialog, so
            // nothing is saved. The confirm handler reads the working copy when it is clicked, not
            // when the dialog opens, and does nothing if the copy is null.
            showDialog(
                dialogConfig = BaseScreenComponent.DialogConfig.Empty(
                    icon = Icons.EXCLAMATION,
                    title = null,
                    description = getString(Res.string.save_dialog_description),
                    onDismissRequest = ::hideDialog,
                    buttons = listOf(
                        BaseScreenComponent.DialogConfig.Button(
                            text = getString(Res.string.save_dialog_confirm),
                            onClick = {
                                currentDebugMenuConfiguration?.let { saveDebuMenuConfiguration ->
                                    launch {
                                        // Runs in its own coroutine started from the click
                                        // callback. This code does not hide the dialog before or
                                        // after the call.
                                        saveDebugMenuConfigurationAndCloseAppUseCase.invoke(
                                            debugMenuConfiguration = saveDebuMenuConfiguration
                                        )
                                    }
                                }
                            },
                            isPrimary = true
                        )
                    )
                )
            )
        }
    }

    // Sets the working copy to a fresh copy of the original, so after updateFields the two compare
    // equal and the operation buttons turn off. Does nothing until a configuration has been
    // loaded.
    private fun handleCancelButtonClicked() {
        if (currentDebugMenuConfiguration != null) {
            currentDebugMenuConfiguration = originalDebugMenuConfiguration?.copy()
            updateFields()
        }
    }
}
