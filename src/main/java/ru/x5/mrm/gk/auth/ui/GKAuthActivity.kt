/*
 * Shows a login form that sends each edit of the login and password fields to GKAuthViewModel as
 * an event and draws the states it posts back. The sign-in button sends the trimmed pair. The
 * activity finishes with RESULT_OK on the Finish route event and with RESULT_CANCELED on either
 * back path.
 */
package ru.x5.mrm.gk.auth.ui

import android.view.View
import androidx.activity.addCallback
import androidx.core.widget.addTextChangedListener
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.x5.mrm.base.BaseActivity
import ru.x5.mrm.base.BaseViewModel
import ru.x5.mrm.core.ktx.hideSoftKeyboard
import ru.x5.mrm.gk.BuildConfig
import ru.x5.mrm.gk.auth.ui.model.GKAuthRouteEvent
import ru.x5.mrm.gk.auth.ui.model.GKAuthUIEvent
import ru.x5.mrm.gk.auth.ui.model.GKAuthUIState
import ru.x5.mrm.gk.databinding.ActivityGkAuthBinding

class GKAuthActivity : BaseActivity<GKAuthUIEvent, GKAuthUIState, GKAuthRouteEvent, ActivityGkAuthBinding>() {

    override fun setViewModel(): BaseViewModel<GKAuthUIEvent, GKAuthUIState, GKAuthRouteEvent, *> =
        getViewModel<GKAuthViewModel>()

    override fun setViewBinding() = ActivityGkAuthBinding.inflate(layoutInflater)

    override fun initViews() {
        super.initViews()

        binding.backBtnIv.setOnClickListener { onBackEvent() }

        // Sign-in sends trimmed values, while the text watchers below send raw text; the state
        // manager's button check ignores blank input either way.
        binding.signInBtn.setOnClickListener {
            hideSoftKeyboard()
            postEvent(GKAuthUIEvent.SignIn(binding.loginEt.text.toString().trim(), binding.passwordEt.text.toString().trim()))
        }

        binding.loginEt.addTextChangedListener(
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> },
            afterTextChanged = { postEvent(GKAuthUIEvent.Login(it.toString())) }
        )

        binding.passwordEt.addTextChangedListener(
            beforeTextChanged = { _, _, _, _ -> },
            onTextChanged = { _, _, _, _ -> },
            afterTextChanged = { postEvent(GKAuthUIEvent.Password(it.toString())) }
        )

        // Runs after the watchers are attached, so in debug builds the prefilled text is posted as
        // Login and Password events and the button state is computed for it.
        initDebugBlock()

        // Registered with this activity as lifecycle owner, so system back also finishes with
        // RESULT_CANCELED rather than the default back behavior.
        onBackPressedDispatcher.addCallback(this) { onBackEvent() }
    }

    /**
     * A null field leaves its view untouched, which lets partial states update only the button and
     * error views; setting login or password text fires the watchers, posting Login or Password
     * again.
     */
    override fun handleUiData(data: GKAuthUIState) = with(data) {
        login?.let { binding.loginEt.setText(it) }
        password?.let { binding.passwordEt.setText(it) }
        isSignInBtnEnabled?.let { binding.signInBtn.isEnabled = it }
        isWrongData?.let { binding.errorGroup.visibility = if (it) View.VISIBLE else View.GONE }
        errorMessage?.let { binding.errorTv.text = it }
        Unit
    }

    override fun handleRouteEvent(event: GKAuthRouteEvent) {
        super.handleRouteEvent(event)
        when (event) {
            GKAuthRouteEvent.Finish -> setResultAndFinish(true)
        }
    }

    private fun onBackEvent() = setResultAndFinish(false)

    private fun setResultAndFinish(isResult: Boolean) {
        setResult(if (isResult) RESULT_OK else RESULT_CANCELED)
        finish()
    }

    private fun initDebugBlock() {
        if (BuildConfig.DEBUG) {
            binding.loginEt.setText(TEMP_L.encodeToByteArray().decodeToString())
            binding.passwordEt.setText(TEMP_P.encodeToByteArray().decodeToString())
        }
    }
}
