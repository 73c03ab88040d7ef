/*
 * Builds three composable lambdas once, on first access to the object, so every reference shares
 * one instance. Two take a RowScope receiver and show the localized apply and cancel strings, and
 * the third shows LegacyDateTimePickerDialog. Each is wrapped by composableLambdaInstance under a
 * fixed integer key, then cast to the FunctionN form that also takes a Composer and an Int.
 */
package ru.x5.dalnetra.aura.common.ui.ds.components.legacy.date.datePicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import org.jetbrains.compose.resources.stringResource
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.Res
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_date_time_picker__dialog_apply
import ru.x5.dalnetra.aura.common.ui.ds.components.generated.resources.legacy_date_time_picker__dialog_cancel

/**
 * The suppressions cover the backtick property names and the unchecked casts from composable
 * lambda types to plain Function3 and Function2.
 */
@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "UNCHECKED_CAST")
@OptIn(ComposeCompilerApi::class)
object `ComposableSingletons$LegacyDateTimePickerDialogKt`
{
    /**
     * Текст кнопки применения
     */
    internal val `lambda$311346142`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        311346142,
        false,
        {
            // stringResource can only run inside composition, so the text is resolved here each
            // time.
            Text(stringResource(Res.string.legacy_date_time_picker__dialog_apply))
        } as @Composable RowScope.() -> Unit
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Текст кнопки отмены
     */
    internal val `lambda$_1451479584`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -1451479584,
        false,
        {
            // Has the same RowScope shape as the apply block, so either fits the same kind of
            // slot.
            Text(stringResource(Res.string.legacy_date_time_picker__dialog_cancel))
        } as @Composable RowScope.() -> Unit
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Диалог с пустыми обработчиками и заголовком "Title"
     */
    internal val `lambda$_2028817541`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -2028817541,
        false,
        {
            // Only these three arguments are given, so any other dialog parameters keep their
            // declared defaults.
            LegacyDateTimePickerDialog(
                onDateSelect = {},
                onDismiss = {},
                title = "Title",
            )
        } as @Composable () -> Unit
    ) as Function2<Composer, Int, Unit>
}
