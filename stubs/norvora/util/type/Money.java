/*
 * Stand-in for the application-server framework's money type; written from this project's callers
 * only.
 */
package norvora.util.type;

/**
 * An amount of money.
 */
public class Money {

  /** The amount. */
  private final double value;

  /**
   * @param value the amount
   */
  public Money(final double value) {
    this.value = value;
  }

  /** @return the amount */
  public Double getValue() {
    return value;
  }
}
