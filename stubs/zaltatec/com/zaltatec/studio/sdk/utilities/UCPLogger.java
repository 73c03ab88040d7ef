// Stand-in for the UCP push SDK's logger.
package com.zaltatec.studio.sdk.utilities;

import com.zaltatec.studio.sdk.log_file.Category;
import com.zaltatec.studio.sdk.log_file.Level;

public interface UCPLogger {
    void writeLoggerNew(Level level, Category category, String line);

    void writeLogger(String line);

    void setEnabledLogging(boolean enabledLogging);

    boolean getEnabledLogging();
}
