/* Stand-in for the Play in-app update types. */
package com.google.android.play.core.install.model;

/**
 * FLEXIBLE is absent here.
 */
public class AppUpdateType {
    public static final int IMMEDIATE = 1;
}
