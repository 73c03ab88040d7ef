/*
 * Holds three shared composable lambdas for the time picker, created once when the object is first
 * used. The apply and cancel blocks read the same string resources as the date-time picker ones,
 * and the third block shows LegacyTimePickerDialog. Every block is registered with
 * composableLambdaInstance under its own fixed integer key and cast to the raw function type with
 * extra Composer and Int parameters.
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
 * These suppressions permit the backtick names and the casts to Function3 and Function2, which the
 * compiler cannot check.
 */
@Suppress("ObjectPropertyName", "ObjectPropertyNaming", "UNCHECKED_CAST")
@OptIn(ComposeCompilerApi::class)
object `ComposableSingletons$LegacyTimePickerDialogKt`
{
    /**
     * Текст кнопки применения
     */
    internal val `lambda$616357743`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        616357743,
        false,
        {
            // Reuses the date-time picker's apply string, so both dialogs label this button the
            // same.
            Text(stringResource(Res.string.legacy_date_time_picker__dialog_apply))
        } as @Composable RowScope.() -> Unit
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Текст кнопки отмены
     */
    internal val `lambda$_273726966`: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -273726966,
        false,
        {
            // Reuses the date-time picker's cancel string, resolved during composition.
            Text(stringResource(Res.string.legacy_date_time_picker__dialog_cancel))
        } as @Composable RowScope.() -> Unit
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Диалог с пустыми обработчиками и заголовком "Title"
     */
    internal val `lambda$_363616119`: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -363616119,
        false,
        {
            // Arguments are passed by name, so their order here does not matter.
            LegacyTimePickerDialog(
                onDismiss = {},
                title = "Title",
                onTimeSelect = {},
            )
        } as @Composable () -> Unit
    ) as Function2<Composer, Int, Unit>
}
