/* Stand-in for com.daimajia.swipe.util.Attributes (see SwipeLayout): the item manager's modes. */
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode {
        Single, Multiple
    }
}
