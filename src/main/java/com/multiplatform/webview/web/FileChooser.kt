@file:Suppress("ACTUAL_WITHOUT_EXPECT")

package com.multiplatform.webview.web

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import co.touchlab.kermit.Logger

/**
 * Every path below ends in either onReceiveFiles or cancelFileChooser, so each chooser request
 * gets exactly one answer.
 */
@Composable
actual fun getFileChooserWebViewParams(): PlatformWebViewParams {
    // 1. Храним настроенный интент (или null, если сейчас нет активного выбора)
    var fileChooserIntent by remember { mutableStateOf<Intent?>(null) }

    // 2. Инициализируем наш кастомный клиент и передаем ему "колбэк" для получения интента
    val webViewChromeClient = remember {
        // Remembered so the launcher callback and LaunchedEffect keep using the same client across
        // recompositions.
        FileChoosableWebChromeClient { intent ->
            fileChooserIntent = intent
        }
    }

    // 3. Регистрируем запуск системного диалога выбора файлов
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
    ) { result: ActivityResult ->
        // Если пользователь нажал "Назад" или не выбрал ничего
        if (result.resultCode != android.app.Activity.RESULT_OK) {

            webViewChromeClient.cancelFileChooser()
            return@rememberLauncherForActivityResult
        }

        val resultIntent = result.data

        if (resultIntent == null) {
            webViewChromeClient.cancelFileChooser()
            return@rememberLauncherForActivityResult
        }

        // Берем одиночный URI или ClipData для множественного выбора
        val singleUri = resultIntent.data
        val clipDataUris = resultIntent.getUris()

        // ClipData takes precedence, so when both it and a single URI are present, every selected
        // file is delivered.
        if (!clipDataUris.isNullOrEmpty()) {
            webViewChromeClient.onReceiveFiles(clipDataUris.toTypedArray())
        } else if (singleUri != null) {
            webViewChromeClient.onReceiveFiles(arrayOf(singleUri))
        } else {
            webViewChromeClient.cancelFileChooser()
        }
    }

    // 4. Безопасный запуск через LaunchedEffect
    // Он запустит launcher только при появлении нового fileChooserIntent
    LaunchedEffect(fileChooserIntent) {
        // Copied to a local so the null check smart-casts; the delegated state property cannot be
        // smart-cast.
        val currentIntent = fileChooserIntent
        if (currentIntent != null) {
            // Throws ActivityNotFoundException when no installed app handles the intent; the
            // request is then cancelled.
            try {
                launcher.launch(currentIntent)
            } catch (e: ActivityNotFoundException) {
                Logger.e("Ошибка открытия диалога выбора файлов \n" + e)
                webViewChromeClient.cancelFileChooser()
            }
        }
    }

    // 5. Возвращаем параметры с нашим chrome client
    return PlatformWebViewParams(
        webViewChromeClient = webViewChromeClient,
    )
}

/**
 * Хелпер для парсинга множественных URI из Intent
 */
private fun Intent.getUris(): List<Uri>? {
    // Returns null when there is no ClipData, which leads the caller to cancel.
    val clipData = this.clipData ?: return null
    return List(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
}
