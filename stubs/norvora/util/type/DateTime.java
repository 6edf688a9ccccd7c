/*
 * Stand-in for the application-server framework's date-time type; written from this project's
 * callers only.
 */
package norvora.util.type;

import java.util.Calendar;

/**
 * A point in time.
 */
public class DateTime {

  /** The point in time. */
  private final Calendar calendar;

  /**
   * @param calendar the point in time
   */
  public DateTime(final Calendar calendar) {
    this.calendar = (Calendar) calendar.clone();
  }

  /** @return a copy of the calendar */
  public Calendar getCalendar() {
    return (Calendar) calendar.clone();
  }
}
