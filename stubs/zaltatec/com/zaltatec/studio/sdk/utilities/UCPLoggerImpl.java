// Stand-in for the UCP push SDK's file logger: lines go to {ExternalFilesDir}/log_sdk.txt while logging is on.
package com.zaltatec.studio.sdk.utilities;

import android.content.Context;

import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UCPLoggerImpl implements UCPLogger {
    public static final String LOG_FILE_NAME = "log_sdk.txt";

    private final File file;
    private volatile boolean enabledLogging;

    public UCPLoggerImpl(Context context) {
        this.file = new File(context.getExternalFilesDir(null), LOG_FILE_NAME);
    }

    @Override
    public synchronized void writeLoggerNew(Level level, Category category, String line) {
        if (!enabledLogging) return;
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level.name() + " " + category.name() + " " + line + "\n");
        } catch (IOException ignored) {
            // a log line that cannot be written is dropped
        }
    }

    @Override
    public void writeLogger(String line) {
        writeLoggerNew(Level.ERR, Category.SDK, line);
    }

    @Override
    public void setEnabledLogging(boolean enabledLogging) {
        this.enabledLogging = enabledLogging;
    }

    @Override
    public boolean getEnabledLogging() {
        return enabledLogging;
    }
}
