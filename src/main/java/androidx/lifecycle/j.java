/*
 * Empty final class whose only content is declaring B1.d_2.
 */
package androidx.lifecycle;

public final class j implements B1.d_2 {}
