// Stand-in for compose-webview-multiplatform's log level (the library's Android artifact is not served).
package com.multiplatform.webview.util

enum class KLogSeverity { Verbose, Debug, Info, Warn, Error, Assert }
