/*
 * Declares an empty final class with no fields or methods.
 */
package com.alnevex.res;

public final class PlaceholderRes {
}
