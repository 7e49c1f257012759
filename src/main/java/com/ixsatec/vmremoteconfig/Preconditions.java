/*
 * Argument check that throws IllegalArgumentException carrying the given message when the
 * condition is false.
 */
package com.ixsatec.vmremoteconfig;

final class Preconditions {
    public static void checkArgument(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(errorMessage);
        }
    }
}
