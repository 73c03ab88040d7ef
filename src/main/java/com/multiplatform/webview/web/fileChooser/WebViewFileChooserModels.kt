package com.multiplatform.webview.web.fileChooser
