/*
 * Stand-in for the application-server framework's setting names; written from this project's
 * callers only. The values are set in cefwidgets.properties.
 */
package norvora.core.impl;

/**
 * The names of the pod container's settings.
 */
public final class EnvVars {

  /** Whether the pod page loader traces (YES or NO). */
  public static final String ENV_TRACE_PODS_PAGE_LOADER = "norvora.trace.pods.pageloader";

  /** Whether pods are loaded lazily. */
  public static final String POD_LAZYLOAD_IND = "norvora.pods.lazyload";

  /** How many rows a lazily loaded page shows first. */
  public static final String POD_LAZYLOAD_INITIAL_ROWS = "norvora.pods.lazyload.initialrows";

  /** The delay, in milliseconds, before a newly added pod drops in. */
  public static final String POD_LAZYLOAD_POD_DROP_DELAY = "norvora.pods.lazyload.poddropdelay";

  /** How long, in milliseconds, a pod takes to fade in. */
  public static final String POD_LAZYLOAD_POD_FADEIN_DURATION =
      "norvora.pods.lazyload.podfadeinduration";

  private EnvVars() {
  }
}
