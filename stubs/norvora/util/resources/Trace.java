/*
 * Stand-in for the application-server framework's tracing; written from this project's callers
 * only.
 */
package norvora.util.resources;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Gives the log4j loggers of the trace categories.
 */
public final class Trace {

  /** The top-level logger. */
  public static final Logger kTopLevelLogger = LogManager.getLogger("Trace");

  private Trace() {
  }

  /**
   * @param category the trace category
   * @return its logger
   */
  public static Logger getLogger(final String category) {
    return LogManager.getLogger(category);
  }
}
