/*
 * Marker interface with no members, implemented by PayManager.
 */
package app.pay;

public interface PayComponent {
}
