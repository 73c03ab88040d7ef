package ru.x5.mrm.checks.markingCheck.ui.product

fun String.formatGkMessage(): String {
    var res = this.trim()

    //Убираем двоеточие в конце сообщения
    if (res.endsWith(':')) {
        res = res.dropLast(1)
    }

    // The second trim clears a space left before the colon, so " Error : " becomes "Error".
    return res.trim()
}
