/*
 * Shows the decoded header and payload of the stored Keycloak access token as a single text state.
 * Each time the component's lifecycle starts, it launches a coroutine that reads the token from
 * TokensStorage, splits it on dots and Base64-decodes the first two segments. The result replaces
 * the observable state, and the back action is forwarded to the callback supplied by the parent.
 */
package ru.x5.dalnetra.aura.app.components.token

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.update
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlinx.coroutines.launch
import org.koin.core.component.inject
import org.koin.core.scope.Scope
import ru.x5.dalnetra.aura.common.storage.tokens.TokensStorage
import ru.x5.dalnetra.platform.core.ui.decompose.utils.CoroutineScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.KoinScopeComponent
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createComponentScope
import ru.x5.dalnetra.platform.core.ui.decompose.utils.createCoroutineContext

@OptIn(ExperimentalEncodingApi::class)
internal class DefaultTokensInfoComponent(
    componentContext: ComponentContext,
    private val onBackButtonClicked: () -> Unit,
) : TokensInfoComponent,
    ComponentContext by componentContext,
    KoinScopeComponent,
    CoroutineScopeComponent {

    /**
     * The Koin scope and coroutine context come from helpers tied to this component, and the
     * inject call below resolves TokensStorage through this scope.
     */
    override val scope: Scope = createComponentScope()
    override val coroutineContext: CoroutineContext = createCoroutineContext()

    private val tokensStorage by inject<TokensStorage>()

    /**
     * Holds "empty" until the first onStart finishes decoding, then holds either the decoded text
     * or "Undefined".
     */
    private val _state: MutableValue<String> = MutableValue("empty")
    override val state: Value<String> = _state

    init {
        lifecycle.subscribe(
            callbacks = object : Lifecycle.Callbacks {
                // Runs on every start, not only the first, so the token is read again each time
                // the screen returns to the foreground.
                override fun onStart() {
                    launch {
                        // Decodes the JWT header and payload parts for display
                        val keycloakAccessToken = tokensStorage.getToken("TOKEN_KEYCLOAK_ACCESS")?.split(".")
                        // A missing token gives null here, so the state is set to "Undefined"
                        // instead of the decoded text.
                        if (keycloakAccessToken != null) {
                            // JWT segments use the URL-safe alphabet without trailing '=' padding,
                            // so the decoder is set to expect no padding. Only segments 0 and 1
                            // are decoded, and the signature segment is never shown.
                            val tokenHeaderContent = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT)
                                .decode(keycloakAccessToken[0]).decodeToString()
                            val tokenBodyContent = Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT)
                                .decode(keycloakAccessToken[1]).decodeToString()
                            // A blank line separates the header JSON from the payload JSON in the
                            // displayed text.
                            _state.update {
                                "$tokenHeaderContent\n\n$tokenBodyContent"
                            }
                        } else _state.update { "Undefined" }
                    }
                }
            }
        )
    }

    /**
     * Logs every coroutine failure before passing it on to the default handling.
     */
    override fun onCoroutineException(throwable: Throwable) {
        Logger.e("CoroutineException", throwable)
        super.onCoroutineException(throwable)
    }

    /**
     * The component only forwards back clicks to the callback passed in by its parent.
     */
    override fun backButtonClicked() = onBackButtonClicked.invoke()
}
