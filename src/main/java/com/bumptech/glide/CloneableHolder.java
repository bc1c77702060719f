/*
 * Holds one entry and copies itself shallowly, so a clone shares the same entry object with the
 * original.
 */
package com.bumptech.glide;

import holder.HeldEntry;

public final class CloneableHolder implements Cloneable {
    public HeldEntry entry;

    @Override
    public final CloneableHolder clone() {
        try {
            return (CloneableHolder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }
}
