/*
 * Shared values: -1 marks no id or type, 1 marks active.
 */
package com.seltanex.telugustories.status;

public class Status {
    public static int NO_ID = -1;
    public static int NO_TYPE = -1;
    public static int ACTIVE  = 1;
}
