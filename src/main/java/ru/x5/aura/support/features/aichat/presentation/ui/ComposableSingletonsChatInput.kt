/*
 * Holds seven composable lambdas that render ChatInput in fixed states: idle, recording, decoding,
 * and two with a long placeholder. Each lambda is built once, when this object is initialized, and
 * is handed out by a getter, so every caller gets the same instance. Two of them, recordingSurface
 * and decodingSurface, wrap another lambda of this object in a Material3 Surface; the other five
 * call ChatInput directly. Every body follows the same order: record source information, ask the
 * composer whether to run, trace while tracing is active, compose, and otherwise skip the group.
 * The suppression covers the unchecked casts to Function2 and to T below.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.x5.aura.support.features.aichat.presentation.ui

import androidx.compose.material3.SurfaceKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.text.input.TextFieldValue
import ru.x5.aura.support.features.aichat.domain.model.VoiceRecordingState
import ru.x5.aura.support.features.aichat.presentation.components.aiChat.AiChatComponent

/**
 * Being a Kotlin object, its lambda fields are created once per process and shared by all
 * compositions that use them.
 */
object `ComposableSingletons$ChatInputKt` {
    /**
     * The first argument is the key the runtime uses for this lambda's group; the same number goes
     * to traceEventStart inside idleInput and appears in its getter's name. The cast narrows the
     * returned composable lambda to its two-argument form, which is the only form the getters
     * expose.
     */
    private val idleInputLambda = ComposableLambdaKt.composableLambdaInstance(
        -1145544081,
        false,
        ::idleInput
    ) as Function2<Composer, Int, Unit>

    /**
     * Not exposed for direct display only: recordingSurface also draws this lambda as its Surface
     * content.
     */
    private val recordingInputLambda = ComposableLambdaKt.composableLambdaInstance(
        -162764472,
        false,
        ::recordingInput
    ) as Function2<Composer, Int, Unit>

    /**
     * Wraps recordingInputLambda, so it must stay declared in the same object as that field.
     */
    private val recordingSurfaceLambda = ComposableLambdaKt.composableLambdaInstance(
        167982147,
        false,
        ::recordingSurface
    ) as Function2<Composer, Int, Unit>

    /**
     * Shared with decodingSurfaceLambda, which uses it as Surface content, and also returned on
     * its own by a getter.
     */
    private val decodingInputLambda = ComposableLambdaKt.composableLambdaInstance(
        1955478478,
        false,
        ::decodingInput
    ) as Function2<Composer, Int, Unit>

    /**
     * The Surface counterpart of decodingInputLambda, built the same way as
     * recordingSurfaceLambda.
     */
    private val decodingSurfaceLambda = ComposableLambdaKt.composableLambdaInstance(
        1134863731,
        false,
        ::decodingSurface
    ) as Function2<Composer, Int, Unit>

    /**
     * Differs from idleInputLambda in the placeholder text and the voice state passed to
     * ChatInput.
     */
    private val longPlaceholderInputLambda = ComposableLambdaKt.composableLambdaInstance(
        1644260779,
        false,
        ::longPlaceholderInput
    ) as Function2<Composer, Int, Unit>

    /**
     * Same placeholder as longPlaceholderInputLambda; only the Boolean in VoiceRecordingStateUI
     * differs.
     */
    private val longPlaceholderUnavailableInputLambda = ComposableLambdaKt.composableLambdaInstance(
        -76335088,
        false,
        ::longPlaceholderUnavailableInput
    ) as Function2<Composer, Int, Unit>

    // Same as remember { create() }: the value is created once and kept in the composition.
    private fun <T : Any> rememberedCallback(composer: Composer, key: Int, create: () -> T): T {
        // The marker brackets the remembered slot so tooling can attribute it; each call site
        // passes its own key, so the slots of one body stay apart.
        ComposerKt.sourceInformationMarkerStart(composer, key, "CC(remember):ChatInput.kt#9igjgp")
        // Reads the value stored in the current slot on an earlier composition, if any.
        var value = composer.rememberedValue()
        // Composer.Empty is the runtime's sentinel for a slot with nothing stored yet, so create
        // runs only on the first composition of this call site.
        if (value === Composer.Empty) {
            value = create()
            // Storing the value makes later recompositions return this same instance instead of
            // calling create again.
            composer.updateRememberedValue(value)
        }
        // Must pair with the start marker above on every path, so the value is stored before
        // returning.
        ComposerKt.sourceInformationMarkerEnd(composer)
        // The cast is unchecked: it relies on each call site always storing the type its create
        // lambda returns.
        return value as T
    }

    // Idle voice input with a short placeholder.
    private fun idleInput(composer: Composer, changed: Int) {
        // Records source-location information for tooling; the string is passed through as is and
        // nothing here reads it back.
        ComposerKt.sourceInformation(
            composer,
            "C318@15078L2,319@15120L2,323@15298L2,324@15340L2,325@15375L2,326@15409L2,327@15445L2,316@15008L721:ChatInput.kt#hnf0xl"
        )
        // Runs the body unless the low two bits of changed equal 2, in which case the composer may
        // skip; changed and 1 is passed as the second argument. For example, changed = 2 gives 2
        // != 2 = false, so the composer may take the else branch.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Tracing calls are made only while a trace is being recorded, so normal composition
            // pays just this check.
            if (ComposerKt.isTraceInProgress()) {
                // The key matches the one given to composableLambdaInstance for idleInputLambda,
                // so trace events line up with that lambda.
                ComposerKt.traceEventStart(
                    -1145544081,
                    changed,
                    -1,
                    "ru.x5.aura.support.features.aichat.presentation.ui.ComposableSingletons\$ChatInputKt.lambda\$-1145544081.<anonymous> (ChatInput.kt:316)"
                )
            }
            // The remembered lambdas capture nothing, so each one does nothing; remembering keeps
            // each instance the same across recompositions, and ChatInput then receives equal
            // arguments each time.
            val stringCallback = rememberedCallback(composer, -1356231503) { { _: String -> } }
            val booleanCallback = rememberedCallback(composer, -1356230159) { { _: Boolean -> } }
            // Not remembered: a new empty TextFieldValue is built on every run, and it compares
            // equal by content to the one before.
            val value = TextFieldValue("")
            val valueCallback = rememberedCallback(composer, -1356224463) { { _: TextFieldValue -> } }
            // The four no-argument actions are remembered under separate keys, so they are four
            // distinct instances filling four separate parameters.
            val firstAction = rememberedCallback(composer, -1356223119) { {} }
            val secondAction = rememberedCallback(composer, -1356221999) { {} }
            val thirdAction = rememberedCallback(composer, -1356220911) { {} }
            val fourthAction = rememberedCallback(composer, -1356219759) { {} }
            // The trailing integers after the composer are fixed masks that are identical in all
            // five ChatInput calls; if ChatInput's parameter list changes, every call here has to
            // change with it. This variant passes VoiceRecordingState.IDLE with a float of 0.
            ChatInput(
                false,
                stringCallback,
                booleanCallback,
                null,
                1,
                "Новый плейсхолдер",
                value,
                false,
                valueCallback,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                AiChatComponent.VoiceRecordingStateUI(true, VoiceRecordingState.IDLE, 0.0f),
                composer,
                907764150,
                AiChatComponent.VoiceRecordingStateUI.`$stable` shl 9 or 0x1b6,
                136
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            // When skipping, the composer keeps the earlier output and moves past this group's
            // slots, so the groups that follow stay in step.
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows recordingInputLambda inside a Material3 Surface instead of calling ChatInput itself.
     */
    private fun recordingSurface(composer: Composer, changed: Int) {
        // Only one call site is recorded here, because the body makes a single composable call.
        ComposerKt.sourceInformation(composer, "C342@15903L845:ChatInput.kt#hnf0xl")
        // Uses the same skip rule as idleInput: it runs unless (changed and 3) equals 2.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    167982147,
                    changed,
                    -1,
                    "ru.x5.aura.support.features.aichat.presentation.ui.ComposableSingletons\$ChatInputKt.lambda\$167982147.<anonymous> (ChatInput.kt:342)"
                )
            }
            // Every Surface argument before the content is null or zero, and recordingInputLambda
            // is passed as the content; the two trailing integers are fixed masks.
            SurfaceKt.Surface_T9BRK9s(
                null,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                recordingInputLambda,
                composer,
                12582912,
                127
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Voice message being recorded.
    private fun recordingInput(composer: Composer, changed: Int) {
        // Seven remembered call sites and the ChatInput call are recorded, matching the structure
        // of idleInput.
        ComposerKt.sourceInformation(
            composer,
            "C345@16003L2,346@16049L2,350@16256L2,351@16302L2,352@16341L2,353@16379L2,354@16419L2,343@15925L813:ChatInput.kt#hnf0xl"
        )
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -162764472,
                    changed,
                    -1,
                    "ru.x5.aura.support.features.aichat.presentation.ui.ComposableSingletons\$ChatInputKt.lambda\$-162764472.<anonymous> (ChatInput.kt:343)"
                )
            }
            // Keys differ from those in idleInput, so each body keeps its own remembered slots.
            val stringCallback = rememberedCallback(composer, -1797831990) { { _: String -> } }
            val booleanCallback = rememberedCallback(composer, -1797830518) { { _: Boolean -> } }
            val value = TextFieldValue("")
            val valueCallback = rememberedCallback(composer, -1797823894) { { _: TextFieldValue -> } }
            val firstAction = rememberedCallback(composer, -1797822422) { {} }
            val secondAction = rememberedCallback(composer, -1797821174) { {} }
            val thirdAction = rememberedCallback(composer, -1797819958) { {} }
            val fourthAction = rememberedCallback(composer, -1797818678) { {} }
            // Differs from idleInput in the placeholder text and in the voice state, which here is
            // RECORDING with a float of 0.8 instead of 0.
            ChatInput(
                false,
                stringCallback,
                booleanCallback,
                null,
                1,
                "Запись голосового сообщения...",
                value,
                false,
                valueCallback,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                AiChatComponent.VoiceRecordingStateUI(true, VoiceRecordingState.RECORDING, 0.8f),
                composer,
                907764150,
                AiChatComponent.VoiceRecordingStateUI.`$stable` shl 9 or 0x1b6,
                136
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Shows decodingInputLambda inside a Surface, mirroring recordingSurface.
     */
    private fun decodingSurface(composer: Composer, changed: Int) {
        ComposerKt.sourceInformation(composer, "C370@16907L842:ChatInput.kt#hnf0xl")
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1134863731,
                    changed,
                    -1,
                    "ru.x5.aura.support.features.aichat.presentation.ui.ComposableSingletons\$ChatInputKt.lambda\$1134863731.<anonymous> (ChatInput.kt:370)"
                )
            }
            // Built the same as the Surface call in recordingSurface, except that the content is
            // decodingInputLambda.
            SurfaceKt.Surface_T9BRK9s(
                null,
                null,
                0L,
                0L,
                0.0f,
                0.0f,
                null,
                decodingInputLambda,
                composer,
                12582912,
                127
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Recorded voice message being decoded.
    private fun decodingInput(composer: Composer, changed: Int) {
        // Records source information in the same layout as the other ChatInput bodies.
        ComposerKt.sourceInformation(
            composer,
            "C373@17007L2,374@17053L2,378@17260L2,379@17306L2,380@17345L2,381@17383L2,382@17423L2,371@16929L810:ChatInput.kt#hnf0xl"
        )
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1955478478,
                    changed,
                    -1,
                    "ru.x5.aura.support.features.aichat.presentation.ui.ComposableSingletons\$ChatInputKt.lambda\$1955478478.<anonymous> (ChatInput.kt:371)"
                )
            }
            // These callbacks are remembered under this body's own keys and also do nothing.
            val stringCallback = rememberedCallback(composer, -1980855344) { { _: String -> } }
            val booleanCallback = rememberedCallback(composer, -1980853872) { { _: Boolean -> } }
            val value = TextFieldValue("")
            val valueCallback = rememberedCallback(composer, -1980847248) { { _: TextFieldValue -> } }
            val firstAction = rememberedCallback(composer, -1980845776) { {} }
            val secondAction = rememberedCallback(composer, -1980844528) { {} }
            val thirdAction = rememberedCallback(composer, -1980843312) { {} }
            val fourthAction = rememberedCallback(composer, -1980842032) { {} }
            // Uses the same placeholder text as recordingInput; only the state, DECODING, and its
            // float of 0 set it apart.
            ChatInput(
                false,
                stringCallback,
                booleanCallback,
                null,
                1,
                "Запись голосового сообщения...",
                value,
                false,
                valueCallback,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                AiChatComponent.VoiceRecordingStateUI(true, VoiceRecordingState.DECODING, 0.0f),
                composer,
                907764150,
                AiChatComponent.VoiceRecordingStateUI.`$stable` shl 9 or 0x1b6,
                136
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Placeholder long enough to wrap onto two lines.
    private fun longPlaceholderInput(composer: Composer, changed: Int) {
        // Records the same call-site pattern as idleInput for this body.
        ComposerKt.sourceInformation(
            composer,
            "C400@17929L2,401@17971L2,405@18176L2,406@18218L2,407@18253L2,408@18287L2,409@18323L2,398@17859L753:ChatInput.kt#hnf0xl"
        )
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    1644260779,
                    changed,
                    -1,
                    "ru.x5.aura.support.features.aichat.presentation.ui.ComposableSingletons\$ChatInputKt.lambda\$1644260779.<anonymous> (ChatInput.kt:398)"
                )
            }
            // As in the other bodies, the remembered callbacks are no-ops kept stable across
            // recompositions.
            val stringCallback = rememberedCallback(composer, -413353747) { { _: String -> } }
            val booleanCallback = rememberedCallback(composer, -413352403) { { _: Boolean -> } }
            val value = TextFieldValue("")
            val valueCallback = rememberedCallback(composer, -413345843) { { _: TextFieldValue -> } }
            val firstAction = rememberedCallback(composer, -413344499) { {} }
            val secondAction = rememberedCallback(composer, -413343379) { {} }
            val thirdAction = rememberedCallback(composer, -413342291) { {} }
            val fourthAction = rememberedCallback(composer, -413341139) { {} }
            // Paired with RECORDING at a float of 0, the longer placeholder is shown under the
            // same recording state as in recordingInput.
            ChatInput(
                false,
                stringCallback,
                booleanCallback,
                null,
                1,
                "Новый плейсхолдер в две строки и еще немного",
                value,
                false,
                valueCallback,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                AiChatComponent.VoiceRecordingStateUI(true, VoiceRecordingState.RECORDING, 0.0f),
                composer,
                907764150,
                AiChatComponent.VoiceRecordingStateUI.`$stable` shl 9 or 0x1b6,
                136
            )
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    // Long placeholder with the first voice-state flag switched off.
    private fun longPlaceholderUnavailableInput(composer: Composer, changed: Int) {
        // Records source information for this last ChatInput body.
        ComposerKt.sourceInformation(
            composer,
            "C426@18790L2,427@18832L2,431@19037L2,432@19079L2,433@19114L2,434@19148L2,435@19184L2,424@18720L754:ChatInput.kt#hnf0xl"
        )
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                    -76335088,
                    changed,
                    -1,
                    "ru.x5.aura.support.features.aichat.presentation.ui.ComposableSingletons\$ChatInputKt.lambda\$-76335088.<anonymous> (ChatInput.kt:424)"
                )
            }
            // Uses its own set of keys for the remembered callbacks, separate from
            // longPlaceholderInput.
            val stringCallback = rememberedCallback(composer, -343572974) { { _: String -> } }
            val booleanCallback = rememberedCallback(composer, -343571630) { { _: Boolean -> } }
            val value = TextFieldValue("")
            val valueCallback = rememberedCallback(composer, -343565070) { { _: TextFieldValue -> } }
            val firstAction = rememberedCallback(composer, -343563726) { {} }
            val secondAction = rememberedCallback(composer, -343562606) { {} }
            val thirdAction = rememberedCallback(composer, -343561518) { {} }
            val fourthAction = rememberedCallback(composer, -343560366) { {} }
            // Identical to the call in longPlaceholderInput except that the first
            // VoiceRecordingStateUI argument is false.
            ChatInput(
                false,
                stringCallback,
                booleanCallback,
                null,
                1,
                "Новый плейсхолдер в две строки и еще немного",
                value,
                false,
                valueCallback,
                firstAction,
                secondAction,
                thirdAction,
                fourthAction,
                AiChatComponent.VoiceRecordingStateUI(false, VoiceRecordingState.RECORDING, 0.0f),
                composer,
                907764150,
                AiChatComponent.VoiceRecordingStateUI.`$stable` shl 9 or 0x1b6,
                136
            )
            // Ends the trace event opened above, only while tracing is active, so start and end
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

    /**
     * Each getter returns the cached field, never a new lambda; the digits in its name match the
     * key of the lambda it returns, and an underscore stands where a key is negative.
     */
    fun `getLambda$_1145544081$TalvoNia_aichat_presentation`(): Function2<Composer, Int, Unit> =
        idleInputLambda

    /**
     * Returns the bare recording input, the same instance that recordingSurface draws inside its
     * Surface.
     */
    fun `getLambda$_162764472$TalvoNia_aichat_presentation`(): Function2<Composer, Int, Unit> =
        recordingInputLambda

    /**
     * Returns the long-placeholder variant whose VoiceRecordingStateUI begins with false.
     */
    fun `getLambda$_76335088$TalvoNia_aichat_presentation`(): Function2<Composer, Int, Unit> =
        longPlaceholderUnavailableInputLambda

    /**
     * Returns the Surface-wrapped decoding variant, not decodingInputLambda itself.
     */
    fun `getLambda$1134863731$TalvoNia_aichat_presentation`(): Function2<Composer, Int, Unit> =
        decodingSurfaceLambda

    /**
     * Returns the long-placeholder variant whose VoiceRecordingStateUI begins with true.
     */
    fun `getLambda$1644260779$TalvoNia_aichat_presentation`(): Function2<Composer, Int, Unit> =
        longPlaceholderInputLambda

    /**
     * Returns the Surface-wrapped recording variant.
     */
    fun `getLambda$167982147$TalvoNia_aichat_presentation`(): Function2<Composer, Int, Unit> =
        recordingSurfaceLambda

    /**
     * Returns the bare decoding input, which decodingSurfaceLambda also shows as its content.
     */
    fun `getLambda$1955478478$TalvoNia_aichat_presentation`(): Function2<Composer, Int, Unit> =
        decodingInputLambda
}
