/*
 * Stand-in for AppBrain's SDK, which no registry here serves.
 */
package com.appbrain;

/** Stand-in: the option that AdManager sets. */
public enum b_2 {
    j
}
