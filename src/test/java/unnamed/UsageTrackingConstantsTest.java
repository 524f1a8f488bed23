/*
 * Checks that getUsageLogger hands back one shared log4j Logger and that a message logged through
 * it reaches an appender attached to that logger.
 */
package unnamed;

import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.log4j.varia.NullAppender;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

public class UsageTrackingConstantsTest {
    @Test
    public void usageLoggerIsSharedAndReachesItsAppenders() {
        Logger logger = UsageTrackingConstants.getUsageLogger();
        assertSame(logger, UsageTrackingConstants.getUsageLogger());
        List<Object> messages = new ArrayList<>();
        // Overriding doAppend records each event's message, so the test sees exactly what was
        // logged.
        NullAppender appender = new NullAppender() {
            @Override
            public void doAppend(LoggingEvent event) {
                messages.add(event.getMessage());
            }
        };
        logger.addAppender(appender);
        try {
            UsageTrackingConstants.getUsageLogger().warn(UsageTrackingConstants.operationStartedKey + "upload");
        } finally {
            // Removed in finally because the logger is shared, so the appender must not outlive
            // this test.
            logger.removeAppender(appender);
        }
        assertEquals(1, messages.size());
        assertEquals("operationStarted=upload", messages.get(0));
    }
}
