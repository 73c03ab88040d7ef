/*
 * Drives the unsupported-app-version dialog. An Init event stores the download URL and resolves
 * the URI to open, and the posted state shows the dialog, enabling the update button only when a
 * URI was found. An update click opens that URI in the browser and then posts a Close effect. Init
 * must come first, because before it the URI is null and an update click only closes.
 */
package ru.x5.una.errors.ui.unsupportedAppVersion

import android.net.Uri
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import ru.x5.mrm.core.delegates.BrowserDelegate
import ru.x5.mrm.storeAppPageUriProvider.StoreAppPageUriProvider
import ru.x5.una.base.ui.screen.BaseScreenViewModel
import ru.x5.una.errors.ui.unsupportedAppVersion.model.UnsupportedAppVersionUiEffect
import ru.x5.una.errors.ui.unsupportedAppVersion.model.UnsupportedAppVersionUiEvent
import ru.x5.una.errors.ui.unsupportedAppVersion.model.UnsupportedAppVersionUiState
import ru.x5.una.update.UpdateManager

class UnsupportedAppVersionViewModel :
    BaseScreenViewModel<UnsupportedAppVersionUiState, UnsupportedAppVersionUiEvent, UnsupportedAppVersionUiEffect>(
        UnsupportedAppVersionUiState()
    ) {

    private val storeAppPageUriProvider: StoreAppPageUriProvider by inject()
    /**
     * The named qualifier picks a second provider binding, used only for deprecated clients.
     */
    private val storeAuraPageUriProvider: StoreAppPageUriProvider by inject(named("STORE_AURA_PAGE_URI_PROVIDER"))

    private val browserDelegate: BrowserDelegate by inject()

    private val updateManager: UpdateManager by inject()

    /**
     * Set only in handleInit; it stays null when neither provider nor download URL yields a URI.
     */
    private var appPageUri: Uri? = null

    private var appDownloadUrl: String? = null

    override fun handleUiEvent(uiEvent: UnsupportedAppVersionUiEvent) {
        when (uiEvent) {
            is UnsupportedAppVersionUiEvent.Init -> handleInit(uiEvent.appDownloadUrl, uiEvent.isDeprecatedClient)
            is UnsupportedAppVersionUiEvent.UnsupportedClickVersion -> handleUpdate()
            is UnsupportedAppVersionUiEvent.CloseClick -> {}
        }
    }

    private fun handleInit(appDownloadUrl: String?, isDeprecatedClient: Boolean) {
        this.appDownloadUrl = appDownloadUrl
        if (isDeprecatedClient) {
            // Falls back to the download URL when the store page is unknown
            this.appPageUri = try {
                storeAuraPageUriProvider.getAppPageUri()
                    ?: appDownloadUrl?.let {
                        Uri.parse(appDownloadUrl)
                    }
            } catch (e: Throwable) {
                appDownloadUrl?.let {
                    Uri.parse(appDownloadUrl)
                }
            }
        } else {
            this.appPageUri = storeAppPageUriProvider.getAppPageUri()
        }

        // A null URI disables the update button, so handlePersonalDeviceUpdate would open nothing.
        val isAvailableDeviceUpdate = this.appPageUri != null
        postUiState {
            it.copy(
                showDialog = true,
                updateButtonAvailable = isAvailableDeviceUpdate
            )
        }
    }

    /**
     * Close is posted even when no URI was opened.
     */
    private fun handleUpdate() {
        handlePersonalDeviceUpdate()
        postUiEffect(UnsupportedAppVersionUiEffect.Close)
    }

    private fun handlePersonalDeviceUpdate() {
        this.appPageUri?.let {
            browserDelegate.open(it)
        }
    }

    private fun handleTerminalDeviceUpdate() {
        // With a null download URL no update is started.
        appDownloadUrl?.let {
            updateManager.update(it)
        }
    }
}
